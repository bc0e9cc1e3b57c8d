/*
 * Keeps the logged-in user's session in one shared instance, backed by shared preferences. The
 * user info is cached in a field and saved as JSON under "user_info". getUserInfo fills the field
 * from that JSON on first use, and getUserId, getToken and the setters read through it. login
 * writes the login flag, the token and the user info; logout clears them, deletes the avatar files
 * and returns to the client select screen.
 */
package com.gardavo.zhuxinsuan.manager;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.gardavo.zhuxinsuan.app.App;
import com.gardavo.zhuxinsuan.bean.personal.UserInfo;
import com.gardavo.zhuxinsuan.constant.FileNameConstant;
import com.gardavo.zhuxinsuan.ui.beforehand_select.ClientSelectActivity;
import com.gardavo.zhuxinsuan.utils.FileUtil;
import com.gardavo.zhuxinsuan.utils.sp.SPUtil;

import java.io.File;

public class LoginManager {

    private static LoginManager mLoginManager;

    private int userId = 0;

    private String token;

    private String deviceId = "";

    private String os_version = "";

    private String app_version = "";

    private UserInfo userInfo;

    public static LoginManager getInstance() {

        if (mLoginManager == null) {
            synchronized (LoginManager.class) {
                if (mLoginManager == null) {
                    mLoginManager = new LoginManager();
                }
            }
        }
        return mLoginManager;
    }

    public int getUserId() {
        if (userInfo != null) {
            userId = userInfo.getUserId();
        } else {
            UserInfo savedInfo = getUserInfo();
            // Falls back to the saved JSON; a result of 0 means no user is known.
            userId = savedInfo != null ? savedInfo.getUserId() : 0;
        }
        return userId;
    }

    /**
     * 重置用户信息是否填写
     */
    public void setIsInfo(int info) {

        // Reads the whole user info, changes it and saves it again, so the flag is kept in
        // preferences. Nothing happens when no user is stored.
        UserInfo userInfo = getUserInfo();
        if(userInfo != null) {
            userInfo.setIs_info(info);
            setUserInfo(userInfo);
        }
    }

    /**
     * 重置用户是否进行测试
     */
    public void setIsTest(int isTest) {

        UserInfo userInfo = getUserInfo();
        if(userInfo != null) {
            userInfo.setTest(isTest);
            setUserInfo(userInfo);
        }
    }

    /**
     * 获取登录账号
     */
    public String getUserAccount() {

        return SPUtil.getSharedStringData(App.getAppContext(), "account");
    }

    /**
     * 获取登录密码
     */
    public String getUserPassword() {

        return SPUtil.getSharedStringData(App.getAppContext(), "password");
    }

    /**
     *
     * 判断是否登录
     */
    public boolean isLogin() {

        boolean isLogin = SPUtil.getSharedBooleanData(App.getAppContext(), "is_login");
        String token = SPUtil.getSharedStringData(App.getAppContext(), "token");

        // Both the flag and a non-empty token are required. After logout the token is "", so this
        // returns false.
        return isLogin && !TextUtils.isEmpty(token);
    }

    /**
     * 退出登录
     */
    public void logout() {

        //注销
        LoginManager.getInstance().setUserInfo(null);

        //重置数据
        SPUtil.setSharedBooleanData(App.getAppContext(), "is_login", false);
        SPUtil.setSharedStringData(App.getAppContext(), "token", "");
        // Overwrites what setUserInfo(null) just wrote with "". getUserInfo skips an empty string,
        // so a later call finds nothing to parse and returns null.
        SPUtil.setSharedStringData(App.getAppContext(), "user_info", "");

        //清空数据
        FileUtil.deleteFiles(new File(FileNameConstant.DIRECTORY_AVATAR));

        //关闭所有activity,回到选择角色页面
        ActivitysManager.getInstance().finishAllActivity();
        //打开选择页面
        ActivitysManager.getInstance().startActivity(ClientSelectActivity.class);
    }

    /**
     * 保存账号密码
     */
    public void saveAccount(String account, String password) {

        // Stored as given and kept apart from the user info, so logout leaves them in place.
        SPUtil.setSharedStringData(App.getAppContext(), "account", account);
        SPUtil.setSharedStringData(App.getAppContext(), "password", password);
    }

    /**
     * 登录
     */
    public void login(UserInfo userInfo) {

        // A null user is ignored, so the login state stays as it was.
        if (userInfo == null) return;

        SPUtil.setSharedBooleanData(App.getAppContext(), "is_login", true);
        SPUtil.setSharedStringData(App.getAppContext(), "token", userInfo.getToken());

        setUserInfo(userInfo);
    }

    /**
     * 获取有效Token
     */
    public String getToken() {
        if (userInfo != null) {
            token = userInfo.getToken();
        } else {
            UserInfo userInfo = getUserInfo();
            if (userInfo != null) {
                token = userInfo.getToken();
            } else {
                // When no user is known, an empty token is returned instead of null.
                token = "";
            }
        }
        return token;
    }

    /**
     * 设置登录用户token
     */
    public void setToken(String token) {
        this.token = token;
        SPUtil.setSharedStringData(App.getAppContext(), "token", token);
        // getToken reads the user info, so it carries the new token too.
        if (getUserInfo() != null) {
            // The getUserInfo() call above also loads the field, so userInfo here is the same
            // non-null object that it returned.
            userInfo.setToken(token);
            setUserInfo(userInfo);
        }
    }

    public UserInfo getUserInfo() {

        if (userInfo == null) {
            String userInfoStr = SPUtil.getSharedStringData(App.getAppContext(), "user_info");
            // An empty string, such as logout leaves behind, keeps the field null; otherwise the
            // JSON is parsed once and cached.
            if (!TextUtils.isEmpty(userInfoStr))
                userInfo = JSON.parseObject(userInfoStr, UserInfo.class);
        }
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
        // The field and the preferences are updated together, and a null user is still serialized
        // and written.
        SPUtil.setSharedStringData(App.getAppContext(), "user_info", JSON.toJSONString(userInfo));
    }
}
