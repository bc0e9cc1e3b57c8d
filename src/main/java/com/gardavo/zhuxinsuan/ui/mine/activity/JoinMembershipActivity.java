/*
 * Lets the user pick a membership plan and pay for it by Alipay or WeChat Pay. init shows the
 * logged-in user's avatar and name, asks the presenter for the plans, sets up a three-column grid
 * adapter and registers a receiver for the WeChat payment success broadcast. The presenter answers
 * through returnJoinMembershipData, returnPayInfo and returnWxPayInfo. Pressing next records the
 * selected plan and opens a bottom popup, whose confirm button picks the payment channel and
 * requests order data. Either an Alipay success callback or the WeChat broadcast sets the same
 * result code, closes the popup and finishes the activity.
 */
package com.gardavo.zhuxinsuan.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gardavo.zhuxinsuan.R;
import com.gardavo.zhuxinsuan.alipay.AliPayManager;
import com.gardavo.zhuxinsuan.alipay.PayResult;
import com.gardavo.zhuxinsuan.bean.pay.WxPayBean;
import com.gardavo.zhuxinsuan.bean.personal.JoinMembershipBean;
import com.gardavo.zhuxinsuan.bean.personal.UserInfo;
import com.gardavo.zhuxinsuan.constant.PlatformConfigConstant;
import com.gardavo.zhuxinsuan.contract.mine.JoinMembershipContract;
import com.gardavo.zhuxinsuan.manager.LoginManager;
import com.gardavo.zhuxinsuan.model.mine.JoinMembershipModel;
import com.gardavo.zhuxinsuan.presenter.mine.JoinMembershipPresenter;
import com.gardavo.zhuxinsuan.receiver.base.BaseReceiverFactory;
import com.gardavo.zhuxinsuan.receiver.base.Communication;
import com.gardavo.zhuxinsuan.receiver.base.ReceiverFactory;
import com.gardavo.zhuxinsuan.ui.base.BaseActivity;
import com.gardavo.zhuxinsuan.ui.base.adapter.RecyclerBaseAdapter;
import com.gardavo.zhuxinsuan.ui.base.adapter.interf.rv_adapter.OnRecyclerItemListener;
import com.gardavo.zhuxinsuan.ui.mine.adapter.JoinMembershipAdapter;
import com.gardavo.zhuxinsuan.utils.GlideUtils;
import com.gardavo.zhuxinsuan.utils.popupwindow.CommonPopuUtils;
import com.gardavo.zhuxinsuan.utils.popupwindow.CommonPopupWindow;
import com.gardavo.zhuxinsuan.wxapi.WxPayManager;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 个人中心-加入会员
 */
public class JoinMembershipActivity extends BaseActivity<JoinMembershipPresenter, JoinMembershipModel>
        implements OnRecyclerItemListener, JoinMembershipContract.View,
        AliPayManager.PayResultListener, CommonPopupWindow.ViewInterface,Communication {

    @BindView(R.id.vg_title)
    LinearLayout vgTitle;

    @BindView(R.id.iv_head)
    CircleImageView ivHead;

    @BindView(R.id.tv_username)
    TextView tvUsername;

    @BindView(R.id.tv_deadline)
    TextView tvDeadline;

    @BindView(R.id.rv_recharge_option)
    RecyclerView rvRechargeOption;

    @BindView(R.id.bt_next)
    AppCompatButton btNext;

    /**
     * Payment channel codes stored in TYPE_PAY; requestPay branches on them.
     */
    private static final int TYPE_ALI = 1;
    private static final int TYPE_WX = 2;

    private JoinMembershipAdapter joinMembershipAdapter;
    private AliPayManager instance;
    /**
     * Plan chosen when next was pressed. The popup reads it for its price and requestPay reads it
     * for the order. It stays null until a selected plan is found.
     */
    private JoinMembershipBean selectedBean;

    /**
     * Starts as Alipay, but every confirm overwrites it from the popup's radio buttons before
     * requestPay reads it.
     */
    private int TYPE_PAY = TYPE_ALI;
    /**
     * Set by getChildView when the popup is built, so these are null until the first popup is
     * shown.
     */
    private RadioButton rb_wx_pay;
    private RadioButton rb_ali_pay;

    private CommonPopupWindow commonPopupWindow;
    /**
     * Handle for the WeChat success receiver, kept so onDestroy can unregister it.
     */
    private ReceiverFactory receiverFactory;


    @Override
    protected int getLayout() {
        return R.layout.activity_join_membership;
    }

    @Override
    protected void init() {
        setStatusBarColor(android.R.color.transparent, false);
        addDefaultTitle(R.id.vg_title);
        setDefaultTitleText(getString(R.string.join_membership));
        UserInfo userInfo = LoginManager.getInstance().getUserInfo();
        // With no logged-in user, init stops here and leaves the adapter, the Alipay manager and
        // the receiver unset; onViewClicked and onDestroy both check for this case.
        if (userInfo == null) return;
        // A null or empty image address falls back to the built-in avatar.
        if (TextUtils.isEmpty(userInfo.getUserImage())) {
            GlideUtils.showNativeAvatar(this, ivHead);
        } else {
            GlideUtils.showUrlAvatar(this, userInfo.getUserImage(), ivHead, false);
        }

        tvUsername.setText(userInfo.getUserName());

        // The reply is handled in returnJoinMembershipData, which fills the adapter created just
        // below.
        mPresenter.getJoinMembershipData();

        joinMembershipAdapter = new JoinMembershipAdapter();
        rvRechargeOption.setLayoutManager(new GridLayoutManager(this, 3));
        rvRechargeOption.setAdapter(joinMembershipAdapter);
        joinMembershipAdapter.setOnItemClickListener(this);

        instance = AliPayManager.getInstance();

        // Listens for the WEICHAT_PAY_OK action, with this activity as the Communication that
        // handles it in startCommunicate.
        receiverFactory = BaseReceiverFactory.getInstance().buildReceiver(this,new IntentFilter(PlatformConfigConstant.WEICHAT_PAY_OK), this);
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public boolean hasWebView() {
        return false;
    }

    @OnClick({R.id.iv_head, R.id.bt_next})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.bt_next) {
            // No adapter when init returned early for a missing user.
            if (joinMembershipAdapter == null) return;
            List<JoinMembershipBean> datas = joinMembershipAdapter.getDatas();
            if (datas.size() <= 0) return;
            // Takes the first plan flagged selected. If no plan is flagged, selectedBean keeps its
            // previous value, which may be null.
            for (int i = 0; i < datas.size(); i++) {
                JoinMembershipBean joinMembershipBean = datas.get(i);
                if (joinMembershipBean.isSelected()) {
                    selectedBean = joinMembershipBean;
                    break;
                }
            }

            // A popup that is already visible is not shown a second time.
            if (commonPopupWindow != null && commonPopupWindow.isShowing()) return;
            // The popup's views are wired in getChildView, which this activity supplies as the
            // ViewInterface passed last.
            commonPopupWindow = CommonPopuUtils.showPop(this, FrameLayout.LayoutParams.WRAP_CONTENT,
                    R.layout.layout_pay_popuwindow, Gravity.BOTTOM, this);
        }
    }

    /**
     * Handles clicks on the popup's close and confirm controls, for which getChildView registers
     * this activity as listener. Any other id goes to the base class.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:/// popuwindow关闭按钮
                closePopup();
                break;

            case R.id.bt_affirm:/// popuwindow确定
                // Alipay is used only when its radio button is checked; any other state, including
                // neither button checked, falls to WeChat.
                TYPE_PAY = rb_ali_pay.isChecked() ? TYPE_ALI : TYPE_WX;
                requestPay();
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    private void requestPay() {/// 请求支付
        // Nothing is requested when no selected plan was found at the last press of next.
        if (selectedBean == null) return;
        // Alipay orders pass channel code "1" and WeChat orders pass "2", each with the plan price
        // turned into a string by concatenation.
        switch (TYPE_PAY) {
            case TYPE_ALI:
                mPresenter.getPayInfo("1", selectedBean.getPrice() + "");
                break;
            case TYPE_WX:
                mPresenter.getWxPayInfo("2", selectedBean.getPrice() + "");
                break;
        }
    }

    private void closePopup() {
        if (commonPopupWindow != null && commonPopupWindow.isShowing()) commonPopupWindow.dismiss();
    }

    @Override
    public void onItemClick(RecyclerBaseAdapter adapter, View view, Object data) {
        if (!(data instanceof JoinMembershipBean)) return;
        JoinMembershipBean bean = (JoinMembershipBean) data;
        /// 此item已选中之后不能再次触发click事件
        if (bean.isSelected()) return;
        // The clicked view and its plan are marked first. The loop then clears the selected state
        // and tick of every other attached row and shows the tick on the clicked row. Only rows
        // currently attached to the RecyclerView are visited.
        view.setSelected(true);
        bean.setSelected(true);
        for (int i = 0; i < rvRechargeOption.getChildCount(); i++) {
            View viewSelected = rvRechargeOption.getChildAt(i);
            View ivSelected = viewSelected.findViewById(R.id.iv_selected);
            if (viewSelected != view) {
                if (viewSelected.isSelected()) {
                    viewSelected.setSelected(false);
                    ivSelected.setVisibility(View.GONE);
                }
            } else {
                ivSelected.setVisibility(View.VISIBLE);
            }
        }
        // Clears the flag on every other plan, including plans with no row on screen, so exactly
        // one plan stays flagged for onViewClicked to find.
        List<JoinMembershipBean> datas = joinMembershipAdapter.getDatas();
        for (int i = 0; i < datas.size(); i++) {
            JoinMembershipBean joinMembershipBean = datas.get(i);
            if (joinMembershipBean != bean) joinMembershipBean.setSelected(false);
        }
    }

    @Override
    public void showErrorTip(String error) {

    }

    @Override
    public void showErrorTip(String msg, int code) {

    }

    @Override
    public void returnJoinMembershipData(List<JoinMembershipBean> data) {
        // A null list leaves the adapter unchanged.
        if (data == null) return;
        for (int i = 0; i < data.size(); i++) {
            JoinMembershipBean joinMembershipBean = data.get(i);
            // Price and day units come from the app's string resources and are stored on each plan
            // for display.
            joinMembershipBean.setPriceUnit(getString(R.string.yuan));
            joinMembershipBean.setDayUnit(getString(R.string.day));

            // The first plan is preselected, so pressing next without tapping a plan pays for it.
            // With three plans, index 0 is set and the other two keep whatever flag they arrived
            // with.
            if (i == 0) joinMembershipBean.setSelected(true);
        }
        joinMembershipAdapter.refreshData(data);
    }

    @Override
    public void returnPayInfo(String payInfo) {
        // The Alipay order string from the presenter goes to the manager, with this activity as
        // context and as the listener for onPaySuccess and onPayFailed.
        instance.startPay(payInfo, this, this);
    }

    @Override
    public void returnWxPayInfo(WxPayBean data) {
        // This call takes no result listener; WeChat success arrives instead as the broadcast
        // handled in startCommunicate.
        WxPayManager.startPay(this,data);
    }

    @Override
    public void onPaySuccess(PayResult payResult) {
        // startCommunicate sets the same result code, so the caller sees one outcome for either
        // payment channel.
        setResult(28679);
        closePopup();
        finish();
    }

    @Override
    public void onPayFailed(PayResult payResult) {

    }

    /**
     * Called with the popup's inflated layout. It stores the radio buttons for onClick to read,
     * defaults the choice to WeChat Pay and shows the selected plan's price after a yuan sign.
     */
    @Override
    public void getChildView(View view, int layoutResId) {
        View iv_close = view.findViewById(R.id.iv_close);
        View bt_affirm = view.findViewById(R.id.bt_affirm);
        rb_wx_pay = (RadioButton) view.findViewById(R.id.rb_wx_pay);
        rb_ali_pay = (RadioButton) view.findViewById(R.id.rb_ali_pay);
        TextView tv_price = (TextView) view.findViewById(R.id.tv_price);
        // onClick reads this checked default when the user confirms without changing the choice,
        // even though TYPE_PAY starts as Alipay.
        rb_wx_pay.setChecked(true);
        if (selectedBean != null) tv_price.setText("¥" + selectedBean.getPrice());

        iv_close.setOnClickListener(this);
        bt_affirm.setOnClickListener(this);
    }

    @Override
    public void startCommunicate(Context context, Intent intent) {
        // Only the WeChat success action finishes the screen; a null intent or any other action is
        // ignored.
        if(intent != null && PlatformConfigConstant.WEICHAT_PAY_OK.equals(intent.getAction())){
            setResult(28679);
            closePopup();
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering is skipped when init returned before building the receiver.
        super.onDestroy();
        if(receiverFactory != null){
            receiverFactory.destroyBuildReceiver(this);
        }
    }
}
