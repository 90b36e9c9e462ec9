/*
 * Base for sectioned RecyclerView adapters that show AccountAssetWrapper items as rows under
 * collapsible subheaders. It inflates the row and subheader layouts, draws each subheader's arrow
 * from its section's expanded state and forwards subheader clicks to an OnItemClickListener. The
 * rest of the binding is left to subclasses. A listener must be set through setOnItemClickListener
 * before any subheader is clicked.
 */
package com.oblerel.andro.monitor.token;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.oblerel.andro.monitor.R;
import com.zhukic.sectionedrecyclerview.SectionedRecyclerViewAdapter;

import java.util.List;

public abstract class BaseTokenAdapter extends SectionedRecyclerViewAdapter<BaseTokenAdapter.SubHeaderHolder, BaseTokenAdapter.TokenViewHolder> {

    /**
     * The list is held by reference, not copied, so getItemSize always reports its current size.
     */
    List<AccountAssetWrapper> assetList;

    OnItemClickListener onItemClickListener;

    BaseTokenAdapter(List<AccountAssetWrapper> assetList) {
        this.assetList = assetList;
    }

    @Override
    public TokenViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return new TokenViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_account_asset, parent, false));
    }

    @Override
    public SubHeaderHolder onCreateSubheaderViewHolder(ViewGroup parent, int viewType) {
        return new SubHeaderHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_account_asset_header, parent, false));
    }

    @Override
    public void onBindSubheaderViewHolder(SubHeaderHolder subHeaderHolder, int position) {
        // The section is found from the holder's current adapter position rather than from the
        // position argument.
        int sectionIndex = getSectionIndex(subHeaderHolder.getAdapterPosition());
        // Expanded sections show an up arrow and collapsed ones a down arrow.
        if (isSectionExpanded(sectionIndex)) {
            subHeaderHolder.mArrow.setImageDrawable(ContextCompat.getDrawable(subHeaderHolder.itemView.getContext(), R.drawable.ic_keyboard_arrow_up_black_24dp));
        } else {
            subHeaderHolder.mArrow.setImageDrawable(ContextCompat.getDrawable(subHeaderHolder.itemView.getContext(), R.drawable.ic_keyboard_arrow_down_black_24dp));
        }

        subHeaderHolder.itemView.setOnClickListener(v -> {
            // The position is read at click time rather than at bind time, so it is still current
            // if rows above were added or removed.
            onItemClickListener.onSubHeaderClicked(subHeaderHolder.getAdapterPosition());
        });

    }

    @Override
    public int getItemSize() {
        return assetList.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Callbacks for row and subheader taps; only onSubHeaderClicked is called in this class.
     */
    public interface OnItemClickListener {
        void onItemClicked(AccountAssetWrapper accountAssetWrapper);

        void onSubHeaderClicked(int adapterPosition);
    }

    /**
     * Holds the name, quantity and image views of one token row, looked up once when the row is
     * created.
     */
    static class TokenViewHolder extends RecyclerView.ViewHolder {
        TextView textAssetName;
        TextView textTokenQuantity;
        ImageView image;

        TokenViewHolder(View itemView) {
            super(itemView);
            textAssetName = itemView.findViewById(R.id.tvName);
            textTokenQuantity = itemView.findViewById(R.id.text_view_token_quantity);
            image = itemView.findViewById(R.id.listview_account_asset_image);
        }
    }

    /**
     * Holds one subheader's two text lines, its expand arrow and its teaser image.
     */
    static class SubHeaderHolder extends RecyclerView.ViewHolder {
        TextView mSubHeaderText;
        TextView mSubHeader2Text;
        ImageView mArrow;
        ImageView mCategoryTeaserImage;
        private static Typeface mediumTypeFace;

        SubHeaderHolder(View itemView) {
            super(itemView);
            mSubHeaderText = itemView.findViewById(R.id.subHeaderText);
            mSubHeader2Text = itemView.findViewById(R.id.subHeader2Text);
            mArrow = itemView.findViewById(R.id.arrow);

            mCategoryTeaserImage = itemView.findViewById(R.id.image_view_category_teaser);
        }
    }


}
