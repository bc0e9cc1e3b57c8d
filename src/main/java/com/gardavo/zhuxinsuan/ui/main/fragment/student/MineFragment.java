/*
 * Shows the student's personal centre: profile, membership expiry, today's answer and error counts
 * with an accuracy percentage, and totals and national ranks for exercises and study. Data is
 * requested from MinePresenter in initView, again whenever the fragment is shown after being
 * hidden, and after certain child activities return a result. The answers come back through
 * returnMyInfo and returnTodayAnswerCount, which fill the bound views. returnMyInfo also caches
 * the latest MineBean, which the click handlers later pass on to the personal-info and ranking
 * screens.
 */
package com.gardavo.zhuxinsuan.ui.main.fragment.student;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gardavo.zhuxinsuan.R;
import com.gardavo.zhuxinsuan.bean.mine.MineBean;
import com.gardavo.zhuxinsuan.bean.mine.TodayAnswerCountBean;
import com.gardavo.zhuxinsuan.bean.personal.UserInfo;
import com.gardavo.zhuxinsuan.constant.IntentDataKeyConstant;
import com.gardavo.zhuxinsuan.constant.IntentResultCode;
import com.gardavo.zhuxinsuan.contract.mine.MineContract;
import com.gardavo.zhuxinsuan.manager.LoginManager;
import com.gardavo.zhuxinsuan.model.mine.MineModel;
import com.gardavo.zhuxinsuan.presenter.mine.MinePresenter;
import com.gardavo.zhuxinsuan.ui.base.BaseFragment;
import com.gardavo.zhuxinsuan.ui.mine.activity.JoinMembershipActivity;
import com.gardavo.zhuxinsuan.ui.mine.activity.PersonalInfoActivity;
import com.gardavo.zhuxinsuan.ui.mine.activity.RankActivity;
import com.gardavo.zhuxinsuan.ui.mine.activity.SettingActivity;
import com.gardavo.zhuxinsuan.ui.mine.fragment.RankFragment;
import com.gardavo.zhuxinsuan.utils.DateUtils;
import com.gardavo.zhuxinsuan.utils.GlideUtils;
import com.gardavo.zhuxinsuan.utils.NumberUtils;
import com.gardavo.zhuxinsuan.utils.ToastUtil;
import com.gardavo.zhuxinsuan.utils.popupwindow.CommonPopupWindow;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Date;

/**
 * 我的
 */
public class MineFragment extends BaseFragment<MinePresenter, MineModel> implements CommonPopupWindow.ViewInterface, MineContract.View {

    @BindView(R.id.vg_title)
    LinearLayout vgTitle;
    @BindView(R.id.tv_vip_date)
    TextView tvVipDate;
    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_school)
    TextView tvSchool;
    @BindView(R.id.rl_personal_info)
    RelativeLayout rlPersonalInfo;
    @BindView(R.id.iv_answer_count)
    ImageView ivAnswerCount;
    @BindView(R.id.tv_answer_count)
    TextView tvAnswerCount;
    @BindView(R.id.iv_error_count)
    ImageView ivErrorCount;
    @BindView(R.id.tv_error_count)
    TextView tvErrorCount;
    @BindView(R.id.iv_accuracy)
    ImageView ivAccuracy;
    @BindView(R.id.tv_accuracy)
    TextView tvAccuracy;
    @BindView(R.id.tv_exercises_count)
    TextView tvExercisesCount;
    @BindView(R.id.tv_national_ranking)
    TextView tvNationalRanking;//题目数量排名
    @BindView(R.id.tv_practice_time)
    TextView tvPracticeTime;
    @BindView(R.id.tv_study_day)
    TextView tvStudyDay;
    @BindView(R.id.tv_duration_ranking)
    TextView tvDurationRanking;//练习时长排名
    /**
     * Latest profile from returnMyInfo; it stays null until the first answer arrives, so the
     * ranking clicks check it before use.
     */
    private MineBean mMineBean;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    /**
     * Shows the locally stored avatar at once so the header is not empty, then asks for both data
     * sets; returnMyInfo later replaces the avatar with the server image.
     */
    @Override
    protected void initView() {
        initTitle();
        GlideUtils.showNativeAvatar(this, ivAvatar);
        mPresenter.getMyInfo();
        mPresenter.getTodayAnswerCount();
    }

    /**
     * A hidden fragment keeps its views but receives no fresh data, so both requests are repeated
     * each time it becomes visible again.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            mPresenter.getMyInfo();
            mPresenter.getTodayAnswerCount();
        }
    }

    /**
     * The title bar has no back button, and its right slot shows only the settings icon, which
     * opens SettingActivity.
     */
    private void initTitle() {
        addDefaultTitle(R.id.vg_title);
        setDefaultTitleText(getString(R.string.personal_center));
        setDefaultTitleBackVisible(false);
        setDefaultTitleTextColor(R.color.color_333333);
        setRightVisible(true);
        setRightText("");
        setRightIcon(R.mipmap.icon_setting);
        setRightClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(SettingActivity.class);
            }
        });
    }

    /**
     * Hands this fragment as the view and mModel as the model to the presenter; the presenter
     * calls back into the contract methods below.
     */
    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    /**
     * One handler serves every bound click. The two ranking paths differ only in which
     * RankFragment tab RankActivity opens on, and the learning-record and statistics rows only
     * show a "coming soon" toast.
     */
    @OnClick({R.id.tv_vip_date, R.id.rl_personal_info, R.id.rl_exercises_count, R.id.rl_national_ranking, R.id.rl_practice_time, R.id.rl_learning_record, R.id.rl_academic_statistics, R.id.rl_national_ranking_two, R.id.tv_study_day})
    public void onViewClicked(View view) {
        // The bundle is shared by both ranking cases and stays unused by the others.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.tv_vip_date://续费会员
                // Opened for a result so that onActivityResult can reload the membership date
                // after a renewal.
                startActivityForResult(new Intent(getActivity(), JoinMembershipActivity.class), 7);
                break;
            case R.id.rl_personal_info://个人信息
                Intent intent = new Intent(getActivity(), PersonalInfoActivity.class);
                intent.putExtra(IntentDataKeyConstant.KEY_DATA, mMineBean);
                startActivityForResult(intent, IntentResultCode.REQUEST_PERSONAL_INFO);
                break;
            case R.id.rl_learning_record:
                ToastUtil.showShort("敬请期待");
                break;
            case R.id.rl_exercises_count://题目量
            case R.id.rl_national_ranking://题目量全国排名
                // Before the first info response there is nothing to pass on, so the click is
                // ignored rather than opening an empty ranking screen.
                if (mMineBean == null)
                    return;
                bundle.putParcelable(IntentDataKeyConstant.KEY_DATA, mMineBean);
                // The exercise-count and exercise-ranking rows both open the first tab; the
                // practice-time rows below open the second.
                bundle.putInt(IntentDataKeyConstant.KEY_POSITION, RankFragment.TAB_FIRST);
                startActivity(RankActivity.class, bundle);
                break;
            case R.id.rl_academic_statistics://学习统计
                ToastUtil.showShort("敬请期待");
                break;
            case R.id.rl_national_ranking_two:
            case R.id.rl_practice_time://练习时长
                if (mMineBean == null)
                    return;
                bundle.putParcelable(IntentDataKeyConstant.KEY_DATA, mMineBean);
                bundle.putInt(IntentDataKeyConstant.KEY_POSITION, RankFragment.TAB_SECOND);
                startActivity(RankActivity.class, bundle);
                break;
        }
    }


    /**
     * Fills the layout of the membership popup: its renew button opens JoinMembershipActivity
     * without waiting for a result.
     */
    @Override
    public void getChildView(View view, int layoutResId) {
        TextView textView = view.findViewById(R.id.tv_hint_title);
        TextView tvRenewalImmediately = view.findViewById(R.id.tv_renewal_immediately);
        tvRenewalImmediately.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(JoinMembershipActivity.class);
            }
        });
        textView.setText(getString(R.string.member_will_be) + "\n2020.09.09" + getString(R.string.maturity));
    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void showErrorTip(String tag, int code) {

    }

    /**
     * A null answer leaves the previous counts on screen.
     */
    @Override
    public void returnTodayAnswerCount(TodayAnswerCountBean bean) {
        if (bean == null)
            return;
        tvErrorCount.setText(bean.getError_num() + "");
        tvAnswerCount.setText(bean.getReply_num() + "");
        // Accuracy is the correct count (replies minus errors, clamped at 0) over replies, times
        // 100. Zero replies gives 0 instead of dividing by zero. Example: 20 replies and 3 errors
        // give 17 / 20 * 100 = 85.0, and 5 replies with 8 errors give 0.
        double correctRate = bean.getReply_num() <= 0 ? 0 : Double.parseDouble((bean.getReply_num() - bean.getError_num() < 0 ? 0 : bean.getReply_num() - bean.getError_num()) + "") / bean.getReply_num() * 100;
        tvAccuracy.setText(NumberUtils.formatSingle(correctRate) + "%");
    }

    /**
     * Only these two request and result pairs trigger a reload; any other result, including a
     * cancelled one, changes nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == IntentResultCode.REQUEST_PERSONAL_INFO && resultCode == IntentResultCode.RESULT_PERSONAL_INFO) {//个人信息
            // The edited avatar is stored locally, so it is shown before the refreshed server data
            // arrives.
            GlideUtils.showNativeAvatar(this, ivAvatar);
            mPresenter.getMyInfo();
        } else if (requestCode == 7 && resultCode == 0x7007) {
            mPresenter.getMyInfo();
        }
    }

    /**
     * Avatar URL from the last info response, passed to Glide below.
     */
    private String image;//当前头像

    /**
     * Stores the profile for later clicks, copies image, school, nickname and VIP deadline into
     * the cached login user, and fills the header and statistics views.
     */
    @Override
    public void returnMyInfo(MineBean bean) {
        if (bean == null)
            return;
        this.mMineBean = bean;
        // The shared UserInfo is updated and then written back with setUserInfo, so other screens
        // read the same profile as this one.
        UserInfo userInfo = LoginManager.getInstance().getUserInfo();
        userInfo.setUserImage(mMineBean.getImage());
        userInfo.setSchool(mMineBean.getSchool());
        userInfo.setUserName(mMineBean.getNickname());
        // The VIP time is treated as seconds and scaled to milliseconds; the 1000L literal keeps
        // the product in long arithmetic.
        userInfo.setVipDeadline(mMineBean.getVip_time() * 1000L);
        tvUsername.setText(bean.getNickname());
        LoginManager.getInstance().setUserInfo(userInfo);
        tvSchool.setText(bean.getSchool());
        image = mMineBean.getImage();
        long deadline = mMineBean.getVip_time() * 1000L;
        Date date = new Date(deadline);
        tvStudyDay.setText("学习" + bean.getStudy_day() + "天");//累计学习天数
        tvExercisesCount.setText(bean.getTopic_count() + "");//做题量
        double tempPracticeTime = Double.parseDouble(bean.getStudy_day() + "") / 3600.0;//练习时长
        tvPracticeTime.setText(bean.getStudy_day() > 0 ? NumberUtils.formatThird(tempPracticeTime) + "h" : "0h");//练习时长
        tvNationalRanking.setText(bean.getTopic_rank() + "");//做题量全国排名
        tvDurationRanking.setText(bean.getStudy_rank() + "");//时长排名
        // A deadline of 0 or less means the user has no membership, so the join-membership text
        // replaces the date.
        tvVipDate.setText(deadline > 0 ? DateUtils.format(date, "yyyy.MM.dd") : getString(R.string.join_membership));
        // Red once the current time has reached a positive deadline, green otherwise, including
        // for users who have no membership.
        tvVipDate.setTextColor(getResources().getColor(deadline > 0 && System.currentTimeMillis() >= deadline ? R.color.color_FF5944 : R.color.color_007048));
        // Loads the server avatar into the circular view, replacing the local one shown in
        // initView.
        GlideUtils.showUrlAvatar(this, image, ivAvatar, true);

    }

}
