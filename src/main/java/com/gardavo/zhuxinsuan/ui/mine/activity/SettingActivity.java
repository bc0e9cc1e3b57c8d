/*
 * Settings screen that lets the user check for a newer app version or log out. Both requests go to
 * the presenter, and results come back through the view callbacks. Each tapped row is disabled
 * until the presenter answers, so a second request cannot start while one is pending. When a newer
 * version is reported, a centered popup asks for confirmation; its buttons route back through
 * onClick, and confirming starts the update service with the version info kept from the last
 * check.
 */
package com.gardavo.zhuxinsuan.ui.mine.activity;

import android.support.v7.widget.AppCompatButton;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gardavo.zhuxinsuan.R;
import com.gardavo.zhuxinsuan.bean.version.VersionBean;
import com.gardavo.zhuxinsuan.contract.mine.SettingContract;
import com.gardavo.zhuxinsuan.manager.LoginManager;
import com.gardavo.zhuxinsuan.model.mine.SettingModel;
import com.gardavo.zhuxinsuan.presenter.mine.SettingPresenter;
import com.gardavo.zhuxinsuan.service.UpdateVersionService;
import com.gardavo.zhuxinsuan.ui.base.BaseActivity;
import com.gardavo.zhuxinsuan.utils.AppUtils;
import com.gardavo.zhuxinsuan.utils.ToastUtil;
import com.gardavo.zhuxinsuan.utils.VersionUtils;
import com.gardavo.zhuxinsuan.utils.popupwindow.CommonPopuUtils;
import com.gardavo.zhuxinsuan.utils.popupwindow.CommonPopupWindow;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

public class SettingActivity extends BaseActivity<SettingPresenter, SettingModel> implements SettingContract.View, CommonPopupWindow.ViewInterface {

    @BindView(R.id.bt_logout)
    AppCompatButton btLogout;
    @BindView(R.id.rl_version_update)
    View rlVersionUpdate;
    /**
     * Update prompt, kept so the confirm and cancel handlers can dismiss it and so a repeated
     * check does not open a second popup over a visible one.
     */
    private CommonPopupWindow commonPopupWindow;
    /**
     * Result of the most recent version check, read by the confirm handler to start the download;
     * it stays null until the first check returns.
     */
    private VersionBean mVersionBean;

    @Override
    protected int getLayout() {
        return R.layout.activity_setting;
    }

    @Override
    protected void init() {
        setStatusBarColorWithFitSystem(R.color.white, true, true);
        addDefaultTitle(R.id.vg_title);
        setDefaultTitleTextColor(R.color.color_333333);
        setDefaultTitleText(getString(R.string.general_settings));
        setBackIcon(R.mipmap.icon_back_black);

    }

    @Override
    public void initPresenter() {
        // Gives the presenter this view and the model, so its results can come back through
        // returnCheckVersion, returnLogOut and showErrorTip.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public boolean hasWebView() {
        return false;
    }


    @OnClick({R.id.rl_feedback, R.id.rl_version_update, R.id.rl_about_us, R.id.bt_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_about_us:
                break;
            case R.id.rl_feedback:
                break;
            case R.id.rl_version_update:
                //检查更新
                view.setEnabled(false);
                mPresenter.checkVersion();
                break;
            case R.id.bt_logout:
                //退出登录
                view.setEnabled(false);
                showLoadingView(R.string.loading, QMUITipDialog.Builder.ICON_TYPE_LOADING);
                mPresenter.logOut();
                break;
            default:
                break;
        }
    }

    /**
     * Handles the update popup's buttons, which getChildView wires to this method; any other view
     * falls through to the base class handler.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm:
                //确定更新
                if (null != commonPopupWindow) {
                    commonPopupWindow.dismiss();
                }
                // The popup is dismissed before this check, so it closes even when no version data
                // is kept.
                if (null == mVersionBean) {
                    return;
                }
                UpdateVersionService.startUpdateService(this, mVersionBean);
                break;
            case R.id.tv_cancel:
                if (null != commonPopupWindow) {
                    commonPopupWindow.dismiss();
                }
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    public void returnCheckVersion(VersionBean data) {
        mVersionBean = data;
        // An empty version string is taken to mean no update is offered, so the user is told the
        // app is current.
        if (TextUtils.isEmpty(data.getV())) {
            ToastUtil.showShort(R.string.version_newest);
            rlVersionUpdate.setEnabled(true);
            return;
        }
        // The installed version name goes first; only a result of -1 opens the update prompt, and
        // any other result shows the up-to-date toast.
        if (VersionUtils.compareVersion(AppUtils.getAppVersionName(), data.getV()) == -1) {
            // Skipped while the popup is already showing, so repeated checks do not stack popups.
            if (null == commonPopupWindow || !commonPopupWindow.isShowing()) {
                commonPopupWindow = CommonPopuUtils.showPop(this, ViewGroup.LayoutParams.WRAP_CONTENT, R.layout.layout_hint_popu, Gravity.CENTER, this);
            }
        } else {
            ToastUtil.showShort(R.string.version_newest);
        }
        // Reached on both branches, so the row can be tapped again after any successful check.
        rlVersionUpdate.setEnabled(true);
    }

    @Override
    public void returnLogOut(String data) {
        dismissLoadingView();
        ToastUtil.showShort(data);
        // The server's message is shown first, then local login state is cleared.
        LoginManager.getInstance().logout();
        btLogout.setEnabled(true);
        rlVersionUpdate.setEnabled(true);
    }

    @Override
    public void showErrorTip(String msg) {
        dismissLoadingView();
        ToastUtil.showShort(msg);
        btLogout.setEnabled(true);
        rlVersionUpdate.setEnabled(true);
    }

    /**
     * Variant carrying an error code; it hides the loading dialog and re-enables the logout
     * button.
     */
    @Override
    public void showErrorTip(String msg, int code) {
        dismissLoadingView();
        ToastUtil.showShort(msg);
        btLogout.setEnabled(true);
    }

    /**
     * Runs when the popup layout is inflated: sets the hint text and routes both buttons to
     * onClick above.
     */
    @Override
    public void getChildView(View view, int layoutResId) {
        TextView tvMessage = view.findViewById(R.id.tv_message);
        tvMessage.setText(R.string.version_hint);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        TextView tv_confirm = view.findViewById(R.id.tv_confirm);
        tv_cancel.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);
    }
}
