/*
 * Broadcast action name sent when the select-all state of chosen topics changes.
 */
package com.gardavo.zhuxinsuan.constant;

public class ReceiverConstant {

    /*********广播事件参数***********/

    // 选中的题全选状态发生变化
    public static final String ACTION_SELECTED_ALL_CHANGE = "action_selected_all_change";
}
