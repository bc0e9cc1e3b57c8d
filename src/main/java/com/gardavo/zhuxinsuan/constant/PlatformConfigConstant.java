package com.gardavo.zhuxinsuan.constant;

/**
 * 第三方平台配置
 */
public class PlatformConfigConstant {

    //微信支付成功的广播
    public static final String WEICHAT_PAY_OK = "action_weichat_pay_ok";
}
