/*
 * Adapter for the list rows, all inflated from one layout. Each BugHolder reads the adapter's type
 * to pick its title text. Only the row at position 0 gets a strip of twelve numbered cells; every
 * other row has its cells removed.
 */
package com.gardavo.zhuxinsuan.ui.main;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gardavo.zhuxinsuan.R;
import com.gardavo.zhuxinsuan.ui.base.adapter.RecyclerBaseAdapter;
import com.gardavo.zhuxinsuan.ui.base.holder.RecyclerBaseHolder;
import com.gardavo.zhuxinsuan.utils.ArshowContextUtil;
import com.gardavo.zhuxinsuan.utils.ToastUtil;

public class BugRvAdapter extends RecyclerBaseAdapter {
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public Object createViewHolder(View view, Context context, int viewType) {
        return new BugHolder(view, context, this);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_bug;
    }

    private static class BugHolder extends RecyclerBaseHolder implements View.OnClickListener {
        private final LinearLayout ll_vg;
        private final TextView tv_title;
        private final BugRvAdapter bugRvAdapter;

        public BugHolder(View view, Context context, RecyclerView.Adapter adapter) {
            super(view, context, adapter);
            ll_vg = view.findViewById(R.id.ll_vg);
            tv_title = view.findViewById(R.id.tv_title);
            // The cast throws ClassCastException if the holder is built with any other adapter;
            // the holder keeps the adapter to read type on every bind.
            bugRvAdapter = (BugRvAdapter) adapter;
        }

        @Override
        public void bindHolder(int positon) {
            // A type outside 0 to 2 leaves whatever text the title view already had.
            switch (bugRvAdapter.type) {
                case 0:
                    tv_title.setText("待收货");
                    break;
                case 1:
                    tv_title.setText("已收货");
                    break;
                case 2:
                    tv_title.setText("已完成");
                    break;
                default:
                    break;
            }
            if (positon == 0) {
                // Clearing first keeps a re-bind of row 0 from stacking another twelve cells on
                // top of the old ones.
                if (ll_vg.getChildCount() > 0) ll_vg.removeAllViews();
                for (int i = 0; i < 12; i++) {
                    TextView textView = new TextView(mContext);
                    textView.setGravity(Gravity.CENTER);
                    textView.setText("" + (i + 1));
                    // Each cell is 100 dp wide, converted to pixels, and fills the strip's height,
                    // so the twelve cells span 1200 dp in total.
                    textView.setLayoutParams(new LinearLayout.LayoutParams(ArshowContextUtil.dp2px(100), ViewGroup.LayoutParams.MATCH_PARENT));
                    ll_vg.addView(textView);
                }
            } else {
                // Holders are recycled, so one that showed row 0 may be reused for another
                // position and must lose its cells here.
                if (ll_vg.getChildCount() > 0) ll_vg.removeAllViews();
            }
            ll_vg.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            ToastUtil.showShort("Scroll响应了");
        }
    }
}
