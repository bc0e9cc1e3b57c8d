/*
 * Shows the learning statistics screen as an embedded web page instead of native views. init sets
 * a transparent status bar and the default title. It then places a WebBrowserFragment in the
 * fragment container and hands it, through a Bundle, a page address whose last path segment is the
 * current login token. hasWebView returns true for this screen.
 */
package com.gardavo.zhuxinsuan.ui.mine.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.gardavo.zhuxinsuan.R;
import com.gardavo.zhuxinsuan.bean.mine.MineBean;
import com.gardavo.zhuxinsuan.constant.IntentDataKeyConstant;
import com.gardavo.zhuxinsuan.manager.LoginManager;
import com.gardavo.zhuxinsuan.ui.base.BaseActivity;
import com.gardavo.zhuxinsuan.ui.web.WebBrowserFragment;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * <p>Description: <br>
 *      个人中心-学情统计
 * </p>
 */
public class AcademicStatisticsActivity extends BaseActivity {

    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;

    @BindView(R.id.tv_username)
    TextView tvUsername;

    @BindView(R.id.tv_school)
    TextView tvSchool;

    @BindView(R.id.tv_study_day)
    TextView tvStudyDay;

    @Override
    protected int getLayout() {
        return R.layout.activity_academic_statistics;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void init() {
        setStatusBarColor(android.R.color.transparent, false);
        addDefaultTitle(R.id.vg_title);
        setDefaultTitleText(getString(R.string.academic_statistics));

        MineBean data = getIntent().getParcelableExtra(IntentDataKeyConstant.KEY_DATA);

        Bundle bundle = new Bundle();
        // The fragment reads the address under KEY_WEB_URL. The token is concatenated without any
        // encoding, so it has to be usable as a URL path segment as it stands.
        bundle.putString(IntentDataKeyConstant.KEY_WEB_URL, "https://abacus.example/app/#/xqstatistics/" + LoginManager.getInstance().getToken());
        WebBrowserFragment fragment = new WebBrowserFragment();
        // The fragment's simple class name serves as its tag in the container.
        addFragment(R.id.fl_fragment, fragment, fragment.getClass().getSimpleName(), bundle);
    }

    @Override
    public boolean hasWebView() {
        return true;
    }
}
