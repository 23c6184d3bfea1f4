/*
 * Shows one article in a web view. initView sets the back button and the title from the serialized
 * ArticleModel extra, reads the HTML from the asset path in the filePath extra, then calls
 * loadArticleContent. That method rewrites the markup on a background thread and posts the result
 * to the UI thread. There the loading dialog is dismissed and the page is loaded, or a failure tip
 * is shown instead.
 */
package com.gallatro.shi.foc.activity;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.gallatro.shi.foc.R;
import com.gallatro.shi.foc.base.BaseActivity;
import com.gallatro.shi.foc.entity.ArticleModel;
import com.gallatro.shi.foc.util.AssetUtils;
import com.gallatro.shi.foc.view.ProgressWebView;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * 展示文章详情
 *
 */
public class ArticleDetailActivity extends BaseActivity {

    /**
     * 头部
     */
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @BindView(R.id.webView)
    ProgressWebView webView;

    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    /**
     * 加载文章内容
     */
    private void loadArticleContent(String articleHtml) {
        // The article's HTML text, read from assets, is parsed as markup.
        showLoading("加载中...");
        // Parsing and rewriting run off the UI thread; every view call is posted back through
        // topBar.
        Thread thread = new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    Document doc = Jsoup.parse(articleHtml);
                    //移除图片的style
                    for (Element img : doc.getElementsByTag("img")) {
                        img.removeAttr("style");
                        // Inline styles are dropped and images set to full width with auto height,
                        // so they scale to the screen.
                        img.attr("width", "100%").attr("height", "auto");
                    }
                    //移除所有a标签的链接
                    for (Element a : doc.getElementsByTag("a")) {
                        // Links lose their href, so tapping them goes nowhere.
                        a.removeAttr("href");
                    }
                    Elements elements = doc.getElementsByClass("reply-read");
                    if (null != elements) {
                        // Elements with the class reply-read are taken out of the page.
                        elements.remove();
                    }
                    final String html = doc.html();
                    topBar.post(new Runnable() {
                        @Override
                        public void run() {
                            dismissDialog();
                            // Null base URL and null history URL; the cleaned HTML is loaded as
                            // UTF-8 text/html.
                            webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
                        }
                    });
                } catch (Exception e) {
                    // Any exception while parsing still dismisses the dialog, then shows a timed
                    // error tip.
                    topBar.post(new Runnable() {
                        @Override
                        public void run() {
                            dismissDialog();
                            showTimedTip(topBar, "加载失败，请重试！");
                        }
                    });
                }
            }
        };
        thread.start();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.web_ui;
    }

    @Override
    protected void initView() {

        topBar.addLeftImageButton(R.mipmap.back_icon, R.id.top_bar_left_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArticleDetailActivity.this.finish();
            }
        });

        Intent intent = getIntent();

        ArticleModel model = (ArticleModel) intent.getSerializableExtra("model");


        // The caller must put a "model" extra; only its title is used, read without a null check.
        topBar.setTitle(model.title);


        // The body comes from the filePath extra, read through AssetUtils, not from the model.
        loadArticleContent(AssetUtils.readText(getIntent().getStringExtra("filePath")));

        showBanner(bannerView);

    }
}
