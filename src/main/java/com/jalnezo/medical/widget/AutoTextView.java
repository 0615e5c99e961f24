/*
 * Extends TextSwitcher, which builds its two TextViews through makeView and fades between them on
 * each setText. The titles are kept in a private copy. startRoll shows the current title and posts
 * mRollTask on a main-thread handler. The task advances the index, shows that title and posts
 * itself again, so the loop runs until stopRoll or detaching removes it.
 */
package com.jalnezo.medical.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.jalnezo.medical.R;

import java.util.ArrayList;
import java.util.List;

/**
 * One-line roller of notice titles: it shows the titles given to setNewInfoList one after the
 * other, a new one every few seconds while rolling, and tells the delegate which title (by its
 * index in that list) is on screen each time one is shown.
 */
public class AutoTextView extends TextSwitcher implements ViewSwitcher.ViewFactory {

    /**
     * How long each title stays on screen while rolling.
     */
    private static final long ROLL_INTERVAL_MS = 3000;

    /**
     * Told of the title on screen; may be null.
     */
    public AutoRollTextSelectItem delegate;

    /**
     * A copy of the caller's list, so later changes to that list do not reach the roller.
     */
    private final List<String> mInfoList = new ArrayList<>();
    /**
     * It stays a valid index into mInfoList while the list is non-empty, and is reset to 0 when
     * the list is replaced.
     */
    private int mIndex = 0;
    /**
     * The handler is bound to the main looper, so the roll task runs on the UI thread, where
     * setText must be called.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private final Runnable mRollTask = new Runnable() {
        @Override
        public void run() {
            // Guards against a task that is still queued after the list has become empty.
            if (mInfoList.isEmpty()) {
                return;
            }
            // The index wraps around: with three titles it goes 0, 1, 2, 0.
            mIndex = (mIndex + 1) % mInfoList.size();
            showCurrent();
            mHandler.postDelayed(this, ROLL_INTERVAL_MS);
        }
    };

    public AutoTextView(Context context) {
        this(context, null);
    }

    public AutoTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A TextSwitcher needs its factory before the first setText, because makeView creates its
        // two children.
        setFactory(this);
        setInAnimation(AnimationUtils.loadAnimation(context, R.anim.anim_alpha_in));
        setOutAnimation(AnimationUtils.loadAnimation(context, R.anim.anim_alpha_out));
    }

    @Override
    public View makeView() {
        TextView textView = new TextView(getContext());
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_44));
        textView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return textView;
    }

    /**
     * Replaces the titles; the next startRoll begins with the first one.
     */
    public void setNewInfoList(List<String> list) {
        mInfoList.clear();
        if (list != null) {
            mInfoList.addAll(list);
        }
        // This does not stop a roll that is running; it carries on over the new titles. Calling
        // startRoll restarts from the first title.
        mIndex = 0;
    }

    /**
     * Shows the current title and, with more than one title, rolls on to the next one at each
     * interval until stopRoll.
     */
    public void startRoll() {
        // Removing any queued task first keeps a repeated startRoll from running two loops at
        // once.
        mHandler.removeCallbacks(mRollTask);
        if (mInfoList.isEmpty()) {
            return;
        }
        showCurrent();
        // A single title is shown once and never rolls.
        if (mInfoList.size() > 1) {
            mHandler.postDelayed(mRollTask, ROLL_INTERVAL_MS);
        }
    }

    public void stopRoll() {
        mHandler.removeCallbacks(mRollTask);
    }

    private void showCurrent() {
        setText(mInfoList.get(mIndex));
        if (delegate != null) {
            delegate.autoRollTextSelect(mIndex);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removes the posted task so it does not keep running, and keep this view alive, after the
        // view leaves the window.
        stopRoll();
        super.onDetachedFromWindow();
    }

    /**
     * Told the index of each title as it is shown.
     */
    public interface AutoRollTextSelectItem {
        void autoRollTextSelect(int position);
    }
}
