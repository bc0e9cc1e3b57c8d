/*
 * Gives Retrofit a response converter that reads the whole body as a string and parses it with
 * fastjson into the method's declared return type. Request bodies go to other converters because
 * no request converter is supplied.
 */
package com.gardavo.zhuxinsuan.utils.fastjson;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Retrofit 用 FastJson 解析响应体（请求体都是 RequestBody，由 Retrofit 自带的转换器处理）
 */
public class FastJsonConverterFactory extends Converter.Factory {

    public static FastJsonConverterFactory create() {
        return new FastJsonConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(final Type type, Annotation[] annotations, Retrofit retrofit) {
        return new Converter<ResponseBody, Object>() {
            @Override
            public Object convert(ResponseBody value) throws IOException {
                try {
                    return JSON.parseObject(value.string(), type);
                } finally {
                    // Closing in finally releases the body even when parsing throws.
                    value.close();
                }
            }
        };
    }
}
