/*
 * Lets the user pick the student or teacher client and records the choice through ClientManager.
 * It then opens LoginActivity for a result, passing on the extras this screen was started with
 * unchanged. A successful login result closes this screen as well.
 */
package com.gardavo.zhuxinsuan.ui.beforehand_select;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.gardavo.zhuxinsuan.R;
import com.gardavo.zhuxinsuan.constant.IntentResultCode;
import com.gardavo.zhuxinsuan.manager.ClientManager;
import com.gardavo.zhuxinsuan.ui.base.BaseActivity;
import com.gardavo.zhuxinsuan.ui.login.activity.LoginActivity;

public class ClientSelectActivity extends BaseActivity {
    @Override
    protected int getLayout() {
        return R.layout.activity_client_select;
    }

    @Override
    protected void init() {
        setStatusBarColor(R.color.white, true);
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public boolean hasWebView() {
        return false;
    }

    /**
     * Both ids share one handler, and the chosen client is stored before LoginActivity starts, so
     * login already sees the chosen type.
     */
    @OnClick({R.id.ll_student, R.id.ll_teacher})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_student:
                ClientManager.setStudentClient();
                break;
            case R.id.ll_teacher:
                ClientManager.setTeacherClient();
                break;
        }
        startActivityForResult(LoginActivity.class, IntentResultCode.REQUEST_LOGIN, getIntent().getExtras());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request or result code keeps this screen open, so the user can choose a client
        // again.
        if (requestCode == IntentResultCode.REQUEST_LOGIN && resultCode == IntentResultCode.RESULT_LOGIN)
            onBackPressed();
    }
}
