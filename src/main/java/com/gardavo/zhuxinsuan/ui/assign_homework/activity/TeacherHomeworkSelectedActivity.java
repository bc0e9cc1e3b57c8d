/*
 * Hosts a PracticeRoomFragment in R.id.fl_fragment under a white status bar with dark text, and
 * has no presenter or web view of its own.
 */
package com.gardavo.zhuxinsuan.ui.assign_homework.activity;

import com.gardavo.zhuxinsuan.R;
import com.gardavo.zhuxinsuan.ui.base.BaseActivity;
import com.gardavo.zhuxinsuan.ui.main.fragment.student.PracticeRoomFragment;

public class TeacherHomeworkSelectedActivity extends BaseActivity {
    @Override
    protected int getLayout() {
        return R.layout.activity_teacher_homework_selected;
    }

    @Override
    protected void init() {
        setStatusBarColorWithFitSystem(R.color.white, true, true);
        // After recreation the fragment manager has brought the fragment back itself.
        if (getSavedInstanceState() == null) {
            // The launching intent's extras become the fragment's arguments.
            addFragment(R.id.fl_fragment, new PracticeRoomFragment(), PracticeRoomFragment.class.getSimpleName(), getIntent().getExtras());
        }

    }

    @Override
    public void initPresenter() {

    }

    @Override
    public boolean hasWebView() {
        return false;
    }
}
