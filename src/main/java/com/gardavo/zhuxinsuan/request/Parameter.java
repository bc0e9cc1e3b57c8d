/*
 * Lazily built key–value bag. add skips null or empty keys and creates the HashMap on first use,
 * so getParameters returns null until something is added.
 */
package com.gardavo.zhuxinsuan.request;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class Parameter implements Serializable{

    private Map<String, Object> parameters;

    public void add(String key, Object value) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        if (parameters == null) {
            parameters = new HashMap<>();
        }
        parameters.put(key, value);
    }

    public Map<String, Object> getParameters() {
        return parameters;
    }

    /**
     * Returns null both for a missing key and when nothing was ever added.
     */
    public Object get(String key) {
        if (parameters == null) {
            return null;
        }
        return parameters.get(key);
    }
}
