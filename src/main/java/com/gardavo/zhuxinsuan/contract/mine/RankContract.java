package com.gardavo.zhuxinsuan.contract.mine;

import com.gardavo.zhuxinsuan.bean.personal.StudentRankBean;
import com.gardavo.zhuxinsuan.model.base.BaseModel;
import com.gardavo.zhuxinsuan.presenter.base.BasePresenter;
import com.gardavo.zhuxinsuan.ui.base.BaseView;

import io.reactivex.Observable;

import java.util.List;

public class RankContract {

    public interface View extends BaseView {
        /**
         * 返回排行榜信息
         */
        void returnStudentRankList(List<StudentRankBean> list);
    }

    /**
     * RankType and scope are both int, so swapping them still compiles. The view receives the
     * ranking as a list of StudentRankBean.
     */
    public interface Model extends BaseModel {

        /**
         * 返回排行榜信息
         */
        Observable<List<StudentRankBean>> getStudentRankList(int rankType, int scope);

    }

    public static abstract class Presenter extends BasePresenter<View, Model> {
        /**
         * 获取排行榜
         */
        public abstract void getStudentRankList(int rankType, int scope);
    }


}
