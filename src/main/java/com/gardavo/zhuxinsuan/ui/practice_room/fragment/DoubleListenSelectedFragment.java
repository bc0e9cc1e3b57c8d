/*
 * Lets the user pick one of two listening modes, sync or async, before question-type selection.
 * initView keeps the fragment arguments and shows the practice room's image on both option icons.
 * It also picks teacher or student drawables for the next button and the selection markers.
 * Tapping an option selects it and clears the other, so at most one is selected. The next button
 * passes the same arguments on to SelectedQuestionTypesMyFragment, but only once an option is
 * chosen.
 */
package com.gardavo.zhuxinsuan.ui.practice_room.fragment;

import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gardavo.zhuxinsuan.R;
import com.gardavo.zhuxinsuan.bean.main.student.PracticeRoomBean;
import com.gardavo.zhuxinsuan.constant.IntentDataKeyConstant;
import com.gardavo.zhuxinsuan.constant.StringConstant;
import com.gardavo.zhuxinsuan.manager.ClientManager;
import com.gardavo.zhuxinsuan.manager.ResourceManager;
import com.gardavo.zhuxinsuan.ui.base.BaseFragment;
import com.gardavo.zhuxinsuan.utils.ToastUtil;

public class DoubleListenSelectedFragment extends BaseFragment {
    @BindView(R.id.iv_sync_selected)
    ImageView ivSyncSelected;
    @BindView(R.id.iv_sync)
    ImageView ivSync;
    @BindView(R.id.tv_sync)
    TextView tvSync;
    @BindView(R.id.rl_sync)
    RelativeLayout rlSync;
    @BindView(R.id.ll_sync)
    LinearLayout llSync;
    @BindView(R.id.iv_async_selected)
    ImageView ivAsyncSelected;
    @BindView(R.id.iv_async)
    ImageView ivAsync;
    @BindView(R.id.tv_async)
    TextView tvAsync;
    @BindView(R.id.rl_async)
    RelativeLayout rlAsync;
    @BindView(R.id.ll_async)
    LinearLayout llAsync;
    @BindView(R.id.bt_next)
    AppCompatButton btNext;
    /**
     * Kept from initView; when it is null the next button does nothing.
     */
    private Bundle arguments;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_double_listen_selected;
    }

    @Override
    protected void initView() {
        arguments = getArguments();
        if (arguments == null) {
            return;
        }
        PracticeRoomBean roomBean= arguments.getParcelable(IntentDataKeyConstant.KEY_DATA);
        if (roomBean!=null){
            // Both option icons get the same image, named from the room's image name plus a suffix
            // constant.
            ivAsync.setImageResource(ResourceManager.getResourceForMipmap(roomBean.getImageName()+StringConstant.UNDERLINE_SELECT_STR));
            ivSync.setImageResource(ResourceManager.getResourceForMipmap(roomBean.getImageName()+StringConstant.UNDERLINE_SELECT_STR));
        }
        // One client check picks matching drawables for the button and both markers, so all three
        // follow the same teacher or student style.
        btNext.setBackgroundResource(ClientManager.isTeacherClient() ? R.drawable.shape_assign_homework_bt : R.drawable.shape_student_login_bg);
        ivSyncSelected.setImageResource(ClientManager.isTeacherClient() ? R.drawable.selector_question_teacher_selected : R.drawable.selector_question_selected);
        ivAsyncSelected.setImageResource(ClientManager.isTeacherClient() ? R.drawable.selector_question_teacher_selected : R.drawable.selector_question_selected);
    }

    @Override
    public void initPresenter() {

    }

    @OnClick(R.id.bt_next)
    public void onViewClicked() {
        if (arguments == null) {
            return;
        }
        // With neither option selected, a toast is shown and the screen does not change.
        if (!llSync.isSelected() && !llAsync.isSelected()) {
            ToastUtil.showShort( R.string.select_voice_type);
            return;
        }
        switchFragment(new SelectedQuestionTypesMyFragment(), R.id.fl_fragment, arguments, true);
    }

    @OnClick({R.id.ll_sync, R.id.ll_async})
    public void onViewClicked(View view) {
        // Tapping an already selected option leaves it selected, so the pair acts like radio
        // buttons rather than toggles.
        if (!view.isSelected()) {
            view.setSelected(true);
        }
        // Only the other option is cleared; for example, tapping ll_async after ll_sync selects
        // async and deselects sync.
        switch (view.getId()) {
            case R.id.ll_sync:
                llAsync.setSelected(false);
                break;
            case R.id.ll_async:
                llSync.setSelected(false);
                break;
        }
    }
}
