/*
 * Login screen that serves two client kinds. init restores the saved account and requests
 * permissions. It then sets up the second field as a password for teachers or as a verification
 * code for students. onViewClicked checks the inputs and either asks the presenter for a code,
 * starting a countdown, or calls login(), which sends a parameter map. The presenter answers
 * through returnVerificationCode, returnLoginData or showErrorTip. The countdown callbacks
 * doOnStart, onUpdate and onComplete drive the code button's state. initPresenter must connect the
 * presenter before any of these requests are made.
 */
package com.gardavo.zhuxinsuan.ui.login.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.ArrayMap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gardavo.zhuxinsuan.R;
import com.gardavo.zhuxinsuan.app.App;
import com.gardavo.zhuxinsuan.bean.personal.UserInfo;
import com.gardavo.zhuxinsuan.constant.IntentResultCode;
import com.gardavo.zhuxinsuan.contract.login.LoginContract;
import com.gardavo.zhuxinsuan.manager.ClientManager;
import com.gardavo.zhuxinsuan.manager.LoginManager;
import com.gardavo.zhuxinsuan.model.login.LoginModel;
import com.gardavo.zhuxinsuan.presenter.login.LoginPresenter;
import com.gardavo.zhuxinsuan.ui.base.BaseActivity;
import com.gardavo.zhuxinsuan.ui.basics_test.activity.BasicsTestExplainActivity;
import com.gardavo.zhuxinsuan.ui.main.MainActivity;
import com.gardavo.zhuxinsuan.ui.perfection.PerfectionInfoActivity;
import com.gardavo.zhuxinsuan.utils.CountDownUtils;
import com.gardavo.zhuxinsuan.utils.ToastUtil;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.util.Map;

public class LoginActivity extends BaseActivity<LoginPresenter, LoginModel> implements LoginContract.View, CountDownUtils.CountDownListener {

    @BindView(R.id.et_phone)
    AppCompatEditText etPhone;
    @BindView(R.id.iv_clear_phone)
    ImageView ivClearPhone;
    @BindView(R.id.et_password)
    AppCompatEditText etPassword;
    @BindView(R.id.iv_clear_pw)
    ImageView ivClearPw;
    @BindView(R.id.bt_login)
    AppCompatButton btLogin;
    @BindView(R.id.login_head)
    ImageView loginHead;
    @BindView(R.id.tv_check_code)
    TextView tvCheckCode;
    @BindView(R.id.et_jigou)
    AppCompatEditText etJigou;

    /**
     * 验证码的时间
     */
    private int checkCodeTime = 60;

    @Override
    protected int getLayout() {
        return R.layout.activity_login;
    }

    @Override
    protected void init() {

        setStatusBarColor(R.color.white, false);
        //获取账号
        String userAccount = LoginManager.getInstance().getUserAccount();

        //获取权限
        requestPermissions();

        // The stored account, if any, is prefilled. Otherwise the field starts empty.
        etPhone.setText(TextUtils.isEmpty(userAccount) ? "" : userAccount);
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button appears only while the phone field has text.
                if (s.length() > 0) {
                    if (ivClearPhone.getVisibility() != View.VISIBLE) {
                        ivClearPhone.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (ivClearPhone.getVisibility() != View.GONE) {
                        ivClearPhone.setVisibility(View.GONE);
                    }
                }
            }
        });

        // Students sign in with a verification code, so the get-code button is shown. Teachers use
        // a password, and get a different button background and a tinted header image.
        if (ClientManager.isStudentClient()) {
            etPassword.setHint(App.getAppContext().getString(R.string.input_check_code));
            btLogin.setBackgroundResource(R.drawable.shape_student_login_bg);
            tvCheckCode.setVisibility(View.VISIBLE);
        } else {
            etPassword.setHint(App.getAppContext().getString(R.string.input_pw));
            btLogin.setBackgroundResource(R.drawable.shape_teacher_login_bg);
            loginHead.setColorFilter(getResources().getColor(R.color.color_4F8FE7));
            // Only teacher clients get this watcher, so the password clear button is toggled only
            // in teacher mode.
            etPassword.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (s.length() > 0) {
                        if (ivClearPw.getVisibility() != View.VISIBLE) {
                            ivClearPw.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (ivClearPw.getVisibility() != View.GONE) {
                            ivClearPw.setVisibility(View.GONE);
                        }
                    }
                }
            });
        }
    }


    /**
     * One handler serves all five clickable views. The binding class attaches it to each view with
     * click debouncing.
     */
    @OnClick({R.id.bt_login, R.id.iv_clear_phone, R.id.iv_clear_pw, R.id.tv_check_code, R.id.login_deal})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_login:
                // Validation trims the text, so input made only of spaces is rejected. login()
                // still sends the untrimmed text.
                if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
                    ToastUtil.showShort(getString(R.string.input_phone));
                    return;
                }

                if (TextUtils.isEmpty(etPassword.getText().toString().trim())) {
                    // The hint shown matches the client kind, either password or verification
                    // code.
                    ToastUtil.showShort(ClientManager.isTeacherClient() ? R.string.input_pw : R.string.input_check_code);
                    return;
                }
                login();
                break;
            case R.id.iv_clear_phone:
                etPhone.setText("");
                break;
            case R.id.iv_clear_pw:
                etPassword.setText("");
                break;
            case R.id.login_deal:
                startActivity(new Intent(this, DealActivity.class));
                break;
            case R.id.tv_check_code:
                if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
                    ToastUtil.showShort(R.string.input_phone);
                    return;
                }
                // The countdown starts before the request is sent, with this activity as its
                // listener. doOnStart disables the button at once, so the code can't be requested
                // twice.
                startCountDown(checkCodeTime, this);
                mPresenter.getVerificationCode(etPhone.getText().toString(), 1);
                break;
            default:
                break;
        }
    }

    /**
     * Builds the request from the fields: phone, then password for teachers or phone_code for
     * students, then jgdm from the institution field and type. The jgdm field is sent even when it
     * is hidden, because returnVerificationCode may have filled it in automatically.
     */
    private void login() {
        Map<String, String> map = new ArrayMap<>();
        map.put("phone", etPhone.getText().toString());
        if (ClientManager.isTeacherClient()) {
            map.put("password", etPassword.getText().toString());
        } else {
            map.put("phone_code", etPassword.getText().toString());
        }
        //机构代码
        map.put("jgdm", etJigou.getText().toString());
        // Appending "" turns the client type number into the string value that the map needs.
        map.put("type", ClientManager.getClientType() + "");
        // The loading view is dismissed by showErrorTip(msg, REQUEST_LOGIN) on failure and by
        // returnLoginData on success.
        showLoadingView(R.string.loading, QMUITipDialog.Builder.ICON_TYPE_LOADING);

        mPresenter.login(map);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean hasWebView() {
        return false;
    }

    /**
     * The single-argument error callback does nothing. Errors reach the user through the
     * two-argument overload further down.
     */
    @Override
    public void showErrorTip(String msg) {

    }

    /**
     * The returned value is the institution code. When present, it is put into etJigou, and
     * login() later sends it as jgdm.
     */
    @Override
    public void returnVerificationCode(String code) {
        //未返回机构代码时需要用户输入
        if (code == null || code.equals("")) {
            etJigou.setVisibility(View.VISIBLE);
            return;
        }
        //返回了机构代码则自动填入并隐藏输入框
        etJigou.setVisibility(View.GONE);
        etJigou.setText(code);
    }

    @Override
    public void returnLoginData(UserInfo info) {
        dismissLoadingView();
        LoginManager.getInstance().login(info);
        LoginManager.getInstance().saveAccount(etPhone.getText().toString(), "");

        //学生未测试
        if (info.getTest() <= 0 && ClientManager.isStudentClient()) {
            //未完善信息，需要跳转完善信息界面
            if (info.getIs_info() <= 0) {
                startActivity(PerfectionInfoActivity.class);
            } else {
                startActivity(BasicsTestExplainActivity.class);
            }
        } else {
            startActivity(MainActivity.class);
        }
        ToastUtil.showShort(R.string.login_success);
        // Result code RESULT_LOGIN tells the caller that login succeeded. onBackPressed then
        // closes this screen.
        setResult(IntentResultCode.RESULT_LOGIN);
        onBackPressed();
    }

    @Override
    public void showErrorTip(String msg, int type) {
        // Only a failed login (REQUEST_LOGIN) dismisses the loading view shown by login(). Every
        // error is toasted.
        if (type == LoginPresenter.REQUEST_LOGIN) {
            dismissLoadingView();
        }

        ToastUtil.showShort(msg);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case BaseActivity.REQUEST_PERMISSIONS:
                // Only REQUEST_PERMISSIONS is handled, and only the first permission's result is
                // checked. An empty result, as from a cancelled request, also shows the warning.
                if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    showWarningDialog();
                }
                break;
        }
    }

    /**
     * This callback can arrive after the activity is destroyed. Returning early avoids updating
     * views that no longer exist. Otherwise the button is re-enabled, turns green and shows its
     * normal text.
     */
    @Override
    public void onComplete() {
        if (isDestroyed()) {
            return;
        }
        tvCheckCode.setEnabled(true);
        tvCheckCode.setTextColor(getResources().getColor(R.color.color_20C07A));
        tvCheckCode.setText(getString(R.string.get));
    }

    /**
     * second is treated as the seconds elapsed. With checkCodeTime 60 and second 15, the button
     * shows 45 followed by the second_retrieval text.
     */
    @Override
    public void onUpdate(int second) {
        tvCheckCode.setText(checkCodeTime - second + getString(R.string.second_retrieval));
    }

    /**
     * The button stays disabled and grey for the whole countdown. It starts with the full
     * checkCodeTime, which is 60.
     */
    @Override
    public void doOnStart() {
        tvCheckCode.setEnabled(false);
        tvCheckCode.setTextColor(getResources().getColor(R.color.color_CACACA));
        tvCheckCode.setText(checkCodeTime + getString(R.string.second_retrieval));
    }

    /**
     * Gives the presenter this view and the model. The mPresenter calls in onViewClicked and
     * login() depend on this having happened.
     */
    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }
}
