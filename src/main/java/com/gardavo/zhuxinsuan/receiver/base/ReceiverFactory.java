/*
 * Abstract pairing: buildReceiver takes a context, an IntentFilter and a Communication callback
 * and returns a ReceiverFactory, and destroyBuildReceiver undoes it given a context.
 */
package com.gardavo.zhuxinsuan.receiver.base;

import android.content.Context;
import android.content.IntentFilter;

public abstract class ReceiverFactory {

    public abstract ReceiverFactory buildReceiver(Context context, IntentFilter intentFilter, Communication communication);

    public abstract void destroyBuildReceiver(Context context);
}
