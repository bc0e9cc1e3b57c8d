/*
 * Offers arithmetic training types for one practice room. init reads a PracticeRoomBean from the
 * extras, titles the screen with its text, and inflates one clickable row per label in text, each
 * tagged with its 1-based index. A click stores that index in the kept extras bundle and opens
 * SelectedQuestionTypesActivity for a result. When that screen reports RESULT_SELECTED_QUESTION,
 * this one returns RESULT_ARITHMETIC_SELECTED and closes.
 */
package com.gardavo.zhuxinsuan.ui.practice_room.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.gardavo.zhuxinsuan.R;
import com.gardavo.zhuxinsuan.bean.main.student.PracticeRoomBean;
import com.gardavo.zhuxinsuan.constant.IntentDataKeyConstant;
import com.gardavo.zhuxinsuan.constant.IntentResultCode;
import com.gardavo.zhuxinsuan.constant.StringConstant;
import com.gardavo.zhuxinsuan.glide.GlideApp;
import com.gardavo.zhuxinsuan.manager.ResourceManager;
import com.gardavo.zhuxinsuan.ui.base.BaseActivity;
import com.gardavo.zhuxinsuan.utils.ArshowContextUtil;

public class SelectedArithmeticTypeActivity extends BaseActivity {

    @BindView(R.id.ll_option_list)
    LinearLayout llOptionList;
    /**
     * String ids of the row labels. Row i gets tag i+1, so with this single entry the only row has
     * tag 1.
     */
    private int[] text = {R.string.addition_and_subtraction_training};
    /**
     * Kept from init so onClick can add the chosen type and forward everything. It stays null when
     * the intent has no extras.
     */
    private Bundle extras;

    @Override
    public boolean hasWebView() {
        return false;
    }

    @Override
    protected void init() {
        setStatusBarColorWithFitSystem(R.color.white, true, true);
        addDefaultTitle(R.id.vg_title);
        setBackIcon(R.mipmap.icon_back_black);
        setDefaultTitleTextColor(R.color.color_333333);
        extras = getIntent().getExtras();
        // Without extras, no title is set and no rows are built.
        if (extras == null) {
            return;
        }
        PracticeRoomBean practiceRoomBean = extras.getParcelable(IntentDataKeyConstant.KEY_DATA);
        setDefaultTitleText(practiceRoomBean.getText());
        // One LayoutParams object is shared by every row. The loop sets the same margins on each
        // pass.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // Removes earlier rows so a repeated init does not add them twice.
        if (llOptionList.getChildCount() > 0) {
            llOptionList.removeAllViews();
        }
        for (int i = 0; i < text.length; i++) {
            layoutParams.topMargin = ArshowContextUtil.dp2px(20);
            layoutParams.leftMargin = ArshowContextUtil.dp2px(53);
            layoutParams.rightMargin = ArshowContextUtil.dp2px(52);
            // With a null parent, the root's layout_ attributes from XML are not applied, which is
            // why the params are set on the next line.
            View view = LayoutInflater.from(this).inflate(R.layout.layout_selected_view, null);
            view.setLayoutParams(layoutParams);
            // The 1-based tag is read back in onClick and sent on as the arithmetic type.
            view.setTag(i + 1);
            view.setOnClickListener(this);
            ImageView ivIcon = view.findViewById(R.id.iv_icon);
            TextView tvContent = view.findViewById(R.id.tv_content);
            tvContent.setText(text[i]);
            // The icon is the mipmap named by the bean's image name with UNDERLINE_SELECT_STR
            // appended. Every row uses the same icon.
            GlideApp.with(this)
                    .load(ResourceManager.getResourceForMipmap(practiceRoomBean.getImageName() + StringConstant.UNDERLINE_SELECT_STR))
                    .into(ivIcon);
            llOptionList.addView(view);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_selected:
                Object tag = v.getTag();
                // Views under this id that carry no tag are ignored.
                if (tag == null) {
                    return;
                }
                // Unboxes the Integer tag set in init, for example 1 for the first row.
                int index = (int) tag;
                Intent intent = new Intent(this, SelectedQuestionTypesActivity.class);
                // Writes into the same bundle that came in, so the PracticeRoomBean and the other
                // keys travel with the chosen type.
                extras.putInt(IntentDataKeyConstant.KEY_ARITHMETIC_TYPE, index);
                intent.putExtras(extras);
                startActivityForResult(intent, IntentResultCode.REQUEST_SELECTED_QUESTION);
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this exact request and result pair closes the screen. Any other result, such as the
        // user backing out, leaves it open for another choice.
        if (requestCode == IntentResultCode.REQUEST_SELECTED_QUESTION && resultCode == IntentResultCode.RESULT_SELECTED_QUESTION) {
            setResult(IntentResultCode.RESULT_ARITHMETIC_SELECTED);
            finish();
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_selected_arithmetic;
    }

    @Override
    public void initPresenter() {

    }
}
