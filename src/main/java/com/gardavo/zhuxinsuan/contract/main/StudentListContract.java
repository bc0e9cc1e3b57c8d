/*
 * Contract for a no-argument request that yields a StudentsBean, which the model emits and the
 * view receives in returnStudentList.
 */
package com.gardavo.zhuxinsuan.contract.main;

import com.gardavo.zhuxinsuan.bean.main.teacher.StudentsBean;
import com.gardavo.zhuxinsuan.model.base.BaseModel;
import com.gardavo.zhuxinsuan.presenter.base.BasePresenter;
import com.gardavo.zhuxinsuan.ui.base.BaseView;

import io.reactivex.Observable;

public class StudentListContract {

    public interface View extends BaseView {
        /**
         * 返回学生列表
         */
        void returnStudentList(StudentsBean studentsBean);
    }

    /**
     * The emitted type matches the view's parameter, so a presenter can hand the value over
     * without conversion.
     */
    public interface Model extends BaseModel {

        /**
         * 获取学生列表
         */
        Observable<StudentsBean> getStudentList();

    }

    public static abstract class Presenter extends BasePresenter<StudentListContract.View, StudentListContract.Model> {

        /**
         * 获取学生列表
         */
        public abstract void getStudentList();
    }

}
