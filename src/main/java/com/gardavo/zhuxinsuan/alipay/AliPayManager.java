/*
 * Runs an Alipay payment off the main thread and reports the outcome back. startPay hands the
 * order string to an AsyncTask whose background step calls the SDK's payV2 with the activity. Its
 * main-thread step wraps the returned map in PayResult, compares the status with STATUS_SUCCESS,
 * then calls the listener and shows a toast. The activity and the listener are both held weakly,
 * so either may be gone before the task finishes.
 */
package com.gardavo.zhuxinsuan.alipay;

import android.app.Activity;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.gardavo.zhuxinsuan.R;
import com.gardavo.zhuxinsuan.app.App;
import com.gardavo.zhuxinsuan.utils.ToastUtil;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Map;

public class AliPayManager {
    //操作成功的 resultStatus
    public static final String STATUS_SUCCESS = "9000";
    private AliPayManager() {}

    /**
     * Returns a new manager on every call; the manager holds no state, so separate instances
     * behave the same.
     */
    public static AliPayManager getInstance() {
        return new AliPayManager();
    }

    /**
     * The call returns at once and the payment outcome arrives later through the listener;
     * AliPayParam becomes the task's only argument.
     */
    public void startPay(String AliPayParam, Activity activity, PayResultListener payResultListener) {
        AliPayAsyncTask aliPayAsyncTask = new AliPayAsyncTask(activity, payResultListener);
        aliPayAsyncTask.execute(AliPayParam);
    }

    public static class AliPayAsyncTask extends AsyncTask<String, Void, Map<String, String>>
    {
        /**
         * Weak references let the screen and listener be collected if they close during payment,
         * so each get() below may return null.
         */
        final Reference<PayResultListener> payResultListenerReference;
        final Reference<Activity> activityReference;
        public AliPayAsyncTask(Activity activity, PayResultListener payResultListener) {
            this.activityReference = new WeakReference<>(activity);
            payResultListenerReference = new WeakReference<>(payResultListener);
        }
        @Override
        protected Map<String, String> doInBackground(String... strings) {
            // A null argument, an empty argument or a collected activity yields null, which
            // onPostExecute treats as no result and reports nothing.
            if (strings == null) {
                return null;
            }
            if (strings.length <= 0) {
                return null;
            }
            Activity activity = activityReference.get();
            if (activity == null) {
                return null;
            }

            // payV2 blocks until the payment flow ends, which is why it runs in doInBackground
            // rather than on the main thread.
            PayTask task = new PayTask(activity);
            return task.payV2(strings[0],true);
        }

        @Override
        protected void onPostExecute(Map<String, String> result) {

            // 判断resultStatus 为9000则代表支付成功
            if (result == null) {
                return;
            }
            PayResult payResult = new PayResult(result);
            // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
            String resultInfo = payResult.getResult();
            String resultStatus = payResult.getResultStatus();

            PayResultListener payResultListener = payResultListenerReference.get();
            // With the listener gone, neither callback nor toast happens even though payment
            // finished.
            if (payResultListener == null) {
                return;
            }
            // A null status is not equal to STATUS_SUCCESS and falls into the failure branch; each
            // toast appends the SDK memo to the localized text.
            if (TextUtils.equals(resultStatus, STATUS_SUCCESS)) {
                payResultListener.onPaySuccess(payResult);
                ToastUtil.showShort( App.getAppContext().getString(R.string.payment_successful)+ payResult.getMemo());
            }else{
                payResultListener.onPayFailed(payResult);
                ToastUtil.showShort( App.getAppContext().getString(R.string.payment_failed) + payResult.getMemo());
            }
        }

    }

    public interface PayResultListener
    {
        void onPaySuccess(PayResult payResult);
        void onPayFailed(PayResult payResult);
    }

}
