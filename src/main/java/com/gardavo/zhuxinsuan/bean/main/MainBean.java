package com.gardavo.zhuxinsuan.bean.main;

/**
 * 首页数据（暂无字段）
 */
public class MainBean {
}
