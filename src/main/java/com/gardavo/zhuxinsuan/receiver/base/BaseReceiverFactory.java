/*
 * Registers one anonymous BroadcastReceiver per factory and forwards every broadcast it gets to
 * the given Communication. The receiver is kept in a field, so destroyBuildReceiver can later
 * unregister exactly that receiver.
 */
package com.gardavo.zhuxinsuan.receiver.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * 注册广播接收者，收到的广播交给Communication处理
 */
public class BaseReceiverFactory extends ReceiverFactory {

    /**
     * Replaced on each buildReceiver call, so destroyBuildReceiver only unregisters the most
     * recent one.
     */
    private BroadcastReceiver receiver;

    /**
     * 每个页面各自持有一个工厂，注册和注销互不影响
     */
    public static ReceiverFactory getInstance() {
        // Returns a new factory on every call, so each caller holds its own receiver.
        return new BaseReceiverFactory();
    }

    @Override
    public ReceiverFactory buildReceiver(Context context, IntentFilter intentFilter, final Communication communication) {
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                communication.startCommunicate(context, intent);
            }
        };
        context.registerReceiver(receiver, intentFilter);
        // Returns this so the caller can keep the factory for the later destroyBuildReceiver call.
        return this;
    }

    @Override
    public void destroyBuildReceiver(Context context) {
        // Must get the same Context used in buildReceiver, because Android unregisters a receiver
        // from the context it was registered with.
        context.unregisterReceiver(receiver);
    }
}
