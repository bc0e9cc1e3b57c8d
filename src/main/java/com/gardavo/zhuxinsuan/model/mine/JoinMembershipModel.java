/*
 * Serves the membership purchase flow: it loads the membership options and requests payment data
 * for a user and a chosen vip id. Each call gets the API service from ApiManage and applies
 * RxHelper.handleResult.
 */
package com.gardavo.zhuxinsuan.model.mine;

import com.gardavo.zhuxinsuan.baserx.RxHelper;
import com.gardavo.zhuxinsuan.bean.pay.WxPayBean;
import com.gardavo.zhuxinsuan.bean.personal.JoinMembershipBean;
import com.gardavo.zhuxinsuan.contract.mine.JoinMembershipContract;
import com.gardavo.zhuxinsuan.request.ApiManage;

import io.reactivex.Observable;

import java.util.List;

public class JoinMembershipModel implements JoinMembershipContract.Model {
    @Override
    public Observable<List<JoinMembershipBean>> getJoinMembershipData() {
        return ApiManage.getInstance().getApiService().getJoinMembershipData()
                .compose(RxHelper.handleResult());
    }

    @Override
    public Observable<String> getPayInfo(String userId, String vipId) {
        return ApiManage.getInstance().getApiService().getPayInfo(userId, vipId)
                .compose(RxHelper.handleResult());
    }

    @Override
    public Observable<WxPayBean> getWxPayInfo(String userId, String vipId) {
        // Takes the same userId and vipId as getPayInfo but calls a separate service method that
        // yields a WxPayBean instead of a String.
        return ApiManage.getInstance().getApiService().getWxPayInfo(userId, vipId)
                .compose(RxHelper.handleResult());
    }
}
