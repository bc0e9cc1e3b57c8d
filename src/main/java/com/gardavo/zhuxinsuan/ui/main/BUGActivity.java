/*
 * Shows three tabbed pages in a ViewPager linked to a TabLayout, each page a BUGFragment given
 * type 0, 1 or 2. init builds the fragments, hands them with three titles to a FragmentAdapter,
 * then attaches the pager to the tabs.
 */
package com.gardavo.zhuxinsuan.ui.main;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.gardavo.zhuxinsuan.R;
import com.gardavo.zhuxinsuan.ui.base.BaseActivity;
import com.gardavo.zhuxinsuan.ui.base.BaseFragment;
import com.gardavo.zhuxinsuan.ui.base.adapter.FragmentAdapter;

import java.util.ArrayList;
import java.util.List;

public class BUGActivity extends BaseActivity {
    @BindView(R.id.tb_bug)
    TabLayout tbBug;
    @BindView(R.id.vg_bug)
    ViewPager vgBug;

    @Override
    protected void init() {
        List<BaseFragment> fragments = new ArrayList<>();
        // The loop index becomes each fragment's type. It must be set before the fragment is
        // shown, because BUGFragment copies it into its adapter when its view is built.
        for (int i = 0; i < 3; i++) {
            BUGFragment fragment = new BUGFragment();
            fragment.setType(i);
            fragments.add(fragment);
        }
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments);
        fragmentAdapter.setPageTitle(new String[]{"待发货", "已收货", "已完成"});
        vgBug.setAdapter(fragmentAdapter);
        tbBug.setupWithViewPager(vgBug);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_bug;
    }

    @Override
    public boolean hasWebView() {
        return false;
    }

    @Override
    public void initPresenter() {

    }
}
