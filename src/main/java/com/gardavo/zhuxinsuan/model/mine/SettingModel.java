/*
 * Backs two settings actions. Logging out goes through RxHelper.returnMessage and yields a String.
 * Checking the version goes through RxHelper.handleResult and yields a VersionBean.
 */
package com.gardavo.zhuxinsuan.model.mine;

import com.gardavo.zhuxinsuan.baserx.RxHelper;
import com.gardavo.zhuxinsuan.bean.version.VersionBean;
import com.gardavo.zhuxinsuan.contract.mine.SettingContract;
import com.gardavo.zhuxinsuan.request.ApiManage;

import io.reactivex.Observable;

public class SettingModel implements SettingContract.Model {
    @Override
    public Observable<String> logOut() {
        return ApiManage.getInstance().getApiService().logOut()
                .compose(RxHelper.returnMessage());
    }

    @Override
    public Observable<VersionBean> checkVersion() {
        return ApiManage.getInstance().getApiService().checkVersion()
                .compose(RxHelper.handleResult());
    }
}
