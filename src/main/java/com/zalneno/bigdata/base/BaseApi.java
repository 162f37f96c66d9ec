/*
 * Uploads one local file to the file service, optionally shrinking it with Luban first. Both paths
 * post the same params to the same URL with the MSG.upload and MSG.upload_failed codes.
 */
package com.zalneno.bigdata.base;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;

import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.toolkit.OkHttpUtil;
import com.lzy.okhttputils.model.HttpParams;

import java.io.File;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class BaseApi {

    public static void upload(final Activity activity, boolean compress, final String url, final Handler handler){
        if(compress){
            Luban.with(activity)
                    .load(new File(url))
                    .ignoreBy(100)
                    .filter(new CompressionPredicate() {
                        @Override
                        public boolean apply(String path) {
                            // Empty paths and any path ending in .gif, in any letter case, are
                            // left uncompressed.
                            return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                        }
                    })
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onSuccess(File file) {
                            HttpParams params=new HttpParams();
                            // The compressed output file is sent, not the file at url.
                            params.put("file",file);
                            params.put("appId", "YOUR_APP_ID");
                            OkHttpUtil.post(activity, "https://api.example/FileService/upload", "", params, handler, MSG.upload, MSG.upload_failed);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // If compression fails, the original file is uploaded with compress
                            // false. That call takes the else branch directly, so this fallback
                            // happens at most once.
                            upload(activity, false, url, handler);
                        }
                    }).launch();
        }else{
            HttpParams params=new HttpParams();
            params.put("file",new File(url));
            params.put("appId", "YOUR_APP_ID");
            OkHttpUtil.post(activity, "https://api.example/FileService/upload", "", params, handler, MSG.upload, MSG.upload_failed);
        }
    }
}
