/*
 * One entry in the question-type picker: icon name, label, type code, selection flag, an expand
 * flag for its children and an optional list of ChildSelectedBean options, each with a label and
 * its own selection flag.
 */
package com.gardavo.zhuxinsuan.bean.practice_room;

import java.util.List;

/**
 * 选择题型列表中的一项，可带子选项
 */
public class SelectedQuestionBean {
    private String imageName;//图标名称
    private String text;//名称
    private int topicType;//题型
    /**
     * Separate from the flags in childSelected; setting this does not change any child.
     */
    private boolean selected;//是否选中
    /**
     * Has a getter but no setter here, so it stays false unless another mechanism writes the
     * field.
     */
    private boolean childVisible;//子选项是否展开
    /**
     * Null until set; check it before iterating.
     */
    private List<ChildSelectedBean> childSelected;//子选项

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

    public int getTopicType() {
        return topicType;
    }

    public void setTopicType(int topicType) {
        this.topicType = topicType;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isChildVisible() {
        return childVisible;
    }

    public List<ChildSelectedBean> getChildSelected() {
        return childSelected;
    }

    public void setChildSelected(List<ChildSelectedBean> childSelected) {
        this.childSelected = childSelected;
    }

    /**
     * A sub-option with a label and a selection flag; only the flag has a setter.
     */
    public static class ChildSelectedBean {
        private String childText;//子选项名称
        private boolean selected;//是否选中

        public String getChildText() {
            return childText;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
