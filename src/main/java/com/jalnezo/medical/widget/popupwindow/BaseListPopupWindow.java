/*
 * Shows a full-screen popup that holds one vertical list, inside a container sized to the display
 * width and centered horizontally. The constructor runs initWidget to inflate and wire the views,
 * then setPopup to configure the window, so setPopup depends on the mView that initWidget leaves
 * behind. A touch listener on the whole content view dismisses the popup when a finger lifts below
 * the list or to either side of it. On API 24 and up, showAsDropDown first shrinks the window
 * height to the space left under the anchor.
 */
package com.jalnezo.medical.widget.popupwindow;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.jalnezo.medical.R;

/**
 * Subclasses attach their own adapter to recyclerView. Because initWidget and setPopup are called
 * from this constructor, overrides run before the subclass's field initializers, so they may rely
 * only on fields of this class.
 */
public class BaseListPopupWindow<T> extends PopupWindow {

    protected View mView;
    protected LayoutInflater mInflater;
    protected RecyclerView recyclerView;
    protected LinearLayoutManager mLinearLayoutManager;
    protected LinearLayout llPopupLayout;
    protected Context mContext;

    /**
     * The inflater and context must be stored before initWidget runs, since initWidget reads both.
     */
    public BaseListPopupWindow(Context context) {
        mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mContext = context;
        initWidget();
        setPopup();
    }

    public void initWidget() {
        // The root is inflated with no parent, so only views nested inside the layout carry layout
        // params; ll_popup_layout must sit in a RelativeLayout for the cast below to succeed.
        mView = mInflater.inflate(R.layout.popupwindow_base_list, null);
        llPopupLayout = (LinearLayout) mView.findViewById(R.id.ll_popup_layout);
        recyclerView = (RecyclerView) mView.findViewById(R.id.recycler_view);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) llPopupLayout.getLayoutParams();
        // Forces the list container to the full screen width in pixels (for example 1080 on a
        // 1080-pixel-wide display).
        layoutParams.width = mContext.getResources().getDisplayMetrics().widthPixels;
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        llPopupLayout.setLayoutParams(layoutParams);
        mLinearLayoutManager = new LinearLayoutManager(mContext);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mLinearLayoutManager);
    }

    /**
     * mLinearLayoutManager is the manager built in initWidget; the null check covers an override
     * that leaves it unset.
     */
    public void scrollToPosition(int position) {
        if (mLinearLayoutManager != null) {
            mLinearLayoutManager.scrollToPosition(position);
        }
    }

    public void setPopup() {
        // 设置View
        this.setContentView(mView);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // 设置弹出窗体动画效果
        this.setAnimationStyle(R.style.popup_window_animation);
        // 实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0x33000000);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        // 添加OnTouchListener监听判断获取触屏位置如果在列表外面则销毁弹出框
        mView.setOnTouchListener(new View.OnTouchListener() {

            // Only ACTION_UP is tested, and only against the list's bottom, left and right edges;
            // a tap above the list's top is not checked. For example, with a list bottom of 600,
            // lifting at y=800 dismisses, while lifting at y=300 between the side edges does not.
            public boolean onTouch(View v, MotionEvent event) {
                // 列表相对父布局的边界
                int popupYHeight = recyclerView.getBottom();
                int bottomLeft = recyclerView.getLeft();
                int bottomRight = recyclerView.getRight();
                System.out.println("--popupLL.getBottom()--:"
                        + recyclerView.getBottom());

                int y = (int) event.getY();
                int x = (int) event.getX();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // 点击区域不在列表中销毁弹出框
                    if ((y > popupYHeight || x < bottomLeft || x > bottomRight)) {
                        System.out.println("---点击位置在列表下方--");
                        dismiss();
                    }
                }
                // Returning true for every event, including ACTION_DOWN, is what lets this
                // listener go on receiving the later ACTION_UP.
                return true;
            }
        });

    }

    @Override
    public void showAsDropDown(View anchor) {
        // On API 24+, the height becomes the screen height minus the anchor's bottom in screen
        // coordinates, e.g. 1920 - 400 = 1520. The new height stays set for later shows, while
        // older APIs keep the MATCH_PARENT height from setPopup.
        if (Build.VERSION.SDK_INT >= 24) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            this.setHeight(h);
            super.showAsDropDown(anchor);
        } else {
            super.showAsDropDown(anchor);
        }
    }
}
