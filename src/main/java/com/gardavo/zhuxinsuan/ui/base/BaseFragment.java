/*
 * Base fragment that inflates its layout once and reuses that root view whenever the view is
 * re-created. Each time onCreateView runs, it binds views, builds the presenter and model, and
 * calls initPresenter and then initView. It mirrors BaseActivity's title-bar helpers, single
 * loading tip and countdown. Its switchFragment overloads replace content through the host
 * activity's fragment manager. onDestroy releases the presenter and the countdown and unbinds the
 * views.
 */
package com.gardavo.zhuxinsuan.ui.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.orhanobut.logger.Logger;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.gardavo.zhuxinsuan.R;
import com.gardavo.zhuxinsuan.model.base.BaseModel;
import com.gardavo.zhuxinsuan.presenter.base.BasePresenter;
import com.gardavo.zhuxinsuan.utils.CountDownUtils;
import com.gardavo.zhuxinsuan.utils.QMUITipDialogUtils;
import com.gardavo.zhuxinsuan.utils.TUtil;

import io.reactivex.disposables.Disposable;

/**
 * Fragment的基类
 */

public abstract class BaseFragment<T extends BasePresenter, E extends BaseModel> extends Fragment implements View.OnClickListener {
    /**
     * 根布局View
     */
    private View rootView;

    /**
     * Created in onCreateView and cleared in onDestroy together with mPresenter.
     */
    public E mModel;

    /**
     * Title bar parts, set only by addDefaultTitle; until then the title setters do nothing.
     */
    private TextView tv_right, tv_title;
    private ImageView iv_back;
    private QMUITipDialog qmuiTipDialog;
    private View titleView, rl_back, rl_title_bg;

    /**
     * 子类通过该对象调用presenter的方法
     */
    public T mPresenter;
    /**
     * Replaced on each onCreateView; only the latest binding is unbound in onDestroy.
     */
    private Unbinder bind;
    /**
     * Countdown from startCountDown, disposed by closeCountDown.
     */
    private Disposable disposable;

    /**
     * 获取Fragment布局文件的Id
     *
     * @return
     */
    protected abstract int getLayoutId();

    /**
     * 初始化View
     */
    protected abstract void initView();

    /**
     * 初始化Presenter
     */
    public abstract void initPresenter();

    /**
     * Null until onCreateView first runs.
     */
    public View getRootView() {
        return rootView;
    }

    protected void startCountDown(int countDownSecond, CountDownUtils.CountDownListener countDownListener) {
        disposable = CountDownUtils.startCountDownOfSecond(countDownSecond, countDownListener);
    }


    protected void showLoadingView(@StringRes int resId, int iconType) {
        if (qmuiTipDialog == null || !qmuiTipDialog.isShowing()) {
            // The tip is attached to the host activity, and a new one is made only when none is
            // showing.
            qmuiTipDialog = QMUITipDialogUtils.showDialog(getActivity(), getString(resId), QMUITipDialog.Builder.ICON_TYPE_LOADING);
        }
    }

    protected void dismissLoadingView() {
        if (qmuiTipDialog != null && qmuiTipDialog.isShowing()) {
            qmuiTipDialog.dismiss();
            // Nulled so that the next showLoadingView creates a fresh tip.
            qmuiTipDialog = null;
        }
    }

    protected void addDefaultTitle(@IdRes int titleViewId) {
        // Looks inside rootView, so it must be called from initView or later, once the layout
        // exists.
        titleView = rootView.findViewById(titleViewId);
        if (titleView instanceof ViewGroup) {
            LayoutInflater.from(getActivity()).inflate(R.layout.layout_title, ((ViewGroup) titleView), true);
            rl_back = titleView.findViewById(R.id.rl_back);
            iv_back = titleView.findViewById(R.id.iv_back);
            rl_title_bg = titleView.findViewById(R.id.rl_title_bg);
            tv_title = titleView.findViewById(R.id.tv_title);
            tv_right = titleView.findViewById(R.id.tv_right);
            // Back clicks go to onClick here, which forwards them to the activity's onBackPressed.
            rl_back.setOnClickListener(this);
        } else {
            Logger.e("添加标题失败");
        }
    }

    /**
     * 设置标题栏右边图标
     *
     * @param resId
     */
    protected void setRightIcon(@DrawableRes int resId) {
        if (tv_right != null) {
            tv_right.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(resId), null, null, null);
        }
    }

    protected void setRightClick(View.OnClickListener onClickListener) {
        if (tv_right != null) {
            tv_right.setOnClickListener(onClickListener);
        }
    }

    /**
     * 设置标题栏返回按钮
     *
     * @param resId
     */
    protected void setBackIcon(@DrawableRes int resId) {
        if (iv_back != null) {
            iv_back.setImageResource(resId);
        }
    }

    /**
     * 设置标题栏背景
     *
     * @param resId
     */
    protected void setDefaultTitleBg(@ColorRes int resId) {
        if (rl_title_bg != null) {
            rl_title_bg.setBackgroundColor(getResources().getColor(resId));
        }
    }

    /**
     * 隐藏标题栏
     */
    public void hideTitle() {
        // Hides only the background container found by addDefaultTitle, so that method must have
        // run first.
        rl_title_bg.setVisibility(View.GONE);
    }

    /**
     * 设置标题栏返回按钮是否显示
     *
     * @param isVisible
     */
    protected void setDefaultTitleBackVisible(boolean isVisible) {
        if (rl_back != null) {
            rl_back.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 设置标题栏标题内容
     *
     * @param title
     */
    protected void setDefaultTitleText(String title) {
        if (tv_title != null) {
            tv_title.setText(title);
        }
    }

    /**
     * 设置标题栏右边标题是否可见
     *
     * @param isVisible
     */
    protected void setRightVisible(boolean isVisible) {
        if (tv_right != null) {
            tv_right.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 设置标题栏右边标题内容
     *
     * @param text
     */
    protected void setRightText(String text) {
        if (tv_right != null) {
            tv_right.setText(text);
        }
    }

    /**
     * 设置标题栏标题颜色
     *
     * @param resId
     */
    protected void setDefaultTitleTextColor(@ColorRes int resId) {
        if (tv_title != null) {
            tv_title.setTextColor(getResources().getColor(resId));
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root is inflated only once. When onCreateView runs again, for example on return from
        // the back stack, the same view is returned, but binding, presenter creation and initView
        // all run again.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), container, false);
        }

        //Butterknife表示绑定当前的Fragment
        bind = ButterKnife.bind(this, rootView);

        //多态方式实例化presenter对象
        this.mPresenter = TUtil.getT(this, 0);
        // Presenter and model come from TUtil.getT with indices 0 and 1.
        mModel = TUtil.getT(this, 1);

        // initPresenter runs before initView so that initView can use mPresenter.
        this.initPresenter();
        this.initView();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // rootView is kept here, which is what lets onCreateView reuse it.
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // The model is cleared only with the presenter; System.gc is only a request.
        if (mPresenter != null) {
            mPresenter.onDestroy();//释放资源
            this.mPresenter = null;
            this.mModel = null;
            System.gc();
        }
        // Stops the countdown so that its listener does not fire on a destroyed fragment.
        closeCountDown();
        super.onDestroy();
        // Unbinds the binding made by the last onCreateView.
        bind.unbind();
    }

    protected void closeCountDown() {
        // Repeated calls do nothing once the field is null.
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
    }

    /**
     * 启动Activity
     *
     * @param cls 被启动的activity的class
     */
    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    /**
     * 启动Activity
     *
     * @param cls    被启动的activity的class
     * @param bundle 被启动的activity需要获取的bundle数据
     */
    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent();
        // The host activity serves as the intent's context.
        intent.setClass(getActivity(), cls);

        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void switchFragment(Fragment to, int containId, String tag) {
        // These tag-only forms add to the back stack, unlike BaseActivity's short forms, which
        // never do.
        switchFragment(to, containId, null, true, false, tag);
    }

    public void switchFragment(Fragment to, int containId, String tag, Bundle toBundle) {
        switchFragment(to, containId, toBundle, true, false, tag);
    }

    public void switchFragment(Fragment to, int containId, Bundle toBundle, boolean needAddBackStack) {
        switchFragment(to, containId, toBundle, needAddBackStack, false);
    }

    public void switchFragment(Fragment to, int containId, Bundle toBundle, boolean needAddBackStack, boolean hiddenFrom) {
        switchFragment(to, containId, toBundle, needAddBackStack, hiddenFrom, null);
    }

    /**
     * 切换fragment
     *
     * @param to               切换之后的fragment
     * @param containId        装载fragment的View视图
     * @param toBundle         切换之后的fragment携带的数据， 此参数可为null
     * @param needAddBackStack true表示需要加入到回退栈
     */
    public void switchFragment(Fragment to, int containId, Bundle toBundle, boolean needAddBackStack, String tag) {
        switchFragment(to, containId, toBundle, needAddBackStack, false, tag);
    }

    public void switchFragment(Fragment to, int containId, Bundle toBundle, boolean needAddBackStack, boolean hiddenFrom, String tag) {
        // Arguments are applied before the host check, so they are set even when no transaction
        // follows.
        if (toBundle != null)
            to.setArguments(toBundle);

        FragmentActivity activity = getActivity();
        // A fragment detached from its activity has no fragment manager to use here, so nothing is
        // switched.
        if (activity == null)
            return;

        // Any back-stack entry added is unnamed, hiddenFrom hides this fragment itself, and the
        // commit tolerates state that has already been saved.
        FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
        //设置切换动画
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);

        // Works in the activity's fragment manager, so containId must be a view in the activity,
        // and the tag lets to be found by tag later.
        fragmentTransaction.replace(containId, to, tag);

        //判断是否添加到回退栈
        if (needAddBackStack)
            fragmentTransaction.addToBackStack(null);

        //隐藏当前的fragment
        if (hiddenFrom)
            fragmentTransaction.hide(this);

        //提交
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_back) {
            // Delegates to the host activity's back handling.
            getActivity().onBackPressed();
        }
    }
}
