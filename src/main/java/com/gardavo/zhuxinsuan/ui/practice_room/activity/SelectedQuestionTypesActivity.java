/*
 * Hosts a single question-selection fragment chosen from the intent extras. If
 * KEY_IS_DOUBLE_LISTEN is true it shows DoubleListenSelectedFragment. Otherwise
 * KEY_ARITHMETIC_TYPE picks the add/subtract or multiply/divide fragment. The whole bundle reaches
 * the fragment through switchFragment. The title's right-hand control opens a bottom popup.
 */
package com.gardavo.zhuxinsuan.ui.practice_room.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.gardavo.zhuxinsuan.R;
import com.gardavo.zhuxinsuan.constant.IntentDataKeyConstant;
import com.gardavo.zhuxinsuan.constant.TypeConstant;
import com.gardavo.zhuxinsuan.ui.base.BaseActivity;
import com.gardavo.zhuxinsuan.ui.base.BaseFragment;
import com.gardavo.zhuxinsuan.ui.practice_room.fragment.DoubleListenSelectedFragment;
import com.gardavo.zhuxinsuan.ui.practice_room.fragment.SelectedQuestionMultiplyFragment;
import com.gardavo.zhuxinsuan.ui.practice_room.fragment.SelectedQuestionTypesMyFragment;
import com.gardavo.zhuxinsuan.utils.popupwindow.CommonPopuUtils;
import com.gardavo.zhuxinsuan.utils.popupwindow.CommonPopupWindow;

public class SelectedQuestionTypesActivity extends BaseActivity implements CommonPopupWindow.ViewInterface {

    @Override
    public boolean hasWebView() {
        return false;
    }

    @Override
    protected void init() {
        initTitle();
        setStatusBarColorWithFitSystem(R.color.white, true, true);
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            return;
        }
        // This defaults to false when the key is absent, which leads to the arithmetic-type
        // branch.
        boolean isDoubleListen = extras.getBoolean(IntentDataKeyConstant.KEY_IS_DOUBLE_LISTEN, false);
        BaseFragment fragment = null;
        if (isDoubleListen) {
            fragment = new DoubleListenSelectedFragment();
        } else {
            // getInt gives 0 when the key is missing. Any value other than the two TypeConstant
            // cases leaves fragment null, and the container stays empty.
            int index = extras.getInt(IntentDataKeyConstant.KEY_ARITHMETIC_TYPE);
            switch (index) {
                case TypeConstant.TYPE_ARITHMETIC_ADD_SUBTRACT:
                    fragment = new SelectedQuestionTypesMyFragment();
                    break;
                case TypeConstant.TYPE_ARITHMETIC_MULTIPLY_DIVIDE:
                    fragment = new SelectedQuestionMultiplyFragment();
                    break;
                default:
                    break;
            }
        }
        if (fragment == null) {
            return;
        }
        // The extras are handed over so the fragment sees the arithmetic type and the other keys
        // set on earlier screens.
        switchFragment(fragment, R.id.fl_fragment,extras);
    }

    private void initTitle() {
        addDefaultTitle(R.id.vg_title);
        setDefaultTitleTextColor(R.color.color_333333);
        setDefaultTitleText(getString(R.string.select_question));
        setBackIcon(R.mipmap.icon_back_black);
        // Routes clicks on the title's right view to onClick, which handles them as tv_right.
        setRightClick(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_right:
                // Shows layout_language_popup at the bottom with wrap-content height, passing this
                // activity as the popup's ViewInterface.
                CommonPopuUtils.showPop(this, WindowManager.LayoutParams.WRAP_CONTENT, R.layout.layout_language_popup, Gravity.BOTTOM, this);
                break;
            default:
                // Other ids, such as the title's back icon, go to the base class handling.
                super.onClick(v);
                break;
        }
    }

    @Override
    public void getChildView(View view, int layoutResId) {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_selected_question_type;
    }

    @Override
    public void initPresenter() {

    }

}
