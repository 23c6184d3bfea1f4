package com.gallatro.shi.foc.common;

/**
 * The app's settings: ad code ids and the values the splash reads from the config server.
 */
public class AppConfig {
    public static final String umengAppKey = "YOUR_UMENG_APP_KEY";
    public static final String pangleAppId = "YOUR_PANGLE_APP_ID";
    public static final String bannerCodeId = "YOUR_BANNER_CODE_ID";
    public static final String interstitialCodeId = "YOUR_INTERSTITIAL_CODE_ID";
    private static final String splashCodeId = "YOUR_SPLASH_CODE_ID";
    // The key this build's config is stored under on the config server.
    private static final String configKey = "com.gallatro.shi.foc";

    // Ads are hidden by this build; closeAd is what the config server decides.
    public static boolean hideAds = false;
    /**
     * True blocks interstitials in AdManager.runAfterClickAd.
     */
    public static boolean closeAd = false;
    public static int vacation = 0;

    // Every primaryLimit-th click and every secondaryLimit-th paid action first shows an ad.
    public static int primaryLimit = 10;
    public static int secondaryLimit = 8;
    /**
     * Static counters, so they restart at 0 with each new process.
     */
    public static int primaryCount = 0;
    public static int secondaryCount = 0;

    /**
     * A VIP user skips interstitials in AdManager.runAfterClickAd.
     */
    public static boolean isVip = false;
    private static String vipState = "0";

    private static String appName;
    private static String huawei;
    private static String vivo;
    private static String xiaomi;
    private static String oppo;
    private static String three;

    public static String getConfigKey() {
        return configKey;
    }

    public static String getSplashCodeId() {
        return splashCodeId;
    }

    public static String getVipState() {
        return vipState;
    }

    public static void setAppName(String value) {
        appName = value;
    }

    public static void setHuawei(String value) {
        huawei = value;
    }

    public static void setVivo(String value) {
        vivo = value;
    }

    public static void setXiaomi(String value) {
        xiaomi = value;
    }

    public static void setOppo(String value) {
        oppo = value;
    }

    public static void setThree(String value) {
        three = value;
    }
}
