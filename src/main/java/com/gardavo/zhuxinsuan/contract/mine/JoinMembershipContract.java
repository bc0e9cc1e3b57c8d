/*
 * Contract for three requests on one screen: a list of JoinMembershipBean with no arguments, and
 * two payment requests that each take a memberRateId and a type String. One payment request emits
 * a String and the other a WxPayBean. Each model method has a presenter method with the same
 * parameters and a view callback whose parameter matches what the model emits.
 */
package com.gardavo.zhuxinsuan.contract.mine;

import com.gardavo.zhuxinsuan.bean.pay.WxPayBean;
import com.gardavo.zhuxinsuan.bean.personal.JoinMembershipBean;
import com.gardavo.zhuxinsuan.model.base.BaseModel;
import com.gardavo.zhuxinsuan.presenter.base.BasePresenter;
import com.gardavo.zhuxinsuan.ui.base.BaseView;

import io.reactivex.Observable;

import java.util.List;

/**
 * 开通会员
 */


public class JoinMembershipContract {
    public interface View extends BaseView {

        /**
         * 返回开通会员信息
         */
        void returnJoinMembershipData(List<JoinMembershipBean> list);

        /**
         * 返回支付宝支付信息
         */
        void returnPayInfo(String payInfo);

        /**
         * 返回微信支付信息
         */
        void returnWxPayInfo(WxPayBean payBean );
    }

    /**
     * Both payment methods take (String, String), so swapping memberRateId and type still
     * compiles.
     */
    public interface  Model extends BaseModel {

        /**
         * 获取开通会员信息
         */
        Observable<List<JoinMembershipBean>> getJoinMembershipData();

        /**
         * 获取支付宝支付信息
         */
        Observable<String> getPayInfo(String memberRateId,String type);


        /**
         * 获取微信支付信息
         */
        Observable<WxPayBean> getWxPayInfo(String memberRateId,String type);



    }

    public static abstract class Presenter extends BasePresenter<View,Model>{
        /**
         * 获取开通会员信息
         */
        public abstract void getJoinMembershipData();

        /**
         * 获取支付宝支付信息
         */
        public abstract void getPayInfo(String memberRateId,String type);

        /**
         * 获取微信支付信息
         */
        public abstract void getWxPayInfo(String memberRateId,String type);
    }
}
