/*
 * Saves a profile from four separate strings, passed in the order nickname, image, city and school
 * to a service overload that differs from the map-based perfectionInfo. The reply goes through
 * RxHelper.returnMessage.
 */
package com.gardavo.zhuxinsuan.model.perfection;

import com.gardavo.zhuxinsuan.baserx.RxHelper;
import com.gardavo.zhuxinsuan.contract.perfection.PerfectionInfoContract;
import com.gardavo.zhuxinsuan.request.ApiManage;

import io.reactivex.Observable;

public class PerfectionInfoModel implements PerfectionInfoContract.Model{
    @Override
    public Observable<String> perfectionInfo(String nickname, String image, String city, String school) {
        return ApiManage.getInstance().getApiService().perfectionInfo(nickname,image,city,school)
                .compose(RxHelper.returnMessage());
    }
}
