/*
 * Stand-in for Luban (top.zibin.luban, image compression; not served by any registry): the
 * callback of a compression. The app calls no other Luban member: its CompressionUtils does the
 * compressing itself (Android's Bitmap API) and reports through this listener.
 */
package top.zibin.luban;

import java.io.File;

/**
 * Told when a compression starts, and then either the compressed file or the failure.
 */
public interface OnCompressListener {

    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
