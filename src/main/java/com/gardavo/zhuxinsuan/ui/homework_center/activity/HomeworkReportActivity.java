/*
 * Shows the homework report page inside WebBrowserActivity, with a white status bar and a title
 * bar in dark text with a back icon. When the page reports a successful comment, it returns
 * RESULT_OK and finishes; HomeworkReviewActivity uses that result to remove the reviewed entry
 * from its list.
 */
package com.gardavo.zhuxinsuan.ui.homework_center.activity;

import com.gardavo.zhuxinsuan.R;
import com.gardavo.zhuxinsuan.ui.web.WebBrowserActivity;

public class HomeworkReportActivity extends WebBrowserActivity {
    @Override
    protected void init() {
        setStatusBarColorWithFitSystem(R.color.white, false, true);
        addDefaultTitle(R.id.vg_title);
        setBackIcon(R.mipmap.icon_back_black);
        setDefaultTitleTextColor(R.color.color_333333);
        setDefaultTitleText(getString(R.string.homework_report));
        super.init();
    }

    @Override
    protected void onCommentSuccess() {
        setResult(RESULT_OK);
        finish();
    }
}
