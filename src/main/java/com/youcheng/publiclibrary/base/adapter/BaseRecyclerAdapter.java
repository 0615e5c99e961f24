/*
 * Binds a list of items to RecyclerView rows: onCreateViewHolder inflates the layout a subclass
 * names, and onBindViewHolder attaches click handlers and then hands the row and its item to
 * covert. The adapter holds the caller's List itself, so refresh, loadMore and removeList change
 * that shared list and redraw every row.
 */
package com.youcheng.publiclibrary.base.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import butterknife.ButterKnife;

/**
 * Base of the list adapters. Subclasses name the item layout in getContentView and fill an item
 * in covert; the adapter's ButterKnife fields are bound to the item's view just before covert.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    protected Context mContext;
    private List<T> mList;

    private OnRecyclerViewItemClickListener mOnItemClickListener;
    private OnRecyclerViewItemLongClickListener mOnItemLongClickListener;

    public BaseRecyclerAdapter(Context context, Collection<T> list) {
        this.mContext = context;
        // A List is kept as the same object; any other collection is copied into a new ArrayList,
        // and null gives an empty one, because null is not an instance of List and the copy below
        // is skipped.
        this.mList = list instanceof List ? (List<T>) list : new ArrayList<T>();
        if (list != null && !(list instanceof List)) {
            mList.addAll(list);
        }
    }

    protected abstract int getContentView(int viewType);

    protected abstract void covert(BaseViewHolder holder, T data, int position);

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(mContext).inflate(getContentView(viewType), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final BaseViewHolder holder, int position) {
        // Rebinding on each call points the adapter's view fields at this row, so they are valid
        // only inside the covert call that follows.
        ButterKnife.bind(this, holder.itemView);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // Reads the position at click time instead of using the bound one, so a row
                    // that moved since binding reports where it is now; it can be
                    // RecyclerView.NO_POSITION during a change.
                    mOnItemClickListener.onItemClick(holder.getAdapterPosition());
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mOnItemLongClickListener != null) {
                    mOnItemLongClickListener.onItemLongClick(holder.getAdapterPosition());
                    return true;
                }
                // Without a long-click listener the event is not consumed, so the view's default
                // handling still runs.
                return false;
            }
        });
        covert(holder, mList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public List<T> getmList() {
        return mList;
    }

    /**
     * Shows the given list in place of the current one (the list itself, as the constructor's).
     */
    public void refresh(List<T> list) {
        mList = list != null ? list : new ArrayList<T>();
        notifyDataSetChanged();
    }

    /**
     * Appends a page of items.
     */
    public void loadMore(List<T> list) {
        if (list != null) {
            // Adds to the held list object, so when that list came from the caller, the caller's
            // list grows too.
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void removeList(int position) {
        // Removes by index; an index outside 0 to size minus one throws IndexOutOfBoundsException.
        mList.remove(position);
        notifyDataSetChanged();
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void setOnRecyclerViewItemLongClickListener(OnRecyclerViewItemLongClickListener listener) {
        this.mOnItemLongClickListener = listener;
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(int position);
    }

    public interface OnRecyclerViewItemLongClickListener {
        void onItemLongClick(int position);
    }
}
