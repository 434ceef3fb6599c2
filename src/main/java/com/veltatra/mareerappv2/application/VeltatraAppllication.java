/*
 * Sets up process-wide services at start-up and holds state that screens pass to one another.
 * onCreate hands this application to the HTTP manager and to VeltatraConfig, then installs the
 * crash handler and configures the shared ImageLoader. The loader uses an unlimited disk cache on
 * mounted external storage, or a 2 MB cache in the internal cache directory otherwise. Screens
 * register with AddActivity and leave with delActivity, and closeActivity clears two stored
 * preference entries, finishes every registered screen and kills the process.
 */
package com.veltatra.mareerappv2.application;

import android.app.Activity;
import android.app.Application;
import android.os.Environment;
import android.util.Log;

import com.veltatra.mareerappv2.component.MyWebView;
import com.veltatra.mareerappv2.config.VeltatraConfig;
import com.veltatra.mareerappv2.entity.RootFile;
import com.veltatra.mareerappv2.http.request.VeltatraHttpManger;
import com.veltatra.mareerappv2.util.CrashHandler;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiscCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.sf.json.JSONObject;

public class VeltatraAppllication extends Application {

    public CrashHandler VeltatraExction;
    public static MyWebView myWebView;
    public static MyWebView webView;
    public Object BundleObject;
    /**
     * These input settings are instance fields that keep their last values until reassigned, so a
     * caller should set every one it relies on, not only those that differ from these defaults.
     */
    public EditextLister editextlister;
    public int EditextInputType;
    public String Editexthint = "请输入内容";
    public String textteltie = "标题";
    public int Editextmaxlies = 0;
    public int EditextmaxLength = 0;
    public int EditextminLines = 1;
    public String EditextString = "";

    private String currentCropperType;//当前正在处理头像的业务
    private String currentCropperPath;//当前正在处理的图片路径
    private String currentCropperOptions;//当前裁剪图片的信息

    private JSONObject currentPaySetting;//支付的信息
    private JSONObject currentGetWeChatCodeSetting;//微信登录的信息

    public String getCurrentCropperType() {
        return currentCropperType;
    }

    public void setCurrentCropperType(String currentCropperType) {
        this.currentCropperType = currentCropperType;
    }

    public String getCurrentCropperPath() {
        return currentCropperPath;
    }

    public void setCurrentCropperPath(String currentCropperPath) {
        this.currentCropperPath = currentCropperPath;
    }

    public String getCurrentCropperOptions() {
        return currentCropperOptions;
    }

    public void setCurrentCropperOptions(String currentCropperOptions) {
        this.currentCropperOptions = currentCropperOptions;
    }

    public JSONObject getCurrentPaySetting() {
        return currentPaySetting;
    }

    public void setCurrentPaySetting(JSONObject currentPaySetting) {
        this.currentPaySetting = currentPaySetting;
    }

    public JSONObject getCurrentGetWeChatCodeSetting() {
        return currentGetWeChatCodeSetting;
    }

    public void setCurrentGetWeChatCodeSetting(JSONObject currentGetWeChatCodeSetting) {
        this.currentGetWeChatCodeSetting = currentGetWeChatCodeSetting;
    }

    /**
     * Single-method callback held in editextlister; what its boolean result means is decided by
     * the code that invokes it.
     */
    public interface EditextLister {
        boolean funtion(Object object);
    }

    /**
     * Holds strong references to registered screens. A screen that never calls delActivity stays
     * listed, and one added twice is listed twice and needs two removals.
     */
    private List<Activity> allactivity=new ArrayList<Activity>();

    private File pictureCacheDir;
    private ImageLoaderConfiguration loaderConfig;

    @Override
    public void onCreate() {
        super.onCreate();
        // VeltatraConfig must be initialised here before any screen runs, since its preference,
        // toast and card helpers dereference the context and preference objects it stores.
        VeltatraHttpManger.setVeltatraHttpManger(this);
        VeltatraConfig.VeltatraConfig(this);
        VeltatraExction = CrashHandler.getInstance();
        VeltatraExction.init(this);

        // Only a mounted external volume gets the unlimited cache. Read-only or missing storage
        // falls back to the internal cache directory with a capped size.
        if (Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED)) {
            RootFile.getFileObj();
            pictureCacheDir = RootFile.getCacheFiles();
            loaderConfig = initImageLoaderConfig(pictureCacheDir, true);
        } else {
            pictureCacheDir = this.getApplicationContext().getCacheDir();
            loaderConfig = initImageLoaderConfig(pictureCacheDir, false);
        }
        // ImageLoader must be initialised once before any image is displayed, and
        // Application.onCreate runs before any activity starts.
        ImageLoader.getInstance().init(loaderConfig);
    }

    private ImageLoaderConfiguration initImageLoaderConfig(File file, boolean isCacheOnDisk) {
        ImageLoaderConfiguration.Builder imageloaderConfigBuilder = new ImageLoaderConfiguration.Builder(
                this);
        // Priority is NORM_PRIORITY - 2 = 3, LIFO makes the most recently requested image load
        // first, and the memory cache holds 4 * 1024 * 1024 = 4,194,304 bytes.
        imageloaderConfigBuilder.threadPriority(Thread.NORM_PRIORITY - 2)
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .memoryCacheSize(4 * 1024 * 1024);
        // Internal storage is small, so the disk cache is capped at 2 * 1024 * 1024 = 2,097,152
        // bytes: the builder makes that cache itself, as it ignores the size of a cache it is given.
        if (!isCacheOnDisk) {
            imageloaderConfigBuilder.diskCacheSize(2 * 1024 * 1024).diskCacheFileNameGenerator(new Md5FileNameGenerator());
        } else {
            // On external storage the cache has no size limit, and its file names are MD5 hashes
            // of the image URIs.
            imageloaderConfigBuilder.discCache(new UnlimitedDiscCache(file, null, new Md5FileNameGenerator()));
        }
        return imageloaderConfigBuilder.build();
    }

    /**
     * 记录Activity，以便退出时统一关闭
     * @param classname 页面名字
     * @param act Activity
     */
    public void AddActivity(String classname ,Activity act){
        Log.d("VeltatraApplication", "添加 ： "+ classname);
        allactivity.add(act);
    }

    /**
     * 移除已记录的Activity
     * @param classname 页面名字
     * @param act Activity
     */
    public void delActivity(String classname ,Activity act){
        Log.d("VeltatraApplication", "移除 ： "+classname);
        allactivity.remove(act);
    }

    /**
     * Removes the SHARE_PACH and stored card entries, finishes each non-null registered screen,
     * then kills the process. Code after a call to this does not run, and finishing screens may
     * not reach their own cleanup.
     */
    public void closeActivity(){
        VeltatraConfig.removeShared(VeltatraConfig.SHARE_PACH);
        VeltatraConfig.removeShared(VeltatraConfig.USER_CARD_FILE);
        for(int all=0;all<allactivity.size();all++){
            if(allactivity.get(all)!=null){
                allactivity.get(all).finish();
            }
        }
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        System.gc();
    }
}
