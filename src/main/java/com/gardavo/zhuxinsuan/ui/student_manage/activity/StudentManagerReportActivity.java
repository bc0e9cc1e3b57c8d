/*
 * A web browser screen for a student's report: it sets the status bar and default title colour and
 * the title text, then runs the inherited init.
 */
package com.gardavo.zhuxinsuan.ui.student_manage.activity;

import com.gardavo.zhuxinsuan.R;
import com.gardavo.zhuxinsuan.ui.web.WebBrowserActivity;

public class StudentManagerReportActivity extends WebBrowserActivity {
    @Override
    protected void init() {
        setStatusBarColorWithFitSystem(R.color.color_5191E8, false, true);
        addDefaultTitle(R.id.vg_title);
        setDefaultTitleBg(R.color.color_5191E8);
        setDefaultTitleText(getString(R.string.academic_statistics));
        super.init();
    }

}
