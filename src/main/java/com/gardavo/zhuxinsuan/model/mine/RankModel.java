/*
 * Fetches StudentRankBean entries for a rank type and scope from the API service and passes the
 * reply through RxHelper.handleResult.
 */
package com.gardavo.zhuxinsuan.model.mine;

import com.gardavo.zhuxinsuan.baserx.RxHelper;
import com.gardavo.zhuxinsuan.bean.personal.StudentRankBean;
import com.gardavo.zhuxinsuan.contract.mine.RankContract;
import com.gardavo.zhuxinsuan.request.ApiManage;

import io.reactivex.Observable;

import java.util.List;

public class RankModel implements RankContract.Model {
    @Override
    public Observable<List<StudentRankBean>> getStudentRankList(int rankType,int scope) {
        // rankType and scope are forwarded unchecked, in that order.
        return ApiManage.getInstance().getApiService().getStudentRankList(rankType,scope)
                .compose(RxHelper.handleResult());
    }
}
