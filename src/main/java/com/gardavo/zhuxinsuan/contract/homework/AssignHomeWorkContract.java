package com.gardavo.zhuxinsuan.contract.homework;

import com.gardavo.zhuxinsuan.bean.main.teacher.StudentsBean;
import com.gardavo.zhuxinsuan.model.base.BaseModel;
import com.gardavo.zhuxinsuan.presenter.base.BasePresenter;
import com.gardavo.zhuxinsuan.ui.base.BaseView;

import io.reactivex.Observable;

public class AssignHomeWorkContract {

    public interface View extends BaseView {

        /**
         * 返回习题列表
         */
        void returnStudentsInfo(StudentsBean bean);
    }


    /**
     * The exercise request emits a StudentsBean, the same type the view takes in
     * returnStudentsInfo, so no conversion is needed between them.
     */
    public interface Model extends BaseModel {

        /**
         * 获取习题列表
         */
        Observable<StudentsBean> getExercises();

    }

    public static abstract class Presenter extends BasePresenter<AssignHomeWorkContract.View, AssignHomeWorkContract.Model> {

        /**
         * 获取习题列表
         */
        public abstract void getExercises();
    }

}
