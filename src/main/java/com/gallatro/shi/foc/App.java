/*
 * Application subclass that stores itself in a static field during onCreate, so other code can
 * reach it through getContext. It then sets up permissions, swipe-back, the database, the
 * recorder, analytics pre-init and the X5 web engine, in that order. It also offers helpers that
 * copy text to the clipboard with a toast, and that build app-named folders under the shared Music
 * and Pictures directories. Each folder path is passed to FileUtils.createDir before it is
 * returned. getContext returns null until onCreate has run.
 */
package com.gallatro.shi.foc;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Environment;
import android.widget.Toast;

import androidx.multidex.MultiDex;

import com.qmuiteam.qmui.arch.QMUISwipeBackActivityManager;
import com.tencent.smtt.sdk.QbSdk;
import com.zero.magicshow.common.utils.MagicParams;
import com.umeng.commonsdk.UMConfigure;
import com.gallatro.shi.foc.common.AppConfig;
import com.gallatro.shi.foc.util.AppInit;
import com.gallatro.shi.foc.util.FileUtils;

import com.hjq.permissions.XXPermissions;

import java.io.File;

import tech.oom.idealrecorder.IdealRecorder;

import org.litepal.LitePal;

public class App extends Application {
    /**
     * Set only in onCreate and returned as is by getContext.
     */
    private static App instance;
    
    /**
     * 获取上下文对象
     */
    public static App getContext() {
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
        // MultiDex.install runs right after the base context is attached and before onCreate, so
        // classes in secondary dex files can load before any init code touches them.
        MultiDex.install(this);
    }

    /**
     * @return 音乐存储路径
     */
    public String getMusicDirectoryPath() {
        // Path is the public Music directory, a slash, then the app_name string; for example, if
        // the label were "Memo", the result would end in "/Music/Memo".
        String musicDirPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).getAbsolutePath() + "/" + getText(R.string.app_name);
        FileUtils.createDir(musicDirPath);
        return musicDirPath;
    }

    public String getExternalCachePath() {
        File cacheDir = getExternalCacheDir();
        return cacheDir.getAbsolutePath();
    }

    /**
     * @return 图片存储路径
     */
    public String getPicturesDirectoryPath() {
        String pictureDirPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/" + getText(R.string.app_name);
        FileUtils.createDir(pictureDirPath);
        return pictureDirPath;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the library setup below, so anything that reaches getContext during
        // those calls gets this object rather than null.
        instance = this;

        XXPermissions.setScopedStorage(true);

        QMUISwipeBackActivityManager.init(this);
        AppInit.init(this);
        LitePal.initialize(this);
        IdealRecorder.init(this);

        // Gives this application to MagicParams through its static context field.
        MagicParams.context = this;

        //预初始化
        UMConfigure.preInit(this, AppConfig.umengAppKey, getString(R.string.channel));

        // Both callbacks are empty, so nothing happens when the X5 core or view init finishes,
        // whatever the flag b reports.
        QbSdk.initX5Environment(getApplicationContext(), new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean b) {

            }

            @Override
            public void onCoreInitFinished() {

            }
        });

    }
}
