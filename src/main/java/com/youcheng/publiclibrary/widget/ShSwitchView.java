/*
 * A custom View that draws an on/off switch as a rounded track with a white circular knob and a
 * faint outline; a click toggles it. mOn is its only state. performClick flips it through setOn,
 * which redraws and tells the listener only on a real change. onDraw picks the track colour and
 * the knob's side from that state. The default size is 51×31 dp plus padding, and the drawing fits
 * whatever size the layout gives.
 */
package com.youcheng.publiclibrary.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * iOS-style on/off switch: a rounded track with a round knob, toggled by a tap.
 */
public class ShSwitchView extends View {

    private static final int ON_COLOR = 0xFF4CD964;
    private static final int OFF_COLOR = 0xFFE5E5E5;
    private static final int KNOB_COLOR = 0xFFFFFFFF;
    private static final int KNOB_BORDER_COLOR = 0x22000000;

    /**
     * Starts off and changes only through setOn.
     */
    private boolean mOn;
    private OnSwitchStateChangeListener mListener;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mTrack = new RectF();

    public ShSwitchView(Context context) {
        super(context);
        init();
    }

    public ShSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ShSwitchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // A clickable view lets a tap reach performClick, which toggles the state.
        setClickable(true);
    }

    /**
     * Whether the switch is on.
     */
    public boolean isOn() {
        return mOn;
    }

    /**
     * Turns the switch on or off; the listener is told only when the state changes.
     */
    public void setOn(boolean on) {
        // Setting the current value again neither redraws nor calls the listener.
        if (mOn == on) {
            return;
        }
        // The state is stored before the listener runs, so isOn() inside the callback already
        // gives the new value.
        mOn = on;
        invalidate();
        if (mListener != null) {
            mListener.onSwitchStateChange(on);
        }
    }

    public void setOnSwitchStateChangeListener(OnSwitchStateChangeListener listener) {
        this.mListener = listener;
    }

    @Override
    public boolean performClick() {
        // Toggles before super runs, so any click listener that super.performClick calls already
        // sees the new state.
        setOn(!mOn);
        return super.performClick();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 51 x 31 dp unless the layout fixes the size.
        float density = getResources().getDisplayMetrics().density;
        // resolveSize keeps the default when the size is unspecified, caps it at an at-most limit
        // and takes an exact size as given; at density 2 the default width is 102 px plus padding.
        int width = resolveSize((int) (51 * density + 0.5f) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize((int) (31 * density + 0.5f) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mTrack.set(getPaddingLeft(), getPaddingTop(),
                getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        // Nothing is drawn when padding leaves no room for the track.
        if (mTrack.width() <= 0 || mTrack.height() <= 0) {
            return;
        }
        // Half the shorter side makes both ends full semicircles; a 102×62 track gives a radius of
        // 31.
        float radius = Math.min(mTrack.width(), mTrack.height()) / 2f;
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mOn ? ON_COLOR : OFF_COLOR);
        canvas.drawRoundRect(mTrack, radius, radius, mPaint);

        // The knob is 2dp smaller in radius than the track's end, which leaves a ring of track
        // colour; at density 2 a radius of 31 gives a knob radius of 27.
        float inset = 2 * getResources().getDisplayMetrics().density;
        float knobRadius = radius - inset;
        // The knob sits at the centre of the right or left semicircle and jumps between them
        // without animation.
        float cx = mOn ? mTrack.right - radius : mTrack.left + radius;
        float cy = mTrack.centerY();
        mPaint.setColor(KNOB_COLOR);
        canvas.drawCircle(cx, cy, knobRadius, mPaint);
        // The outline is stroked over the filled knob at a quarter of the inset, 1 px at density
        // 2; the fill style is set again at the start of the next draw.
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(inset / 4);
        mPaint.setColor(KNOB_BORDER_COLOR);
        canvas.drawCircle(cx, cy, knobRadius, mPaint);
    }

    /**
     * Told when the switch turns on or off, by a tap or by {@link #setOn(boolean)}.
     */
    public interface OnSwitchStateChangeListener {

        void onSwitchStateChange(boolean isOn);
    }
}
