/*
 * Fills a list of contacts, each row showing avatar, name and role, and passes taps on a row's
 * message and call controls back to the owner through a Callback. The base adapter gets the row
 * layout from getContentView and calls covert for each position. The listeners set in covert
 * capture that row's model, so the callback receives the contact that was tapped.
 */
package com.jalnezo.medical.mine.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jalnezo.medical.R;
import com.jalnezo.medical.mine.mvp.model.MineContactModel;
import com.jalnezo.medical.utils.GlideUtils;
import com.youcheng.publiclibrary.base.adapter.BaseRecyclerAdapter;
import com.youcheng.publiclibrary.base.adapter.BaseViewHolder;

import java.util.Collection;

public class MineContactAdapter extends BaseRecyclerAdapter<MineContactModel> {
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_identity)
    TextView tvIdentity;
    @BindView(R.id.tv_short_message)
    TextView tvShortMessage;
    @BindView(R.id.tv_call)
    TextView tvCall;

    /**
     * Set once in the constructor and dereferenced on every tap with no null check, so a null
     * callback throws NullPointerException when a control is pressed.
     */
    private Callback mCallback;

    public MineContactAdapter(Context context, Collection<MineContactModel> data, Callback callback) {
        super(context, data);
        this.mCallback = callback;
    }

    @Override
    protected void covert(BaseViewHolder viewHolder, final MineContactModel data, int position) {
        // The avatar load is delegated to GlideUtils with the adapter's context.
        GlideUtils.loadTeacherAvatar(mContext, data.getAvatar(), ivAvatar);
        tvName.setText(data.getName());
        tvIdentity.setText(data.getActor());

        //发短信
        tvShortMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // data is final so the listener captures this position's model; rebinding a row
                // replaces the listener, so a recycled row never reports its previous contact.
                mCallback.sendShortMessage(data);
            }
        });

        //拨打电话
        tvCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCallback.callPhone(data);
            }
        });
    }

    @Override
    protected int getContentView(int viewType) {
        // Every view type uses the same row layout.
        return R.layout.list_item_mine_contact;
    }

    /**
     * Implemented by the owner to act on a contact; both methods receive the model of the row
     * whose control was tapped.
     */
    public interface Callback {
        void sendShortMessage(MineContactModel data);

        void callPhone(MineContactModel data);
    }
}
