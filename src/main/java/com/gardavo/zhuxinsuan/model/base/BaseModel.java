package com.gardavo.zhuxinsuan.model.base;

/**
 * Base接口
 */

public interface BaseModel {
}
