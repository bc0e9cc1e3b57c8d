package com.gardavo.zhuxinsuan.model.homework;

import com.gardavo.zhuxinsuan.baserx.RxHelper;
import com.gardavo.zhuxinsuan.bean.main.teacher.StudentsBean;
import com.gardavo.zhuxinsuan.contract.homework.AssignHomeWorkContract;
import com.gardavo.zhuxinsuan.request.ApiManage;

import io.reactivex.Observable;

public class AssignHomeWorkModel implements AssignHomeWorkContract.Model {

    /**
     * Loads the students grouped by class through getStudents, the same call StudentListModel
     * uses.
     */
    @Override
    public Observable<StudentsBean> getStudents() {
        return ApiManage.getInstance().getApiService().getStudents()
                .compose(RxHelper.handleResult());
    }
}
