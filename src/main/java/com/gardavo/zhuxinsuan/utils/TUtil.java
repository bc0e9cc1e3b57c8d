/*
 * Instantiates a generic type argument of an object's direct superclass by reflection.
 */
package com.gardavo.zhuxinsuan.utils;

import java.lang.reflect.ParameterizedType;

public class TUtil {

    /**
     * 创建 o 的直接父类第 i 个泛型参数的实例；父类没有给出泛型参数时返回 null
     */
    @SuppressWarnings("unchecked")
    public static <T> T getT(Object o, int i) {
        try {
            // Any failure, such as a superclass without type arguments, an index out of range or
            // no accessible no-argument constructor, gives null.
            return ((Class<T>) ((ParameterizedType) o.getClass().getGenericSuperclass()).getActualTypeArguments()[i]).newInstance();
        } catch (Exception e) {
            return null;
        }
    }
}
