/*
 * Lists saved MyWorksModel rows, newest first, and opens one in DistinguishActivity when it is
 * tapped. The list is read from LitePal once, in initView, so entries added later do not appear
 * until the screen is created again. An empty list shows the empty-view image instead.
 */
package com.gallatro.shi.foc.activity;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.gallatro.shi.foc.R;
import com.gallatro.shi.foc.adapter.MyWorksAdapter;
import com.gallatro.shi.foc.base.BaseActivity;
import com.gallatro.shi.foc.entity.MyWorksModel;

import java.util.List;

import org.litepal.LitePal;

public class MyWorksActivity extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.list1)
    RecyclerView list1;
    @BindView(R.id.empty_view)
    ImageView empty_view;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    private MyWorksAdapter adapter;
    /**
     * Shared with the adapter and read once. updateEmptyView assumes it is non-null, so it must be
     * loaded before that call.
     */
    public List<MyWorksModel> works;

    private void onBackClick(View view) {
        finish();
    }

    private void updateEmptyView() {
        // The image is shown only when the list has no rows.
        if (works.size() > 0) {
            empty_view.setVisibility(View.GONE);
        } else {
            empty_view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_myworks;
    }

    @Override
    protected void initView() {
        topBar.addLeftBackImageButton().setOnClickListener(view1 -> onBackClick(view1));
        topBar.setTitle("我的作品");
        // Ordering by id descending puts the most recently saved row first, assuming ids grow with
        // each save.
        works = LitePal.order("id desc").find(MyWorksModel.class);
        updateEmptyView();
        list1.setLayoutManager(new LinearLayoutManager(context));
        adapter = new MyWorksAdapter(works);
        list1.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The item comes from this activity's adapter field, not the callback's adapter
                // parameter.
                MyWorksModel model = MyWorksActivity.this.adapter.getItem(position);
                Intent intent = new Intent(context, DistinguishActivity.class);
                // Type 2 together with the saved content is what DistinguishActivity receives for
                // a stored work.
                intent.putExtra("type", 2);
                intent.putExtra("content", model.getContent());
                startActivity(intent);
            }
        });
        showBanner(bannerView);
    }
}
