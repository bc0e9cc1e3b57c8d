package com.gardavo.zhuxinsuan.presenter.homework;

import com.gardavo.zhuxinsuan.baserx.RxSubscriber;
import com.gardavo.zhuxinsuan.bean.main.teacher.StudentsBean;
import com.gardavo.zhuxinsuan.contract.homework.AssignHomeWorkContract;

public class AssignHomeWorkPresenter extends AssignHomeWorkContract.Presenter {

    @Override
    public void getStudents() {
        // getStudents yields the students grouped by class as a StudentsBean, which is handed to
        // the view through returnStudentsInfo.
        mModel.getStudents().subscribe(new RxSubscriber<StudentsBean>(getCompositeDisposable()) {
            @Override
            protected void _onNext(StudentsBean studentsBean) {
                getView().returnStudentsInfo(studentsBean);
            }

            @Override
            protected void _onError(String message) {
                getView().showErrorTip(message);
            }
        });
    }
}
