/*
 * One grade or rank test setting: a name, a type code and a list of JjLevelBean levels to choose
 * from. Both the outer class and JjLevelBean are Parcelable: the outer writeToParcel writes name
 * and type, then the level list through writeTypedList, and the Parcel constructor reads them back
 * in that order, rebuilding each level with JjLevelBean.CREATOR. Each level holds its own selected
 * flag, which travels in the parcel as well.
 */
package com.gardavo.zhuxinsuan.bean.practice_room;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 等级/段位检测配置（getRankAppraisalConfig）
 */
public class GradeDetectionBean implements Parcelable {

    private String name;//检测名称

    private int type;//检测类型，提交时为 rank_type

    /**
     * Null until set; a null list survives parcelling as null.
     */
    private List<JjLevelBean> jj_level;//级别

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<JjLevelBean> getJj_level() {
        return jj_level;
    }

    public void setJj_level(List<JjLevelBean> jj_level) {
        this.jj_level = jj_level;
    }

    /**
     * 0 because no file descriptors are written, here or in the nested levels.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order name, type, jj_level must match the Parcel constructor; a new field goes at
        // the same position in both.
        dest.writeString(this.name);
        dest.writeInt(this.type);
        // writeTypedList stores the count first and then each element's fields;
        // createTypedArrayList in the constructor reads the same layout.
        dest.writeTypedList(this.jj_level);
    }

    public GradeDetectionBean() {
    }

    /**
     * Reads name and type, then rebuilds the list, in the order writeToParcel wrote them.
     */
    protected GradeDetectionBean(Parcel in) {
        this.name = in.readString();
        this.type = in.readInt();
        // Needs JjLevelBean.CREATOR so each element is read with the level layout: int, string,
        // byte.
        this.jj_level = in.createTypedArrayList(JjLevelBean.CREATOR);
    }

    /**
     * Required by the Parcelable contract; newArray only allocates.
     */
    public static final Parcelable.Creator<GradeDetectionBean> CREATOR = new Parcelable.Creator<GradeDetectionBean>() {
        @Override
        public GradeDetectionBean createFromParcel(Parcel source) {
            return new GradeDetectionBean(source);
        }

        @Override
        public GradeDetectionBean[] newArray(int size) {
            return new GradeDetectionBean[size];
        }
    };

    /**
     * One selectable level. It has its own Parcelable code so it can be stored as an element of
     * the typed list.
     */
    public static class JjLevelBean implements Parcelable {

        private int level;//级别，提交时为 topic

        private String name;//级别名称

        /**
         * Defaults to false; this flag is also parcelled, so a selection survives being passed
         * between pages.
         */
        private boolean selected;//是否选中

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Written as int, string, byte; the Parcel constructor reads the same three in this
            // order.
            dest.writeInt(this.level);
            dest.writeString(this.name);
            // Stored as a single byte, 1 for true and 0 for false.
            dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
        }

        public JjLevelBean() {
        }

        protected JjLevelBean(Parcel in) {
            this.level = in.readInt();
            this.name = in.readString();
            // Any non-zero byte reads as true, matching the 1 written for true.
            this.selected = in.readByte() != 0;
        }

        /**
         * Passed to createTypedArrayList when the outer class reads its list.
         */
        public static final Parcelable.Creator<JjLevelBean> CREATOR = new Parcelable.Creator<JjLevelBean>() {
            @Override
            public JjLevelBean createFromParcel(Parcel source) {
                return new JjLevelBean(source);
            }

            @Override
            public JjLevelBean[] newArray(int size) {
                return new JjLevelBean[size];
            }
        };
    }
}
