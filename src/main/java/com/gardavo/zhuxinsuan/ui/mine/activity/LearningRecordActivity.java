/*
 * Opens the learning record as a web browser screen. init sets a white status bar before running
 * WebBrowserActivity's own setup, and onClose finishes the activity.
 */
package com.gardavo.zhuxinsuan.ui.mine.activity;

import com.gardavo.zhuxinsuan.R;
import com.gardavo.zhuxinsuan.ui.web.WebBrowserActivity;

/**
 * 学习记录
 */
public class LearningRecordActivity extends WebBrowserActivity {

    @Override
    public boolean hasWebView() {
        return true;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void init() {
        setStatusBarColorWithFitSystem(R.color.white, true, true);
        super.init();
    }

    @Override
    protected void onClose() {
        this.finish();
    }

}
