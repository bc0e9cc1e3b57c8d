/*
 * Downloads a new APK described by a VersionBean and hands the finished file to the installer.
 * startUpdateService packs the bean into an intent. onHandleIntent reads it back, derives a file
 * name and save path from the bean's V1 value, and starts an xUtils GET with this service as the
 * callback. The download then reports through onStarted, onLoading, onSuccess or onError, and
 * onFinished. onStarted opens a progress dialog over the current activity, onLoading rewrites its
 * hint text, and onFinished dismisses it; the dialog and its hint view live in fields shared by
 * those callbacks.
 */
package com.gardavo.zhuxinsuan.service;

import android.app.Activity;
import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.gardavo.zhuxinsuan.R;
import com.gardavo.zhuxinsuan.app.App;
import com.gardavo.zhuxinsuan.bean.version.VersionBean;
import com.gardavo.zhuxinsuan.constant.FileNameConstant;
import com.gardavo.zhuxinsuan.manager.ActivitysManager;
import com.gardavo.zhuxinsuan.utils.ArshowContextUtil;
import com.gardavo.zhuxinsuan.utils.ToastUtil;

import java.io.File;
import java.text.DecimalFormat;
import java.util.concurrent.Executor;

import org.xutils.common.Callback;
import org.xutils.common.task.PriorityExecutor;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * <p>
 * 更新APK的服务
 * </p>
 */
public class UpdateVersionService extends IntentService implements Callback.ProgressCallback<File>, Callback.CommonCallback<File> {

    /**
     * Shared by every download this service starts; handed to each request built in
     * onHandleIntent.
     */
    private final Executor executor = new PriorityExecutor(3, true);
    /**
     * Set by onStarted and dismissed by onFinished; stays null when no activity was available to
     * host it.
     */
    private AlertDialog mAlertDialog;
    private VersionBean apkVersion;
    /**
     * Last formatted percentage, such as "25.0%"; written only by onLoading.
     */
    private String mProgress;
    /**
     * Hint text inside the progress dialog, assigned by showProgressDialog; null until a dialog
     * has been shown.
     */
    private TextView mTvHint;

    public UpdateVersionService() {
        super(UpdateVersionService.class.getSimpleName());
    }

    @Override
    public void onWaiting() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    /**
     * @param context 触发服务方法的上下文
     * @param data    要下载的版本信息
     */
    public static void startUpdateService(Context context, VersionBean data) {
        Intent intent = new Intent(context, UpdateVersionService.class);
        // This key must match the one read back in onHandleIntent.
        intent.putExtra("apkVersion", data);
        context.startService(intent);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            // Runs on the IntentService worker thread; the request below is asynchronous, so this
            // method returns once the download is queued.
            this.apkVersion = intent.getParcelableExtra("apkVersion");
            // The file name is the text after the last slash of V1, so a V1 ending in
            // "/files/app.apk" gives "app.apk"; with no slash, lastIndexOf returns -1 and the
            // whole string is used.
            if (apkVersion != null) {
                /**
                 * 获取保存文件的名称
                 */
                apkVersion.setAppName(apkVersion.getV1().substring(apkVersion.getV1().lastIndexOf("/") + 1));
                /**
                 * 设置保存文件的路径
                 */
                apkVersion.setSavePath(FileNameConstant.DIRECTORY_CACHE_DOWNLOAD + File.separator + apkVersion.getAppName());

                /**
                 * 创建请求体
                 */
                RequestParams params = new RequestParams(apkVersion.getV1());

                /**
                 * 自动恢复
                 */
                params.setAutoResume(true);
                /**
                 * 自动重命名
                 */
                params.setAutoRename(true);
                /**
                 * 设置保存文件的路径
                 */
                params.setSaveFilePath(apkVersion.getSavePath());

                /**
                 * 使用3个线程的优先级执行器
                 */
                params.setExecutor(executor);
                /**
                 * 快速取消
                 */
                params.setCancelFast(true);

                /**
                 * 开始任务
                 */
                x.http().get(params, this);
            }
        }
    }

    @Override
    public void onSuccess(File result) {
        // With auto-rename the file written may have the server's name, not the save path's.
        ArshowContextUtil.installApk(result.getAbsolutePath());
    }

    @Override
    public void onCancelled(CancelledException cex) {
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
        // The dialog is not closed here; onFinished takes care of that.
        ToastUtil.showShort(R.string.download_failed_hint);
    }

    @Override
    public void onFinished() {
        // Null when showProgressDialog found no activity to attach the dialog to.
        if (mAlertDialog != null)
            mAlertDialog.dismiss();
    }

    @Override
    public void onStarted() {
        ToastUtil.showShort(R.string.start_download);
        // Opens at 0%; onLoading then replaces the text as bytes arrive.
        mAlertDialog = showProgressDialog("App" + App.getAppContext().getString(R.string.download_progress) + ": 0%");
    }

    @Override
    public void onLoading(long total, long current, boolean isDownloading) {
        // One decimal place: 512 of 2048 bytes gives 25.0%. The "#.0" pattern drops a zero integer
        // part, so 1 of 200 bytes gives ".5%".
        mProgress = new DecimalFormat("#.0").format(current * 1.0 / total * 100) + "%";
        // 没有可显示对话框的页面时不更新进度文字
        if (mTvHint != null) {
            mTvHint.setText("App" + App.getAppContext().getString(R.string.download_progress) + mProgress);
        }
    }


    /**
     * 展示下载进度 Dialog
     *
     * @param message 要展示的文字
     */
    public AlertDialog showProgressDialog(String message) {
        // An AlertDialog needs an Activity window, so the activity ActivitysManager reports as
        // current hosts it; without one, no dialog is shown and null is returned.
        Activity currentActivity = ActivitysManager.getInstance().currentActivity();
        if (currentActivity == null) {
            return null;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(currentActivity);
        // The content view is inflated with the service's own context; only the builder uses the
        // activity.
        View dialogView = View.inflate(this, R.layout.dialog_loading, null);
        builder.setView(dialogView);

        // The user cannot dismiss the dialog while the download runs; onFinished closes it.
        builder.setCancelable(false);
        ProgressBar pb_loading = dialogView.findViewById(R.id.pb_loading);
        mTvHint = dialogView.findViewById(R.id.tv_hint);

        // setIndeterminateTintList exists only from API 21, so older devices keep the default
        // spinner color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            pb_loading.setIndeterminateTintList(ContextCompat.getColorStateList(this, R.color.color_20C07A));
        }

        mTvHint.setText(message);

        AlertDialog alertDialog = builder.create();
        alertDialog.show();

        return alertDialog;
    }

}
