package com.jalnezo.medical.newwork.adapter;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;

import com.jalnezo.medical.R;
import com.jalnezo.medical.newwork.mvp.model.SelectTeacherModel;
import com.jalnezo.medical.utils.AppSharedPreferencesUtils;
import com.youcheng.publiclibrary.base.adapter.BaseRecyclerAdapter;
import com.youcheng.publiclibrary.base.adapter.BaseViewHolder;

import java.util.Collection;

public class SelectTeacherAdapter extends BaseRecyclerAdapter<SelectTeacherModel.TeacherModelItem> {
    @BindView(R.id.tv_name)
    TextView tvName;
    public SelectTeacherAdapter(Context context, Collection<SelectTeacherModel.TeacherModelItem> models) {
        super(context, models);
    }

    @Override
    protected void covert(BaseViewHolder holder, final SelectTeacherModel.TeacherModelItem item, final int position) {
        // Mask the middle digits of the phone number
        StringBuffer phone = new StringBuffer(item.getPhone());
        // Characters 3 to 6 become ****, so 12345678901 shows as 123****8901. A phone of 3
        // characters or fewer, an empty one included, has nothing to mask and shows as it is.
        if (phone.length() > 3) {
            phone.replace(3,7,"****");
        }
        String ksmc = item.getKsmc();
        if (AppSharedPreferencesUtils.isEnglishEvo()&&item.getKsywmc() != null&&!item.getKsywmc().isEmpty()){
            ksmc = item.getKsywmc();
        }

        // The row text is the department, then the teacher name, then the masked phone.
        tvName.setText(ksmc +" — "+item.getName()+"  "+phone);
    }

    @Override
    protected int getContentView(int viewType) {
        return R.layout.list_item_select_list;
    }
}
