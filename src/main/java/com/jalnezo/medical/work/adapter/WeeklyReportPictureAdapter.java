/*
 * Lists picture strings for a report being written. An entry equal to "add" becomes an add-picture
 * tile, and every other entry becomes a picture with a delete button. getItemViewType sorts
 * entries into type 1 or type 2, getContentView picks the layout for each type, and covert loads
 * the picture and routes delete taps to the Callback given at construction.
 */
package com.jalnezo.medical.work.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.jalnezo.medical.R;
import com.jalnezo.medical.utils.GlideUtils;
import com.youcheng.publiclibrary.base.adapter.BaseRecyclerAdapter;
import com.youcheng.publiclibrary.base.adapter.BaseViewHolder;

import java.util.Collection;

public class WeeklyReportPictureAdapter extends BaseRecyclerAdapter<String> {

    private Callback mCallback;
    public WeeklyReportPictureAdapter(Context context, Collection<String> currData, Callback callback) {
        super(context, currData);
        mCallback = callback;
    }
    @Override
    public int getItemViewType(int position) {
        // Calling equals on the literal also handles a null entry, which then becomes type 2.
        if ("add".equals(getmList().get(position))) {
            return 1;
        } else {
            return 2;
        }
    }


    @Override
    protected void covert(BaseViewHolder viewHolder, final String data, int position) {
        // covert sets nothing on type 1 rows, so the add tile gets no listener from this method.
        if (viewHolder.getItemViewType() == 2) {
            ImageView ivPicture = viewHolder.itemView.findViewById(R.id.iv_picture);
            ImageView ivDelete = viewHolder.itemView.findViewById(R.id.iv_delete);
            ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the entry string captured for this row, not its position, so the
                    // receiver has to find the picture to remove by its value.
                    mCallback.deletePicture(data);
                }
            });
            GlideUtils.loadDefaultPicture(mContext, data, ivPicture);
        }
    }

    @Override
    protected int getContentView(int viewType) {
        if (viewType == 1) {
            return R.layout.list_item_write_weekly_report_add_picture;
        }
        return R.layout.list_item_write_weekly_report_picture;
    }

    /**
     * Implemented by the owner, which receives the string of the picture whose delete button was
     * tapped.
     */
    public interface Callback{
        void deletePicture(String picture);
    }
}
