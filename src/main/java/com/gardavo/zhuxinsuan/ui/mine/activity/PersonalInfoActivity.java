/*
 * Lets the user edit profile fields and replace the avatar, then submits both through the
 * presenter. init loads the area picker lists and prefills the fields from the MineBean in the
 * launching intent. Tapping the avatar row checks the camera permission and opens a bottom popup
 * whose buttons start the camera or the gallery. The chosen picture is cropped, saved to a file by
 * PhotoUtils and uploaded as multipart, and the returned URL is kept in upLoadImageUrl. Confirming
 * validates nickname and school and sends every field including that URL; on success it sets a
 * result code, stores a compressed local avatar copy and finishes.
 */
package com.gardavo.zhuxinsuan.ui.mine.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.gardavo.zhuxinsuan.R;
import com.gardavo.zhuxinsuan.bean.ProvinceBean;
import com.gardavo.zhuxinsuan.bean.mine.MineBean;
import com.gardavo.zhuxinsuan.constant.FileNameConstant;
import com.gardavo.zhuxinsuan.constant.IntentDataKeyConstant;
import com.gardavo.zhuxinsuan.constant.IntentResultCode;
import com.gardavo.zhuxinsuan.contract.mine.PersonalInfoContract;
import com.gardavo.zhuxinsuan.model.mine.PersonalInfoModel;
import com.gardavo.zhuxinsuan.presenter.mine.PersonalInfoPresenter;
import com.gardavo.zhuxinsuan.ui.base.BaseActivity;
import com.gardavo.zhuxinsuan.utils.GlideUtils;
import com.gardavo.zhuxinsuan.utils.OptionsPickerDataUtils;
import com.gardavo.zhuxinsuan.utils.OptionsPickerUtils;
import com.gardavo.zhuxinsuan.utils.ToastUtil;
import com.gardavo.zhuxinsuan.utils.photo.PhotoUtils;
import com.gardavo.zhuxinsuan.utils.popupwindow.CommonPopuUtils;
import com.gardavo.zhuxinsuan.utils.popupwindow.CommonPopupWindow;
import com.yalantis.ucrop.UCrop;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 描述: 个人信息页面
 */
public class PersonalInfoActivity
        extends BaseActivity<PersonalInfoPresenter, PersonalInfoModel>
        implements CommonPopupWindow.ViewInterface, PersonalInfoContract.View, OnOptionsSelectListener {
    @BindView(R.id.iv_avatar)
    CircleImageView  ivAvatar;
    @BindView(R.id.ll_head)
    LinearLayout     llHead;
    @BindView(R.id.et_username)
    AppCompatEditText etUsername;
    @BindView(R.id.et_area)
    AppCompatEditText etArea;
    @BindView(R.id.et_school)
    AppCompatEditText etSchool;
    @BindView(R.id.et_birthday)
    AppCompatEditText etBirthday;
    @BindView(R.id.bt_affirm)
    AppCompatButton   btAffirm;
    @BindView(R.id.vg_title)
    LinearLayout      vgTitle;
    @BindView(R.id.tv_avatar)
    TextView          tvAvatar;
    @BindView(R.id.tv_nickname)
    TextView          tvNickname;
    @BindView(R.id.tv_area)
    TextView          tvArea;
    @BindView(R.id.tv_school)
    TextView          tvSchool;
    @BindView(R.id.tv_birthday)
    TextView          tvBirthday;

    /**
     * Request code for the camera permission. Its answer arrives in onRequestPermissionsResult,
     * not onActivityResult, so it does not clash with photo request code 2 there.
     */
    public static final int MY_PERMISSIONS_REQUEST = 2;

    /**
     * Avatar URL uploaded in this screen; set only by returnUrl and null until then.
     */
    private String  upLoadImageUrl;
    /**
     * File URI the camera writes to. It is set when the camera button is tapped and read when
     * request 1 returns.
     */
    private Uri     cameraUri;
    /**
     * Crop result intent handed from onActivityResult to upLoadAvatar.
     */
    private Intent  resultData;
    /**
     * Path of the saved cropped avatar. It is kept after the upload so returnPerfectionInfo can
     * store a compressed local copy.
     */
    String  imagePath  = null;

    private OptionsPickerView             optionsPickerView;
    /**
     * Picker lists loaded once in init; the outer index of options2Items follows the picker's
     * first column.
     */
    private ArrayList<ProvinceBean>       options1Items;
    private ArrayList<ArrayList<String>>  options2Items;
    private ArrayList<ArrayList<ArrayList<String>>>  options3Items;
    /**
     * Upload-source popup, kept so a repeated tap does not open a second one while it is showing.
     */
    private CommonPopupWindow             commonPopupWindow;
    private QMUITipDialog qmuiTipDialog;

    @Override
    protected int getLayout() {
        return R.layout.activity_personal_info;
    }

    @Override
    public boolean hasWebView() {
        return false;
    }

    @Override
    protected void init() {
        setStatusBarColorWithFitSystem(R.color.white, true, true);
        initTitle();
        //三级联动效果
        Map<String, Object> map = OptionsPickerDataUtils.getAllData(this);
        // Unchecked casts. If a key is absent from the map, Map.get yields null, and the picker
        // later receives a null list.
        options1Items = (ArrayList<ProvinceBean>) map.get("province");
        options2Items = (ArrayList<ArrayList<String>>) map.get("city");
        options3Items = (ArrayList<ArrayList<ArrayList<String>>>) map.get("region");
        //回到显示数据
        MineBean mineBean = getIntent().getParcelableExtra(IntentDataKeyConstant.KEY_DATA);
        // Without the extra nothing is prefilled, not even the default avatar.
        if (mineBean == null) return;
        // An empty image URL falls back to the bundled avatar instead of a network load.
        if (TextUtils.isEmpty(mineBean.getImage()))
            GlideUtils.showNativeAvatar(this, ivAvatar);
        else
            GlideUtils.showUrlAvatar(this, mineBean.getImage(), ivAvatar,false);
        etUsername.setText(mineBean.getNickname());
        etArea.setText(mineBean.getCity());
        etSchool.setText(mineBean.getSchool());
        etBirthday.setText(mineBean.getBirthday());
    }

    /**
     * 初始化标题栏
     */
    private void initTitle() {
        addDefaultTitle(R.id.vg_title);
        setBackIcon(R.mipmap.icon_back_black);
        setDefaultTitleTextColor(R.color.color_333333);
        setDefaultTitleText(getString(R.string.personal_data));
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    /**
     * rl_area has no bound field; it is used only as a click target.
     */
    @OnClick({R.id.ll_head, R.id.bt_affirm, R.id.rl_area})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_head: //  更换头像
                requestCamera();
                break;
            case R.id.bt_affirm: //确定
                // Only nickname and school are required; city and birthday may be sent empty.
                final String nickname = etUsername.getText().toString();
                if (TextUtils.isEmpty(nickname)) {
                    ToastUtil.showShort(R.string.input_name);
                    return;
                }
                final String city = etArea.getText().toString();
                final String school = etSchool.getText().toString();
                if (TextUtils.isEmpty(school)) {
                    ToastUtil.showShort(R.string.input_school);
                    return;
                }
                final String birthday = etBirthday.getText().toString();
                Map<String, Object> params = new HashMap<>();
                params.put("nickname", nickname);
                // The key is always sent. It is an empty string when no upload succeeded in this
                // screen, even if the intent carried an existing image.
                params.put("image", upLoadImageUrl == null ? "" : upLoadImageUrl);
                params.put("city", city);
                params.put("school", school);
                params.put("birthday", birthday);
                // The dialog is closed by returnPerfectionInfo or by showErrorTip(String).
                showLoadingView(R.string.loading, QMUITipDialog.Builder.ICON_TYPE_LOADING);
                mPresenter.perfectionInfo(params);
                break;
            case R.id.rl_area: //选择地区
                // The third-level list is passed as null, so the picker offers two columns; the
                // selection comes back through onOptionsSelect.
                optionsPickerView = OptionsPickerUtils.showOptionsPicker(this, this, options1Items, options2Items, null);
                break;
        }
    }


    /**
     * 请求相机权限
     */
    private void requestCamera() {
        // Any exception while checking or showing is printed, and the tap then does nothing.
        try {
            // Runtime permissions exist only from Android 6.0 (M); below that the camera is
            // granted at install, so the popup opens directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.CAMERA},
                            MY_PERMISSIONS_REQUEST);
                } else {
                    // This guard keeps repeated taps from stacking popups.
                    if ((commonPopupWindow == null) || (!commonPopupWindow.isShowing())) {
                        commonPopupWindow = CommonPopuUtils.showPop(this, WindowManager.LayoutParams.WRAP_CONTENT,
                                R.layout.layout_upload_picture, Gravity.BOTTOM, this);
                    }
                }
            } else {
                if ((commonPopupWindow == null) || (!commonPopupWindow.isShowing())) {
                    commonPopupWindow = CommonPopuUtils.showPop(this, WindowManager.LayoutParams.WRAP_CONTENT,
                            R.layout.layout_upload_picture, Gravity.BOTTOM, this);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if ((commonPopupWindow == null) || (!commonPopupWindow.isShowing())) {
                        commonPopupWindow = CommonPopuUtils.showPop(this, WindowManager.LayoutParams.WRAP_CONTENT,
                                R.layout.layout_upload_picture, Gravity.BOTTOM, this);
                    }
                } else {
                    // permission denied, show a warning
                    showWarningDialog();
                }
            }
        }
    }

    /**
     * CommonPopupWindow calls this with the inflated upload popup. It routes the three buttons to
     * this activity's onClick, so the ids must exist in layout_upload_picture.
     */
    @Override
    public void getChildView(View view, int layoutResId) {
        View camera = view.findViewById(R.id.bt_camera);
        View photo = view.findViewById(R.id.bt_photo);
        View cancel = view.findViewById(R.id.bt_cancel);
        camera.setOnClickListener(this);
        photo.setOnClickListener(this);
        cancel.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Codes 1 and 2 lead into cropping. Code 3 and UCrop.REQUEST_CROP carry the crop result
        // and lead to the upload.
        switch (requestCode) {
            case 1: // 拍照返回
                // cameraUri stays null unless the camera was started from onClick on this
                // instance.
                if (resultCode == Activity.RESULT_OK)
                    if (cameraUri != null)
                        PhotoUtils.startPhotoZoom(this, cameraUri);
                break;
            case 2: // 相册返回
                if (resultCode == Activity.RESULT_OK)
                    if (data != null && data.getData() != null)
                        PhotoUtils.startPhotoZoom(this, data.getData());
                break;
            case 3: // 系统裁剪返回
                if (data != null) {
                    resultData = data;
                    // The request code is passed so upLoadAvatar picks the matching saver for this
                    // crop result.
                    upLoadAvatar(requestCode);
                }
                break;
            case UCrop.REQUEST_CROP:
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        resultData = data;
                        upLoadAvatar(requestCode);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 上传头像
     */
    private void upLoadAvatar(int selectType) {
        // Any other code leaves imagePath unchanged from an earlier crop.
        switch (selectType) {
            case 3:
                imagePath = PhotoUtils.saveSystemCropAvatarData(resultData);
                break;
            case UCrop.REQUEST_CROP:
                imagePath = PhotoUtils.saveUCropCompressAvatar(this, UCrop.getOutput(resultData));
                break;
            default:
                break;
        }

        // An empty path, or a file that does not exist, skips the upload silently and no loading
        // dialog appears.
        if (!TextUtils.isEmpty(imagePath)) {
            File file = new File(imagePath);
            if (!file.exists()) return;
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
            // The part is named "file" and carries the file's own name; description repeats that
            // name as form data.
            MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
            RequestBody description = RequestBody.create(MediaType.parse("multipart/form-data"), file.getName());
            //访问网络
            showLoadingView(R.string.loading, QMUITipDialog.Builder.ICON_TYPE_LOADING);
            // The dialog opened above is closed by returnUrl or by showErrorTip(String).
            mPresenter.upLoad(description, body);
        }
    }

    /**
     * Handles the popup buttons wired in getChildView; every button dismisses the popup, and other
     * ids go to BaseActivity's onClick.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_camera: // 拍照
                // The returned URI is stored because case 1 of onActivityResult reads cameraUri,
                // not the result intent.
                cameraUri = PhotoUtils.startCamera(this, FileNameConstant.HEAD);
                if (commonPopupWindow != null)
                    commonPopupWindow.dismiss();
                break;
            case R.id.bt_photo: // 照片
                PhotoUtils.startPhoto(this);
                if (commonPopupWindow != null)
                    commonPopupWindow.dismiss();
                break;
            case R.id.bt_cancel: // 取消
                if (commonPopupWindow != null)
                    commonPopupWindow.dismiss();
                break;
            default:
                super.onClick(view);
                break;
        }
    }

    /**
     * 返回上传头像URL
     */
    @Override
    public void returnUrl(String url) {
        // Storing the URL here is what makes the next submit send the new avatar; the view updates
        // at once.
        upLoadImageUrl = url;
        GlideUtils.showUrlAvatar(this, url, ivAvatar,false);
        dismissLoadingView();
        ToastUtil.showShort(R.string.avatar_successfully);
    }

    /**
     * 返回完善信息结果
     */
    @Override
    public void returnPerfectionInfo() {
        // The caller receives RESULT_PERSONAL_INFO when the info is submitted successfully.
        setResult(IntentResultCode.RESULT_PERSONAL_INFO);
        // An avatar cropped in this screen is decoded fully into memory and saved again in
        // compressed form under the avatar directory.
        if (!TextUtils.isEmpty(imagePath)) {
            final File  file = new File(imagePath);
            if(file.exists()){
                final Bitmap bitmap =  BitmapFactory.decodeFile(imagePath);
                PhotoUtils.saveCompressAvatar(bitmap, FileNameConstant.DIRECTORY_AVATAR, FileNameConstant.MY_HEAD);
            }
        }
        ToastUtil.showShort(R.string.submitted_successfully);
        dismissLoadingView();
        finish();
    }

    /**
     * 错误提示
     */
    @Override
    public void showErrorTip(String tip) {
        // Closes the dialog opened by a submit or an upload before showing the message.
        dismissLoadingView();
        ToastUtil.showShort(tip);
    }

    /**
     * 错误提示
     */
    @Override
    public void showErrorTip(String tip, int type) {
        ToastUtil.showShort(tip);
    }

    @Override
    public void onOptionsSelect(int options1Index, int options2Index, int options3Index, View view) {
        // Only the second-column name is written, and options3Index is ignored. For example,
        // options1Index 1 and options2Index 0 take the first entry of options2Items.get(1).
        String areaStr = options2Items.get(options1Index).get(options2Index);
        etArea.setText(areaStr);
    }
}
