/*
 * Shows one row per Account from the given list in the listview_account layout: onCreateViewHolder
 * inflates a row, the ViewHolder finds its child views once, and onBindViewHolder fills them for
 * the account at a position and attaches that row's handlers. Row taps and long presses go from
 * the holder to ItemClickListener or ItemLongClickListener as positions. The token, pool and
 * rewards buttons and the popup menu's edit and delete items pass the bound Account itself to
 * ItemOptionClickListener. Every listener field is read when the event fires, so the setters may
 * be called before or after binding.
 */
package com.oblerel.andro.monitor.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.oblerel.andro.monitor.R;
import com.oblerel.andro.monitor.pojo.Account;

import java.util.List;

import mehdi.sakout.fancybuttons.FancyButton;

public class AccountRecyclerAdapter extends RecyclerView.Adapter<AccountRecyclerAdapter.ViewHolder> {

    private static final String TAG = "AccountRecyclerAdapter";
    /**
     * The caller's list is kept as given. getItemCount and getItem read it directly, so after
     * changing it the caller must notify the adapter in the usual RecyclerView way.
     */
    private final List<Account> mData;
    private final LayoutInflater mInflater;
    private ItemClickListener mClickListener;
    private ItemLongClickListener mLongClickListener;
    private ItemOptionClickListener mItemOptionClickListener;
    /**
     * Used to load the wallet drawables, show the address toast and build the options popup.
     */
    private Context mContext;

    public AccountRecyclerAdapter(Context context, List<Account> data) {
        this.mInflater = LayoutInflater.from(context);
        this.mData = data;
        this.mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.listview_account, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Account account = mData.get(position);

        // Any exception while binding is caught and logged, and the remaining steps for this row
        // are skipped. A recycled row can then keep views or listeners from the account it showed
        // before.
        try {

            holder.mTextViewAccountName.setText(account.getName());
            holder.mTextViewAccountAddress.setText(account.getAddress());
            holder.mTextViewAccountBalance.setText(String.valueOf(account.getFiatBalance()));
            // With %s a null amount prints as "null" rather than throwing.
            holder.mTextViewWalletBalance.setText(String.format("%s", account.getControlledAmount()));
            holder.mTextViewWalletBalanceToken.setText("ADA");
            holder.mTextViewAccountBalanceChange.setText( String.valueOf(account.getFiatChange()) );
            // setTextColor treats the int as an ARGB color value, so the getter's result is
            // applied directly as that color.
            holder.mTextViewAccountBalanceChange.setTextColor(account.getPriceChangeColorId());

            //Wallet Icons
            holder.mImageWalletType.setImageDrawable(mContext.getDrawable(R.drawable.ic_other_wallet_active));
            // The icon was first reset to the other-wallet drawable because holders are recycled,
            // so a null type ends with that icon. The background teaser is only set inside the
            // switch, so a null type keeps the teaser from whatever account this holder last
            // showed.
            if(account.getWalletType() != null) {
                switch (account.getWalletType()) {
                    case YOROI:
                        holder.mImageWalletType.setImageDrawable(mContext.getDrawable(R.drawable.ic_yoroi_wallet_active));
                        holder.mImageViewBackgroundTeaser.setImageDrawable(mContext.getDrawable(R.drawable.ic_yoroi_wallet_inactive));
                        break;
                    case DAEDALUS:
                        holder.mImageWalletType.setImageDrawable(mContext.getDrawable(R.drawable.ic_daedalus_wallet_active));
                        holder.mImageViewBackgroundTeaser.setImageDrawable(mContext.getDrawable(R.drawable.ic_daedalus_wallet_inactive));
                        break;
                    case OTHER:
                        holder.mImageWalletType.setImageDrawable(mContext.getDrawable(R.drawable.ic_other_wallet_active));
                        holder.mImageViewBackgroundTeaser.setImageDrawable(mContext.getDrawable(R.drawable.ic_other_wallet_inactive));
                        break;
                    case ADALITE:
                        holder.mImageWalletType.setImageDrawable(mContext.getDrawable(R.drawable.ic_adalite_wallet_active));
                        holder.mImageViewBackgroundTeaser.setImageDrawable(mContext.getDrawable(R.drawable.ic_adalite_wallet_inactive));
                        break;
                    case NAMI:
                        holder.mImageWalletType.setImageDrawable(mContext.getDrawable(R.drawable.ic_nami_wallet_active));
                        holder.mImageViewBackgroundTeaser.setImageDrawable(mContext.getDrawable(R.drawable.ic_nami_wallet_inactive));
                        break;
                    case CC:
                        holder.mImageWalletType.setImageDrawable(mContext.getDrawable(R.drawable.ic_cc_wallet_active));
                        holder.mImageViewBackgroundTeaser.setImageDrawable(mContext.getDrawable(R.drawable.ic_cc_wallet_inactive));
                        break;
                    // A wallet type with no case leaves both images as they were before the
                    // switch.
                    default:  //Nothing...
                        break;
                }
            }

            // A new listener is set on each bind and replaces the old one, so a tap always uses
            // the account currently bound. A null or empty address shows no toast.
            holder.mImageWalletType.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(account != null && !TextUtils.isEmpty(account.getAddress())) {
                        Toast.makeText(mContext, account.getAddress(), Toast.LENGTH_SHORT).show();
                    }
                }
            });

            //Token
            holder.mButtonTokens.setOnClickListener((view) ->{
                // The listener is checked at tap time, so a later setOptionClickListener call
                // still takes effect on rows that are already bound.
                if (mItemOptionClickListener != null) {
                    mItemOptionClickListener.onOptionMultiAssetDetails(account);
                }
            });

            //Rewards & Pool
            if (account.getPoolAddress() != null && (account.getPoolMetaDataResponse() != null) && account.getPoolMetaDataResponse().getTicker() != null) {
                // Reached only when the pool address, its metadata and the metadata's ticker are
                // all non-null. Otherwise the else branch shows the undelegated label and hides
                // both buttons.
                holder.mTextViewUndelegated.setVisibility(View.INVISIBLE);
                holder.mButtonRewards.setVisibility(View.VISIBLE);
                holder.mButtonPool.setVisibility(View.VISIBLE);
                holder.mButtonPool.setText(account.getPoolMetaDataResponse().getTicker());
                holder.mButtonPool.setOnClickListener((view) ->{
                    if (mItemOptionClickListener != null) {
                        mItemOptionClickListener.onOptionPoolDetails(account);
                    }
                });
                // A null rewards sum shows as "null" on the button.
                holder.mButtonRewards.setText(String.format("%s",account.getRewardsSum()));
                holder.mButtonRewards.setOnClickListener((view) ->{
                    if (mItemOptionClickListener != null) {
                        mItemOptionClickListener.onOptionRewardDetails(account);
                    }
                });
            } else {
                // INVISIBLE rather than GONE keeps the buttons' space in the layout. Their earlier
                // click listeners stay attached, but invisible views receive no taps.
                holder.mTextViewUndelegated.setVisibility(View.VISIBLE);
                holder.mButtonRewards.setVisibility(View.INVISIBLE);
                holder.mButtonPool.setVisibility(View.INVISIBLE);
            }

            holder.mImageViewOptions.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A fresh popup is built on every tap and anchored to the tapped options icon.
                    PopupMenu popup = new PopupMenu(mContext, view);
                    popup.inflate(R.menu.menu_account_options);
                    popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            // Returning true marks the item as handled even when no option
                            // listener is set. Any other id returns false.
                            switch (item.getItemId()) {
                                case R.id.menu_account_options_edit:
                                    if (mItemOptionClickListener != null) {
                                        mItemOptionClickListener.onOptionEditAccount(account);
                                    }
                                    return true;
                                case R.id.menu_account_options_delete:
                                    if (mItemOptionClickListener != null) {
                                        mItemOptionClickListener.onOptionDeleteAccount(account);
                                    }
                                    return true;
                                default:
                                    return false;
                            }
                        }
                    });
                    popup.show();
                }
            });

        } catch (Exception ex) {
            // String.valueOf turns a null message into "null", since many exceptions, such as
            // NullPointerException, carry none.
            Log.e(TAG, String.valueOf(ex.getMessage()));
        }
    }

    // total number of rows
    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * An out-of-range value throws IndexOutOfBoundsException.
     */
    public Account getItem(int position) {
        return mData.get(position);
    }

    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        /**
         * Filled once in the constructor and reused by every later bind of this holder.
         */
        TextView             mTextViewAccountName;
        TextView             mTextViewAccountAddress;
        TextView             mTextViewUndelegated;
        TextView             mTextViewAccountBalance;
        TextView             mTextViewAccountBalanceChange;
        TextView             mTextViewWalletBalance;
        TextView             mTextViewWalletBalanceToken;
        ImageView            mImageViewOptions;
        FancyButton          mButtonRewards;
        FancyButton          mButtonPool;
        FancyButton          mButtonTokens;
        ImageView            mImageWalletType;
        ImageView            mImageViewBackgroundTeaser;

        ViewHolder(View itemView) {
            super(itemView);
            // Views are looked up once per holder. Each lookup assumes the id in listview_account
            // has that view type.
            mTextViewAccountName            = itemView.findViewById(R.id.tv_account_name);
            mTextViewAccountAddress         = itemView.findViewById(R.id.tv_account_address);
            mTextViewUndelegated            = itemView.findViewById(R.id.text_view_undelegated);
            mTextViewAccountBalance         = itemView.findViewById(R.id.tv_account_balance);
            mTextViewAccountBalanceChange   = itemView.findViewById(R.id.tv_account_balance_change);
            mTextViewWalletBalance          = itemView.findViewById(R.id.tv_wallet_balance);
            mTextViewWalletBalanceToken     = itemView.findViewById(R.id.text_view_wallet_balance_token);
            mImageViewOptions               = itemView.findViewById(R.id.imageViewOptions);
            mButtonRewards                  = itemView.findViewById(R.id.button_rewards);
            mButtonPool                     = itemView.findViewById(R.id.button_pool);
            mButtonTokens                   = itemView.findViewById(R.id.button_tokens);
            mImageWalletType                = itemView.findViewById(R.id.image_wallet_type);
            mImageViewBackgroundTeaser      = itemView.findViewById(R.id.image_view_background_wallet_teaser);

            // The holder handles the row's own taps and long presses. It reports positions, so the
            // listeners look up the account with getItem.
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        @Override
        public boolean onLongClick(View view) {
            // The position can be RecyclerView.NO_POSITION (-1) if the item was removed before the
            // event ran. getItem(-1) would then throw.
            if (mLongClickListener != null) {
                return mLongClickListener.onItemLongClick(view, this.getAbsoluteAdapterPosition());
            }

            // With no listener the long press is still reported as consumed.
            return true;
        }

        @Override
        public void onClick(View view) {
            if (mClickListener != null) {
                // This uses getAdapterPosition, while onLongClick uses getAbsoluteAdapterPosition.
                // Either can be -1 here for the same reason.
                mClickListener.onItemClick(view, this.getAdapterPosition());
            }
        }
    }

    // allows clicks events to be caught
    public void setClickListener(ItemClickListener itemClickListener) {
        // Each setter replaces the previous listener. Passing null turns those events off, because
        // every caller checks for null.
        this.mClickListener = itemClickListener;
    }

    // receives item click events
    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setLongClickListener(ItemLongClickListener itemLongClickListener) {
        this.mLongClickListener = itemLongClickListener;
    }

    // receives item long click events
    public interface ItemLongClickListener {
        boolean onItemLongClick(View view, int position);
    }

    // allows clicks events to be caught
    public void setOptionClickListener(ItemOptionClickListener itemOptionClickListener) {
        this.mItemOptionClickListener = itemOptionClickListener;
    }

    // receives account option and detail button events
    public interface ItemOptionClickListener {
        /**
         * These callbacks get the Account object bound to the row, so they need no position
         * lookup.
         */
        void onOptionEditAccount(Account account);
        void onOptionDeleteAccount(Account account);
        void onOptionRewardDetails(Account account);
        void onOptionPoolDetails(Account account);
        void onOptionMultiAssetDetails(Account account);
    }

}
