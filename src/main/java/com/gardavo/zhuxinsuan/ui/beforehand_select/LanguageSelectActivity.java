/*
 * Lets the user pick Chinese, English or Japanese and applies the choice to this activity and to
 * the application context. It then restarts the app's navigation in a fresh task. On the first
 * launch it goes on to ClientSelectActivity with a first-run flag, which ClientSelectActivity
 * forwards to login; later launches go straight to MainActivity. The first-run marker is cleared
 * only after that choice is made, and then this screen closes itself.
 */
package com.gardavo.zhuxinsuan.ui.beforehand_select;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.gardavo.zhuxinsuan.R;
import com.gardavo.zhuxinsuan.app.App;
import com.gardavo.zhuxinsuan.constant.IntentDataKeyConstant;
import com.gardavo.zhuxinsuan.manager.LanguageManager;
import com.gardavo.zhuxinsuan.ui.base.BaseActivity;
import com.gardavo.zhuxinsuan.ui.main.MainActivity;

public class LanguageSelectActivity extends BaseActivity {
    @Override
    protected int getLayout() {
        return R.layout.activity_language_select;
    }

    @Override
    protected void init() {
        setStatusBarColor(android.R.color.transparent, true);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public boolean hasWebView() {
        return false;
    }

    @OnClick({R.id.bt_chinese, R.id.bt_english, R.id.bt_japanese})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_chinese:
                LanguageManager.setChinese();
                break;
            case R.id.bt_english:
                LanguageManager.setEnglish();
                break;
            case R.id.bt_japanese:
                LanguageManager.setJapanese();
                break;
            // An id outside the three buttons changes no language but still falls through to the
            // navigation below.
            default:
        }

        Intent intent = new Intent();
        // NEW_TASK together with CLEAR_TASK removes every activity in the existing task, so the
        // next screen starts alone, after the language has been applied.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        if (App.isAppFirst()) {
            LanguageManager.changeAppLanguageBySP(this, false);
            LanguageManager.setApplicationLanguage(App.getAppContext());
            //第一次
            intent.putExtra(IntentDataKeyConstant.KEY_APP_IS_FIRST, true);
            intent.setClass(this, ClientSelectActivity.class);
            LanguageSelectActivity.this.startActivity(intent);
        } else {

            LanguageManager.changeAppLanguageBySP(this, false);
            LanguageManager.setApplicationLanguage(App.getAppContext());

            intent.setClass(this, MainActivity.class);
            LanguageSelectActivity.this.startActivity(intent);
        }
        // This must run after isAppFirst is read above; otherwise a first launch would be sent to
        // MainActivity.
        App.setAppFirstAlready();
        onBackPressed();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
