/*
 * Keeps a current state and an optional message, and every public call stores its input and then
 * runs render, which rebuilds the whole display from these fields. render shows or hides the bound
 * content view, and it hides this layout when it sits beside the content in the success state.
 * Otherwise it fills the state view built in code with a progress bar, a message and an optional
 * hint, and it wires the tap listener for the error or permission state. Listeners and the content
 * view are read at render time, so the setters can be called in any order.
 */
package com.youcheng.publiclibrary.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.youcheng.publiclibrary.R;

/**
 * Shows either a screen's content or one of the load states: loading, empty, error (tap to
 * retry) and missing permission (tap to open the settings). The state view is built in code and
 * drawn over this layout's other children; the content view is given by
 * {@link #setBindView(View)} and may be a child of this layout or a view next to it.
 */
public class LoadDataLayout extends FrameLayout {

    /**
     * The state constants choose what render shows. Any value other than the first four is handled
     * by render's default branch as the missing-permission state.
     */
    private static final int STATE_SUCCESS = 0;
    private static final int STATE_LOADING = 1;
    private static final int STATE_EMPTY = 2;
    private static final int STATE_ERROR = 3;
    private static final int STATE_NO_PERMISSION = 4;

    private View mContentView;
    private int mState = STATE_SUCCESS;
    /**
     * A null or empty message means the state's default text from the string resources is used.
     */
    private String mMessage;
    private OnClickListener mRefreshListener;
    private OnClickListener mAppSettingListener;

    private final LinearLayout mStateView;
    private final ProgressBar mProgressBar;
    private final TextView mMessageView;
    private final TextView mHintView;

    public LoadDataLayout(Context context) {
        this(context, null);
    }

    public LoadDataLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadDataLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int padding = dp(24);
        mStateView = new LinearLayout(context);
        mStateView.setOrientation(LinearLayout.VERTICAL);
        mStateView.setGravity(Gravity.CENTER);
        mStateView.setPadding(padding, padding, padding, padding);
        // The state view starts hidden, which matches the initial success state until the first
        // render.
        mStateView.setVisibility(GONE);

        mProgressBar = new ProgressBar(context);
        mStateView.addView(mProgressBar, new LinearLayout.LayoutParams(dp(36), dp(36)));

        mMessageView = new TextView(context);
        mMessageView.setGravity(Gravity.CENTER);
        mMessageView.setTextColor(0xFF999999);
        mMessageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mMessageView.setPadding(0, dp(12), 0, 0);
        mStateView.addView(mMessageView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        mHintView = new TextView(context);
        mHintView.setGravity(Gravity.CENTER);
        mHintView.setTextColor(0xFF5A6E97);
        mHintView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mHintView.setPadding(0, dp(8), 0, 0);
        mStateView.addView(mHintView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        // Children declared in XML are added after this constructor and end up above the state
        // view, so render brings it back to the front.
        addView(mStateView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * The view holding the screen's data, shown only in the success state.
     */
    public void setBindView(View contentView) {
        mContentView = contentView;
        // Rendering right away applies the current state to the new content view; for example, it
        // hides the view if loading is already showing.
        render();
    }

    public void showLoading() {
        setState(STATE_LOADING, null);
    }

    /**
     * Shows the content view and hides the state view.
     */
    public void showSuccess() {
        setState(STATE_SUCCESS, null);
    }

    public void showEmpty() {
        setState(STATE_EMPTY, null);
    }

    /**
     * Shows the default load-failure text.
     */
    public void showError() {
        setState(STATE_ERROR, null);
    }

    /**
     * Shows {@code msg} as the failure text, or the default text when it is empty.
     */
    public void showError(String msg) {
        setState(STATE_ERROR, msg);
    }

    /**
     * Shows {@code msg} with a link to the app's settings, see
     * {@link #setAppSettingListener(OnClickListener)}.
     */
    public void showNoPermission(String msg) {
        setState(STATE_NO_PERMISSION, msg);
    }

    /**
     * Called when the error view is tapped, to load again.
     */
    public void setRefreshListener(OnClickListener listener) {
        mRefreshListener = listener;
        // Rendering again updates the hint and the tap handling if the error state is already
        // showing.
        render();
    }

    /**
     * Called when the missing-permission view is tapped, to open the settings.
     */
    public void setAppSettingListener(OnClickListener listener) {
        mAppSettingListener = listener;
        render();
    }

    private void setState(int state, String message) {
        mState = state;
        mMessage = message;
        render();
    }

    private void render() {
        boolean success = mState == STATE_SUCCESS;
        if (mContentView != null) {
            // With no content view bound, only this layout and its state view change.
            mContentView.setVisibility(success ? VISIBLE : GONE);
        }
        // A layout placed next to the content gets out of its way; one wrapping it must stay.
        boolean wrapsContent = mContentView != null && isDescendant(mContentView);
        setVisibility(success && !wrapsContent ? GONE : VISIBLE);
        if (success) {
            mStateView.setVisibility(GONE);
            return;
        }

        String message;
        String hint = null;
        OnClickListener listener = null;
        switch (mState) {
            case STATE_LOADING:
                message = getContext().getString(R.string.publiclibrary_loading);
                break;
            case STATE_EMPTY:
                message = getContext().getString(R.string.publiclibrary_empty);
                break;
            case STATE_ERROR:
                message = TextUtils.isEmpty(mMessage)
                        ? getContext().getString(R.string.publiclibrary_load_error) : mMessage;
                listener = mRefreshListener;
                if (listener != null) {
                    // The retry hint appears only when a refresh listener exists, because without
                    // one a tap does nothing.
                    hint = getContext().getString(R.string.publiclibrary_click_to_retry);
                }
                break;
            // The default branch handles STATE_NO_PERMISSION. Its settings hint is shown whether
            // or not a settings listener is set.
            default:
                message = TextUtils.isEmpty(mMessage)
                        ? getContext().getString(R.string.publiclibrary_no_permission) : mMessage;
                listener = mAppSettingListener;
                hint = getContext().getString(R.string.publiclibrary_go_to_settings);
                break;
        }
        mProgressBar.setVisibility(mState == STATE_LOADING ? VISIBLE : GONE);
        mMessageView.setText(message);
        // setText(null) clears the hint, and the view is also hidden so it takes no space.
        mHintView.setText(hint);
        mHintView.setVisibility(hint != null ? VISIBLE : GONE);
        // Only a view that reacts to taps takes them; otherwise they reach the views below, e.g.
        // a pull-to-refresh list.
        mStateView.setOnClickListener(listener);
        mStateView.setClickable(listener != null);
        mStateView.setVisibility(VISIBLE);
        // bringToFront reorders this layout's children, so the state view draws and takes touches
        // above children added later.
        mStateView.bringToFront();
    }

    private boolean isDescendant(View view) {
        // Walks up the parents until one is this layout or a parent is not a View, such as the
        // null parent of a detached view.
        for (Object parent = view.getParent(); parent instanceof View; parent = ((View) parent).getParent()) {
            if (parent == this) {
                return true;
            }
        }
        return false;
    }

    private int dp(float value) {
        // Adding 0.5 rounds to the nearest pixel; for example, 24 dp at density 1.5 gives 36 px.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
