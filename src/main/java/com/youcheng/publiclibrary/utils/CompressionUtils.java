/*
 * setZIP hands the picture to a new worker thread, which runs compress and posts the result or the
 * exception back through a main-thread Handler. compress measures the image without decoding
 * pixels, picks a power-of-two sample size, decodes at that size and writes a JPEG; small files
 * skip all of this.
 */
package com.youcheng.publiclibrary.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import top.zibin.luban.OnCompressListener;

/**
 * Shrinks pictures before upload: scales the longer side down to at most 1280 px and saves them
 * as JPEG in the cache folder. Runs on a worker thread; the listener is called on the main thread.
 */
public class CompressionUtils {

    /**
     * Files up to this size are passed on unchanged.
     */
    private static final long IGNORE_BYTES = 100 * 1024;
    /**
     * The longer side is not scaled to exactly this value: halving stops at the first size at or
     * below it, so 2600 px becomes 650 px.
     */
    private static final int MAX_SIDE = 1280;
    private static final int JPEG_QUALITY = 80;

    private static CompressionUtils sInstance;

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    private CompressionUtils() {
    }

    public static synchronized CompressionUtils getInstance() {
        if (sInstance == null) {
            sInstance = new CompressionUtils();
        }
        return sInstance;
    }

    /**
     * Compresses the picture at {@code path}. {@code onStart} is called at once on the caller's
     * thread; later {@code onSuccess} gets the compressed file (or the original file when it is
     * 100 KB or less), or {@code onError} the failure.
     */
    public void setZIP(Context context, final String path, final OnCompressListener listener) {
        final File cacheDir = context.getApplicationContext() != null
                ? context.getApplicationContext().getCacheDir() : context.getCacheDir();
        listener.onStart();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final File result = compress(new File(path), cacheDir);
                    mMainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onSuccess(result);
                        }
                    });
                } catch (final Exception e) {
                    // Every Exception is caught, runtime ones included, so a failed decode or
                    // write reaches onError instead of ending the thread silently.
                    mMainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onError(e);
                        }
                    });
                }
            }
        }, "CompressionUtils").start();
    }

    private static File compress(File source, File cacheDir) throws IOException {
        if (!source.isFile()) {
            throw new FileNotFoundException(source.getPath());
        }
        // A small file comes back as the same File object, so the caller gets the original path,
        // not a copy.
        if (source.length() <= IGNORE_BYTES) {
            return source;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, only outWidth and outHeight are filled and no pixels are
        // loaded; an unreadable file leaves them at -1, so the loop ends at 1 and the real decode
        // below returns null.
        BitmapFactory.decodeFile(source.getPath(), options);
        int sampleSize = 1;
        // For a 4000 by 3000 image, 4000 over 1 and 2000 over 2 both exceed 1280 but 1000 over 4
        // does not, so the sample size is 4 and the bitmap decodes at 1000 by 750.
        while (Math.max(options.outWidth, options.outHeight) / sampleSize > MAX_SIDE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(source.getPath(), options);
        if (bitmap == null) {
            throw new IOException("Cannot decode image " + source.getPath());
        }
        File dir = new File(cacheDir, "compressed_images");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir.getPath());
        }
        // The timestamp prefix keeps names distinct; the regex strips only the last extension, so
        // a.b.png becomes a.b and the file ends in .jpg.
        File target = new File(dir, System.currentTimeMillis() + "_" + source.getName().replaceAll("\\.\\w+$", "") + ".jpg");
        OutputStream out = new FileOutputStream(target);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out);
        } finally {
            // Runs even if writing fails, closing the file and freeing the bitmap's pixels, which
            // are no longer needed once written.
            out.close();
            bitmap.recycle();
        }
        return target;
    }
}
