/*
 * Shows one ranking list page: a header with the user's avatar, nickname, national rank and
 * practice count, a row of three area buttons, and a list of students. The rank list depends on
 * two values held here, tabType and typeArea. Both are sent to the presenter on every reload. The
 * first load runs in initView. Later reloads come from an area button click or from the host
 * activity's onClickTab. Each reload ends in returnStudentRankList or showErrorTip, and both of
 * those dismiss the loading dialog.
 */
package com.gardavo.zhuxinsuan.ui.mine.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gardavo.zhuxinsuan.R;
import com.gardavo.zhuxinsuan.bean.mine.MineBean;
import com.gardavo.zhuxinsuan.bean.personal.StudentRankBean;
import com.gardavo.zhuxinsuan.constant.IntentDataKeyConstant;
import com.gardavo.zhuxinsuan.contract.mine.RankContract;
import com.gardavo.zhuxinsuan.model.mine.RankModel;
import com.gardavo.zhuxinsuan.presenter.mine.RankPresenter;
import com.gardavo.zhuxinsuan.ui.base.BaseFragment;
import com.gardavo.zhuxinsuan.ui.base.adapter.RecyclerBaseAdapter;
import com.gardavo.zhuxinsuan.ui.base.adapter.interf.rv_adapter.OnRecyclerItemListener;
import com.gardavo.zhuxinsuan.ui.mine.activity.RankActivity;
import com.gardavo.zhuxinsuan.ui.mine.adapter.RankListAdapter;
import com.gardavo.zhuxinsuan.utils.GlideUtils;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 排行榜 子Fragment
 */

public class RankFragment extends BaseFragment<RankPresenter, RankModel> implements RankContract.View, RankActivity.OnClickTabListener, OnRecyclerItemListener {
    /**
     * TAB_* values are tab positions given to the presenter and adapter. TYPE_* values are area
     * scopes, and initView stores them as tags on the three area buttons; note country is 1,
     * province 2, district 3.
     */
    public static final int TAB_FIRST = 1;
    public static final int TAB_SECOND = 2;
    public static final int TYPE_DISTRICT = 3;
    public static final int TYPE_COUNTRY = 1;
    public static final int TYPE_PROVINCE = 2;
    @BindView(R.id.iv_user_avatar)
    CircleImageView ivUserAvatar;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_user_national_ranking)
    TextView tvUserNationalRanking;
    @BindView(R.id.tv_total_practice_amount)
    TextView tvTotalPracticeAmount;
    @BindView(R.id.tv_national_ranking)
    TextView tvNationalRanking;
    @BindView(R.id.tv_province_ranking)
    TextView tvProvinceRanking;
    @BindView(R.id.tv_city_ranking)
    TextView tvCityRanking;
    @BindView(R.id.rv_rank_list)
    RecyclerView rvRankList;
    @BindView(R.id.ll_ranking)
    LinearLayout llRanking;

    /**
     * 判断是哪个tab的标识符
     */
    private int tabType = TAB_FIRST;
    /**
     * 获取数据的范围
     */
    private int typeArea = TYPE_COUNTRY;

    /**
     * Created in initView; onClickTab dereferences it directly, while returnStudentRankList drops
     * results if it is still null.
     */
    private RankListAdapter rankListAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_rank;
    }

    @Override
    protected void initView() {
        // The position key decides tabType before the adapter or presenter sees it; the MineBean
        // is optional and only fills the header.
        Bundle bundle = getArguments();
        tabType = bundle.getInt(IntentDataKeyConstant.KEY_POSITION);
        MineBean mineBean = bundle.getParcelable(IntentDataKeyConstant.KEY_DATA);
        if (mineBean != null) {
            // An empty or null image URL falls back to the local default avatar; otherwise the URL
            // is loaded.
            if (TextUtils.isEmpty(mineBean.getImage())) {
                GlideUtils.showNativeAvatar(this, ivUserAvatar);
            } else {
                GlideUtils.showUrlAvatar(this, mineBean.getImage(), ivUserAvatar, false);
            }
            tvUsername.setText(mineBean.getNickname());
            // The value sits above its label on a second line, e.g. rank 12 shows as "12" then the
            // national ranking string.
            tvUserNationalRanking.setText(mineBean.getTopic_rank() + "\n" + getString(R.string.national_ranking));
            tvTotalPracticeAmount.setText(mineBean.getTopic_count() + "\n" + getString(R.string.total_practice_amount));
        }

        rankListAdapter = new RankListAdapter();
        // The adapter renders rows per tab, so onClickTab must update this type before the reload
        // result arrives.
        rankListAdapter.setType(tabType);
        rankListAdapter.setOnItemClickListener(this);
        rvRankList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvRankList.setAdapter(rankListAdapter);

        // The initial highlight matches the default typeArea of TYPE_COUNTRY; the tags set here
        // are what onViewClicked reads back as the new area.
        tvNationalRanking.setSelected(true);
        tvNationalRanking.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tvNationalRanking.setTag(TYPE_COUNTRY);
        tvProvinceRanking.setTag(TYPE_PROVINCE);
        tvCityRanking.setTag(TYPE_DISTRICT);
        // The first load shows no loading dialog; the dismiss in the callbacks is then harmless.
        mPresenter.getStudentRankList(tabType, typeArea);
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @OnClick({R.id.tv_national_ranking, R.id.tv_province_ranking, R.id.tv_city_ranking})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_national_ranking || id == R.id.tv_province_ranking || id == R.id.tv_city_ranking) {
            TextView tvRanking = (TextView) view;
            tvRanking.setSelected(true);
            tvRanking.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            // Only one area button stays selected and bold: every other TextView child of
            // llRanking is reset, and non-TextView children are skipped.
            for (int i = 0; i < llRanking.getChildCount(); i++) {
                View childView = llRanking.getChildAt(i);
                if (childView != view) {
                    if (childView instanceof TextView) {
                        TextView textView = (TextView) childView;
                        textView.setSelected(false);
                        textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    }
                }
            }
            // Without an Integer tag, typeArea keeps its previous value and the same area is
            // reloaded.
            if (view.getTag() instanceof Integer) {
                typeArea = (int) view.getTag();
            }
            showLoadingView(R.string.loading, QMUITipDialog.Builder.ICON_TYPE_LOADING);
            mPresenter.getStudentRankList(tabType, typeArea);
        }
    }

    @Override
    public void returnStudentRankList(List<StudentRankBean> bean) {
        // Dismissal comes before the null checks so the dialog closes even when no data or no
        // adapter is there.
        dismissLoadingView();
        if (bean == null) {
            return;
        }
        if (rankListAdapter == null) {
            return;
        }
        rankListAdapter.refreshData(bean);
    }

    /**
     * Errors only close the dialog; the list keeps whatever rows it showed before.
     */
    @Override
    public void showErrorTip(String msg) {
        dismissLoadingView();
    }

    @Override
    public void showErrorTip(String msg, int code) {
        dismissLoadingView();
    }

    /**
     * Called by RankActivity on a tab switch; the area choice is kept, so with province selected,
     * switching to tab 2 requests getStudentRankList(2, 2).
     */
    @Override
    public void onClickTab(int position) {
        tabType = position;
        rankListAdapter.setType(tabType);
        showLoadingView(R.string.loading, QMUITipDialog.Builder.ICON_TYPE_LOADING);
        mPresenter.getStudentRankList(tabType, typeArea);
    }

    /**
     * Required by OnRecyclerItemListener; clicks on rows do nothing.
     */
    @Override
    public void onItemClick(RecyclerBaseAdapter adapter, View view, Object obj) {
        // 列表项点击无操作
    }
}
