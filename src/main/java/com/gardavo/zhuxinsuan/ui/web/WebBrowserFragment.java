/*
 * Fragment version of the web page: the layout's root view is itself the WebView, set up like the
 * activity's but with no JavaScript bridge, and it loads the URL from the fragment arguments.
 */
package com.gardavo.zhuxinsuan.ui.web;

import android.annotation.SuppressLint;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.gardavo.zhuxinsuan.R;
import com.gardavo.zhuxinsuan.constant.IntentDataKeyConstant;
import com.gardavo.zhuxinsuan.ui.base.BaseFragment;

/**
 * 网页Fragment：WebView加载参数中的"web_url"
 */
public class WebBrowserFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_web_browser;
    }

    @Override
    public void initPresenter() {

    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initView() {
        WebView webView = (WebView) getRootView();
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        //网页内的跳转仍在本页打开
        webView.setWebViewClient(new WebViewClient());
        // The fragment must be created with arguments holding KEY_WEB_URL, since getArguments() is
        // used without a null check.
        webView.loadUrl(getArguments().getString(IntentDataKeyConstant.KEY_WEB_URL));
    }
}
