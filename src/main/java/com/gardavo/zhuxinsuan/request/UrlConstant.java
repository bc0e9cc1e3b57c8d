/*
 * Holds the base URLs: URL is WEB_URL plus "/api/v1/", and both Retrofit bases end in a slash as
 * Retrofit requires.
 */
package com.gardavo.zhuxinsuan.request;

/**
 * URL配置
 */
public class UrlConstant {

    public static String WEB_URL = "https://api.example/index.php";
    public static String URL = WEB_URL + "/api/v1/";
    public static String MY_URL = "https://api.example/index/index/";

}
