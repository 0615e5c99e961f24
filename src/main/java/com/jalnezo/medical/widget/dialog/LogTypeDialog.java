/*
 * Shows a full-width dialog pinned to the bottom of the screen with up to four log-type buttons,
 * which callers relabel, wire up by index and trim to the number of plan types they have. The
 * constructor shows the dialog immediately, fills in the layout and collects the four TextViews in
 * a fixed order: disease, skill, train, case. Both buttonCountControl and setButtonListen index
 * into that list, so index 0 is always the first button.
 */
package com.jalnezo.medical.widget.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalnezo.medical.R;
import com.jalnezo.medical.newwork.mvp.model.InternshipPlanTypeModel;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class LogTypeDialog {

    private Context mContext;
    private Activity mActivity;
    private AlertDialog dialog;
    private ImageView negativeButton; // 取消按钮
    private TextView tvDisease,tvSkill,tvTrain,tvCase; //日志类型的四个按钮
    List<TextView> buttonList=new ArrayList<>();

    public LogTypeDialog(Activity activity){
        mContext = activity;
        mActivity=activity;
        dialog = new AlertDialog.Builder(activity,R.style.EditAvatarDialogTheme).create();
        // The dialog is shown before the window is configured, so the window's content view
        // replaces AlertDialog's default content instead of being overwritten by it.
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics display = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(display);
        lp.width = display.widthPixels;
        lp.gravity = Gravity.BOTTOM;
        //调整大小适配手机（wrap_content 根据内容自适应大小）
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);
        window.setContentView(R.layout.dialog_log_type);

        negativeButton = window.findViewById(R.id.negativeButton);
        tvDisease = window.findViewById(R.id.tv_disease);
        tvSkill=window.findViewById(R.id.tv_skill);
        tvTrain=window.findViewById(R.id.tv_train);
        tvCase=window.findViewById(R.id.tv_case);
        buttonList.add(tvDisease);
        buttonList.add(tvSkill);
        buttonList.add(tvTrain);
        buttonList.add(tvCase);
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
    // 设置沉浸式状态栏
    protected void initImmersionBar(Activity activity, Dialog dialog) {
        ImmersionBar.with(activity,dialog)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }
    protected void destroyImmersionBar(Activity  activity, Dialog dialog) {
        ImmersionBar.with(activity,dialog).destroy();
    }

    // 控制显示按钮的数量
    public void buttonCountControl(List<InternshipPlanTypeModel.XmlbInfo> list){
        // Hides buttons starting from the end. With four buttons and a two-item list, i takes the
        // values 4 and then 3, hiding indices 3 and 2 (train and case). Hidden buttons are never
        // shown again, and a list of four or more items leaves all of them visible.
        if(buttonList.size()>list.size()){
            for(int i=buttonList.size();i>list.size();i--){
                buttonList.get(i-1).setVisibility(View.GONE);
            }
        }
    }
   public void setButtonListen(int listNum, View.OnClickListener listener,String title){
        // listNum must be 0 to 3, or get throws IndexOutOfBoundsException. Setting a title and
        // listener does not change whether the button is visible.
        buttonList.get(listNum).setOnClickListener(listener);
        buttonList.get(listNum).setText(title);
   }
}
