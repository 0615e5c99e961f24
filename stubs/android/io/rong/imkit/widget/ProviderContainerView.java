/*
 * Stand-in for the RongCloud IMKit 2.x (io.rong.imkit, a cloud messaging UI kit): the frame of a
 * message row that holds the view made by the message's item provider.
 */
package io.rong.imkit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import io.rong.imkit.widget.provider.IContainerItemProvider;

/**
 * Holds one provider's view; a recycled row only builds a new view when the provider changes.
 */
public class ProviderContainerView extends FrameLayout {

    private IContainerItemProvider<?> mProvider;

    public ProviderContainerView(Context context) {
        super(context);
    }

    public ProviderContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The view of {@code provider} in this frame, made with its newView when needed. */
    public View inflate(IContainerItemProvider<?> provider) {
        if (provider != mProvider || getChildCount() == 0) {
            removeAllViews();
            addView(provider.newView(getContext(), this));
            mProvider = provider;
        }
        return getChildAt(0);
    }
}
