/*
 * Adds a tap-to-clear icon to a text box. init loads the platform clear drawable, sizes it to 20dp
 * and hooks a TextWatcher. setDrawable then runs again after each edit and on each focus change,
 * so the right compound slot always follows the current text and focus. onTouchEvent clears the
 * text when a release lands in the icon's strip.
 */
package com.jalnezo.medical.common.pinyinsort;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;

/**
 * 带删除按钮的输入框
 * <p>
 * An EditText with a clear icon as its right compound drawable. The icon shows while the box has
 * focus and text; tapping it empties the box.
 */
public class EditTextWithDel extends AppCompatEditText {

    /**
     * Null if the platform drawable cannot be loaded; the right slot is then always empty, and the
     * focus and touch paths skip the icon logic.
     */
    private Drawable mDeleteDrawable;

    public EditTextWithDel(Context context) {
        super(context);
        init();
    }

    public EditTextWithDel(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EditTextWithDel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mDeleteDrawable = ContextCompat.getDrawable(getContext(), android.R.drawable.ic_menu_close_clear_cancel);
        if (mDeleteDrawable != null) {
            // setCompoundDrawables draws with the drawable's bounds as given, so without these
            // bounds the icon would have zero size and never show.
            int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20,
                    getResources().getDisplayMetrics());
            mDeleteDrawable.setBounds(0, 0, size, size);
        }
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                setDrawable();
            }
        });
        // Sets the starting state before any edit or focus event arrives.
        setDrawable();
    }

    /**
     * Shows the clear icon only while there is text to clear and the box has focus. The other
     * compound drawables set in the layout are kept.
     */
    private void setDrawable() {
        Drawable[] drawables = getCompoundDrawables();
        Drawable right = length() > 0 && isFocused() ? mDeleteDrawable : null;
        // Giving back the other three existing drawables keeps the left, top and bottom icons from
        // the layout; only the right slot changes.
        setCompoundDrawables(drawables[0], drawables[1], right, drawables[3]);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        if (mDeleteDrawable != null) {
            setDrawable();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A tap released over the clear icon empties the text.
        if (mDeleteDrawable != null && event.getAction() == MotionEvent.ACTION_UP
                && getCompoundDrawables()[2] != null) {
            // The hit area runs from the icon's left edge to the view's right edge, right padding
            // included. For example, width 300px, padding 10px and icon 60px give iconLeft 230, so
            // releases with x from 230 to 300 clear the text.
            int iconLeft = getWidth() - getPaddingRight() - mDeleteDrawable.getBounds().width();
            if (event.getX() >= iconLeft && event.getX() <= getWidth()) {
                // Clearing fires afterTextChanged, which hides the icon again; returning true
                // keeps the release from reaching the normal EditText handling.
                setText("");
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
