package com.gallatro.shi.foc;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.widget.Toast;

import com.qmuiteam.qmui.arch.g_2;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.commonsdk.UMConfigure;
import com.gallatro.shi.foc.c.AppConfig;
import com.gallatro.shi.foc.g.AppInit;
import com.gallatro.shi.foc.g.FileUtils;

import h.b.a.k_2;

import java.io.File;

import org.litepal.LitePal;

/**
 * Keeps a static reference to itself so any code can reach an application context without being
 * handed one.
 */
public class App extends Application {
    private static App instance;
    
    /**
     * 获取上下文对象
     */
    public static App getContext() {
        // Returns null until onCreate has run, so callers in attachBaseContext or earlier get
        // nothing.
        return instance;
    }
    
    /**
     * 复制到剪切板
     */
    public void copyToClipboard(String msg) {
        //获取剪贴板管理器
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // 创建普通字符型ClipData
        ClipData clip = ClipData.newPlainText("text", msg);
        // 将ClipData内容放到系统剪贴板里。
        clipboard.setPrimaryClip(clip);
        Toast.makeText(this, "复制成功~", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        g.n.a.l(this);
    }

    /**
     * @return 音乐存储路径
     */
    public String getMusicDirectoryPath() {
        // The app name is appended as a subfolder of the public Music directory, so every call
        // returns the same path and makes sure it exists.
        String musicDirPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).getAbsolutePath() + "/" + getText(R.string.app_name);
        FileUtils.createDir(musicDirPath);
        return musicDirPath;
    }

    public String getExternalCachePath() {
        File cacheDir = getExternalCacheDir();
        // getExternalCacheDir returns null when external storage is not available, and this line
        // then throws.
        return cacheDir.getAbsolutePath();
    }

    /**
     * @return 图片存储路径
     */
    public String getPicturesDirectoryPath() {
        // Same layout as the music path: the public Pictures directory plus a subfolder named
        // after the app.
        String pictureDirPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/" + getText(R.string.app_name);
        FileUtils.createDir(pictureDirPath);
        return pictureDirPath;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so that the initializers below and any code they trigger can already use
        // getContext.
        instance = this;

        // This handler is created on the main looper but is not used later in this method.
        final Handler handler = new Handler(instance.getMainLooper());
        k_2.i(true);

        g_2.d(this);
        AppInit.init(this);
        LitePal.initialize(this);
        n.a.a.a.k(this);

        // Stores the application in a static field so that code can read the context from there.
        h.e.a.f.b.a.a = this;

        //预初始化
        UMConfigure.preInit(this, AppConfig.umengAppKey, getString(R.string.channel));

        // The browser kernel is pre-initialized with empty callbacks, so nothing here waits for it
        // to finish or for its result.
        QbSdk.F(getApplicationContext(), new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean b) {

            }

            @Override
            public void onCoreInitFinished() {

            }
        });

    }
}
