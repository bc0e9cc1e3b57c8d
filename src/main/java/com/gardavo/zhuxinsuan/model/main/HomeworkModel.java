package com.gardavo.zhuxinsuan.model.main;

import com.gardavo.zhuxinsuan.baserx.RxHelper;
import com.gardavo.zhuxinsuan.bean.main.HomeworkListBean;
import com.gardavo.zhuxinsuan.contract.main.HomeworkContract;
import com.gardavo.zhuxinsuan.request.ApiManage;

import io.reactivex.Observable;

public class HomeworkModel  implements HomeworkContract.Model {
    /**
     * Paged query: page, pageSize and identity are forwarded in that order to the service without
     * any checks.
     */
    @Override
    public Observable<HomeworkListBean> getHomeworkList(int page, int pageSize, int identity) {
        return ApiManage.getInstance().getApiService().getHomeworkList(page,pageSize,identity)
                .compose(RxHelper.handleResult());
    }
}
