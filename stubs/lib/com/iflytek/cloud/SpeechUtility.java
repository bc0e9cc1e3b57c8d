// Stand-in for the iFlytek MSC speech SDK (not served by any registry): the SDK set-up call (the stand-in needs no service).
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility {

    public static SpeechUtility createUtility(Context context, String params) {
        return new SpeechUtility();
    }
}
