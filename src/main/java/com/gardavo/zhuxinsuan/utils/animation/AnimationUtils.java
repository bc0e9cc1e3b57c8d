/*
 * Animates a view's rotation property over 300 ms; the animator leaves the view at toDegrees when
 * it ends.
 */
package com.gardavo.zhuxinsuan.utils.animation;

import android.animation.ObjectAnimator;
import android.view.View;

public class AnimationUtils {

    //旋转view，从 fromDegrees 转到 toDegrees，结束后保持
    public static void startRotation(float fromDegrees, float toDegrees, View view) {
        ObjectAnimator.ofFloat(view, "rotation", fromDegrees, toDegrees).setDuration(300).start();
    }
}
