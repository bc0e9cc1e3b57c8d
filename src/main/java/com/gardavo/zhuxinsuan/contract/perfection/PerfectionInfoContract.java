package com.gardavo.zhuxinsuan.contract.perfection;

import com.gardavo.zhuxinsuan.model.base.BaseModel;
import com.gardavo.zhuxinsuan.presenter.base.BasePresenter;
import com.gardavo.zhuxinsuan.ui.base.BaseView;

import io.reactivex.Observable;

/**
 * 完善信息
 */
public class PerfectionInfoContract {

    public interface View extends BaseView{

        /**
         * 返回完善信息
         */
        void returnPerfectionInfo();
    }

    /**
     * All four parameters are Strings, in the order nickname, image, city, school, so a
     * swapped argument still compiles. The presenter uses the same order.
     */
    public interface Model extends BaseModel{

        /**
         * 完善信息
         */
        Observable<String> perfectionInfo(String nickname,String image,String city,String school);

    }

    public static abstract class Presenter extends BasePresenter<View,Model>{
        /**
         * 完善信息
         */
        public abstract void perfectionInfo(String nickname,String image,String city,String school);
    }

}
