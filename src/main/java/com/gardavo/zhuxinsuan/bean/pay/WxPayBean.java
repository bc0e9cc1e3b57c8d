/*
 * Holds the WeChat Pay parameters returned by the server. All seven are strings, read through
 * getters to fill a payment request.
 */
package com.gardavo.zhuxinsuan.bean.pay;

/**
 * 微信支付参数（openVip type=2），用于发起 PayReq
 */
public class WxPayBean {
    private String appid;
    private String partnerid;//商户号
    private String prepayid;//预支付交易会话id
    /**
     * package is a reserved word in Java, so the field uses another name; the accessors getPackage
     * and setPackage keep the wire name.
     */
    private String packageValue;//JSON 字段 package
    private String noncestr;//随机字符串
    /**
     * A string, not a number, so it can be passed on exactly as received.
     */
    private String timestamp;//时间戳
    /**
     * Computed over the other fields, so altering any of them on the client makes it stop
     * matching.
     */
    private String sign;//签名

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public String getPackage() {
        return packageValue;
    }

    public void setPackage(String packageValue) {
        this.packageValue = packageValue;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
