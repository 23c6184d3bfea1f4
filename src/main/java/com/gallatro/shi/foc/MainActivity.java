/*
 * Main screen with three bottom tabs, each backed by a fragment in a pager that can't be swiped.
 * initView builds the tab buttons first, then the pager and its adapter, and links the two.
 * Because the tabs are added by hand, their order must match the fragment order. Last, unless
 * AppConfig.hideAds is set, it requests ad permissions and shows the banners.
 */
package com.gallatro.shi.foc;

import android.graphics.Typeface;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.gallatro.shi.foc.common.AdManager;
import com.gallatro.shi.foc.common.AppConfig;
import com.gallatro.shi.foc.base.BaseActivity;
import com.gallatro.shi.foc.common.BannerManager;
import com.gallatro.shi.foc.base.BaseFragment;
import com.gallatro.shi.foc.fragment.CalendarRecordFragment;
import com.gallatro.shi.foc.fragment.Tab2Frament;
import com.gallatro.shi.foc.fragment.Tab3Frament;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity {

    /**
     * These view fields are filled from activity_main ids by MainActivity_ViewBinding and cleared
     * by its unbind.
     */
    @BindView(R.id.pager)
    QMUIViewPager viewPager;

    // 选项卡Fragments
    private ArrayList<BaseFragment> fragments;

    //底部导航栏
    @BindView(R.id.tabs)
    QMUITabSegment tabSegment;

    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    /**
     * 初始化Pager
     */
    private void initViewPager() {

        //选项卡Fragments
        fragments = new ArrayList<>();

        // The order here sets page positions 0 to 2 and must match the tab order in
        // initTabSegment: memo, speech-to-text, timer.
        fragments.add(new CalendarRecordFragment());
        fragments.add(new Tab2Frament());
        fragments.add(new Tab3Frament());

        viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), fragments));
        // Pages change only by tapping a tab, because swiping is off.
        viewPager.setSwipeable(false);
        // The false flag keeps the three tabs already built in initTabSegment instead of taking
        // titles from the adapter.
        tabSegment.setupWithViewPager(viewPager, false);
    }

    // 选项卡页面适配器
    private class TabPagerAdapter extends FragmentPagerAdapter {
        private List<BaseFragment> fragments;

        public TabPagerAdapter(FragmentManager fm, List<BaseFragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

    }

    /**
     * 初始化底部tab
     */
    private void initTabSegment() {

        //创建一个选项卡按钮
        QMUITabBuilder builder = tabSegment.tabBuilder();

        // Shared settings for every tab: bold text, no icon scaling when selected, and a 10dp
        // normal icon size. Each addTab below reuses this builder, changing only the icons and the
        // text.
        builder
                .setTypeface(null, Typeface.DEFAULT_BOLD)
                .setSelectedIconScale(1f)
                .setNormalIconSizeInfo(
                        QMUIDisplayHelper.dp2px(this, 10), QMUIDisplayHelper.dp2px(this, 10));

        // Dynamic icon coloring and skin tinting are both off, so the normal and selected
        // drawables show in their own colors.
        tabSegment.addTab(
                builder
                        .setNormalDrawable(
                                ContextCompat.getDrawable(this, R.mipmap.tab1_nor))
                        .setSelectedDrawable(
                                ContextCompat.getDrawable(this, R.mipmap.tab1_sel))
                        .setText("备忘录")
                        .setDynamicChangeIconColor(false)
                        .skinChangeWithTintColor(false)
                        .build(this));

        tabSegment.addTab(
                builder
                        .setNormalDrawable(
                                ContextCompat.getDrawable(this, R.mipmap.tab2_nor))
                        .setSelectedDrawable(
                                ContextCompat.getDrawable(this, R.mipmap.tab2_sel))
                        .setText("转文字")
                        .setDynamicChangeIconColor(false)
                        .skinChangeWithTintColor(false)
                        .build(this));


        tabSegment.addTab(
                builder
                        .setNormalDrawable(
                                ContextCompat.getDrawable(this, R.mipmap.tab3_nor))
                        .setSelectedDrawable(
                                ContextCompat.getDrawable(this, R.mipmap.tab3_sel))
                        .setText("番茄钟")
                        .setDynamicChangeIconColor(false)
                        .skinChangeWithTintColor(false)
                        .build(this));

        //刷新tab项
        tabSegment.notifyDataChanged();

    }

    private void initPermissionsAndBanner() {
        // When ads are hidden, neither the permission request nor the banner setup runs.
        if(AppConfig.hideAds){
            return ;
        }
        AdManager.get().requestPermissionIfNecessary(this);

        BannerManager bannerManager = BannerManager.getInstance();
        bannerManager.init(this);
        // Auto show is off, so the banner appears only through the showBanner call below. That
        // call is given both containers; the second is looked up by id because it has no bound
        // field.
        bannerManager.setAutoShow(false);
        showBanner(bannerView, findViewById(R.id.bannerView2));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {

        // Fade-in and fade-out animation for the transition into this screen.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

        //初始化tab
        initTabSegment();

        //初始化Pager
        initViewPager();

        // Runs last, after the tabs and the pager exist.
        initPermissionsAndBanner();

    }


}
