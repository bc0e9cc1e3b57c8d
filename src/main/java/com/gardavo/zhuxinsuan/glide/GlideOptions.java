package com.gardavo.zhuxinsuan.glide;

import com.bumptech.glide.request.RequestOptions;

/**
 * GlideRequests使用的请求选项（与Glide注解处理器生成的GlideOptions同形）
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
}
