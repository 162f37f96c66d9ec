package com.zalneno.bigdata.toolkit;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.util.Locale;

/**
 * 文件类型: opens a downloaded file with the app the system offers for its MIME type.
 */
public class MIMETypeUtil {

    // 由扩展名得到 MIME 类型
    public static String getMIMEType(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        // No dot, or a trailing dot as in "file.", leaves no extension, so any type is allowed.
        if (dot < 0 || dot == name.length() - 1) {
            return "*/*";
        }
        // Lowercased because MimeTypeMap keys are lowercase: "A.PDF" looks up "pdf".
        String ext = name.substring(dot + 1).toLowerCase(Locale.ROOT);
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        return type == null ? "*/*" : type;
    }

    public static void openFile(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets a non-Activity Context start the viewer.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(Uri.fromFile(file), getMIMEType(file));
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.showToast(context, "没有可以打开该文件的应用");
        } catch (RuntimeException e) {
            // file:// 地址在新系统上不能交给其他应用
            ToastUtil.showToast(context, "无法打开该文件");
        }
    }
}
