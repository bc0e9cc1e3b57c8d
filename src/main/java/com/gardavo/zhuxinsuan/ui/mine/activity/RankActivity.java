/*
 * Shows a ranking screen with a two-button radio group above a single RankFragment. init checks
 * the button matching the 1-based KEY_POSITION extra, adds the fragment with the same extras, and
 * registers the fragment as the tab listener. Later checks on the group are forwarded to it as
 * TAB_FIRST or TAB_SECOND.
 */
package com.gardavo.zhuxinsuan.ui.mine.activity;

import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.gardavo.zhuxinsuan.R;
import com.gardavo.zhuxinsuan.constant.IntentDataKeyConstant;
import com.gardavo.zhuxinsuan.ui.base.BaseActivity;
import com.gardavo.zhuxinsuan.ui.mine.fragment.RankFragment;

/**
 * 描述:排行榜
 */
public class RankActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.rg_rank)
    RadioGroup rgRank;
    /**
     * Position from the intent, read as 1-based by the index calculation in init.
     */
    private int tabPosition;
    
    @Override
    protected int getLayout() {
        return R.layout.activity_rank;
    }

    @Override
    public boolean hasWebView() {
        return false;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void init() {
        final Bundle bundle = getIntent().getExtras();
        // Returning here also skips the radio listener, the status bar and the fragment setup.
        if (bundle == null) return;
        tabPosition = bundle.getInt(IntentDataKeyConstant.KEY_POSITION);
        // Clamps the 1-based position to a child index. With two buttons, 0 gives 0, 2 gives 1,
        // and 5 is capped to 2 and then gives 1.
        int index = tabPosition - 1 < 0 ? 0 : (tabPosition > rgRank.getChildCount() ? rgRank.getChildCount() : tabPosition) - 1;
        RadioButton currentBtn = (RadioButton) rgRank.getChildAt(index);
        // The button is checked before the listener is registered, so this initial selection does
        // not fire onCheckedChanged.
        currentBtn.setChecked(true);
        rgRank.setOnCheckedChangeListener(this);
        //沉浸状态栏
        setStatusBarColor(android.R.color.transparent, false);
        final RankFragment rankFragment = new RankFragment();
        // The fragment itself becomes the listener, so onCheckedChanged reaches it directly.
        setOnClickTabListener(rankFragment);
        // The intent's bundle is handed on, so the fragment sees the same extras.
        addFragment(R.id.fl_fragment, rankFragment, RankFragment.class.getSimpleName(), bundle);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Button ids map to fragment tab constants; any other id is ignored.
        switch (checkedId) {
            case R.id.rb_rank_left:
                if (onClickTabListener != null) onClickTabListener.onClickTab(RankFragment.TAB_FIRST);
                break;
            case R.id.rb_rank_right:
                if (onClickTabListener != null) onClickTabListener.onClickTab(RankFragment.TAB_SECOND);
                break;
            default:
                break;
        }
    }
    
    @OnClick(R.id.rl_back)
    public void onViewClicked() {
        onBackPressed();
    }

    /**
     * Null until init gets past the extras check, hence the null checks in onCheckedChanged.
     */
    private OnClickTabListener onClickTabListener;

    /**
     * 监听tab点击
     */
    public void setOnClickTabListener(OnClickTabListener listener) {
        this.onClickTabListener = listener;
    }

    public interface OnClickTabListener {
        void onClickTab(int position);
    }
}
