/*
 * Shows a student ranking with the first three entries on a podium and the rest in a scrolling
 * list, and opens a student's report page when an entry is tapped. init reads the rank type from
 * the intent, sets up the list adapter and asks the presenter for the ranking in area
 * TYPE_COUNTRY. The presenter answers through returnStudentRankList, or through showErrorTip on
 * failure. Checking another radio button changes the area and repeats the request with the same
 * rank type. Each podium container carries its StudentRankBean as a view tag, and the podium click
 * handler reads that tag to build the report address.
 */
package com.gardavo.zhuxinsuan.ui.student_manage.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gardavo.zhuxinsuan.R;
import com.gardavo.zhuxinsuan.bean.personal.StudentRankBean;
import com.gardavo.zhuxinsuan.constant.IntentDataKeyConstant;
import com.gardavo.zhuxinsuan.constant.TypeConstant;
import com.gardavo.zhuxinsuan.contract.mine.RankContract;
import com.gardavo.zhuxinsuan.glide.GlideApp;
import com.gardavo.zhuxinsuan.manager.LoginManager;
import com.gardavo.zhuxinsuan.model.mine.RankModel;
import com.gardavo.zhuxinsuan.presenter.mine.RankPresenter;
import com.gardavo.zhuxinsuan.ui.base.BaseActivity;
import com.gardavo.zhuxinsuan.ui.base.adapter.RecyclerBaseAdapter;
import com.gardavo.zhuxinsuan.ui.base.adapter.interf.rv_adapter.OnRecyclerItemListener;
import com.gardavo.zhuxinsuan.ui.main.adaper.teacher.StudentManageListAdapter;
import com.gardavo.zhuxinsuan.ui.mine.fragment.RankFragment;
import com.gardavo.zhuxinsuan.utils.NumberUtils;
import com.gardavo.zhuxinsuan.utils.ToastUtil;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class StudentManageRankActivity extends BaseActivity<RankPresenter, RankModel> implements RankContract.View,
        RadioGroup.OnCheckedChangeListener, OnRecyclerItemListener {
    @BindView(R.id.rg_review)
    RadioGroup rgReview;
    @BindView(R.id.rv_user_list)
    RecyclerView rvUserList;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.iv_podium_second)
    ImageView ivPodiumSecond;
    @BindView(R.id.tv_username_second)
    TextView tvUsernameSecond;
    @BindView(R.id.tv_count_second)
    TextView tvCountSecond;
    @BindView(R.id.iv_podium_first)
    ImageView ivPodiumFirst;
    @BindView(R.id.tv_username_first)
    TextView tvUsernameFirst;
    @BindView(R.id.tv_count_first)
    TextView tvCountFirst;
    @BindView(R.id.iv_podium_third)
    ImageView ivPodiumThird;
    @BindView(R.id.tv_username_third)
    TextView tvUsernameThird;
    @BindView(R.id.tv_count_third)
    TextView tvCountThird;
    @BindView(R.id.ll_podium)
    LinearLayout llPodium;
    @BindView(R.id.iv_avatar_second)
    CircleImageView ivAvatarSecond;
    @BindView(R.id.iv_avatar_first)
    CircleImageView ivAvatarFirst;
    @BindView(R.id.iv_avatar_third)
    CircleImageView ivAvatarThird;
    @BindView(R.id.tv_explain)
    TextView tvExplain;
    @BindView(R.id.rl_second)
    RelativeLayout rlSecond;
    @BindView(R.id.rl_first)
    RelativeLayout rlFirst;
    @BindView(R.id.rl_third)
    RelativeLayout rlThird;

    private StudentManageListAdapter studentManageListAdapter;

    /**
     * The four arrays are parallel and indexed by rank position: 0 is first place, 1 second, 2
     * third. returnStudentRankList writes entry i into slot i of each array.
     */
    private TextView[] topThreeUserName;
    private TextView[] topThreeCount;
    private ImageView[] topThreeAvatar;
    private View[] topThreeBg;
    /**
     * Current area filter, one of the RankFragment TYPE_ values. It is sent with every ranking
     * request and changes only in onCheckedChanged.
     */
    private int typeArea;
    /**
     * Read once from the intent. It picks between question count and time for the podium text and
     * the explanation, and is passed to the presenter and the adapter.
     */
    private int rankType;

    /**
     * Holds the first three entries of the latest response. It is created on the first response
     * and cleared and refilled on each later one.
     */
    private List<StudentRankBean> topListData;

    @Override
    protected void init() {
        // The arrays read the bound view fields, so they can only be built after the views are
        // bound.
        topThreeUserName = new TextView[]{tvUsernameFirst, tvUsernameSecond, tvUsernameThird};
        topThreeCount = new TextView[]{tvCountFirst, tvCountSecond, tvCountThird};
        topThreeAvatar = new ImageView[]{ivAvatarFirst, ivAvatarSecond, ivAvatarThird};
        topThreeBg = new View[]{rlFirst, rlSecond, rlThird};
        // When the extra is absent the screen falls back to the exercise-quantity ranking.
        rankType = getIntent().getIntExtra(IntentDataKeyConstant.KEY_RANK_TYPE, TypeConstant.TYPE_RANK_EXERCISE_QUANTITY);
        // The explanation names the metric that rankType selects: question count for exercise
        // quantity, duration for anything else.
        tvExplain.setText("根据总练习" + (rankType == TypeConstant.TYPE_RANK_EXERCISE_QUANTITY ? "题数" : "时长") + "统计排行榜前100名");
        typeArea = RankFragment.TYPE_COUNTRY;
        setStatusBarColorWithFitSystem(R.color.color_5191E8, false, true);
        rvUserList.setLayoutManager(new LinearLayoutManager(this));
        studentManageListAdapter = new StudentManageListAdapter();
        rvUserList.setAdapter(studentManageListAdapter);
        studentManageListAdapter.setType(rankType);
        rgReview.setOnCheckedChangeListener(this);
        // Every request shows the loading dialog first. returnStudentRankList or either
        // showErrorTip dismisses it.
        showLoadingView(R.string.loading, QMUITipDialog.Builder.ICON_TYPE_LOADING);
        mPresenter.getStudentRankList(rankType, typeArea);
        studentManageListAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_student_manage_rank;
    }

    @Override
    public boolean hasWebView() {
        return false;
    }

    @Override
    public void returnStudentRankList(List<StudentRankBean> bean) {
        // The dialog is dismissed before the null check, so a null response still clears it. A
        // null response then leaves the previous podium and list as they were.
        dismissLoadingView();
        if (bean == null) return;
        List<StudentRankBean> restListData = null;
        if (topListData == null) {
            topListData = new ArrayList<>();
        } else {
            topListData.clear();
        }
        // A list for ranks four onward is only created when there are more than three entries.
        // Otherwise restListData stays null and null is handed to the adapter.
        if (bean.size() > 3) {
            restListData = new ArrayList<>();
        }
        for (int i = 0; i < bean.size(); i++) {
            StudentRankBean data = bean.get(i);
            // Only slots below bean.size() are written here; the loop below empties the rest.
            if (i < 3) {
                topListData.add(data);
                topThreeUserName[i].setText(data.getNickname());
                if (rankType == TypeConstant.TYPE_RANK_EXERCISE_QUANTITY) {
                    // Concatenating with an empty string turns the numeric count into display
                    // text.
                    topThreeCount[i].setText("" + data.getTopic_count());
                } else {
                    // The study value is divided by 3600 before formatting. For example, 5400
                    // becomes 1.5 and is passed to NumberUtils.format. Zero or a negative value
                    // shows the fixed text "0h" instead.
                    double studyHour = Double.parseDouble(data.getStudy_day() + "") / 3600;
                    topThreeCount[i].setText(data.getStudy_day() > 0 ? NumberUtils.format(studyHour) : "0h");
                }
                // onViewClicked reads this tag to find which student the slot belongs to.
                topThreeBg[i].setTag(data);
                // If the image fails to load, the default avatar is shown.
                GlideApp.with(this).load(data.getImage()).error(R.mipmap.icon_default_avatar).into(topThreeAvatar[i]);
            } else {
                if (restListData != null)
                    restListData.add(data);
            }
        }
        // Podium slots this ranking does not fill show nothing and open no report.
        for (int i = bean.size(); i < 3; i++) {
            topThreeUserName[i].setText("");
            topThreeCount[i].setText("");
            topThreeBg[i].setTag(null);
            topThreeAvatar[i].setImageResource(R.mipmap.icon_default_avatar);
        }
        // Replaces the list contents with ranks four onward, or with null when the response had
        // three entries or fewer.
        studentManageListAdapter.refreshData(restListData);
    }

    @Override
    public void showErrorTip(String msg) {
        // This variant and the two-argument one act the same: both show a toast and dismiss the
        // dialog, and errorCode is not used.
        ToastUtil.showShort(msg);
        dismissLoadingView();
    }

    @Override
    public void showErrorTip(String msg, int errorCode) {
        ToastUtil.showShort(msg);
        dismissLoadingView();
    }

    @OnClick({R.id.rl_back, R.id.rl_second, R.id.rl_first, R.id.rl_third})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                onBackPressed();
                break;
            case R.id.rl_second:
            case R.id.rl_first:
            case R.id.rl_third:
                // Empty podium slots have a null tag, so the instanceof check fails and nothing
                // opens.
                Object object = view.getTag();
                if (object instanceof StudentRankBean) {
                    StudentRankBean bean = (StudentRankBean) object;
                    Bundle b = new Bundle();
                    // The report address is a fixed base, then the logged-in user's token, then
                    // File.separator ("/" on Android), then the student's u_id. onItemClick builds
                    // the same address, so keep the two in step.
                    b.putString(IntentDataKeyConstant.KEY_WEB_URL, "https://abacus.example/app/#/xqstatistics2/" + LoginManager.getInstance().getToken() + File.separator + bean.getU_id());
                    startActivity(StudentManagerReportActivity.class, b);
                }
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // An unrecognised id keeps the previous area, but the ranking is still reloaded below.
        switch (i) {
            case R.id.rb_review_left:
                typeArea = RankFragment.TYPE_COUNTRY;
                break;
            case R.id.rb_review_center:
                typeArea = RankFragment.TYPE_PROVINCE;
                break;
            case R.id.rb_review_right:
                typeArea = RankFragment.TYPE_DISTRICT;
                break;
        }
        showLoadingView(R.string.loading, QMUITipDialog.Builder.ICON_TYPE_LOADING);
        mPresenter.getStudentRankList(rankType, typeArea);
    }

    @Override
    public void onItemClick(RecyclerBaseAdapter adapter, View view, Object object) {
        // Rows in the list open the same report page as the podium, built from the row's
        // StudentRankBean.
        if (object instanceof StudentRankBean) {
            StudentRankBean bean = (StudentRankBean) object;
            Bundle b = new Bundle();
            b.putString(IntentDataKeyConstant.KEY_WEB_URL, "https://abacus.example/app/#/xqstatistics2/" + LoginManager.getInstance().getToken() + File.separator + bean.getU_id());
            startActivity(StudentManagerReportActivity.class, b);
        }
    }

}
