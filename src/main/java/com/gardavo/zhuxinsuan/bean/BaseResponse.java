/*
 * Generic envelope for API replies: code and msg are private with accessors, while the payload is
 * the public field data, typed by T.
 */
package com.gardavo.zhuxinsuan.bean;

/**
 * 接口返回的统一格式：{"code":200,"msg":"…","data":…}
 */
public class BaseResponse<T> {
    private int code;//200 成功，401 登录失效
    private String msg;//提示信息
    public T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    public String toString() {
        // Printing a response shows only its message; null if msg was never set.
        return msg;
    }
}
