/*
 * A vertical letter index for a sorted list. It keeps a list of entries and the chosen slot.
 * onDraw splits the padded height into equal slots and centres one entry in each, bolding and
 * colouring the chosen one. dispatchTouchEvent maps the finger's y to a slot, reports and shows
 * each newly entered entry, and clears the choice on release or cancel. setIndexText swaps the
 * entries and clears the choice.
 */
package com.jalnezo.medical.common.pinyinsort;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.jalnezo.medical.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 右侧字母索引栏
 * <p>
 * Draws the index entries top to bottom in equal slots. Touching or sliding over an entry reports
 * it once through OnTouchingLetterChangedListener and shows it in the TextView given to
 * setTextView until the finger is lifted.
 */
public class SideBar extends View {

    /**
     * A to Z and '#', used until setIndexText gives the letters present in the list.
     */
    private static final String[] DEFAULT_INDEX = {"A", "B", "C", "D", "E", "F", "G", "H", "I",
            "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private List<String> mIndexList = new ArrayList<>(Arrays.asList(DEFAULT_INDEX));
    private OnTouchingLetterChangedListener mOnTouchingLetterChangedListener;
    /**
     * Index of the entry under the finger, -1 when not touched.
     */
    private int mChoose = -1;
    /**
     * Shared across draws; onDraw changes colour and typeface for each entry, so every entry must
     * set both before it is drawn.
     */
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private TextView mTextDialog;

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Centre alignment makes the x given to drawText the middle of the text, so width / 2
        // centres each entry.
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics()));
    }

    /**
     * The TextView that shows the touched letter; it is hidden again when the touch ends.
     */
    public void setTextView(TextView textDialog) {
        this.mTextDialog = textDialog;
    }

    /**
     * Replaces the index entries and redraws. A null or empty list keeps the current entries.
     */
    public void setIndexText(List<String> indexList) {
        if (indexList == null || indexList.isEmpty()) {
            return;
        }
        // A copy, so later changes to the caller's list do not change the drawn entries.
        mIndexList = new ArrayList<>(indexList);
        // Cleared because the old slot number may point at a different entry, or past the end, in
        // the new list.
        mChoose = -1;
        requestLayout();
        invalidate();
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.mOnTouchingLetterChangedListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int size = mIndexList.size();
        if (size == 0) {
            return;
        }
        int width = getWidth();
        // For example, height 560, no padding and 27 entries give slots about 20.7px tall, and
        // entry i is centred at 20.7 * i + 10.4.
        float singleHeight = (float) (getHeight() - getPaddingTop() - getPaddingBottom()) / size;
        // top is negative and bottom positive relative to the baseline; top -14 and bottom 4 give
        // an offset of 9 - 4 = 5, so the baseline sits 5px below the slot centre and the glyphs
        // look vertically centred.
        Paint.FontMetrics fontMetrics = mPaint.getFontMetrics();
        // Offset from a slot's centre to the text baseline.
        float baselineOffset = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom;
        for (int i = 0; i < size; i++) {
            boolean chosen = i == mChoose;
            mPaint.setColor(ContextCompat.getColor(getContext(), chosen ? R.color.green_28 : R.color.gray_66));
            mPaint.setTypeface(chosen ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            float centerY = getPaddingTop() + singleHeight * i + singleHeight / 2;
            canvas.drawText(mIndexList.get(i), width / 2f, centerY + baselineOffset, mPaint);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int size = mIndexList.size();
        if (size == 0) {
            // With no entries the event is not consumed here, so normal dispatch applies.
            return super.dispatchTouchEvent(event);
        }
        // The slot is (y - paddingTop) / contentHeight * size, truncated; y 100, height 540 and 27
        // entries give 5.0, slot 5, "F" with the default entries. A height of zero gives -1, which
        // matches no slot, and a y just above the top padding truncates to 0 because the int cast
        // rounds toward zero.
        int contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        int position = contentHeight <= 0 ? -1
                : (int) ((event.getY() - getPaddingTop()) / contentHeight * size);

        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Clearing the choice means the next touch reports again, even on the same entry.
                mChoose = -1;
                if (mTextDialog != null) {
                    mTextDialog.setVisibility(View.GONE);
                }
                invalidate();
                break;
            default:
                // Reports only a change of entry, so sliding within one slot calls back once.
                if (position != mChoose && position >= 0 && position < size) {
                    String letter = mIndexList.get(position);
                    if (mOnTouchingLetterChangedListener != null) {
                        mOnTouchingLetterChangedListener.onTouchingLetterChanged(letter);
                    }
                    if (mTextDialog != null) {
                        mTextDialog.setText(letter);
                        mTextDialog.setVisibility(View.VISIBLE);
                    }
                    mChoose = position;
                    invalidate();
                }
                break;
        }
        // Consumes every event while entries exist, so the view's own onTouchEvent and touch
        // listeners are never called.
        return true;
    }

    /**
     * Called with the index entry the finger moved onto.
     */
    public interface OnTouchingLetterChangedListener {
        /**
         * Receives the entry text, e.g. "C" or "#", not its position.
         */
        void onTouchingLetterChanged(String str);
    }
}
