/*
 * An activity with no web view, no presenter wiring and no init work, whose getLayout returns 0
 * instead of a layout id.
 */
package com.gardavo.zhuxinsuan.ui.practice_room.activity;

import com.gardavo.zhuxinsuan.ui.base.BaseActivity;

public class AppraisalResultActivity extends BaseActivity {
    @Override
    public boolean hasWebView() {
        return false;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected int getLayout() {
        return 0;
    }

    @Override
    protected void init() {

    }
}
