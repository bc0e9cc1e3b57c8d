package com.gardavo.zhuxinsuan.ui.practice_room.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.shitou.googleplay.lib.randomlayout.StellarMap;

import java.util.List;

/**
 * TODO<StellarMapAdapter作为自定义的星阵视图的适配器>
 */

public class StellarMapAdapter implements StellarMap.Adapter {
    private Context mContext;//Context参数

    private List<? extends StellarMapData> stellarMapData;

    //传入数据
    public StellarMapAdapter(List<? extends StellarMapData> stellarMapData, Context mContext) {
        this.stellarMapData = stellarMapData;
        this.mContext = mContext;
    }

    /**
     * TODO<返回星阵视图中标签组的个数>
     *
     * @return 组数
     * @see StellarMap.Adapter
     */
    @Override
    public int getGroupCount() {
        return stellarMapData.size() / getCount(0);
    }

    /**
     * TODO<返回一组中星阵视图的标签个数>
     *
     * @param group 组号
     * @return 个数(这里为全部数据的个数)
     * @see StellarMap.Adapter
     */
    @Override
    public int getCount(int group) {
        return stellarMapData == null ? 0 : stellarMapData.size();
    }

    /**
     * TODO<返回标签的视图View（这里用TextView）>
     *
     * @param group       当前组数
     * @param position    当前的标签位置
     * @param convertView 标签控件
     * @return 标签视图，Context为空时返回null
     * @see StellarMap.Adapter
     */
    @Override
    public View getView(int group, int position, View convertView) {
        // After destroy the context is null, so no label is built.
        if (mContext == null) {
            return null;
        }
        TextView mTextView = new TextView(mContext);
        // This turns the group-relative position into a list index, with each group taking
        // getCount(group) consecutive entries. For example, with 5 per group, group 2 position 1
        // gives index 11.
        position = group * getCount(group) + position;
        StellarMapData data = stellarMapData.get(position);
        Log.e("LOGCAT", "listPosition===" + position);
        mTextView.setText(data.getText());//填充标签内容
        mTextView.setTextSize(data.getTextSize());//设置字体大小
        mTextView.setTextColor(data.getTextColor());//设置字体颜色
        mTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        return mTextView;
    }

    /**
     * TODO<点击放大后欲切换到的下一组标签的组号>
     *
     * @param group 当前组号
     * @param isZoomIn 标志
     * @return 下一个组号（循环）
     * @see StellarMap.Adapter
     */
    @Override
    public int getNextGroupOnZoom(int group, boolean isZoomIn) {
        // Groups cycle: with 3 groups, zooming from group 2 goes back to group 0.
        return (group + 1) % getGroupCount();

    }

    /**
     * TODO<星阵平移时从当前组欲切换到的下一组标签组号>
     *
     * @param group    当前组号
     * @param velocity 平移速度
     * @return 始终为0
     * @see StellarMap.Adapter
     */
    @Override
    public int getNextGroupOnPan(int group, float velocity) {
        // Panning always jumps back to the first group.
        return 0;
    }

    /**
     * TODO<资源回收方法，清空数据并释放Context>
     */
    public void destroy() {

        if (stellarMapData != null) {
            // The constructor keeps the caller's list reference, so clear() also empties the list
            // the caller passed in.
            stellarMapData.clear();
            stellarMapData = null;
        }

        if (mContext != null) {
            mContext = null;
        }
    }


    public interface StellarMapData {
        int getTextColor();//标签字体颜色

        int getTextSize();//标签内容字体大小

        String getText();//标签内容


    }
}
