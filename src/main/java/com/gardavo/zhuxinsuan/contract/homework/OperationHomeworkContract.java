/*
 * Declares a contract for one request whose result is a plain String. The presenter and model both
 * take a String-to-Object map, and the view receives the String the model emits.
 */
package com.gardavo.zhuxinsuan.contract.homework;

import com.gardavo.zhuxinsuan.model.base.BaseModel;
import com.gardavo.zhuxinsuan.presenter.base.BasePresenter;
import com.gardavo.zhuxinsuan.ui.base.BaseView;

import io.reactivex.Observable;

import java.util.Map;

public class OperationHomeworkContract {

    public interface View extends BaseView {

        /**
         * 返回投放作业
         */
        void returnOperationHomework(String result);
    }


    /**
     * The compiler does not check the keys or value types in the map.
     */
    public interface Model extends BaseModel {

        /**
         * 投放作业
         */
        Observable<String> operationHomework(Map<String,Object> map);

    }

    public static abstract class Presenter extends BasePresenter<OperationHomeworkContract.View, OperationHomeworkContract.Model> {

        /**
         * 投放作业
         */
        public abstract void operationHomework(Map<String,Object> map);
    }

}
