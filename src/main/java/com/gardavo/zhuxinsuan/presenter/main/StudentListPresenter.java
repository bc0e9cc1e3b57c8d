/*
 * Fetches the student list, a StudentsBean, from the model with no parameters and passes it to
 * returnStudentList, or the error message to showErrorTip. Each callback checks getView for null
 * because the view may be collected or detached before the response arrives.
 */
package com.gardavo.zhuxinsuan.presenter.main;

import com.gardavo.zhuxinsuan.baserx.RxSubscriber;
import com.gardavo.zhuxinsuan.bean.main.teacher.StudentsBean;
import com.gardavo.zhuxinsuan.contract.main.StudentListContract;

public class StudentListPresenter extends StudentListContract.Presenter {

    @Override
    public void getStudentList() {
        mModel.getStudentList().subscribe(new RxSubscriber<StudentsBean>(getCompositeDisposable()) {
            @Override
            protected void _onNext(StudentsBean studentsBean) {
                if (null != getView()) {
                    getView().returnStudentList(studentsBean);
                }
            }

            @Override
            protected void _onError(String message) {
                if (null != getView()) {
                    getView().showErrorTip(message);
                }
            }
        });
    }
}
