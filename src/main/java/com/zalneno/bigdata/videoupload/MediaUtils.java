/*
 * Makes a cover picture for a video: a worker thread reads one frame with MediaMetadataRetriever
 * and writes it as a JPEG temp file, and the file is posted back through a Handler on the main
 * looper to OnLoadVideoImageListener. frameOf does all the work and turns every failure into null,
 * which getImageForVideo treats as nothing to report.
 */
package com.zalneno.bigdata.videoupload;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 视频工具.
 */
public class MediaUtils {

    public interface OnLoadVideoImageListener {
        void onLoadImage(File file);
    }

    /**
     * Takes the first frame of the video as a JPEG in the temporary directory, off the main
     * thread, and hands the file to the listener on the main thread. Nothing is reported when the
     * video gives no frame.
     */
    public static void getImageForVideo(final String videoPath, final OnLoadVideoImageListener listener) {
        // Bound to the main looper here, whatever thread calls, so onLoadImage always runs on the
        // main thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final File file = frameOf(videoPath);
                if (file != null && listener != null) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onLoadImage(file);
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Returns null on a null path, an unreadable source, no frame or a failed write; otherwise it
     * returns the JPEG file, compressed at quality 90.
     */
    private static File frameOf(String videoPath) {
        if (videoPath == null) {
            return null;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        Bitmap bitmap = null;
        try {
            retriever.setDataSource(videoPath);
            bitmap = retriever.getFrameAtTime();
        } catch (RuntimeException e) {
            return null;
        } finally {
            // Release sits in its own try so that a failing release cannot hide the frame already
            // read or throw out of the method.
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        if (bitmap == null) {
            return null;
        }
        FileOutputStream out = null;
        try {
            File file = File.createTempFile("video_cover_", ".jpg");
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file;
        } catch (IOException e) {
            return null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
