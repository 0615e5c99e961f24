/*
 * Stand-in for lib-zxing (com.uuzuche.lib_zxing): see CodeUtils.
 */
package com.uuzuche.lib_zxing.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * The scanner: shows the layout set by CodeUtils.setFragmentArgs (else a black preview) and reads
 * the frames of the camera until one holds a code, which ends the scan and goes to the callback
 * with its frame. Frames without a code are passed over, as the scanner waits for the next.
 */
public class CaptureFragment extends Fragment {

    private CodeUtils.AnalyzeCallback analyzeCallback;
    private boolean scanning = true;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int layoutId = getArguments() != null ? getArguments().getInt(CodeUtils.LAYOUT_ID, -1) : -1;
        if (layoutId != -1) {
            return inflater.inflate(layoutId, container, false);
        }
        // With no layout argument this stub shows a plain black view, while the library inflates
        // its own capture layout with a viewfinder.
        FrameLayout preview = new FrameLayout(inflater.getContext());
        preview.setBackgroundColor(Color.BLACK);
        return preview;
    }

    public void setAnalyzeCallback(CodeUtils.AnalyzeCallback analyzeCallback) {
        this.analyzeCallback = analyzeCallback;
    }

    public CodeUtils.AnalyzeCallback getAnalyzeCallback() {
        return analyzeCallback;
    }

    /**
     * One frame of the camera's preview, where a camera would deliver it while the scanner is
     * shown. Returns whether it held a code (reported to the callback); after one, frames are
     * ignored.
     */
    public boolean decodeFrame(Bitmap frame) {
        // Frames reach this stub only through this call, while the library's fragment opens the
        // camera itself and decodes its preview frames.
        if (!scanning || !isResumed()) {
            return false;
        }
        String text = CodeUtils.decode(frame);
        if (text == null) {
            return false;
        }
        scanning = false;
        if (analyzeCallback != null) {
            analyzeCallback.onAnalyzeSuccess(frame, text);
        }
        return true;
    }
}
