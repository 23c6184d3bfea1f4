/*
 * Startup screen that fetches a remote ad configuration, writes the resulting ad switch and limits
 * into AppConfig's static fields, then either shows a full-screen splash ad or goes straight to
 * MainActivity. initView picks one of two config requests. Each retries through onError using the
 * shared retryCount, and both end in startSplashDelayed, which calls initAdSdkAndShowSplash one
 * second later. That method starts the analytics, crash and ad SDKs only when ads are on, and
 * loadSplashAd places the loaded ad view into mSplashContainer. Ad errors, timeouts, skips and the
 * end of the ad all lead to toMainActivity, which closes this screen.
 */
package com.gallatro.shi.foc.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.MainThread;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.rxjava.rxlife.RxLife;
import com.uc.crashsdk.export.CrashApi;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.gallatro.shi.foc.MainActivity;
import com.gallatro.shi.foc.R;
import com.gallatro.shi.foc.base.BaseActivity;
import com.gallatro.shi.foc.common.AdManager;
import com.gallatro.shi.foc.common.AppConfig;
import com.gallatro.shi.foc.common.ScreenUtil;
import com.gallatro.shi.foc.entity.AdConfigModel;

import java.util.Map;

import io.reactivex.observers.DefaultObserver;
import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpFormParam;

public class LauncherActivity extends BaseActivity {

    /**
     * Filled by LauncherActivity_ViewBinding and set back to null on unbind, which is why the ad
     * callback checks it before adding the ad view.
     */
    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;
    /**
     * When true, loadSplashAd shrinks both requested heights to four fifths. For example, a 2000
     * px screen asks for 1600 px.
     */
    private boolean reduceSplashSize = false;
    /**
     * Created anew from AdManager on each loadSplashAd call and kept while the splash listener is
     * pending.
     */
    private TTAdNative adNative;
    /**
     * Shared by both config requests. It starts at 1, and onError retries while it is 1 or 2, so a
     * request runs at most three times (1→2, 2→3, then 3 > 2 gives up) before the splash step
     * continues without a config.
     */
    private int retryCount=1;


    /**
     * Reached from several ad callbacks. finish is overridden below so that leaving this screen
     * plays no exit animation.
     */
    private void toMainActivity() {
        startActivity(new Intent(context, MainActivity.class));
        finish();
    }

    /**
     * Posts the app's config key to api/queryConfigByKey, and the reply decides AppConfig.closeAd,
     * vacation, primaryLimit and secondaryLimit. RxLife.asOnMain delivers the callbacks on the
     * main thread and binds the subscription to this activity's lifecycle.
     */
    private void requestAdConfig() {

        RxHttpFormParam request = RxHttp.postForm("api/queryConfigByKey");
        request.add("key", AppConfig.getConfigKey());
        request.asClass(AdConfigModel.class).as(RxLife.asOnMain(this)).subscribe(new DefaultObserver<AdConfigModel>() {

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(AdConfigModel data) {
                // A non-success code or a null map falls through to the else branches, where only
                // the server's closeAd value counts and 1 means ads off.
                if (data.getCode() == AdConfigModel.SUCCESSCODE) {
                    Map<String, String> map = data.getObj();
                    if (map != null) {
                        String status = map.get("status");
                        // A status of "0" together with this channel's map entry equal to "1.1"
                        // (case-insensitive) forces ads off. Otherwise huawei and vivo builds
                        // follow the server's closeAd when it is not -1. Other channels, or
                        // closeAd -1, compare the channel's entry to "1.1".
                        if ("0".equals(status) && "1.1".equalsIgnoreCase(map.get(getString(R.string.channel)))) {
                            AppConfig.closeAd = true;
                        } else {
                            String channel = getString(R.string.channel);
                            if (data.getCloseAd() != -1) {
                                if ("huawei".equals(channel) || "vivo".equals(channel)) {
                                    AppConfig.closeAd = data.getCloseAd() == 1;
                                } else {
                                    AppConfig.closeAd = "1.1".equalsIgnoreCase(map.get(getString(R.string.channel)));
                                }
                            } else {
                                AppConfig.closeAd = "1.1".equalsIgnoreCase(map.get(getString(R.string.channel)));
                            }
                        }
                        // A status of "0" resets vacation to 0 with limits 10 and 8. Otherwise
                        // vacation 0, 1 and 2 give limits 10/8, 3/3 and 1/1, and any other value
                        // leaves the limits as they were before this response.
                        AppConfig.vacation = data.getVacation();
                        if ("0".equals(status)) {
                            AppConfig.vacation = 0;
                            AppConfig.primaryLimit = 10;
                            AppConfig.secondaryLimit = 8;
                        } else {
                            switch (AppConfig.vacation) {
                                case 0:
                                    AppConfig.primaryLimit = 10;
                                    AppConfig.secondaryLimit = 8;
                                    break;
                                case 1:
                                    AppConfig.primaryLimit = 3;
                                    AppConfig.secondaryLimit = 3;
                                    break;
                                case 2:
                                    AppConfig.primaryLimit = 1;
                                    AppConfig.secondaryLimit = 1;
                                    break;
                            }
                        }
                        // Numeric meizu and baidu entries override primaryLimit and
                        // secondaryLimit. A value that is not a number only prints its stack trace
                        // and keeps the earlier limit.
                        String meizu = map.get("meizu");
                        if (!TextUtils.isEmpty(meizu)) {
                            try {
                                AppConfig.primaryLimit = Integer.parseInt(meizu);
                            } catch (NumberFormatException e) {

                                e.printStackTrace();
                            }
                        }
                        String baidu = map.get("baidu");
                        if (!TextUtils.isEmpty(baidu)) {
                            try {
                                AppConfig.secondaryLimit = Integer.parseInt(baidu);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                        // A wandoujia entry of "1" or "2" overrides everything above, vacation
                        // included. For example, meizu "5" with wandoujia "2" still ends with
                        // primaryLimit 1.
                        String wandoujia = map.get("wandoujia");
                        if ("1".equals(wandoujia)) {
                            AppConfig.vacation = 1;
                            AppConfig.primaryLimit = 3;
                            AppConfig.secondaryLimit = 3;
                        } else if ("2".equals(wandoujia)) {
                            AppConfig.vacation = 2;
                            AppConfig.primaryLimit = 1;
                            AppConfig.secondaryLimit = 1;
                        }
                    } else {
                        AppConfig.closeAd = data.getCloseAd() == 1;
                    }
                } else {
                    AppConfig.closeAd = data.getCloseAd() == 1;
                }
                // Runs for every response that reaches onNext, whatever it contained, so the
                // launch always moves on to the splash step.
                startSplashDelayed();
            }

            @Override
            public void onError(Throwable e) {
                // After the third failed attempt the flow continues with whatever AppConfig
                // already holds.
                if (retryCount> 2) {
                    startSplashDelayed();
                } else {
                    retryCount++;
                    requestAdConfig();
                }
            }
        });
    }

    /**
     * Registers analytics with the app key and the build's channel string as a phone device, turns
     * on automatic page collection, and passes one custom boolean to the crash SDK. It is only
     * called when ads are on.
     */
    private void initUmengAndCrash() {
        UMConfigure.init(this, AppConfig.umengAppKey, getString(R.string.channel), UMConfigure.DEVICE_TYPE_PHONE, "");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        Bundle data = new Bundle();
        data.putBoolean("mCallNativeDefaultHandler", true);
        CrashApi.getInstance().updateCustomInfo(data);
    }

    /**
     * With ads on, it starts analytics and then loads the splash at once if TTAdSdk is already
     * initialised, or after AdManager.init reports success. A failed init sets closeAd to true and
     * moves on to MainActivity.
     */
    private void initAdSdkAndShowSplash() {
        if (!AppConfig.closeAd) {
            initUmengAndCrash();
            Log.i("广告TAG", "开始初始化");
            if (TTAdSdk.isInitSuccess()) {
                Log.i("广告TAG", "初始化成功1");
                loadSplashAd();
            } else {
                AdManager.init(new TTAdSdk.InitCallback() {
                    @Override
                    public void success() {
                        Log.i("广告TAG", "初始化成功");
                        loadSplashAd();
                    }
                    @Override
                    public void fail(int i, String s) {
                        Log.i("广告TAG", "初始化失败");
                        AppConfig.closeAd = true;
                        toMainActivity();
                    }
                });
            }
        } else {
            toMainActivity();
        }
    }

    private void loadSplashAd() {
        // The express view size is given in dp and the image size in pixels, both taken from the
        // full screen.
        float expressViewWidth = ScreenUtil.getScreenWidthDp(this);
        int imageAcceptedWidth = ScreenUtil.getScreenWidth(this);
        int imageAcceptedHeight = ScreenUtil.getScreenHeight(this);
        float expressViewHeight = ScreenUtil.pxToDp(this, imageAcceptedHeight);
        if (reduceSplashSize) {
            expressViewHeight = expressViewHeight * 4/5f;
            imageAcceptedHeight = (int) (imageAcceptedHeight * 4/5f);
        }
        adNative = AdManager.get().createAdNative(this);
        // Download type is 1 only when vacation is 0, and 0 for every other vacation value.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AppConfig.getSplashCodeId())
                .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
                .setImageAcceptedSize(imageAcceptedWidth, imageAcceptedHeight)
                .setDownloadType(AppConfig.vacation == 0 ? 1 : 0)
                .build();
        // The final 3000 is handed to the SDK as the load timeout in milliseconds, after which
        // onTimeout is the expected callback.
        adNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d("广告TAG", String.valueOf(message));
                toMainActivity();
            }

            @Override
            @MainThread
            public void onTimeout() {
                toMainActivity();
            }

            @Override
            @MainThread
            public void onSplashAdLoad(TTSplashAd ad) {
                Log.d("广告TAG", "开屏广告请求成功");
                // A null ad ends the callback here, before any view or listener is attached.
                if (ad == null) {
                    return;
                }
                View view = ad.getSplashView();
                // The ad is shown only if it has a view, the container is still bound and the
                // activity is not finishing. Otherwise the flow goes to MainActivity.
                if (view != null && mSplashContainer != null && !LauncherActivity.this.isFinishing()) {
                    mSplashContainer.removeAllViews();
                    mSplashContainer.addView(view);
                    mSplashContainer.setVisibility(View.VISIBLE);
                    // If closeAd is true at this point, the ad still shows, but neither the
                    // container nor the ad view is clickable or enabled.
                    if (AppConfig.closeAd) {
                        mSplashContainer.setClickable(false);
                        mSplashContainer.setEnabled(false);
                        view.setClickable(false);
                        view.setEnabled(false);
                    }
                } else {
                    toMainActivity();
                }
                // Skipping the ad and the ad's time running out both leave the screen. Clicks and
                // shows are only logged.
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        Log.d("广告TAG", "onAdClicked");

                    }

                    @Override
                    public void onAdShow(View view, int type) {

                        Log.d("广告TAG", "onAdShow");
                    }

                    @Override
                    public void onAdSkip() {
                        Log.d("广告TAG", "onAdSkip");
                        toMainActivity();
                    }

                    @Override
                    public void onAdTimeOver() {
                        Log.d("广告TAG", "onAdTimeOver");
                        toMainActivity();
                    }
                });
                // The download listener is attached only to download-type ads. Its callbacks do
                // nothing except set started on the first active-download report.
                if (ad.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                    ad.setDownloadListener(new TTAppDownloadListener() {
                        boolean started = false;

                        @Override
                        public void onIdle() {

                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            if (!started) {

                                started = true;
                            }

                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {

                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {

                        }
                    });
                }
            }
        }, 3000);
    }

    /**
     * Same request as requestAdConfig, but with the fixed package name as key; initView uses it
     * when the config key is "1" or no splash code id is set. It first stores appName and the
     * per-store entries through AppConfig's setters. It also shares retryCount with
     * requestAdConfig, so retries already spent there count here too.
     */
    private void requestFallbackConfig() {

        RxHttpFormParam request = RxHttp.postForm("api/queryConfigByKey");
        request.add("key", "com.gallatro.shi.foc");
        request.asClass(AdConfigModel.class).as(RxLife.asOnMain(this)).subscribe(new DefaultObserver<AdConfigModel>() {

            @Override
            public void onComplete() {
            }

            @Override
            public void onNext(AdConfigModel data) {
                if (data.getCode() == AdConfigModel.SUCCESSCODE) {
                    Map<String, String> map = data.getObj();
                    if (map != null) {
                        AppConfig.setAppName(map.get("appName"));
                        AppConfig.setHuawei(map.get("huawei"));
                        AppConfig.setVivo(map.get("vivo"));
                        AppConfig.setXiaomi(map.get("xiaomi"));
                        AppConfig.setOppo(map.get("oppo"));
                        AppConfig.setThree(map.get("three"));
                        String channel = getString(R.string.channel);
                        // Unlike requestAdConfig, there is no status "0" shortcut forcing ads off:
                        // huawei and vivo follow the server flag unless it is -1, and every other
                        // case compares the channel's entry to "1.1".
                        if (data.getCloseAd() != -1) {
                            if ("huawei".equals(channel) || "vivo".equals(channel)) {
                                AppConfig.closeAd = data.getCloseAd() == 1;
                            } else {
                                AppConfig.closeAd = "1.1".equalsIgnoreCase(map.get(getString(R.string.channel)));
                            }
                        } else {
                            AppConfig.closeAd = "1.1".equalsIgnoreCase(map.get(getString(R.string.channel)));
                        }
                        AppConfig.vacation = data.getVacation();
                        String status = map.get("status");
                        if ("0".equals(status)) {
                            AppConfig.vacation = 0;
                            AppConfig.primaryLimit = 10;
                            AppConfig.secondaryLimit = 8;
                        } else {
                            switch (AppConfig.vacation) {
                                case 0:
                                    AppConfig.primaryLimit = 10;
                                    AppConfig.secondaryLimit = 8;
                                    break;
                                case 1:
                                    // Vacation 1 gives limits 4 and 3 here, against 3 and 3 in
                                    // requestAdConfig.
                                    AppConfig.primaryLimit = 4;
                                    AppConfig.secondaryLimit = 3;
                                    break;
                                case 2:
                                    AppConfig.primaryLimit = 1;
                                    AppConfig.secondaryLimit = 1;
                                    break;
                            }
                        }
                        String meizu = map.get("meizu");
                        if (!TextUtils.isEmpty(meizu)) {
                            try {
                                AppConfig.primaryLimit = Integer.parseInt(meizu);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                        String baidu = map.get("baidu");
                        if (!TextUtils.isEmpty(baidu)) {
                            try {
                                AppConfig.secondaryLimit = Integer.parseInt(baidu);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                        String wandoujia = map.get("wandoujia");
                        if ("1".equals(wandoujia)) {
                            AppConfig.vacation = 1;
                            AppConfig.primaryLimit = 3;
                            AppConfig.secondaryLimit = 3;
                        } else if ("2".equals(wandoujia)) {
                            AppConfig.vacation = 2;
                            AppConfig.primaryLimit = 1;
                            AppConfig.secondaryLimit = 1;
                        }
                    } else {
                        AppConfig.closeAd = data.getCloseAd() == 1;
                    }
                } else {
                    AppConfig.closeAd = data.getCloseAd() == 1;
                }
                startSplashDelayed();
            }

            @Override
            public void onError(Throwable e) {
                if (retryCount> 2) {
                    startSplashDelayed();
                } else {
                    retryCount++;
                    requestFallbackConfig();
                }
            }
        });
    }

    private void startSplashDelayed() {
        // Without a splash code id no ad can be requested
        if (TextUtils.isEmpty(AppConfig.getSplashCodeId())) {
            AppConfig.closeAd = true;
        }
        // One second later, the ad step runs on the Handler's thread. Both callers reach this from
        // main-thread callbacks.
        new Handler().postDelayed(() -> {
            initAdSdkAndShowSplash();
        }, 1000);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launcher;
    }

    @Override
    protected void initView() {
        // Relaunched while the task already exists: close instead of showing the splash again
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        // Both counters are zeroed on each launch, before any config arrives.
        AppConfig.primaryCount = 0;
        AppConfig.secondaryCount = 0;
        // The app's own key is used only when it is not "1" and a splash code id exists. Otherwise
        // the package-name key is sent.
        if (!"1".equals(AppConfig.getConfigKey()) && !TextUtils.isEmpty(AppConfig.getSplashCodeId())) {
            requestAdConfig();
        } else {
            requestFallbackConfig();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Zero enter and exit animations make the switch to MainActivity, or the early close,
        // instant.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must run before any content view is set, so both window calls come
        // ahead of super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Removes the ad view from the container before the base class tears the activity down.
        if (mSplashContainer != null) {
            mSplashContainer.removeAllViews();
        }
        super.onDestroy();
    }
}
