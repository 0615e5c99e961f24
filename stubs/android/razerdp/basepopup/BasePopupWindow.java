/*
 * Stand-in for BasePopup 2.x (razerdp.basepopup; not served by any registry at that version, and
 * the served 3.x is AndroidX with another API): a popup over an anchor view on Android's own
 * PopupWindow. The subclass builds its content in onCreateContentView (usually through
 * createPopupById), which runs in this constructor; showPopupWindow shows it over the anchor at
 * the chosen gravity (centred on the screen without an anchor) with the show animation, and
 * dismiss plays the dismiss animation and then closes it.
 */
package razerdp.basepopup;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

/**
 * Base of the app's popups: content from onCreateContentView, shown by showPopupWindow.
 */
public abstract class BasePopupWindow {

    private final Context mContext;
    private final View mContentView;
    private final PopupWindow mPopupWindow;
    private int mPopupGravity = Gravity.NO_GRAVITY;
    private Animation mShowAnimation;
    private Animation mDismissAnimation;
    private boolean mDismissing;

    public BasePopupWindow(Context context) {
        mContext = context;
        mContentView = onCreateContentView();
        mPopupWindow = new PopupWindow(mContentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setOutsideTouchable(true);
        // The backdrop here is transparent and only as large as the content; BasePopup by default
        // dims the whole screen behind the popup with a translucent mask.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
    }

    /**
     * The popup's content; called once, from the constructor.
     */
    public abstract View onCreateContentView();

    /**
     * Inflates a layout as the content (without a parent, as a popup has none yet).
     */
    protected View createPopupById(int layoutId) {
        return LayoutInflater.from(mContext).inflate(layoutId, new FrameLayout(mContext), false);
    }

    public View findViewById(int id) {
        return mContentView.findViewById(id);
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * The backdrop behind the content: a colour or drawable resource.
     */
    public void setBackground(int resId) {
        // This drawable fills only the wrapped content's area, not the full-screen mask that
        // BasePopup's setBackground colours.
        mPopupWindow.setBackgroundDrawable(ContextCompat.getDrawable(mContext, resId));
    }

    /**
     * Where the content sits relative to the anchor, e.g. Gravity.CENTER for over its middle.
     */
    public BasePopupWindow setPopupGravity(int gravity) {
        mPopupGravity = gravity;
        return this;
    }

    public BasePopupWindow setShowAnimation(Animation animation) {
        mShowAnimation = animation;
        return this;
    }

    public BasePopupWindow setDismissAnimation(Animation animation) {
        mDismissAnimation = animation;
        return this;
    }

    public boolean isShowing() {
        return mPopupWindow.isShowing();
    }

    /**
     * Shows the content over the anchor at the popup gravity, or centred on the screen when the
     * anchor is null.
     */
    public void showPopupWindow(View anchor) {
        if (isShowing()) {
            return;
        }
        mDismissing = false;
        if (anchor == null) {
            Activity activity = activity();
            if (activity == null) {
                return;
            }
            mPopupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        } else {
            mContentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            int[] location = new int[2];
            anchor.getLocationInWindow(location);
            int x = location[0];
            int y = location[1];
            int horizontal = mPopupGravity & Gravity.HORIZONTAL_GRAVITY_MASK;
            int vertical = mPopupGravity & Gravity.VERTICAL_GRAVITY_MASK;
            if (horizontal == Gravity.CENTER_HORIZONTAL) {
                x += (anchor.getWidth() - mContentView.getMeasuredWidth()) / 2;
            }
            if (vertical == Gravity.CENTER_VERTICAL) {
                y += (anchor.getHeight() - mContentView.getMeasuredHeight()) / 2;
            } else if (vertical != Gravity.TOP) {
                y += anchor.getHeight();
            }
            mPopupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
        }
        if (mShowAnimation != null) {
            mContentView.startAnimation(mShowAnimation);
        }
    }

    /**
     * Plays the dismiss animation, then closes the popup.
     */
    public void dismiss() {
        if (!isShowing() || mDismissing) {
            return;
        }
        if (mDismissAnimation == null) {
            mPopupWindow.dismiss();
            return;
        }
        mDismissing = true;
        mContentView.startAnimation(mDismissAnimation);
        mContentView.postDelayed(new Runnable() {
            @Override
            public void run() {
                mDismissing = false;
                mPopupWindow.dismiss();
            }
        }, mDismissAnimation.getDuration());
    }

    private Activity activity() {
        Context context = mContext;
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
