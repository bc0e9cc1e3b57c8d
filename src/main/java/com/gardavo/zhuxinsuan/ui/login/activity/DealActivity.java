/*
 * User agreement page: uses the activity_deal layout and in init sets up the default title bar at
 * vg_title with dark text and the agreement string. It reports no WebView and creates no
 * presenter.
 */
package com.gardavo.zhuxinsuan.ui.login.activity;

import com.gardavo.zhuxinsuan.R;
import com.gardavo.zhuxinsuan.ui.base.BaseActivity;

/**
 * 用户协议
 */
public class DealActivity extends BaseActivity {

    @Override
    protected int getLayout() {
        return R.layout.activity_deal;
    }

    @Override
    protected void init() {
        addDefaultTitle(R.id.vg_title);
        setDefaultTitleTextColor(R.color.color_333333);
        setDefaultTitleText(getString(R.string.user_agreement));
    }

    @Override
    public boolean hasWebView() {
        return false;
    }

    @Override
    public void initPresenter() {

    }
}
