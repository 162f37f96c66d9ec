// Stand-in for the Luban library (top.zibin.luban, not served by any registry here): image compression as the app
// calls it (with / load / ignoreBy / filter / setCompressListener / launch). Each loaded image is decoded with
// android.graphics at a power-of-two inSampleSize that brings its long side to about 1280 px and written again as
// a JPEG into the cache dir, on a background thread; files smaller than ignoreBy KB, or that the filter refuses,
// are passed on unchanged. The listener is called on the main thread for every file.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Compresses loaded images on a background thread, as Luban does, with its 100 KB ignoreBy default
 * and luban_disk_cache folder, but it scales and encodes differently.
 */
public class Luban {

    private static final int LONG_SIDE = 1280;
    private static final int QUALITY = 75;

    private final Context context;
    private final List<File> files = new ArrayList<>();
    private int ignoreKb = 100;
    private CompressionPredicate predicate;
    private OnCompressListener listener;

    private Luban(Context context) {
        this.context = context;
    }

    public static Luban with(Context context) {
        return new Luban(context);
    }

    public Luban load(File file) {
        files.add(file);
        return this;
    }

    /** Files of at most this many KB are not compressed. */
    public Luban ignoreBy(int kb) {
        this.ignoreKb = kb;
        return this;
    }

    public Luban filter(CompressionPredicate predicate) {
        this.predicate = predicate;
        return this;
    }

    public Luban setCompressListener(OnCompressListener listener) {
        this.listener = listener;
        return this;
    }

    public void launch() {
        final Handler main = new Handler(Looper.getMainLooper());
        final List<File> sources = new ArrayList<>(files);
        final File cacheDir = context.getCacheDir();
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (final File source : sources) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.onStart();
                            }
                        }
                    });
                    try {
                        final File result = compress(source, cacheDir);
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                if (listener != null) {
                                    listener.onSuccess(result);
                                }
                            }
                        });
                    } catch (final IOException | RuntimeException e) {
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                if (listener != null) {
                                    listener.onError(e);
                                }
                            }
                        });
                    }
                }
            }
        }, "Luban").start();
    }

    private File compress(File source, File cacheDir) throws IOException {
        String path = source.getAbsolutePath();
        if (source.length() <= ignoreKb * 1024L || (predicate != null && !predicate.apply(path))) {
            return source;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IOException("Not an image: " + path);
        }
        int longSide = Math.max(options.outWidth, options.outHeight);
        int sampleSize = 1;
        // Unlike Luban, which chooses the sample size from both the long side and the aspect
        // ratio, only the long side counts here. For example, 4000 px gives 2, since 4000 / 4 =
        // 1000 is under 1280, so the output is 2000 px.
        while (longSide / (sampleSize * 2) >= LONG_SIDE) {
            sampleSize *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            throw new IOException("Cannot decode " + path);
        }
        File dir = new File(cacheDir, "luban_disk_cache");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir);
        }
        File target = new File(dir, System.currentTimeMillis() + "_" + (int) (Math.random() * 1000) + ".jpg");
        try (OutputStream out = new FileOutputStream(target)) {
            // Luban turns a JPEG upright by its EXIF orientation and encodes at quality 60. This
            // stub keeps the pixels as decoded and uses 75.
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out)) {
                throw new IOException("Cannot encode " + path);
            }
        } finally {
            bitmap.recycle();
        }
        return target;
    }
}
