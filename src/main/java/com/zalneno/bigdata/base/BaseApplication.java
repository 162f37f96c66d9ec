/*
 * Application subclass that starts the third-party SDKs once per process: HTTP client, logging,
 * database, image and download libraries, map and location, IM, push, update checks and
 * statistics. The single isDeBug flag, set to true, switches debug output for logging, HTTP, push
 * and statistics together. It also exposes a LocationService through a public field and defines
 * Glide-based image loaders for the nine-grid and image picker views. onCreate runs in every
 * process of the app, but only the RongIM setup checks the process name.
 */
package com.zalneno.bigdata.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import cn.jpush.android.api.JPushInterface;

import com.apkfuns.logutils.LogUtils;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mobstat.StatService;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zalneno.bigdata.R;
import com.zalneno.bigdata.constant.TIME;
import com.zalneno.bigdata.entity.ApkUpdateVO;
import com.zalneno.bigdata.message.CustomizeMessage;
import com.zalneno.bigdata.message.CustomizeMessageItemProvider;
import com.zalneno.bigdata.service.LocationService;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.ToastUtil;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.liulishuo.filedownloader.FileDownloader;
import com.lzy.imagepicker.loader.ImageLoader;
import com.lzy.ninegrid.NineGridView;
import com.lzy.okhttputils.OkHttpUtils;
import com.mob.MobSDK;
import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;

import io.rong.imkit.RongIM;
import io.rong.imkit.utils.SystemUtils;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.lzh.framework.updatepluginlib.UpdateConfig;
import org.lzh.framework.updatepluginlib.callback.UpdateCheckCB;
import org.lzh.framework.updatepluginlib.callback.UpdateDownloadCB;
import org.lzh.framework.updatepluginlib.model.CheckEntity;
import org.lzh.framework.updatepluginlib.model.HttpMethod;
import org.lzh.framework.updatepluginlib.model.Update;
import org.lzh.framework.updatepluginlib.model.UpdateParser;
import org.lzh.framework.updatepluginlib.util.Utils;

public class BaseApplication extends MultiDexApplication {

    //是否调试模式
    private boolean isDeBug=true;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installs the secondary dex files before onCreate runs, so classes outside the main dex
        // can be loaded during SDK setup.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs before the SDK setup below. Its failures are only printed, so startup goes on
        // either way.
        closeAndroidPDialog();
        this.initOkHttpUtils();
        this.initLogUtils();
        this.initDBFlow();
        Fresco.initialize(getApplicationContext());
        FileDownloader.init(getApplicationContext());
        MobSDK.init(getApplicationContext());
        initBaiduLBS();
        initRongIM();
        initJPush();
        initApkUpdateConfig();
        initBaiduStat();

        //九宫格控件图片加载框架
        NineGridView.setImageLoader(new PicassoImageLoader());
    }

    /**
     * 在AnroidP上，反射被加上了限制
     */
    private void closeAndroidPDialog() {
        try {
            // Looks up the PackageParser$Package constructor and marks it accessible; the result
            // is not kept. If the class or constructor is missing, the exception is printed and
            // the second block still runs.
            Class<?> aClass = Class.forName("android.content.pm.PackageParser$Package");
            Constructor declaredConstructor = aClass.getDeclaredConstructor(String.class);
            declaredConstructor.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Class<?> cls = Class.forName("android.app.ActivityThread");
            Method declaredMethod = cls.getDeclaredMethod("currentActivityThread");
            declaredMethod.setAccessible(true);
            // currentActivityThread is static, so it is invoked with a null receiver. The returned
            // ActivityThread is the object whose mHiddenApiWarningShown field is then set to true.
            Object activityThread = declaredMethod.invoke(null);
            Field mHiddenApiWarningShown = cls.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initBaiduStat(){
        StatService.setDebugOn(isDeBug);
        StatService.setLogSenderDelayed(10);
        StatService.setSessionTimeOut(30);
    }

    private void showToast(String msg){
        ToastUtil.showToast(getApplicationContext(),msg);
    }

    private void initApkUpdateConfig(){
        UpdateConfig.getConfig()
                // ----------------必要设置-------------------------
                // 检测升级信息
                .checkEntity(new CheckEntity().setMethod(HttpMethod.POST).setUrl("https://api.example/admin/versionmanage/getNewVersion"))
                // json 解析（不要轻易更改此项）
                .jsonParser(new UpdateParser() {
                    @Override
                    public Update parse(String response) {
                        // The null checks below cover a missing bean. A response that yields null
                        // becomes an update with version code 0 and an empty URL, name and
                        // content, instead of throwing.
                        ApkUpdateVO data = FastJsonUtil.getBean(response, ApkUpdateVO.class);
                        Update update = new Update(response);
                        // 基本信息
                        update.setUpdateTime(System.currentTimeMillis());
                        update.setUpdateUrl(data != null ? data.getDownloadUrl() : "");
                        update.setVersionCode(data != null ? data.getVersionCode() : 0);
                        update.setVersionName(data != null ? data.getVersionName() : "");
                        update.setUpdateContent(data != null ? data.getContent() : "");
                        // The update is forced only when the server field is exactly "是". Any
                        // other value, or a null bean, gives a non-forced update.
                        update.setForced("是".equals(data != null ? data.getIsForcedUpdate() : ""));
                        update.setIgnore(false);
                        return update;
                    }
                })
                .checkCB(new UpdateCheckCB() {
                    @Override
                    public void onCheckError(Throwable t) {
                        LogUtils.e("更新失败：code:" +t.getMessage());
                    }

                    @Override
                    public void onUserCancel() {
                        LogUtils.e("用户取消更新");
                    }

                    @Override
                    public void onCheckIgnore(Update update) {
                        LogUtils.e("用户忽略此版本更新");
                    }

                    @Override
                    public void onCheckStart() {
                        // Only this callback posts its log to the main handler; the other
                        // callbacks log on whatever thread calls them.
                        Utils.getMainHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                LogUtils.e("启动更新任务");
                            }
                        });
                    }

                    @Override
                    public void hasUpdate(Update update) {
                        LogUtils.e("检查到有更新");
                    }

                    @Override
                    public void noUpdate() {
                        LogUtils.e("无更新");
                    }
                })
                .downloadCB(new UpdateDownloadCB() {
                    @Override
                    public void onUpdateStart() {
                        LogUtils.e("下载开始");
                    }

                    @Override
                    public void onUpdateProgress(long current, long total) {
                    }

                    @Override
                    public void onUpdateError(Throwable t) {
                        // A null message is printed as "null" by the string concatenation.
                        LogUtils.e("下载失败:"+t.getMessage());
                    }

                    @Override
                    public void onUpdateComplete(File file) {
                        LogUtils.e("下载完成");
                    }
                });
    }

    private void initJPush(){

        JPushInterface.setDebugMode(isDeBug); 	// 设置开启日志,发布时请关闭日志
        JPushInterface.init(this);            		// 初始化 JPush
    }

    private void initRongIM(){

        // RongIM starts only when the current process name equals the package name, that is in the
        // main process. Other processes of the app skip IM setup.
        if (getApplicationInfo().packageName.equals(SystemUtils.getCurProcessName(getApplicationContext()))) {

            RongIM.init(this);

            RongIM.getInstance().setMessageAttachedUserInfo(false);

            //自定义消息模版
            try {
                // The custom message class and its item provider are registered after init. A
                // failure is printed and IM keeps running without the custom template.
                RongIM.registerMessageType(CustomizeMessage.class);
                RongIM.registerMessageTemplate(new CustomizeMessageItemProvider());
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * 定位服务
     */
    public LocationService locationService;

    /**
     * SDKInitializer runs before LocationService is built. locationService stays null until
     * onCreate reaches this call, so other code must read it only afterwards.
     */
    private void initBaiduLBS(){
        SDKInitializer.initialize(getApplicationContext());
        locationService = new LocationService(getApplicationContext());
    }

    private void initDBFlow(){
        // DBFlow is bound to this Application with the default FlowConfig.
        FlowManager.init(new FlowConfig.Builder(this).build());
    }

    private void initLogUtils(){
        LogUtils.getLogConfig()
                .configAllowLog(isDeBug)//是否输出日志
                .configFormatTag("%d{HH:mm:ss:SSS} %t %c{-5}") // 日志输出格式
                .configTagPrefix(getString(R.string.app_name))
                .configShowBorders(true)//是否显示日志边框
                .configLevel(5);// 日志输出级别
    }

    private void initOkHttpUtils(){
        // init takes the Application before getInstance is configured. The timeouts set next apply
        // globally to all requests made through OkHttpUtils.
        OkHttpUtils.init(BaseApplication.this);

        OkHttpUtils.getInstance()//
                .setConnectTimeout(TIME.CONNECT_TIMEOUT)               //全局的连接超时时间
                .setReadTimeOut(TIME.READ_TIMEOUT)                  //全局的读取超时时间
                .setWriteTimeOut(TIME.WRITE_TIMEOUT);               //全局的写入超时时间



        if(isDeBug){
            // In debug mode requests are logged under the tag "OkHttpUtils".
            OkHttpUtils.getInstance().debug("OkHttpUtils");
        }
    }

    private class PicassoImageLoader implements NineGridView.ImageLoader {
        @Override
        public void onDisplayImage(Context context, ImageView imageView, String url) {
            // Shows the default image while loading and when the URL fails, and keeps both the
            // original and the resized images in Glide's disk cache.
            Glide.with(context).load(url)
                    .error(R.mipmap.default_image)
                    .placeholder(R.mipmap.default_image)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imageView);
        }

        @Override
        public Bitmap getCacheImage(String url) {
            return null;
        }
    }


    /**
     * Loader for the image picker. It is public static, so it can be created without a
     * BaseApplication instance.
     */
    public static class GlideImageLoader implements ImageLoader {

        @Override//缩略图
        public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
            // path is a local file path, turned into a file Uri. width and height are ignored, and
            // Glide sizes the image to the view.
            Glide.with(activity)//配置上下文
                    .load(Uri.fromFile(new File(path)))//图片地址from
                    .error(R.drawable.bg_default)//设置错误图片
                    .placeholder(R.drawable.bg_default)//设置占位图片
                    .diskCacheStrategy(DiskCacheStrategy.ALL)//缓存全尺寸
                    .into(imageView);
        }

        public void displayImagePreview(Activity activity, String path, ImageView imageView, int width, int height) {

        }

        @Override
        public void clearMemoryCache() {
            //这里是清除缓存的方法,根据需要自己实现
        }
    }
}
