/*
 * Hosts the main screen, which has a bottom navigation bar with three tabs and a frame holding one
 * fragment per tab. ClientManager decides whether the student or teacher fragments, titles, icons
 * and colors are used. init fills the titles, builds the fragment list and then builds the bar.
 * The bar's tab index goes straight to switchFragment, which adds that fragment if the fragment
 * manager lacks it and hides every other one. The chosen tab is kept in tabSelected, saved with
 * the instance state and read back on recreation. For students the presenter's profile reply is
 * copied into LoginManager's stored user info.
 */
package com.gardavo.zhuxinsuan.ui.main;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import butterknife.BindView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.gardavo.zhuxinsuan.R;
import com.gardavo.zhuxinsuan.bean.main.MainBean;
import com.gardavo.zhuxinsuan.bean.mine.MineBean;
import com.gardavo.zhuxinsuan.bean.mine.TodayAnswerCountBean;
import com.gardavo.zhuxinsuan.bean.personal.UserInfo;
import com.gardavo.zhuxinsuan.constant.IntentDataKeyConstant;
import com.gardavo.zhuxinsuan.contract.main.MainContract;
import com.gardavo.zhuxinsuan.contract.mine.MineContract;
import com.gardavo.zhuxinsuan.manager.ClientManager;
import com.gardavo.zhuxinsuan.manager.LoginManager;
import com.gardavo.zhuxinsuan.model.mine.MineModel;
import com.gardavo.zhuxinsuan.presenter.mine.MinePresenter;
import com.gardavo.zhuxinsuan.ui.base.BaseActivity;
import com.gardavo.zhuxinsuan.ui.base.BaseFragment;
import com.gardavo.zhuxinsuan.ui.beforehand_select.ClientSelectActivity;
import com.gardavo.zhuxinsuan.ui.main.fragment.student.MineFragment;
import com.gardavo.zhuxinsuan.ui.main.fragment.student.MineHomeworkFragment;
import com.gardavo.zhuxinsuan.ui.main.fragment.student.PracticeRoomFragment;
import com.gardavo.zhuxinsuan.ui.main.fragment.teacher.AssignHomeworkFragment;
import com.gardavo.zhuxinsuan.ui.main.fragment.teacher.HomeworkCenterFragment;
import com.gardavo.zhuxinsuan.ui.main.fragment.teacher.StudentManagerFragment;
import com.gardavo.zhuxinsuan.utils.NumberUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements MineContract.View so MinePresenter can deliver the profile to returnMyInfo; the
 * MainContract callbacks and the remaining MineContract callbacks are left empty.
 */
public class MainActivity extends BaseActivity<MinePresenter, MineModel> implements MainContract.View, BottomNavigationBar.OnTabSelectedListener, MineContract.View {

    @BindView(R.id.bnb_bottom)
    BottomNavigationBar bnbBottom;

    /**
     * Holds the three tab fragments in tab order, so an index here matches the bottom bar position
     * and the icon array entries.
     */
    private List<BaseFragment> baseFragments;

    /**
     * Tab titles, filled in init; its length sets how many bar items are built, so it must not
     * exceed the three entries of each icon array.
     */
    private String[] mainText;
    /**
     * Inactive and active icons for each client, indexed by tab position in step with mainText.
     */
    private int[] mainStudentDrawable = new int[]{R.mipmap.icon_main_student_practice, R.mipmap.icon_main_studet_homework, R.mipmap.icon_main_studet_mine};
    private int[] mainStudentActiveDrawable = new int[]{R.mipmap.icon_active_main_student_practice, R.mipmap.icon_active_main_studet_homework, R.mipmap.icon_active_main_studet_mine};
    private int[] mainTeacherDrawable = new int[]{R.mipmap.icon_main_teacher_homework, R.mipmap.icon_main_teacher_assignment, R.mipmap.icon_main_teacher_mine};
    private int[] mainTeacherActiveDrawable = new int[]{R.mipmap.icon_active_main_teacher_homework, R.mipmap.icon_active_main_teacher_assignment, R.mipmap.icon_active_main_teacher_mine};
    /**
     * Tab selected first in the bar; 0 on a fresh start, replaced by the saved tab on recreation
     * before the bar is built.
     */
    private int initSelectedPosition = 0;

    private int clientType;

    /**
     * Currently chosen tab, updated on each tab selection and written out in onSaveInstanceState.
     */
    private int tabSelected = 0;

    @Override
    protected int getLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void init() {
        requestPermissions();
        //tab titles depend on whether this is the student or the teacher client
        mainText = new String[]{ClientManager.isStudentClient() ? getString(R.string.studio) : getString(R.string.assignment), ClientManager.isStudentClient() ? getString(R.string.assignment) : getString(R.string.assign_homework), getString(ClientManager.isStudentClient() ? R.string.mine : R.string.student_management)};
        setStatusBarColorWithFitSystem(R.color.white, true, true);
        NumberUtils.isCorrect("23.355", "23.35");
        // initFragment must run before initBottomNavigationBar, because on recreation it sets
        // initSelectedPosition, which the bar then uses as its first selection.
        initFragment();
        initBottomNavigationBar();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putInt(IntentDataKeyConstant.KEY_FRAGMENT_STATUS_SAVE, tabSelected);
        super.onSaveInstanceState(outState);
    }

    private void initFragment() {
        baseFragments = new ArrayList<>();
        clientType = ClientManager.getClientType();
        switch (clientType) {
            case ClientManager.TYPE_STUDENT:
                //student client
                PracticeRoomFragment practiceRoomFragment = new PracticeRoomFragment();
                MineHomeworkFragment mineHomeworkFragment = new MineHomeworkFragment();
                MineFragment mineFragment = new MineFragment();
                baseFragments.add(practiceRoomFragment);
                baseFragments.add(mineHomeworkFragment);
                baseFragments.add(mineFragment);
                // Only the student client requests the profile here; the answer arrives in
                // returnMyInfo.
                mPresenter.getMyInfo();
                break;
            case ClientManager.TYPE_TEACHER:
                //teacher client
                HomeworkCenterFragment homeworkCenterFragment = new HomeworkCenterFragment();
                AssignHomeworkFragment assignHomeworkFragment = new AssignHomeworkFragment();
                StudentManagerFragment studentManagerFragment = new StudentManagerFragment();
                baseFragments.add(homeworkCenterFragment);
                baseFragments.add(assignHomeworkFragment);
                baseFragments.add(studentManagerFragment);
                break;
            default:
                //no client type chosen yet, go back to the selection screen
                finish();
                startActivity(ClientSelectActivity.class);
                return;
        }
        // With no saved state, the first tab's fragment is added directly. Otherwise the fragments
        // the fragment manager restored take the new ones' places, and the saved tab is shown and
        // selected in the bar.
        if (null == getSavedInstanceState()) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_main_fragment, baseFragments.get(initSelectedPosition)).commitAllowingStateLoss();
        } else {
            // Matching by class keeps the restored instances, which are already attached, so
            // switchFragment finds them in the manager and only hides or shows them instead of
            // adding duplicates.
            for (Fragment restored : getSupportFragmentManager().getFragments()) {
                for (int i = 0; i < baseFragments.size(); i++) {
                    if (baseFragments.get(i).getClass() == restored.getClass()) baseFragments.set(i, (BaseFragment) restored);
                }
            }
            // Example: if the third tab was open when state was saved, 2 is read here,
            // switchFragment(2) shows that fragment, and the bar later starts with item 2
            // selected.
            tabSelected = getSavedInstanceState().getInt(IntentDataKeyConstant.KEY_FRAGMENT_STATUS_SAVE);
            initSelectedPosition = tabSelected;
            switchFragment(tabSelected);
        }
    }

    private void initBottomNavigationBar() {
        for (int i = 0; i < mainText.length; i++) {
            // Both the active and inactive icons are chosen by the same index i, so every icon
            // array needs at least as many entries as mainText.
            BottomNavigationItem item = new BottomNavigationItem(ClientManager.isStudentClient() ? mainStudentActiveDrawable[i] : mainTeacherActiveDrawable[i], mainText[i]);
            item.setActiveColorResource(ClientManager.isStudentClient() ? R.color.color_20C07A : R.color.color_4F8FE7).setInActiveColorResource(R.color.color_DDDDDD).setInactiveIconResource(ClientManager.isStudentClient() ? mainStudentDrawable[i] : mainTeacherDrawable[i]);
            bnbBottom.addItem(item);
        }
        // The first selection and the listener are configured before initialise builds the bar.
        bnbBottom.setFirstSelectedPosition(initSelectedPosition);
        bnbBottom.setTabSelectedListener(this);
        bnbBottom.initialise();
    }

    @Override
    public void initPresenter() {
        // Binds this activity as the view together with the model; with no presenter, binding is
        // skipped.
        if (mPresenter != null) {
            mPresenter.setVM(this, mModel);
        }
    }

    @Override
    public boolean hasWebView() {
        return false;
    }

    @Override
    public void receiveMainData(MainBean bean) {

    }

    @Override
    public void showErrorTip(String error) {

    }

    @Override
    public void showErrorTip(String msg, int errorCode) {

    }

    /**
     * Shows the fragment at the given position and hides all others.
     *
     * @param position index of the fragment to show
     */
    private void switchFragment(int position) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        List<Fragment> fragments = fragmentManager.getFragments();
        // position must lie between 0 and 2, the bounds of baseFragments.
        BaseFragment fragment = baseFragments.get(position);
        boolean isAdded = false;
        // The list is read before any add is committed, so a fragment added just now is not in it
        // and is not hidden by the loop below.
        if (fragments != null && fragments.contains(fragment)) {
            isAdded = true;
        }
        if (!isAdded) {
            fragmentManager.beginTransaction().add(R.id.fl_main_fragment, fragment).commitAllowingStateLoss();
        }
        if (fragments != null) {
            for (Fragment otherFragment : fragments) {
                if (otherFragment == fragment) {
                    continue;
                }
                // Each hide runs as its own transaction; commitAllowingStateLoss lets it commit
                // even after the state has been saved.
                fragmentManager.beginTransaction().hide(otherFragment).commitAllowingStateLoss();
            }
            fragmentManager.beginTransaction().show(fragment).commitAllowingStateLoss();
        }
        //the teacher's student management page uses a colored status bar
        if (clientType == 2) {
            if (fragment instanceof StudentManagerFragment) {
                setStatusBarColorWithFitSystem(R.color.color_5191E8, false, true);
            } else {
                setStatusBarColorWithFitSystem(R.color.white, true, true);
            }
        }
    }

    @Override
    public void onTabSelected(int position) {
        // Recorded before switching so that a later save stores this tab.
        tabSelected = position;
        switchFragment(position);
    }

    @Override
    public void onTabUnselected(int position) {

    }

    @Override
    public void onTabReselected(int position) {

    }

    @Override
    public void returnMyInfo(MineBean bean) {
        // A null reply leaves the stored user info unchanged; otherwise the name, image, school
        // and VIP deadline are copied and the object is written back through setUserInfo.
        if (null != bean) {
            UserInfo userInfo = LoginManager.getInstance().getUserInfo();
            userInfo.setUserName(bean.getNickname());
            userInfo.setUserImage(bean.getImage());
            userInfo.setSchool(bean.getSchool());
            userInfo.setVipDeadline(bean.getVip_time());
            LoginManager.getInstance().setUserInfo(userInfo);
        }
    }

    @Override
    public void returnTodayAnswerCount(TodayAnswerCountBean bean) {

    }
}
