/*
 * Shows photos picked for submission, where the entry "add" marks an add-photo tile and any other
 * string is a picture source. getItemViewType maps each entry to type 1 or 2, getContentView picks
 * the layout for that type, and covert fills only type-2 rows with the picture and a delete icon
 * whose click hands the photo string to the Callback.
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

public class SubmitPhotosAdapter extends BaseRecyclerAdapter<String> {

    /**
     * Set once in the constructor and called from every delete click.
     */
    private Callback mCallback;

    public SubmitPhotosAdapter(Context mContext, Collection<String> mList, Callback mCallback) {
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
        // Only an exact match with "add" gives type 1; for example the list a.jpg, add yields
        // types 2 and 1.
        if ("add".equals(getmList().get(position))) {
            return 1;
        } else {
            return 2;
        }
    }

    @Override
    protected void covert(BaseViewHolder holder, final String data, int position) {
        // The type is read from the holder, so it matches the layout chosen in getContentView;
        // type-1 tiles get no binding here.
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
     * Implemented by the owner of the list, which decides how the photo is removed.
     */
    public interface Callback {
        void deletePhoto(String data);
    }
}
