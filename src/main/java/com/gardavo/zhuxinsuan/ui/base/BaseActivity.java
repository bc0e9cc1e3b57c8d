/*
 * Base class for activities. attachBaseContext applies the app language before the window exists.
 * onCreate then sets the layout, registers the activity with ActivitysManager, binds views,
 * creates the presenter and model, and calls the subclass hooks initPresenter and init in that
 * order. The class also offers an optional inflated title bar, a single loading tip dialog, a
 * countdown subscription, and helpers for starting activities and swapping fragments. The
 * title-bar setters do nothing until addDefaultTitle has run. onDestroy releases the tip, the
 * countdown and the presenter and unregisters the activity before the platform teardown.
 */
package com.gardavo.zhuxinsuan.ui.base;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.orhanobut.logger.Logger;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.gardavo.zhuxinsuan.R;
import com.gardavo.zhuxinsuan.manager.ActivitysManager;
import com.gardavo.zhuxinsuan.manager.LanguageManager;
import com.gardavo.zhuxinsuan.model.base.BaseModel;
import com.gardavo.zhuxinsuan.presenter.base.BasePresenter;
import com.gardavo.zhuxinsuan.utils.CountDownUtils;
import com.gardavo.zhuxinsuan.utils.QMUITipDialogUtils;
import com.gardavo.zhuxinsuan.utils.TUtil;
import com.gardavo.zhuxinsuan.utils.statusbar.StatusBarUtils;

import io.reactivex.disposables.Disposable;

/**
 * T is the presenter type and E the model type; subclasses that need neither can extend the raw
 * type, as TeacherHomeworkSelectedActivity does.
 */
public abstract class BaseActivity<T extends BasePresenter, E extends BaseModel> extends AppCompatActivity implements View.OnClickListener {
    /**
     * Layout resource passed to setContentView in onCreate.
     */
    protected abstract int getLayout();

    /**
     * Called last in onCreate, after views are bound and the presenter exists.
     */
    protected abstract void init();

    /**
     * Read in attachBaseContext, before onCreate, so it must not depend on state set up later;
     * true also turns on hardware acceleration in onCreate.
     */
    public abstract boolean hasWebView();

    /**
     * Called just before init, after mPresenter and mModel have been assigned.
     */
    public abstract void initPresenter();


    /**
     * Created in onCreate and cleared in onDestroy together with mPresenter.
     */
    public E mModel;

    public T mPresenter;

    /**
     * Title bar parts, set only by addDefaultTitle; they stay null until then, which is why each
     * title setter checks them.
     */
    private TextView tv_right, tv_title;
    private ImageView iv_back;
    /**
     * The one loading tip this activity owns; a new one is created only when this is null or no
     * longer showing.
     */
    private QMUITipDialog qmuiTipDialog;
    private View titleView, rl_back, rl_title_bg;

    /**
     * Holds the most recent transaction begun by switchFragment.
     */
    private FragmentTransaction mFragmentTransaction;
    /**
     * Countdown subscription from startCountDown, disposed in onDestroy.
     */
    private Disposable disposable;

    /**
     * Kept so that subclasses can tell, inside init, whether the activity is being recreated.
     */
    private Bundle mSavedInstanceState;

    /**
     * Request code sent with requestPermissions; the grant results come back to
     * onRequestPermissionsResult with this code.
     */
    public static final int REQUEST_PERMISSIONS = 1;


    @Override
    protected void attachBaseContext(Context newBase) {
        // The context returned by LanguageManager becomes the base, so every resource the activity
        // loads uses the language it selects.
        super.attachBaseContext(LanguageManager.changeAppLanguageBySP(newBase, hasWebView()));
    }

    protected void showLoadingView(@StringRes int resId, int iconType) {
        // Showing a tip only when none is visible keeps repeated calls from stacking dialogs.
        if (qmuiTipDialog == null || !qmuiTipDialog.isShowing()) {
            qmuiTipDialog = QMUITipDialogUtils.showDialog(this, getString(resId), QMUITipDialog.Builder.ICON_TYPE_LOADING);
        }
    }

    protected void requestPermissions() {
        try {
            //动态获取权限-检测SD卡权限
            if (Build.VERSION.SDK_INT >= 23) {//Android 6.0及以上
                // The whole permission set below is requested only when write-storage access is
                // not granted; if it is granted, nothing is asked, even for the others.
                int checkPermission = ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (checkPermission != PackageManager.PERMISSION_GRANTED) {//未获取权限
                    ActivityCompat.requestPermissions(this, new String[]{
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,//写入权限
                            Manifest.permission.LOCATION_HARDWARE,//硬件定位权限
                            Manifest.permission.READ_PHONE_STATE,//读取移动设备信息权限(包括获取IMSI信息)
                            Manifest.permission.WRITE_SETTINGS,//修改全局系统设置权限
                            Manifest.permission.READ_EXTERNAL_STORAGE,//读取权限
                            Manifest.permission.RECORD_AUDIO,//录音权限
                            Manifest.permission.READ_CONTACTS,//联系人权限
                    }, REQUEST_PERMISSIONS);
                }
            }
        } catch (Exception e) {
            // A failure here is only printed, and the activity carries on.
            e.printStackTrace();
        }
    }

    protected void dismissLoadingView() {
        // Cleared after dismissal so that the next showLoadingView builds a fresh tip.
        if (qmuiTipDialog != null && qmuiTipDialog.isShowing()) {
            qmuiTipDialog.dismiss();
            qmuiTipDialog = null;
        }
    }

    /**
     * The message points the user to the app's permission settings; confirming closes this
     * activity.
     */
    protected void showWarningDialog() {
        // 弹出对话框
        new AlertDialog.Builder(this)
                .setTitle("警告！")
                .setMessage("请前往设置->授权管理->应用权限管理->" + getString(R.string.app_name) + "->权限中打开相关权限，否则功能无法正常运行！")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // 关闭页面
                        finish();
                    }
                })
                .show();
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Must come before super.onCreate and setContentView, because window features cannot be
        // requested once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // Stored before init runs so that subclasses can read it there.
        mSavedInstanceState = savedInstanceState;
        if (hasWebView()) {
            // 含WebView的页面开启硬件加速
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        }
        setContentView(getLayout());
        // Registers this activity with ActivitysManager, which UpdateVersionService asks for a
        // host for its dialog; onDestroy removes it.
        ActivitysManager.getInstance().addActivity(this);
        // Binding must follow setContentView, since the annotated views are looked up in the
        // inflated layout.
        ButterKnife.bind(this);
        // Presenter and model come from TUtil.getT with indices 0 and 1, in the same order as the
        // type parameters T and E.
        mPresenter = TUtil.getT(this, 0);
        mModel = TUtil.getT(this, 1);
        initPresenter();
        init();


    }

    /**
     * Null on a first launch and non-null when the activity is recreated from saved state.
     */
    protected Bundle getSavedInstanceState() {
        return mSavedInstanceState;
    }

    protected void startCountDown(int countDownSecond, CountDownUtils.CountDownListener countDownListener) {
        // Only the latest subscription is kept, and onDestroy disposes it.
        disposable = CountDownUtils.startCountDownOfSecond(countDownSecond, countDownListener);
    }

    /**
     * 设置状态栏颜色
     *
     * @param isTextBlack      状态栏文字是否为黑色
     * @param fitsSystemWindow 根布局是否设置fitsSystemWindows
     */
    public void setStatusBarColorWithFitSystem(@ColorRes int colorRes, boolean isTextBlack, boolean fitsSystemWindow) {
        // Fitting the root to system windows is optional; the color and text shade are set either
        // way.
        if (fitsSystemWindow) {
            StatusBarUtils.setRootViewFitsSystemWindows(this, true);
        }
        StatusBarUtils.setStatusBar(this, colorRes, isTextBlack);
    }

    /**
     * 设置状态栏颜色，不设置根布局的fitsSystemWindows
     *
     * @param isTextBlack 状态栏文字是否为黑色
     */
    public void setStatusBarColor(@ColorRes int colorRes, boolean isTextBlack) {
        setStatusBarColorWithFitSystem(colorRes, isTextBlack, false);
    }

    /**
     * 设置标题栏返回按钮是否可见
     *
     * @param isVisible
     */
    public void setDefaultTitleBackVisible(boolean isVisible) {
        if (rl_back != null) {
            rl_back.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 设置标题栏返回按钮
     *
     * @param resId
     */
    public void setBackIcon(@DrawableRes int resId) {
        if (iv_back != null) {
            iv_back.setImageResource(resId);
        }
    }

    public void setRightClick(View.OnClickListener onClickListener) {
        if (tv_right != null) {
            tv_right.setOnClickListener(onClickListener);
        }
    }

    /**
     * 设置标题栏右边图标
     *
     * @param resId
     */
    public void setRightIcon(@DrawableRes int resId) {
        if (tv_right != null) {
            // The icon goes in the left slot of the right-hand text view, so it sits before the
            // text.
            tv_right.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(resId), null, null, null);
        }
    }


    /**
     * 设置标题栏右边标题是否可见
     *
     * @param isVisible
     */
    public void setRightVisible(boolean isVisible) {
        if (tv_right != null) {
            tv_right.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 设置标题栏右边标题颜色
     *
     * @param resId
     */
    public void setRightTextColor(@ColorRes int resId) {
        if (tv_right != null) {
            tv_right.setTextColor(getResources().getColor(resId));
        }
    }

    /**
     * 设置标题栏右边标题内容
     *
     * @param text
     */
    public void setRightText(String text) {
        if (tv_right != null) {
            tv_right.setText(text);
        }
    }


    /**
     * 添加默认标题
     *
     * @param titleViewId
     */
    public void addDefaultTitle(@IdRes int titleViewId) {
        // The given view must be a ViewGroup: the title layout is inflated and attached to it at
        // once, and its parts are looked up inside. Any other view only logs an error and leaves
        // the title setters inert.
        titleView = findViewById(titleViewId);
        if (titleView instanceof ViewGroup) {
            LayoutInflater.from(this).inflate(R.layout.layout_title, ((ViewGroup) titleView), true);
            rl_back = titleView.findViewById(R.id.rl_back);
            iv_back = titleView.findViewById(R.id.iv_back);
            rl_title_bg = titleView.findViewById(R.id.rl_title_bg);
            tv_title = titleView.findViewById(R.id.tv_title);
            tv_right = titleView.findViewById(R.id.tv_right);
            // Back clicks reach onClick in this class, which calls onBackPressed; a subclass that
            // overrides onClick has to call super to keep this.
            rl_back.setOnClickListener(this);
        } else {
            Logger.e("添加标题失败");
        }
    }

    /**
     * 隐藏标题栏
     */
    public void hideTitle() {
        // titleView is assigned only in addDefaultTitle, so that method must run first.
        titleView.setVisibility(View.GONE);
    }

    /**
     * 设置标题栏背景
     *
     * @param resId
     */
    public void setDefaultTitleBg(@ColorRes int resId) {
        if (rl_title_bg != null) {
            rl_title_bg.setBackgroundColor(getResources().getColor(resId));
        }
    }

    /**
     * 设置标题栏标题内容
     *
     * @param title
     */
    public void setDefaultTitleText(String title) {
        if (tv_title != null) {
            tv_title.setText(title);
        }
    }

    /**
     * 设置标题栏标题颜色
     *
     * @param resId
     */
    public void setDefaultTitleTextColor(@ColorRes int resId) {
        if (tv_title != null) {
            tv_title.setTextColor(getResources().getColor(resId));
        }
    }

    /**
     * 启动Activity
     *
     * @param cls 被启动的activity的class
     */
    protected void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    /**
     * 启动Activity
     *
     * @param cls    被启动的activity的class
     * @param bundle 被启动的activity需要获取的bundle数据
     */
    protected void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(this, cls);

        if (bundle != null) {
            // Extras are copied only when a bundle is given, so otherwise the target sees no
            // extras.
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * 设置横屏显示
     */
    protected void setScreenH() {
        int ori = getResources().getConfiguration().orientation; //获取屏幕方向
        // Switches only from portrait; an activity already in landscape keeps its requested
        // orientation.
        if (ori == Configuration.ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    protected void startActivity(String packageName, String name) {
        Intent intent = new Intent();
        ComponentName cn = new ComponentName(packageName, name);
        // Targets an explicit component, which may belong to another package.
        intent.setComponent(cn);
        startActivity(intent);
    }

    /**
     * 打开指定的Activity 获取结果
     *
     * @param clazz       被打开的Activity的字节码文件对象
     * @param requestCode 请求码
     */
    protected void startActivityForResult(Class<?> clazz, int requestCode) {
        startActivityForResult(clazz, requestCode, null);
    }

    /**
     * @param clazz       被打开的Activity的字节码文件对象
     * @param requestCode 请求码
     * @param bundle      需要传递的数据
     */
    protected void startActivityForResult(Class<?> clazz, int requestCode, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onDestroy() {
        // A loading tip still showing would outlive its window.
        dismissLoadingView();
        // Stops any countdown so that its listener is not called after destruction.
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }

        // The model is cleared only alongside a presenter; System.gc is only a hint to the
        // runtime.
        if (mPresenter != null) {
            mPresenter.onDestroy();//释放资源
            this.mPresenter = null;
            this.mModel = null;
            System.gc();
        }

        // Unregistered before super.onDestroy so that ActivitysManager stops handing out this
        // activity.
        ActivitysManager.getInstance().removeActivity(this);

        super.onDestroy();
    }

    public void switchFragment(Fragment from, Fragment to, int containId, Bundle toBundle, boolean needAddBackStack) {
        switchFragment(from, to, containId, toBundle, needAddBackStack, false);
    }

    /**
     * Passing hiddenFrom as true needs a non-null from, since from is passed to hide.
     */
    public void switchFragment(Fragment from, Fragment to, int containId, Bundle toBundle, boolean needAddBackStack, boolean hiddenFrom) {
        switchFragment(from, to, containId, toBundle, needAddBackStack, null, hiddenFrom);
    }

    /**
     * 切换fragment
     *
     * @param from             切换之前的fragment
     * @param to               切换之后的fragment
     * @param containId        装载fragment的View视图
     * @param toBundle         切换之后的fragment携带的数据， 此参数可为null
     * @param needAddBackStack true表示需要加入到回退栈
     */
    public void switchFragment(Fragment from, Fragment to, int containId, Bundle toBundle, boolean needAddBackStack, String tag, boolean hiddenFrom) {

        // Arguments are set only for a non-null bundle, so otherwise any existing arguments on to
        // are kept.
        if (toBundle != null)
            to.setArguments(toBundle);

        // A new transaction is begun on every call; it is committed with commitAllowingStateLoss,
        // which does not throw after state has been saved, though the change may be lost on
        // restore.
        mFragmentTransaction = getSupportFragmentManager().beginTransaction();
        //设置切换动画
        mFragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);

        // replace removes the fragments already in the container before adding to.
        mFragmentTransaction.replace(containId, to);

        //判断是否添加到回退栈
        if (needAddBackStack)
            mFragmentTransaction.addToBackStack(tag);

        //隐藏之前的fragment
        if (hiddenFrom)
            mFragmentTransaction.hide(from);

        //提交
        mFragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * The short forms never add to the back stack or hide anything, so a null from is fine here.
     */
    public void switchFragment(Fragment to, int containId, Bundle toBundle) {
        switchFragment(null, to, containId, toBundle, false, null, false);
    }

    public void switchFragment(Fragment to, int containId, Bundle toBundle, String tag) {
        switchFragment(null, to, containId, toBundle, false, tag, false);
    }

    public void switchFragment(Fragment to, int containId) {
        switchFragment(null, to, containId, null, false, null, false);
    }

    public void switchFragment(Fragment to, int containId, String tag) {
        switchFragment(null, to, containId, null, false, tag, false);
    }

    /**
     * 添加fragment
     *
     * @param containId
     * @param to
     * @param tag  根据标记可判断Fragment是否已被添加
     */
    protected void addFragment(int containId, Fragment to, String tag) {
        // add places to alongside any fragments already in the container, unlike the replace used
        // by switchFragment.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();//开启Transaction
        ft.add(containId, to, tag);//调用add方法添加Fragment
        ft.commitAllowingStateLoss();//提交事务
    }

    /**
     * 添加fragment
     *
     * @param containId
     * @param to
     * @param toBundle  传递Bundle
     * @param tag  根据标记可判断Fragment是否已被添加
     */
    protected void addFragment(int containId, Fragment to, String tag, Bundle toBundle) {
        if (to != null) {
            // Set whenever to is non-null, so a null bundle clears any arguments to already had.
            to.setArguments(toBundle);
        }

        addFragment(containId, to, tag);
    }


    @Override
    public void onClick(View v) {
        // Only the title bar's back area is handled here.
        if (v.getId() == R.id.rl_back) {
            onBackPressed();
        }
    }
}
