/*
 * Uploads files to the file service: one file by path, several at once, or an image first shrunk
 * with Luban. Every variant sends the login name and isWaterMar "0" and reports under the same
 * MSG_FILE_UPLOAD codes, so a Handler cannot tell which variant answered.
 */
package com.zalneno.bigdata.api;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;

import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.toolkit.OkHttpUtil;
import com.zalneno.bigdata.xml.UserXML;
import com.lzy.okhttputils.model.HttpParams;

import java.io.File;
import java.util.List;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class BusinessFile {

    public static void upload(Activity poContext, String urlPath, Handler poHandler) {
        HttpParams loHttpParams = new HttpParams();
        // The path is wrapped in a File with no check that it exists.
        loHttpParams.put("file", new File(urlPath));
        loHttpParams.put("loginName", UserXML.getLoginName(poContext));
        loHttpParams.put("isWaterMar", "0");
        OkHttpUtil.post(poContext, "https://api.service.example/FileService/upload", "", loHttpParams, poHandler, MSG.MSG_FILE_UPLOAD_SUCCESS, MSG.MSG_FILE_UPLOAD_FIELD);
    }
    public static void uploads(Activity poContext, Handler poHandler,List<File> files) {
        HttpParams loHttpParams = new HttpParams();
        // Each file gets an indexed key, files[0], files[1] and so on; an empty list sends only
        // the three text fields.
        for (int i = 0; i<files.size(); i++){
            loHttpParams.put("files[" + i + "]", files.get(i));
        }
        loHttpParams.put("loginName", UserXML.getLoginName(poContext));
        loHttpParams.put("description", "");
        loHttpParams.put("isWaterMar", "0");
        OkHttpUtil.post(poContext, "https://api.service.example/FileService/upload", "", loHttpParams, poHandler, MSG.MSG_FILE_UPLOAD_SUCCESS, MSG.MSG_FILE_UPLOAD_FIELD);
    }


    public static void imageCompressAndUpload(final Activity activity, final String path, final Handler handler) {
        Luban.with(activity)
                .load(new File(path))
                .ignoreBy(100)
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // Compression is skipped for an empty path or a .gif in any letter case,
                        // for example PHOTO.GIF.
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        // Sends the file Luban hands back, with the same fields that upload uses.
                        HttpParams loHttpParams = new HttpParams();
                        loHttpParams.put("file", file);
                        loHttpParams.put("loginName", UserXML.getLoginName(activity));
                        loHttpParams.put("isWaterMar", "0");
                        OkHttpUtil.post(activity, "https://api.service.example/FileService/upload", "", loHttpParams, handler, MSG.MSG_FILE_UPLOAD_SUCCESS, MSG.MSG_FILE_UPLOAD_FIELD);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // If compression fails, the untouched original path is uploaded instead,
                        // so the request still goes out, only uncompressed.
                        upload(activity, path, handler);
                    }
                }).launch();
    }

}
