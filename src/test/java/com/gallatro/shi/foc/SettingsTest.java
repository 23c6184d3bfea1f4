/*
 * Exercises SettingActivity and the screens it leads to. Each test starts from a fresh settings
 * screen, with the ad state reset in setUp so that taps go straight to their action unless a test
 * lowers the limit. The click helper presses a view, drains the main looper and returns the next
 * started intent. That lets a test check both where a tap goes and whether an ad dialog came
 * first. Other tests cover the salary dialog's input check, the three document pages and the
 * feedback send intent.
 */
package com.gallatro.shi.foc;

import static com.gallatro.shi.foc.ViewsByText.clickInDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;

import com.gallatro.shi.foc.activity.FeedbackActivity;
import com.gallatro.shi.foc.activity.PrivacyActivity;
import com.gallatro.shi.foc.activity.SettingActivity;
import com.gallatro.shi.foc.common.AppConfig;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private SettingActivity settings;

    @Before
    public void setUp() {
        // These static AppConfig values decide whether an ad dialog comes before an action; a
        // limit of 99 with a count of 0 keeps the ad away unless a test lowers the limit.
        AppConfig.closeAd = false;
        AppConfig.isVip = false;
        AppConfig.primaryLimit = 99;
        AppConfig.primaryCount = 0;
        settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    private Intent click(int id) {
        settings.findViewById(id).performClick();
        // Idling runs whatever the click posted before the started-intent queue is read; the
        // result is null when nothing was started.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(settings).getNextStartedActivity();
    }

    @Test
    public void entriesOpenTheirScreens() {
        assertEquals(FeedbackActivity.class.getName(), click(R.id.feedback).getComponent().getClassName());
        Intent privacy = click(R.id.privacy);
        assertEquals(PrivacyActivity.class.getName(), privacy.getComponent().getClassName());
        // PrivacyActivity takes type 0 for privacy and 1 for the user rules; the default of -1
        // tells a missing extra apart from 0.
        assertEquals(0, privacy.getIntExtra("type", -1));
        assertEquals(1, click(R.id.userrule).getIntExtra("type", -1));
    }

    @Test
    public void salaryRatesAreWrittenOnlyWhenConfirmedAsNumbers() {
        click(R.id.salary);
        EditText normal = ShadowDialog.getLatestDialog().findViewById(R.id.salary_normal);
        // With nothing stored the normal rate field shows 0.0.
        assertEquals("0.0", normal.getText().toString());
        // A number with a non-numeric suffix must be refused on confirm with a toast, and the
        // dialog must stay open.
        normal.setText("25元");
        clickInDialog("确定");
        assertEquals("输入格式不正确！", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        normal.setText("25");
        // A valid number followed by cancel must still write nothing, so the preferences file
        // stays empty.
        clickInDialog("取消");
        assertTrue(settings.getSharedPreferences("AttendanceRecordSalary", Context.MODE_PRIVATE).getAll().isEmpty());
    }

    @Test
    public void everyPrimaryLimitthClickFirstShowsAnAd() {
        // With limit 2 and count 0, the first click starts feedback with no dialog; the second
        // click, the limit-th, shows an ad dialog, and its intent is still started.
        AppConfig.primaryLimit = 2;
        assertNotNull(click(R.id.feedback));
        assertNull(ShadowDialog.getLatestDialog());
        assertNotNull(click(R.id.feedback));
        assertNotNull(ShadowDialog.getLatestDialog());
        // Clears recorded dialogs so that the final null check sees only dialogs from the VIP and
        // closed-ad clicks.
        ShadowDialog.reset();
        // Neither a VIP nor closed ads see it.
        AppConfig.isVip = true;
        // Two clicks per bypass case, enough to reach the limit again; the one assertNull at the
        // end covers both the VIP and the closed-ad cases, since both come after the reset.
        click(R.id.feedback);
        assertNotNull(click(R.id.feedback));
        AppConfig.isVip = false;
        AppConfig.closeAd = true;
        click(R.id.feedback);
        assertNotNull(click(R.id.feedback));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void pagesShowTheirDocumentWithNamesFilledIn() {
        // Types 0 to 2 index both arrays, pairing each asset page with its top-bar title.
        String[] pages = {"privacy_policy.html", "user_agreement.html", "vip.html"};
        String[] titles = {"隐私政策", "用户协议", "购买须知"};
        for (int type = 0; type < 3; type++) {
            // start only queues the intent, so the page is then built from the recorded intent.
            PrivacyActivity.start(settings, type);
            PrivacyActivity page = Robolectric.buildActivity(PrivacyActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
            assertEquals(titles[type], ((QMUITopBarLayout) page.findViewById(R.id.topbar)).getTopBar().getTitle().toString());
            WebView webView = page.findViewById(R.id.webView);
            ShadowWebView web = shadowOf(webView);
            assertEquals("file:///android_asset/" + pages[type], web.getLastLoadedUrl());
            // The shadow runs no page callbacks, so onPageFinished is called by hand; it must then
            // evaluate textModify with the app name.
            web.getWebViewClient().onPageFinished(webView, web.getLastLoadedUrl());
            assertEquals("textModify('" + page.getString(R.string.app_name) + "')", web.getLastEvaluatedJavascript());
        }
    }

    @Test
    public void feedbackGoesToTheSendIntent() {
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        // Submitting with empty content must start nothing.
        feedback.findViewById(R.id.submit).performClick();
        assertNull(shadowOf(feedback).getNextStartedActivity());
        ((EditText) feedback.findViewById(R.id.content)).setText("字太小了");
        feedback.findViewById(R.id.submit).performClick();
        // The started intent carries the send intent in EXTRA_INTENT: the typed text must be
        // EXTRA_TEXT, the app name must be the subject, and the screen must finish.
        Intent send = shadowOf(feedback).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("字太小了", send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.app_name), send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(feedback.isFinishing());
    }
}
