/*
 * Shares a fixed web page link through the WeChat open SDK. weChatShared builds a webpage message
 * with a fixed title, description and the app logo as its thumbnail. It wraps the message in a
 * send request tagged by buildTransaction, picks the chat or Timeline scene from the share type,
 * and hands the request to a newly created API object.
 */
package com.gardavo.zhuxinsuan.manager;

import android.content.Context;
import android.graphics.BitmapFactory;

import com.gardavo.zhuxinsuan.R;
import com.gardavo.zhuxinsuan.app.App;
import com.gardavo.zhuxinsuan.utils.Util;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class ShareManager {

    public static final String SHARED_URL = "http://share.example/fenxiang/#/";

    /**微信朋友圈*/
    public static int TYPE_TIMELINE = 2;

    /**微信好友*/
    public static int TYPE_WECHAT = 1;

    /**
     * 分享到微信
     * @param context
     * @param shareType
     */
    public static void weChatShared(Context context, int shareType){

        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", false);

        WXWebpageObject webpageObject = new WXWebpageObject();
        webpageObject.webpageUrl = SHARED_URL;
        WXMediaMessage msg = new WXMediaMessage(webpageObject);
        msg.title = "珠心算 ";
        msg.description = "教育";
        // The thumbnail is the app logo, read from resources through the application context
        // rather than the passed context and then converted to bytes.
        msg.thumbData = Util.bmpToByteArray(BitmapFactory.decodeResource(App.getAppContext().getResources(), R.mipmap.logo), true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;

        // TYPE_WECHAT targets a chat session and TYPE_TIMELINE targets Timeline; any other
        // shareType leaves req.scene unassigned.
        if(TYPE_WECHAT == shareType){
            req.scene = SendMessageToWX.Req.WXSceneSession;
        }else if(TYPE_TIMELINE == shareType){
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        }

        api.sendReq(req);

    }

    /**
     * The tag is the type followed by the current time in milliseconds, so requests built in
     * different milliseconds get different tags; a null type gives the milliseconds alone.
     */
    private static String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

}
