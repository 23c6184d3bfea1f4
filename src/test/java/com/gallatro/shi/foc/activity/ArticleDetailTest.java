/*
 * Opens ArticleDetailActivity on the first built-in article, passing both the model and its file
 * path as extras. The top-bar title must be the article's title. The WebView must be fed a whole
 * HTML document through loadDataWithBaseURL.
 */
package com.gallatro.shi.foc.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.gallatro.shi.foc.Host;
import com.gallatro.shi.foc.R;
import com.gallatro.shi.foc.entity.ArticleModel;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class ArticleDetailTest {

    @Test
    public void showsTheArticleAsCleanedHtml() throws Exception {
        ArticleModel model = ArticleModel.getData().get(0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArticleDetailActivity.class)
                .putExtra("model", model).putExtra("filePath", model.filePath);
        ArticleDetailActivity activity = Robolectric.buildActivity(ArticleDetailActivity.class, intent).setup().get();
        ShadowWebView web = shadowOf((android.webkit.WebView) activity.findViewById(R.id.webView));
        // Not asserted; if nothing loads, page below is null and reading its fields throws.
        Host.runUntil(5, () -> web.getLastLoadDataWithBaseURL() != null);

        // The expected title is that of entry 0 of ArticleModel.getData().
        assertEquals("撒娇卖萌", ((QMUITopBarLayout) activity.findViewById(R.id.topbar)).getTopBar().getTitle().toString());
        // The data must be text/html. In the pattern on the assert below, (?s) lets .* span lines,
        // whitespace may sit between the wrapper tags, and the body must open with the article's
        // h3 heading.
        ShadowWebView.LoadDataWithBaseURL page = web.getLastLoadDataWithBaseURL();
        assertEquals("text/html", page.mimeType);
        // Jsoup's whole document: the asset's fragment inside html/body.
        assertTrue(page.data, page.data.matches("(?s)<html>\\s*<head></head>\\s*<body>\\s*<h3>撒娇卖萌</h3>.*</body>\\s*</html>"));
    }
}
