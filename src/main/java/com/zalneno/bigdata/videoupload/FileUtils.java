/*
 * Turns a Uri from a picker or the camera into a local file path for upload. A file Uri gives its
 * path directly. A content Uri is first asked for its MediaStore _data column, and that path is
 * kept only if the app can read it. Otherwise the content is streamed into a "video" folder in the
 * app's cache, named after the provider's display name. Both cursor queries close their cursor in
 * finally, and failures at any step end in null.
 */
package com.zalneno.bigdata.videoupload;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 文件工具.
 */
public class FileUtils {

    /**
     * The file path of a picked or recorded file: a file:// path as it is; for content:// the
     * MediaStore path when the file is readable there, else a copy in the app's cache. null when
     * the content cannot be read.
     */
    public static String getRealPathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        // A Uri without a scheme is taken as a bare path.
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath();
        }
        // Any other scheme, such as http, is not resolved.
        if (!ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            return null;
        }
        String path = queryDataColumn(context, uri);
        // A recorded path can still be unreadable to this app, so a copy is made in that case.
        if (path != null && new File(path).canRead()) {
            return path;
        }
        return copyToCache(context, uri);
    }

    private static String queryDataColumn(Context context, Uri uri) {
        Cursor cursor = null;
        try {
            // Provider errors, such as a missing _data column, are caught below and treated as "no
            // path".
            cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        } catch (RuntimeException e) {
            // the provider has no _data column
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    private static String displayName(Context context, Uri uri) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                // A missing column index gives -1, which is why the index is checked before
                // reading.
                int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        } catch (RuntimeException e) {
            // no display name
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    private static String copyToCache(Context context, Uri uri) {
        String name = displayName(context, uri);
        if (name == null || name.length() == 0) {
            // Without a display name, a timestamped .mp4 name is used.
            name = "video_" + System.currentTimeMillis() + ".mp4";
        }
        File dir = new File(context.getCacheDir(), "video");
        // Returns null if the cache folder cannot be created.
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        // Replacing '/' keeps a display name from pointing into a subfolder. A file with the same
        // name is overwritten.
        File target = new File(dir, name.replace('/', '_'));
        InputStream in = null;
        OutputStream out = null;
        try {
            in = context.getContentResolver().openInputStream(uri);
            if (in == null) {
                return null;
            }
            out = new FileOutputStream(target);
            // Copies in 8 KB chunks until read returns -1 at the end of the stream.
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return target.getPath();
        } catch (IOException | SecurityException e) {
            // A read or permission failure gives null, the same as an unreadable Uri.
            return null;
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    // The output is closed in finally, so data written before a failure is still
                    // flushed to the file.
                    out.close();
                }
            } catch (IOException ignored) {
            }
        }
    }
}
