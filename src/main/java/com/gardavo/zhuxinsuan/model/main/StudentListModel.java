package com.gardavo.zhuxinsuan.model.main;

import com.gardavo.zhuxinsuan.baserx.RxHelper;
import com.gardavo.zhuxinsuan.bean.main.teacher.StudentsBean;
import com.gardavo.zhuxinsuan.contract.main.StudentListContract;
import com.gardavo.zhuxinsuan.request.ApiManage;

import io.reactivex.Observable;

public class StudentListModel implements StudentListContract.Model {
    /**
     * Loads the students grouped by class. Shares getStudents with AssignHomeWorkModel.getStudents,
     * so changing that call affects both models.
     */
    @Override
    public Observable<StudentsBean> getStudentList() {
        return ApiManage.getInstance().getApiService().getStudents()
                .compose(RxHelper.handleResult());
    }
}
