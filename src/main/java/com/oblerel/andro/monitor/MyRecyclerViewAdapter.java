package com.oblerel.andro.monitor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.oblerel.andro.monitor.recyclerview.RecyclerData;

import java.util.List;

public class MyRecyclerViewAdapter extends RecyclerView.Adapter<MyRecyclerViewAdapter.ViewHolder> {
    private final LayoutInflater mInflater;
    private final List<RecyclerData> mData;

    /**
     * Stays null until setClickListener is called. Row clicks are ignored until then.
     */
    private ItemClickListener mClickListener;

    // data is passed into the constructor
    MyRecyclerViewAdapter(Context context, List<RecyclerData> data) {
        this.mInflater = LayoutInflater.from(context);
        // The list is kept as given, not copied. Later edits by the caller show on the next bind,
        // and the adapter must be notified for rows to refresh.
        this.mData = data;
    }

    // inflates the row layout from xml when needed
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false lets RecyclerView attach the row itself. The parent is still given so the
        // row's layout parameters are resolved.
        final View view = mInflater.inflate(R.layout.listview_grid_pool, parent, false);
        return new ViewHolder(view);
    }

    // binds the data to the views in each row
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        RecyclerData data = mData.get(position);
        holder.mTextView1.setText(data.getTitle1());
        holder.mTextView2.setText(data.getTitle2());
        holder.mImageView.setImageResource(data.getImageId());
    }

    // total number of rows
    @Override
    public int getItemCount() {
        return mData.size();
    }


    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView mImageView;
        TextView mTextView1;
        TextView mTextView2;

        ViewHolder(View itemView) {
            super(itemView);
            mImageView = itemView.findViewById(R.id.image);
            mTextView1 = itemView.findViewById(R.id.name1);
            mTextView2 = itemView.findViewById(R.id.name2);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // During a pending update the position can be RecyclerView.NO_POSITION (-1). It is
            // passed on unchecked, so calling getItem with it would throw.
            if (mClickListener != null) mClickListener.onItemClick(view, getAdapterPosition());
        }
    }

    // convenience method for getting data at click position
    RecyclerData getItem(int id) {
        return mData.get(id);
    }

    // allows clicks events to be caught
    void setClickListener(ItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    // receives click events on rows
    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }
}
