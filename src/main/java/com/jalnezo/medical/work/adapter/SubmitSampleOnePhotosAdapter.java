/*
 * Shows the photos picked for one sample, where the entry "add" stands for the add-photo tile and
 * every other string is a picture source. getItemViewType gives type 1 to "add" and type 2 to the
 * rest, getContentView turns that type into a layout, and covert fills only type-2 rows with the
 * picture and a delete icon that reports the string to the Callback.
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

public class SubmitSampleOnePhotosAdapter extends BaseRecyclerAdapter<String> {

    /**
     * Given in the constructor and invoked on each delete tap.
     */
    private Callback mCallback;

    public SubmitSampleOnePhotosAdapter(Context mContext, Collection<String> mList, Callback mCallback) {
        super(mContext, mList);
        this.mCallback = mCallback;
    }

    @Override
    protected int getContentView(int viewType) {
        if (viewType == 1) {
            return R.layout.list_item_submit_photos_add_photos;
        } else {
            return R.layout.list_item_submit_photos;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The comparison is exact; for example the list add, b.jpg yields types 1 and 2.
        if ("add".equals(getmList().get(position))) {
            return 1;
        } else {
            return 2;
        }
    }

    @Override
    protected void covert(BaseViewHolder holder, final String data, int position) {
        // Type-1 add tiles are left as laid out, since only type 2 has a picture and a delete icon
        // to fill.
        int itemViewType = holder.getItemViewType();
        if (itemViewType == 2) {
            ImageView picture = holder.itemView.findViewById(R.id.iv_picture);
            ImageView delete = holder.itemView.findViewById(R.id.iv_delete);
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mCallback.deletePhoto(data);
                }
            });
            GlideUtils.loadDefaultPicture(mContext, data, picture);
        }
    }

    /**
     * The owner removes the photo itself; the adapter only reports which string was tapped.
     */
    public interface Callback {
        void deletePhoto(String data);
    }
}
