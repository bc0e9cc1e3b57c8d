/*
 * Supplies the first group of basics-test data: it asks the API service obtained from ApiManage
 * and passes the reply through RxHelper.handleResult, keeping no state of its own.
 */
package com.gardavo.zhuxinsuan.model.basics_test;

import com.gardavo.zhuxinsuan.baserx.RxHelper;
import com.gardavo.zhuxinsuan.bean.basics_test.FirstGroupBasicsBean;
import com.gardavo.zhuxinsuan.contract.basics_test.BasicsTestContract;
import com.gardavo.zhuxinsuan.request.ApiManage;

import io.reactivex.Observable;

public class BasicsTestModel implements BasicsTestContract.Model {

    @Override
    public Observable<FirstGroupBasicsBean> getFirstGroupData() {
        return ApiManage.getInstance().getApiService().getFirstGroupData()
                .compose(RxHelper.handleResult());
    }
}
