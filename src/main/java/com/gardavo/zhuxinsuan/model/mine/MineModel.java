/*
 * Loads the personal page data: the user's own info as a MineBean and today's answer count as a
 * TodayAnswerCountBean. The two calls are independent, and both go through RxHelper.handleResult.
 */
package com.gardavo.zhuxinsuan.model.mine;

import com.gardavo.zhuxinsuan.baserx.RxHelper;
import com.gardavo.zhuxinsuan.bean.mine.MineBean;
import com.gardavo.zhuxinsuan.bean.mine.TodayAnswerCountBean;
import com.gardavo.zhuxinsuan.contract.mine.MineContract;
import com.gardavo.zhuxinsuan.request.ApiManage;

import io.reactivex.Observable;

public class MineModel implements MineContract.Model {
    @Override
    public Observable<MineBean> getMyInfo() {
        return ApiManage.getInstance().getApiService().getMineInfo()
                .compose(RxHelper.handleResult());
    }

    @Override
    public Observable<TodayAnswerCountBean> getTodayAnswerCount() {
        return ApiManage.getInstance().getApiService().getTodayAnswerCount()
                .compose(RxHelper.handleResult());
    }
}
