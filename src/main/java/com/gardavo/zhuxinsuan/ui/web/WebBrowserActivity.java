/*
 * Shows the web page whose URL arrives in the launching Intent, with JavaScript and DOM storage on
 * and links kept inside the WebView. The page can call three methods on the injected
 * window.android object. WebView runs those calls off the main thread, so JsInterface reposts each
 * one to the UI thread and then calls the matching protected hook. The hooks do nothing here until
 * a subclass overrides them.
 */
package com.gardavo.zhuxinsuan.ui.web;

import android.annotation.SuppressLint;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.gardavo.zhuxinsuan.R;
import com.gardavo.zhuxinsuan.constant.IntentDataKeyConstant;
import com.gardavo.zhuxinsuan.ui.base.BaseActivity;

/**
 * 网页页面：WebView加载传入的"web_url"。网页通过window.android调用memberRecharge/onClose/onCommentSuccess，
 * 由子类按需处理
 */
public class WebBrowserActivity extends BaseActivity {

    @Override
    protected int getLayout() {
        return R.layout.activity_web_browser;
    }

    @Override
    public boolean hasWebView() {
        return true;
    }

    @Override
    public void initPresenter() {

    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Override
    protected void init() {
        WebView webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        //网页内的跳转仍在本页打开
        webView.setWebViewClient(new WebViewClient());
        // Registered before loadUrl so the object is injected for the page being loaded; only
        // methods marked @JavascriptInterface are visible to JavaScript.
        webView.addJavascriptInterface(new JsInterface(), "android");
        webView.loadUrl(getIntent().getStringExtra(IntentDataKeyConstant.KEY_WEB_URL));
    }

    /**
     * 网页请求开通会员
     */
    protected void memberRecharge() {
    }

    /**
     * 网页请求关闭
     */
    protected void onClose() {
    }

    /**
     * 网页中点评成功
     */
    protected void onCommentSuccess() {
    }

    /**
     * 给网页调用的方法，转到主线程执行
     */
    private class JsInterface {
        @JavascriptInterface
        public void memberRecharge() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Qualified with WebBrowserActivity.this because an unqualified
                    // memberRecharge() here would resolve to JsInterface's own method and call
                    // itself.
                    WebBrowserActivity.this.memberRecharge();
                }
            });
        }

        @JavascriptInterface
        public void onClose() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    WebBrowserActivity.this.onClose();
                }
            });
        }

        @JavascriptInterface
        public void onCommentSuccess() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    WebBrowserActivity.this.onCommentSuccess();
                }
            });
        }
    }
}
