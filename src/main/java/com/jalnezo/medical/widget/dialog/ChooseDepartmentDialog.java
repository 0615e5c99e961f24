/*
 * Shows a full-width dialog pinned to the bottom of the screen that lists departments from a
 * ChooseDepartmentModel.Object, passing the current department id and the list to the adapter. The
 * constructor creates and shows the dialog at once, then sizes the window and fills in its layout,
 * so callers receive a dialog that is already visible. They only need setNegativeButton to wire up
 * the cancel button, and cancel and show hide and reshow the same AlertDialog.
 */
package com.jalnezo.medical.widget.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.jalnezo.medical.R;
import com.jalnezo.medical.newwork.mvp.model.ChooseDepartmentModel;
import com.jalnezo.medical.widget.MaxHeightRecyclerView;
import com.jalnezo.medical.widget.dialog.adapter.ChooseDepartmentDialogAdapter;

public class ChooseDepartmentDialog {

    private Context mContext ;
    private AlertDialog dialog;
    private TextView negativeButton; // 取消按钮
    private MaxHeightRecyclerView recyclerView;
    public ChooseDepartmentDialogAdapter mChooseDepartmentDialogAdapter;

    public ChooseDepartmentDialog(Activity activity, ChooseDepartmentModel.Object object){
        mContext = activity;
        dialog = new AlertDialog.Builder(activity,R.style.EditAvatarDialogTheme).create();
        // Showing first lets AlertDialog install its default content, which window.setContentView
        // below then replaces. Content set before show would be overwritten by that default.
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics display = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(display);
        // The width is the display's full pixel width at the time the dialog is built.
        // WRAP_CONTENT height lets the height-capped list decide how tall the dialog is.
        lp.width = display.widthPixels;
        lp.gravity = Gravity.BOTTOM;
        //调整大小适配手机
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);
        window.setContentView(R.layout.dialog_choose_department);

        negativeButton = window.findViewById(R.id.negativeButton);
        recyclerView = window.findViewById(R.id.recycler_view);
        //创建布局管理
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        //给RecyclerView设置布局管理器
        recyclerView.setLayoutManager(mLayoutManager);

        //生成自定义的Adapter
        mChooseDepartmentDialogAdapter = new ChooseDepartmentDialogAdapter(activity,
                object.getCurrentDepartmentId(),object.getList());
        recyclerView.setAdapter(mChooseDepartmentDialogAdapter);
    }
    public void setNegativeButton(View.OnClickListener listener){
        negativeButton.setOnClickListener(listener);
    }
    public void cancel(){
        dialog.cancel();
    }
    public void show(){
        dialog.show();
    }


}
