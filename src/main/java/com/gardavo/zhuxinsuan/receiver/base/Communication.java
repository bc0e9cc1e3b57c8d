/*
 * Single-method callback taking the Context and Intent to act on.
 */
package com.gardavo.zhuxinsuan.receiver.base;

import android.content.Context;
import android.content.Intent;

public interface Communication {

    void startCommunicate(Context context, Intent intent);

}
