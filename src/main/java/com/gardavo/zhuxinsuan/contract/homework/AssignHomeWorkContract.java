package com.gardavo.zhuxinsuan.contract.homework;

import com.gardavo.zhuxinsuan.bean.main.teacher.StudentsBean;
import com.gardavo.zhuxinsuan.model.base.BaseModel;
import com.gardavo.zhuxinsuan.presenter.base.BasePresenter;
import com.gardavo.zhuxinsuan.ui.base.BaseView;

import io.reactivex.Observable;

public class AssignHomeWorkContract {

    public interface View extends BaseView {

        /**
         * 返回按班级分组的学生列表
         */
        void returnStudentsInfo(StudentsBean bean);
    }


    /**
     * The students request emits a StudentsBean, the same type the view takes in
     * returnStudentsInfo, so no conversion is needed between them.
     */
    public interface Model extends BaseModel {

        /**
         * 获取按班级分组的学生列表
         */
        Observable<StudentsBean> getStudents();

    }

    public static abstract class Presenter extends BasePresenter<AssignHomeWorkContract.View, AssignHomeWorkContract.Model> {

        /**
         * 获取按班级分组的学生列表
         */
        public abstract void getStudents();
    }

}
