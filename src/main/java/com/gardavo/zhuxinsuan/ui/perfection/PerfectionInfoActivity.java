/*
 * Collects a name, a region and a school, then submits them through the presenter. Text watchers
 * on the two edit fields show or hide their clear icons, and the confirm button is enabled only
 * while all three values are non-blank. The region is picked from province, city and area lists
 * that init builds before any picker can open. When the presenter reports success, a popup appears
 * and the login state is marked as completed. That popup's start button opens the basics test
 * explanation and leaves this screen.
 */
package com.gardavo.zhuxinsuan.ui.perfection;

import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.gardavo.zhuxinsuan.R;
import com.gardavo.zhuxinsuan.bean.ProvinceBean;
import com.gardavo.zhuxinsuan.contract.perfection.PerfectionInfoContract;
import com.gardavo.zhuxinsuan.manager.LoginManager;
import com.gardavo.zhuxinsuan.model.perfection.PerfectionInfoModel;
import com.gardavo.zhuxinsuan.presenter.perfection.PerfectionInfoPresenter;
import com.gardavo.zhuxinsuan.ui.base.BaseActivity;
import com.gardavo.zhuxinsuan.ui.basics_test.activity.BasicsTestExplainActivity;
import com.gardavo.zhuxinsuan.utils.KeyBoardUtils;
import com.gardavo.zhuxinsuan.utils.OptionsPickerDataUtils;
import com.gardavo.zhuxinsuan.utils.OptionsPickerUtils;
import com.gardavo.zhuxinsuan.utils.popupwindow.CommonPopuUtils;
import com.gardavo.zhuxinsuan.utils.popupwindow.CommonPopupWindow;

import java.util.ArrayList;

public class PerfectionInfoActivity extends BaseActivity<PerfectionInfoPresenter, PerfectionInfoModel> implements CommonPopupWindow.ViewInterface, View.OnClickListener, PerfectionInfoContract.View, OnOptionsSelectListener {
    @BindView(R.id.et_name)
    AppCompatEditText etName;
    @BindView(R.id.iv_clear_name)
    ImageView ivClearName;
    @BindView(R.id.et_region)
    TextView etRegion;
    @BindView(R.id.et_school)
    AppCompatEditText etSchool;
    @BindView(R.id.iv_clear_school)
    ImageView ivClearSchool;
    @BindView(R.id.bt_affirm)
    AppCompatButton btAffirm;

    /**
     * 选择器控件
     */
    private OptionsPickerView optionsPickerView;
    /**
     * 省份
     */
    private ArrayList<ProvinceBean> options1Items = new ArrayList<>();
    /**
     * 城市
     */
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    /**
     * 城市下的县区
     */
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    @Override
    protected int getLayout() {
        return R.layout.activity_perfection_info;
    }

    @Override
    protected void init() {
        setStatusBarColor(android.R.color.transparent, false);
        // Runs after each edit: the clear icon follows whether the field has any text, and the
        // button state is rechecked.
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    if (ivClearName.getVisibility() != View.VISIBLE) {
                        ivClearName.setVisibility(View.VISIBLE);
                    }
                } else if (ivClearName.getVisibility() != View.GONE) {
                    ivClearName.setVisibility(View.GONE);
                }
                btAffirm.setEnabled(isEnable());
            }
        });
        // Same logic as the name watcher, for the school field and its clear icon.
        etSchool.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    if (ivClearSchool.getVisibility() != View.VISIBLE) {
                        ivClearSchool.setVisibility(View.VISIBLE);
                    }
                } else if (ivClearSchool.getVisibility() != View.GONE) {
                    ivClearSchool.setVisibility(View.GONE);
                }
                btAffirm.setEnabled(isEnable());
            }
        });
        // 初始化地区选择器控件
        options1Items.addAll(OptionsPickerDataUtils.getProvinceList(this));
        // Flattens the province data into parallel lists indexed the same way: options2Items[i]
        // holds the city names of province i, and options3Items[i][j] holds the areas of city j.
        for (int i = 0; i < options1Items.size(); i++) {
            /* 遍历所有省份 */
            ArrayList<String> options2Items_temp = new ArrayList<>();
            //该省所有城市的地区列表（第三级）
            ArrayList<ArrayList<String>> options3Items_temp = new ArrayList<>();
            for (int j = 0; j < options1Items.get(i).getCityList().size(); j++) {
                /* 遍历该省份的所有城市 */
                options2Items_temp.add(options1Items.get(i).getCityList().get(j).getName());
                //该城市的所有地区列表
                ArrayList<String> options3Items01_temp = new ArrayList<>();
                // A city with a null or empty area list gets one empty string, so options3Items
                // still has an entry at every city index.
                if (options1Items.get(i).getCityList().get(j).getArea() == null
                        || options1Items.get(i).getCityList().get(j).getArea().size() == 0) {
                    //添加空的集合占位
                    options3Items01_temp.add("");
                } else {
                    options3Items01_temp.addAll(options1Items.get(i).getCityList().get(j).getArea());
                }
                options3Items_temp.add(options3Items01_temp);
            }
            //市区列表（第二极）
            options2Items.add(options2Items_temp);
            //地区列表（第三级）
            options3Items.add(options3Items_temp);
        }
    }

    /**
     * Blank input counts as empty after trimming, e.g. a name of "  " keeps the button disabled;
     * the region is checked the same way.
     */
    private boolean isEnable() {
        return !TextUtils.isEmpty(etName.getText().toString().trim())
                && !TextUtils.isEmpty(etRegion.getText().toString().trim())
                && !TextUtils.isEmpty(etSchool.getText().toString().trim());
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    /**
     * Clear icons reset their field, which fires the watcher and hides the icon again.
     */
    @OnClick({R.id.iv_clear_name, R.id.iv_clear_school, R.id.bt_affirm, R.id.ll_region})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_clear_name:
                //清空
                etName.setText("");
                break;
            case R.id.iv_clear_school:
                //清空
                etSchool.setText("");
                break;
            // Sends the trimmed text, the form that isEnable checks.
            case R.id.bt_affirm:
                //确定完善信息
                mPresenter.perfectionInfo(etName.getText().toString().trim(), "", etRegion.getText().toString(), etSchool.getText().toString().trim());
                break;
            // A new picker is built only when none exists or the last one is closed, so repeated
            // taps do not stack pickers; the keyboard is hidden first.
            case R.id.ll_region:
                //选择地址
                if (optionsPickerView == null || !optionsPickerView.isShowing()) {
                    //隐藏键盘
                    KeyBoardUtils.closeInputKeyboard(this);
                    //显示选择器
                    optionsPickerView = OptionsPickerUtils.showOptionsPicker(this, this, options1Items, options2Items, null);
                }
                break;
        }
    }

    /**
     * Popup view callback; the greeting is the current name followed by the hello string, and the
     * start button reports to onClick.
     */
    @Override
    public void getChildView(View view, int layoutResId) {
        view.findViewById(R.id.bt_start_test).setOnClickListener(this);
        ((TextView) view.findViewById(R.id.tv_username)).setText(etName.getText().toString() + getString(R.string.hello));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_start_test:
                //开始基础测试
                startActivity(BasicsTestExplainActivity.class);
                // Leaves this screen after the test screen starts, so going back from the test
                // skips the form.
                onBackPressed();
                break;
        }
    }

    @Override
    public boolean hasWebView() {
        return false;
    }

    /**
     * Errors are ignored; the form stays as it was and can be submitted again.
     */
    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void showErrorTip(String msg, int code) {

    }

    /**
     * Shows the popup first, then records the completed state with LoginManager.
     */
    @Override
    public void returnPerfectionInfo() {
        //弹出是否参与基础测试
        CommonPopuUtils.showPop(this, ViewGroup.LayoutParams.WRAP_CONTENT, R.layout.layout_perfection_popup, Gravity.CENTER, this);
        //设为已完善信息
        LoginManager.getInstance().setIsInfo(1);
    }

    /**
     * Only the province and city indexes are used; e.g. options1 = 0 and options2 = 2 put the
     * third city name of the first province into the region field.
     */
    @Override
    public void onOptionsSelect(int options1, int options2, int options3, View v) {
        //返回的分别是三个级别的选中位置
        String region = options2Items.get(options1).get(options2);
        //填充数据
        etRegion.setText(region);
        // etRegion has no text watcher, so the button state is rechecked here by hand.
        btAffirm.setEnabled(isEnable());
    }
}
