/*
 * Hosts the question fragment for one topic. init asks TopicManager for the fragment matching
 * KEY_TOPIC_TYPE and shows it in topic_fragment with the intent extras. Leaving by the title's
 * back control or the back key clears the shared TopicManager instance. isDoubleTopic reports
 * whether that instance holds two or more groups.
 */
package com.gardavo.zhuxinsuan.ui.practice_room.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.gardavo.zhuxinsuan.R;
import com.gardavo.zhuxinsuan.constant.IntentDataKeyConstant;
import com.gardavo.zhuxinsuan.manager.TopicManager;
import com.gardavo.zhuxinsuan.ui.base.BaseActivity;
import com.gardavo.zhuxinsuan.ui.base.BaseFragment;

public class TopicActivity extends BaseActivity {

    @Override
    public boolean hasWebView() {
        return false;
    }

    @Override
    protected void init() {
        setStatusBarColor(android.R.color.transparent, false);
        addDefaultTitle(R.id.vg_title);
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            return;
        }
        // A missing key reads as 0. If TopicManager returns no fragment for the type, the screen
        // stays empty.
        int topicType = extras.getInt(IntentDataKeyConstant.KEY_TOPIC_TYPE);
        BaseFragment fragment = TopicManager.getFragmentByType(topicType);
        if (fragment == null) {
            return;
        }
        switchFragment(fragment, R.id.topic_fragment, extras);
    }

    protected boolean isDoubleTopic() {
        // One group gives false, while two or more give true.
        return TopicManager.getInstance().getGroupCount() >= 2;
    }

    @Override
    public void onClick(View v) {
        // The base handler runs first, and then rl_back additionally clears the TopicManager
        // state.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.rl_back:
                TopicManager.getInstance().clear();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // The state is cleared before super.onKeyDown handles the back key. Other keys
                // pass through without any change.
                TopicManager.getInstance().clear();
                break;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_basics_test;
    }

    @Override
    public void initPresenter() {

    }

}
