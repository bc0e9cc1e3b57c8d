/*
 * A single-method callback signalling that a topic has finished being shown.
 */
package com.gardavo.zhuxinsuan.ui.practice_room.fragment;

public interface OnTopicShowListener {
    void onTopicShowComplete();
}
