/*
 * Ready screen for the basics test: it sets a default title and hosts TopicReadyFragment in
 * topic_fragment, passing the intent extras, such as the channel, topic name and group set by the
 * explain screen, as the fragment's arguments.
 */
package com.gardavo.zhuxinsuan.ui.basics_test.activity;

import com.gardavo.zhuxinsuan.R;
import com.gardavo.zhuxinsuan.ui.base.BaseActivity;
import com.gardavo.zhuxinsuan.ui.basics_test.fragment.TopicReadyFragment;

/**
 * 基础测试就绪界面
 */

public class BasicsTestReadyActivity extends BaseActivity {

    @Override
    protected int getLayout() {
        return R.layout.activity_basics_test_ready;
    }

    @Override
    protected void init() {
        setStatusBarColor(android.R.color.transparent, false);
        addDefaultTitle(R.id.vg_title);
        setDefaultTitleText(getString(R.string.basics_test_title));
        addFragment(R.id.topic_fragment, new TopicReadyFragment(), TopicReadyFragment.class.getSimpleName(),
                getIntent().getExtras());
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public boolean hasWebView() {
        return false;
    }
}
