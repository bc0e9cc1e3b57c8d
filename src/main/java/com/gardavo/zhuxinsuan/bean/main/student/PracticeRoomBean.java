/*
 * One practice-room entry with an icon name, label, page name and calculation type. It is
 * Parcelable so it can travel in an Intent or Bundle: writeToParcel and the Parcel constructor
 * move the four fields in one fixed order, and CREATOR rebuilds instances from a Parcel.
 */
package com.gardavo.zhuxinsuan.bean.main.student;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 练习室的一个练习类型
 */
public class PracticeRoomBean implements Parcelable {

    private String imageName;//图标名称

    private String text;//名称

    private String fragmentName;//题目页面

    private int calculateType;//计算类型

    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setFragmentName(String fragmentName) {
        this.fragmentName = fragmentName;
    }

    public int getCalculateType() {
        return calculateType;
    }

    public void setCalculateType(int calculateType) {
        this.calculateType = calculateType;
    }

    /**
     * 0 because the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order imageName, text, fragmentName, calculateType must match the read order in the
        // Parcel constructor exactly; a new field has to be added at the same position in both.
        dest.writeString(this.imageName);
        dest.writeString(this.text);
        dest.writeString(this.fragmentName);
        dest.writeInt(this.calculateType);
    }

    /**
     * Used when entries are built by setters instead of read from a Parcel.
     */
    public PracticeRoomBean() {
    }

    /**
     * Reads the fields in the same order writeToParcel wrote them; a mismatch would shift every
     * later value.
     */
    protected PracticeRoomBean(Parcel in) {
        this.imageName = in.readString();
        this.text = in.readString();
        this.fragmentName = in.readString();
        this.calculateType = in.readInt();
    }

    /**
     * Required by the Parcelable contract; newArray only allocates, so its elements start as null.
     */
    public static final Parcelable.Creator<PracticeRoomBean> CREATOR = new Parcelable.Creator<PracticeRoomBean>() {
        @Override
        public PracticeRoomBean createFromParcel(Parcel source) {
            return new PracticeRoomBean(source);
        }

        @Override
        public PracticeRoomBean[] newArray(int size) {
            return new PracticeRoomBean[size];
        }
    };
}
