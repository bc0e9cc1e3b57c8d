/*
 * Opens the report page in the inherited web browser screen. init first builds a white title bar.
 * When KEY_TOPIC_TYPE is positive, it titles the bar with that topic type's name followed by
 * "测试结果" ("test result"). It then calls super.init so the web setup runs after the title exists.
 * memberRecharge opens JoinMembershipActivity.
 */
package com.gardavo.zhuxinsuan.ui.practice_room.activity;

import com.gardavo.zhuxinsuan.R;
import com.gardavo.zhuxinsuan.constant.IntentDataKeyConstant;
import com.gardavo.zhuxinsuan.manager.TopicManager;
import com.gardavo.zhuxinsuan.ui.mine.activity.JoinMembershipActivity;
import com.gardavo.zhuxinsuan.ui.web.WebBrowserActivity;

public class StudentReportActivity extends WebBrowserActivity {

    @Override
    protected void init() {
        setStatusBarColorWithFitSystem(R.color.white, true, true);
        addDefaultTitle(R.id.vg_title);
        int topicType = getIntent().getIntExtra(IntentDataKeyConstant.KEY_TOPIC_TYPE, 0);
        setBackIcon(R.mipmap.icon_back_black);
        setDefaultTitleTextColor(R.color.color_333333);
        // A missing extra reads as 0, which leaves the default title text untouched.
        if (topicType > 0) {
            setDefaultTitleText(TopicManager.getTopicTypeNameByType(topicType) + "测试结果");
        }
        super.init();
    }

    @Override
    protected void memberRecharge() {
        startActivity(JoinMembershipActivity.class);
    }

}
