/*
 * Shows a one-column list of practice entries and forwards the tapped entry to a selection screen.
 * The entries are built from three index-aligned arrays, and the teacher client gets an extra
 * grade-detection entry. When the host is TeacherHomeworkSelectedActivity, the screen is started
 * for a result, and a matching result finishes the host.
 */
package com.gardavo.zhuxinsuan.ui.main.fragment.student;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.gardavo.zhuxinsuan.R;
import com.gardavo.zhuxinsuan.bean.main.student.PracticeRoomBean;
import com.gardavo.zhuxinsuan.constant.IntentDataKeyConstant;
import com.gardavo.zhuxinsuan.constant.IntentResultCode;
import com.gardavo.zhuxinsuan.manager.ClientManager;
import com.gardavo.zhuxinsuan.manager.TopicManager;
import com.gardavo.zhuxinsuan.ui.assign_homework.activity.TeacherHomeworkSelectedActivity;
import com.gardavo.zhuxinsuan.ui.base.BaseFragment;
import com.gardavo.zhuxinsuan.ui.base.adapter.RecyclerBaseAdapter;
import com.gardavo.zhuxinsuan.ui.base.adapter.interf.rv_adapter.OnRecyclerItemListener;
import com.gardavo.zhuxinsuan.ui.main.adaper.student.PracticeRoomAdapter;
import com.gardavo.zhuxinsuan.ui.practice_room.activity.GradeDetectionSelectedActivity;
import com.gardavo.zhuxinsuan.ui.practice_room.activity.SelectedArithmeticTypeActivity;

import java.util.ArrayList;
import java.util.List;

public class PracticeRoomFragment extends BaseFragment implements OnRecyclerItemListener {
    @BindView(R.id.rv_practice_room)
    RecyclerView rvPracticeRoom;
    /**
     * Read in step with textsId, types and TopicManager.FRAGMENT_NAME by the same index, with the
     * loop bounded by this array's length, so all four must keep the same order.
     */
    private String[] iconsName = new String[]{
            "icon_auscultation_training",//听算
            "icon_reading_training",//读算
            "icon_flash_training"};

    private int[] textsId = new int[]{
            R.string.auscultation_training,//听算
            R.string.reading_training,//读算
            R.string.flash_training
    };
    private int[] types = new int[]{
            TopicManager.TYPE_SINGLE_LISTEN,
            TopicManager.TYPE_LOOK,
            TopicManager.TYPE_SINGLE_FLASH
    };
    private PracticeRoomAdapter practiceRoomAdapter;

    @Override
    public void initPresenter() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_practice_room;
    }

    @Override
    protected void initView() {
        addDefaultTitle(R.id.vg_title);
        // The teacher client gets the assign-homework title and a back button, and the student
        // client gets the app name with no back button.
        setDefaultTitleText(getString(ClientManager.isTeacherClient() ? R.string.assign_homework : R.string.app_name));
        setDefaultTitleBackVisible(ClientManager.isTeacherClient());
        setBackIcon(R.mipmap.icon_back_black);
        setDefaultTitleBackVisible(ClientManager.isTeacherClient());
        setDefaultTitleTextColor(R.color.color_333333);
        // A grid with a span count of 1 places one entry per row.
        rvPracticeRoom.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        practiceRoomAdapter = new PracticeRoomAdapter();
        practiceRoomAdapter.setOnItemClickListener(this);
        rvPracticeRoom.setAdapter(practiceRoomAdapter);
        initData();
    }

    private void initData() {
        List<PracticeRoomBean> practiceRoomBeanList = new ArrayList<>();
        for (int i = 0; i < iconsName.length; i++) {
            PracticeRoomBean practiceRoomBean = new PracticeRoomBean();
            practiceRoomBean.setImageName(iconsName[i]);
            practiceRoomBean.setText(getString(textsId[i]));
            practiceRoomBean.setFragmentName(TopicManager.FRAGMENT_NAME[i]);
            practiceRoomBean.setCalculateType(types[i]);
            practiceRoomBeanList.add(practiceRoomBean);
        }
        if (ClientManager.isTeacherClient()) {
            // This entry gets no fragment name, unlike the three built in the loop.
            PracticeRoomBean practiceRoomBean = new PracticeRoomBean();
            practiceRoomBean.setCalculateType(TopicManager.TYPE_GRADE_DETECTION);
            practiceRoomBean.setImageName("icon_grade_detection");
            practiceRoomBean.setText(getString(R.string.equality_measurement));
            practiceRoomBeanList.add(practiceRoomBean);
        }
        practiceRoomAdapter.refreshData(practiceRoomBeanList);
    }

    @Override
    public void onItemClick(RecyclerBaseAdapter adapter, View view, Object data) {
        if (data instanceof PracticeRoomBean) {
            PracticeRoomBean bean = (PracticeRoomBean) data;
            // The fragment's own arguments bundle is reused, so whatever the host passed in
            // travels along, and the chosen bean overwrites the same key on every tap.
            Bundle bundle = getArguments();
            if (bundle == null) bundle = new Bundle();
            bundle.putParcelable(IntentDataKeyConstant.KEY_DATA, bean);
            if (getActivity() instanceof TeacherHomeworkSelectedActivity) {
                Intent intent = new Intent();
                intent.putExtras(bundle);
                // Grade detection opens its own selection screen, and every other type opens the
                // arithmetic-type selection.
                if (bean.getCalculateType() == TopicManager.TYPE_GRADE_DETECTION) {
                    intent.setClass(getActivity(), GradeDetectionSelectedActivity.class);
                } else {
                    intent.setClass(getActivity(), SelectedArithmeticTypeActivity.class);
                }
                startActivityForResult(intent, IntentResultCode.REQUEST_ARITHMETIC_SELECTED);
            } else {
                // Outside the teacher assignment flow, no result is awaited.
                startActivity(SelectedArithmeticTypeActivity.class, bundle);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and the result code must match before the host activity is closed.
        if (requestCode == IntentResultCode.REQUEST_ARITHMETIC_SELECTED
                && resultCode == IntentResultCode.RESULT_ARITHMETIC_SELECTED) {
            getActivity().finish();
        }
    }
}
