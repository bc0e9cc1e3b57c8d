package com.gardavo.zhuxinsuan.model.main;

import com.gardavo.zhuxinsuan.baserx.RxHelper;
import com.gardavo.zhuxinsuan.bean.main.HomeworkListBean;
import com.gardavo.zhuxinsuan.contract.main.HomeworkContract;
import com.gardavo.zhuxinsuan.request.ApiManage;

import io.reactivex.Observable;

public class HomeworkModel  implements HomeworkContract.Model {
    /**
     * Paged query: pageSize, pageNum and state are forwarded in that order to the service without
     * any checks.
     */
    @Override
    public Observable<HomeworkListBean> getHomeworkList(int pageSize, int pageNum, int state) {
        return ApiManage.getInstance().getApiService().getHomeworkList(pageSize,pageNum,state)
                .compose(RxHelper.handleResult());
    }
}
