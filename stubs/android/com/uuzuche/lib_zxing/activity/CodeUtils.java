/*
 * Stand-in for lib-zxing (com.uuzuche.lib_zxing, a QR scanner built on zxing). On a phone its
 * CaptureFragment is a camera device: it shows the camera's preview and decodes its frames. This
 * plain stand-in has no camera: a frame is handed to CaptureFragment.decodeFrame (by a run or a
 * test, where a camera would deliver it), decoded with zxing's core library (com.google.zxing:core)
 * and reported to the AnalyzeCallback as the scanner reports it.
 */
package com.uuzuche.lib_zxing.activity;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.Map;

/**
 * The scanner's settings and its decoding.
 */
public class CodeUtils {

    /** The argument of CaptureFragment naming the layout it shows over the camera's preview. */
    public static final String LAYOUT_ID = "layout_id";

    /** Makes the scanner show the layout layoutId (the app's own camera screen). */
    public static void setFragmentArgs(CaptureFragment captureFragment, int layoutId) {
        if (captureFragment == null || layoutId == -1) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt(LAYOUT_ID, layoutId);
        captureFragment.setArguments(bundle);
    }

    /** The text of the code in the picture, or null when it shows none. */
    static String decode(Bitmap picture) {
        int width = picture.getWidth();
        int height = picture.getHeight();
        int[] pixels = new int[width * height];
        picture.getPixels(pixels, 0, width, 0, 0, width, height);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        try {
            return new MultiFormatReader().decode(
                    new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))), hints).getText();
        } catch (ReaderException e) {
            return null;
        }
    }

    /** Told the result of a scan. */
    public interface AnalyzeCallback {

        /** A code was read: the picture it was read from and its text. */
        void onAnalyzeSuccess(Bitmap mBitmap, String result);

        /** A picture handed to be analysed held no code. */
        void onAnalyzeFailed();
    }
}
