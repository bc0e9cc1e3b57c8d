/*
 * Parcelable carrier for app update data: the strings v and v1, apkPath, savePath and appName.
 * Sending writes the five strings in a fixed order, and the receiver rebuilds the object through
 * CREATOR and the Parcel constructor, which reads them back in that same order.
 */
package com.gardavo.zhuxinsuan.bean.version;

import android.os.Parcel;
import android.os.Parcelable;

public class VersionBean implements Parcelable {

    private String v1;

    private String v;

    private String apkPath;

    private String savePath;

    private String appName;

    public String getApkPath() {
        return apkPath;
    }

    public void setApkPath(String apkPath) {
        this.apkPath = apkPath;
    }

    public String getSavePath() {
        return savePath;
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getV() {
        return v;
    }

    public void setV(String v) {
        this.v = v;
    }

    public String getV1() {
        return v1;
    }

    public void setV1(String v1) {
        this.v1 = v1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel data is positional, so this order (v, v1, apkPath, savePath, appName) must match
        // the reads in the Parcel constructor exactly, and a field added here must be read at the
        // same place there.
        dest.writeString(this.v);
        dest.writeString(this.v1);
        dest.writeString(this.apkPath);
        dest.writeString(this.savePath);
        dest.writeString(this.appName);
    }

    public VersionBean() {
    }

    protected VersionBean(Parcel in) {
        this.v = in.readString();
        this.v1 = in.readString();
        this.apkPath = in.readString();
        this.savePath = in.readString();
        this.appName = in.readString();
    }

    /**
     * Android requires this static CREATOR field to rebuild the object from a Parcel; newArray
     * only allocates an empty array of the given size.
     */
    public static final Parcelable.Creator<VersionBean> CREATOR = new Parcelable.Creator<VersionBean>() {
        @Override
        public VersionBean createFromParcel(Parcel source) {
            return new VersionBean(source);
        }

        @Override
        public VersionBean[] newArray(int size) {
            return new VersionBean[size];
        }
    };
}
