/*
 * Accumulates request fields in a fastjson JSONObject and turns them into an OkHttp RequestBody
 * holding the JSON text, defaulting to application/json. It can be put in a Parcel: the object is
 * written as a Serializable and read back in the protected constructor that CREATOR uses.
 */
package com.gardavo.zhuxinsuan.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Collection;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RequestBodyManager implements Parcelable {

    private JSONObject parameter = new JSONObject();
    public RequestBodyManager() {
    }

    protected RequestBodyManager(Parcel in) {
        parameter = (JSONObject) in.readSerializable();
    }


    public void put(String key, Object value) {
        try {
            // Any Collection is copied into a JSONArray first, and other values are stored as
            // given. Any exception is discarded, so a failed put never reaches the caller.
            if (value instanceof Collection) {
                JSONArray jsonArray = new JSONArray();
                jsonArray.addAll((Collection) value);
                parameter.put(key, jsonArray);
            } else {
                parameter.put(key, value);
            }
        } catch (Exception e) {
        }
    }

    public Object get(String key) {
        return parameter.get(key);
    }

    public RequestBody getBody() {
        return getBody("application/json");
    }

    public RequestBody getBody(String contentType) {
        // Serializes the fields present at call time, so later puts do not change a body already
        // built.
        return RequestBody.create(MediaType.parse(contentType), parameter.toString());
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(parameter);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RequestBodyManager> CREATOR = new Creator<RequestBodyManager>() {
        @Override
        public RequestBodyManager createFromParcel(Parcel in) {
            return new RequestBodyManager(in);
        }

        @Override
        public RequestBodyManager[] newArray(int size) {
            return new RequestBodyManager[size];
        }
    };


}
