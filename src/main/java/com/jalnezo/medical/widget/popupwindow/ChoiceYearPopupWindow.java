/*
 * Pops up a list of year-month entries under an anchor view and passes item taps to the listener
 * given at construction. The constructor inflates the layout, sets up the RecyclerView and centers
 * the box, then configures the window and its tap-outside dismissal. The adapter is created lazily
 * on the first show(), not in the constructor. showAsDropDown resizes the window to the anchor's
 * width and to the screen space below it before showing.
 */
package com.jalnezo.medical.widget.popupwindow;

import android.content.Context;
import android.graphics.Rect;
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
import com.jalnezo.medical.widget.popupwindow.adapter.ChoiceYearPopupWindowAdapter;
import com.jalnezo.medical.work.mvp.model.WeeklyReportListModel;
import com.youcheng.publiclibrary.base.adapter.BaseRecyclerAdapter;

import java.util.ArrayList;

public class ChoiceYearPopupWindow extends PopupWindow {
    private LayoutInflater inflater = null;
    private View myMenuView;
    private RecyclerView recyclerView;
    private ChoiceYearPopupWindowAdapter adapter;
    private ArrayList<WeeklyReportListModel.WeeklyYearMonthModel> myItems;
    private Context myContext;
    private BaseRecyclerAdapter.OnRecyclerViewItemClickListener myOnItemClickListener;
    /**
     * Stays true until the first show(). After that the adapter built from myItems is reused, and
     * no member here replaces myItems.
     */
    private boolean myIsDirty = true;
    private LinearLayout popupLL;

    public ChoiceYearPopupWindow(Context context) {
    }

    /**
     * The layout is inflated before initWidget and setPopup are called, because both read
     * myMenuView.
     */
    public ChoiceYearPopupWindow(Context context,
                                 BaseRecyclerAdapter.OnRecyclerViewItemClickListener listener,
                                 ArrayList<WeeklyReportListModel.WeeklyYearMonthModel> yearMonthModels) {
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        myMenuView = inflater.inflate(R.layout.popupwindow_choice_year, null);
        myContext = context;
        myItems = yearMonthModels;
        myOnItemClickListener = listener;
        initWidget();
        setPopup();
    }

    private void initWidget() {
        recyclerView = (RecyclerView) myMenuView.findViewById(R.id.recycler_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(myContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        popupLL = (LinearLayout) myMenuView.findViewById(R.id.popup_layout);
        // The cast requires popup_layout to be a child of a RelativeLayout in
        // popupwindow_choice_year.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) popupLL.getLayoutParams();
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        popupLL.setLayoutParams(layoutParams);
    }

    private void setPopup() {
        // 设置View
        this.setContentView(myMenuView);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // 设置弹出窗体动画效果
        this.setAnimationStyle(R.style.popup_window_animation);
        // 添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
        myMenuView.setOnTouchListener(new View.OnTouchListener() {

            // Hit-tests against the popupLL box: a finger lifted below its bottom, or left or
            // right of its sides, dismisses the popup, while a lift above its top does not.
            public boolean onTouch(View v, MotionEvent event) {
                // 选择框相对父布局的边界
                int popupYHeight = popupLL.getBottom();
                int bottomLeft = popupLL.getLeft();
                int bottomRight = popupLL.getRight();
                System.out.println("--popupLL.getBottom()--:"
                        + popupLL.getBottom());

                int y = (int) event.getY();
                int x = (int) event.getX();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // 点击区域不在列表中销毁弹出框
                    if ((y > popupYHeight || x < bottomLeft || x > bottomRight)) {
                        System.out.println("---点击位置在列表下方--");
                        dismiss();
                    }
                }
                // Consuming every event, ACTION_DOWN included, keeps the ACTION_UP coming to this
                // listener.
                return true;
            }
        });

    }

    /**
     * On the first call the adapter is built and attached, and then the caller's click listener is
     * set on it. Later calls just show the popup again.
     */
    public void show(View parent) {
        if (myIsDirty) {
            myIsDirty = false;
            adapter = new ChoiceYearPopupWindowAdapter(myContext, myItems);
            recyclerView.setAdapter(adapter);
            adapter.setOnRecyclerViewItemClickListener(myOnItemClickListener);
        }
        // Calling showAsDropDown directly, without show(), displays the popup with no adapter if
        // show() has never run.
        this.showAsDropDown(parent);
    }

    @Override
    public void showAsDropDown(View parent) {
        // Example: an anchor whose visible rect ends at y=300 on a 1920-pixel-tall screen, with
        // width 720, gives a 1620 x 720 window, which overrides the MATCH_PARENT values from
        // setPopup.
        Rect rect = new Rect();
        parent.getGlobalVisibleRect(rect);
        int h = parent.getResources().getDisplayMetrics().heightPixels - rect.bottom;
        int w = parent.getWidth();
        this.setHeight(h);
        this.setWidth(w);
        super.showAsDropDown(parent);
    }
}
