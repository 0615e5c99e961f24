/*
 * Shows system or template files as rows with a type icon, name, size and date. covert chooses the
 * icon from the item's numeric file type, then writes the name, the size with a KB suffix, and the
 * timestamp as year-month-day into the four views annotated for binding by id.
 */
package com.jalnezo.medical.work.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jalnezo.medical.R;
import com.jalnezo.medical.work.mvp.model.SystemTemplateModel;
import com.youcheng.publiclibrary.base.adapter.BaseRecyclerAdapter;
import com.youcheng.publiclibrary.base.adapter.BaseViewHolder;
import com.youcheng.publiclibrary.utils.DateUtils;

import java.util.Collection;

public class SystemTemplateListAdapter extends BaseRecyclerAdapter<SystemTemplateModel.SystemTemplateModelItem> {
    @BindView(R.id.iv_picture)
    ImageView ivPicture;
    @BindView(R.id.tv_file_name)
    TextView tvFileName;
    @BindView(R.id.tv_file_size)
    TextView tvFileSize;
    @BindView(R.id.tv_date)
    TextView tvDate;

    public SystemTemplateListAdapter(Context mContext, Collection<SystemTemplateModel.SystemTemplateModelItem> mList) {
        super(mContext, mList);
    }

    @Override
    protected int getContentView(int viewType) {
        return R.layout.list_item_system_template;
    }

    @Override
    protected void covert(BaseViewHolder holder, final SystemTemplateModel.SystemTemplateModelItem data, int position) {
        // Types 1 to 4 select the pdf, txt, excel and word icons; any other value, such as 0 or 5,
        // falls back to the word icon, so every row gets an icon.
        switch (data.getFiletype()) {
            case 1:
                ivPicture.setImageResource(R.mipmap.icon_pdf);
                break;
            case 2:
                ivPicture.setImageResource(R.mipmap.icon_txt);
                break;
            case 3:
                ivPicture.setImageResource(R.mipmap.icon_excel);
                break;
            case 4:
                ivPicture.setImageResource(R.mipmap.icon_word);
                break;
            default:
                ivPicture.setImageResource(R.mipmap.icon_word);
                break;
        }
        tvFileName.setText(data.getName());
        // The size is printed as returned with KB appended and no unit conversion, so a size of
        // 120 shows as 120KB.
        tvFileSize.setText(data.getSize() + "KB");
        // The yyyy-MM-dd pattern drops the time of day.
        tvDate.setText(DateUtils.stampToStrDate(data.getTs(), "yyyy-MM-dd"));
    }
}
