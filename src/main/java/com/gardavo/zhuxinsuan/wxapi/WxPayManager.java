/*
 * Starts a WeChat payment: copies the order parameters the server issued from WxPayBean into a
 * PayReq and hands it to the WeChat SDK, which opens the WeChat app.
 */
package com.gardavo.zhuxinsuan.wxapi;

import android.content.Context;

import com.gardavo.zhuxinsuan.bean.pay.WxPayBean;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付：用服务端返回的支付参数调起微信
 */
public class WxPayManager {

    public static void startPay(Context context, WxPayBean wxPayBean) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, wxPayBean.getAppid());
        // Registers the same app id the API object was created with and the request carries,
        // before the request is sent.
        api.registerApp(wxPayBean.getAppid());
        PayReq req = new PayReq();
        req.appId = wxPayBean.getAppid();
        req.partnerId = wxPayBean.getPartnerid();
        req.prepayId = wxPayBean.getPrepayid();
        req.packageValue = wxPayBean.getPackage();
        req.nonceStr = wxPayBean.getNoncestr();
        req.timeStamp = wxPayBean.getTimestamp();
        req.sign = wxPayBean.getSign();
        api.sendReq(req);
    }
}
