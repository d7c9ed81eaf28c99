/*
 * Caches the child views of one ad row for a RecyclerView and exposes them through
 * ClassicAdHolderInterfaceV2, so binding code reads views without repeated findViewById calls. The
 * constructor resolves every view once from the inflated row and sets the sold label's elevation.
 * Every getter returns a cached reference, and setItem is the only method that changes state: it
 * stores the ad and shows or hides the rejected-ad edit control from the ad's review state.
 * Because RecyclerView reuses holders, the stored item and that visibility always reflect the last
 * setItem call, not the row's first ad.
 */
package com.norlelin.paladin.coinafrique.shared;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.norlelin.paladin.coinafrique.R;
import com.norlelin.paladin.coinafrique.data.data_accessors.AdAccessor;
import com.facebook.drawee.view.SimpleDraweeView;

public class ClassicAdViewHolderV2 extends RecyclerView.ViewHolder implements ClassicAdHolderInterfaceV2 {
    private SimpleDraweeView imageView;
    private TextView titleView;
    private TextView priceView;
    private ImageView specialAdView;
    private ImageView urgentView;
    private AppCompatTextView amountDiscountView;
    private View chatContainer;
    private TextView contacterBtn;
    private View boosterContainer;
    private AppCompatTextView soldAdView;
    private ImageView favorite;
    private ConstraintLayout rootView;
    /**
     * Holds the same root view passed to the constructor; getView returns it.
     */
    private View itemView;
    private TextView locationView;
    private TextView timePostedView;
    private View venteEdits;
    private View vendusEdits;
    private View rejectedEdits;
    private View expireEdits;
    private View pendingEdits;
    /**
     * Not exposed through the interface; setItem is the only place that changes its visibility.
     */
    private TextView rejectedEditsEdit;
    private SimpleDraweeView profileImage;
    private TextView sellerName;
    private TextView proVendorRegistrationDate;
    private androidx.constraintlayout.widget.Group proAttributesGroup;
    private View vendorContainer;
    /**
     * Null until setItem is first called, so getItem returns null for a holder that has not been
     * bound yet.
     */
    private AdAccessor item;
    private ImageView isFinanceableBadge;
    private TextView monthlyPaymentView;
    private final View monthlyPaymentContainer;

    /**
     * Each lookup returns null if the id is missing from the inflated layout, and each cast throws
     * ClassCastException if the layout uses an incompatible widget type for that id.
     */
    public ClassicAdViewHolderV2(View itemView) {
        super(itemView);
        this.itemView = itemView;
        imageView = (SimpleDraweeView) itemView.findViewById(R.id.ad_item_image_view);
        titleView = (TextView) itemView.findViewById(R.id.ad_item_title_view);
        priceView = (TextView) itemView.findViewById(R.id.ad_item_price_view);
        specialAdView = (ImageView) itemView.findViewById(R.id.ad_item_special_view);
        urgentView  = (ImageView) itemView.findViewById(R.id.ad_item_urgent_view);
        amountDiscountView = (AppCompatTextView) itemView.findViewById(R.id.ad_item_discount_amount_view);
        chatContainer = itemView.findViewById(R.id.chat_container);
        contacterBtn = (TextView) itemView.findViewById(R.id.ad_action_center);
        boosterContainer = itemView.findViewById(R.id.idBoostableAdsContainer);
        soldAdView = (AppCompatTextView) itemView.findViewById(R.id.meta_info);
        favorite = (ImageView) itemView.findViewById(R.id.favorite);
        rootView = (ConstraintLayout) itemView.findViewById(R.id.ad_item_relativelayout_root);
        locationView = (TextView) itemView.findViewById(R.id.ad_location);
        timePostedView = (TextView) itemView.findViewById(R.id.time_posted);
        venteEdits = itemView.findViewById(R.id.ventes_edits);
        vendusEdits = itemView.findViewById(R.id.vendus_edits);
        rejectedEdits = itemView.findViewById(R.id.rejetes_edits);
        expireEdits = itemView.findViewById(R.id.expire_edits);
        pendingEdits = itemView.findViewById(R.id.pending_edits);
        rejectedEditsEdit = (TextView) itemView.findViewById(R.id.rejetes_edits_edit);
        profileImage = (SimpleDraweeView)itemView.findViewById(R.id.profile_image);
        sellerName = (TextView)itemView.findViewById(R.id.seller_name);
        proVendorRegistrationDate = (TextView)itemView.findViewById(R.id.pro_vendor_registration_date);
        proAttributesGroup = (Group)itemView.findViewById(R.id.pro_attributes_group);
        vendorContainer = itemView.findViewById(R.id.pro_profile_section);
        isFinanceableBadge = (ImageView) itemView.findViewById(R.id.isFinanceableBadge);
        monthlyPaymentView = (TextView) itemView.findViewById(R.id.idAdMonthlyPayment);
        monthlyPaymentContainer = itemView.findViewById(R.id.idAdMonthlyPaymentContainer);

        // Raises the sold/meta label's elevation to 2 so it draws above sibling views at lower
        // elevation; on platforms without elevation support, the ViewCompat call has no effect.
        ViewCompat.setElevation(soldAdView, 2);
    }

    @Override
    public TextView getAmountDiscount() {
        return amountDiscountView;
    }

    @Override
    public View getBoosterContainer() {
        return boosterContainer;
    }

    @Override
    public View getChatContainer() {
        return chatContainer;
    }

    @Override
    public TextView getContacterBtn() {
        return contacterBtn;
    }

    @Override
    public View getExpireEdits() {
        return expireEdits;
    }

    @Override
    public ImageView getFavorite() {
        return favorite;
    }

    @Override
    public SimpleDraweeView getImageView() {
        return imageView;
    }

    @Override
    public ImageView getIsFinanceableBadge() {
        return isFinanceableBadge;
    }

    @Override
    public AdAccessor getItem() {
        return item;
    }

    @Override
    public TextView getLocationView() {
        return locationView;
    }

    /**
     * Returns the pendingEdits view; the getter name and the field name differ.
     */
    @Override
    public View getPending() {
        return pendingEdits;
    }

    @Override
    public TextView getPriceView() {
        return priceView;
    }

    @Override
    public androidx.constraintlayout.widget.Group getProAttributesGroup() {
        return proAttributesGroup;
    }

    @Override
    public TextView getProVendorRegistrationDate() {
        return proVendorRegistrationDate;
    }

    @Override
    public SimpleDraweeView getProfileImage() {
        return profileImage;
    }

    @Override
    public View getRejectedEdits() {
        return rejectedEdits;
    }

    @Override
    public ConstraintLayout getRootView() {
        return rootView;
    }

    @Override
    public TextView getSellerName() {
        return sellerName;
    }

    @Override
    public TextView getSoldAdView() {
        return soldAdView;
    }

    @Override
    public ImageView getSpecialAdView() {
        return specialAdView;
    }

    @Override
    public TextView getTimePostedView() {
        return timePostedView;
    }

    @Override
    public TextView getTitleView() {
        return titleView;
    }

    @Override
    public ImageView getUrgentView() {
        return urgentView;
    }

    @Override
    public View getVendorContainer() {
        return vendorContainer;
    }

    @Override
    public View getVendusEdits() {
        return vendusEdits;
    }

    @Override
    public View getVenteEdits() {
        return venteEdits;
    }

    /**
     * Returns the row's root view, the one given to the constructor.
     */
    @Override
    public View getView() {
        return itemView;
    }

    @Override
    public TextView getMonthlyPayment() {
        return monthlyPaymentView;
    }

    @Override
    public View getMonthlyPaymentContainer() {
        return monthlyPaymentContainer;
    }

    /**
     * The review state is compared as text, ignoring case. For example, "3" hides the rejected
     * edit control, while "1" or null shows it. Both branches set the visibility so a recycled
     * holder never keeps the previous ad's setting. A null item throws NullPointerException at
     * getAdReviewState, after the field has already been overwritten.
     */
    @Override
    public void setItem(AdAccessor item) {
        this.item = item;
        if ("3".equalsIgnoreCase(item.getAdReviewState())) {
            rejectedEditsEdit.setVisibility(View.GONE);
        } else {
            rejectedEditsEdit.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Produces the base ViewHolder description followed by the current title in single quotes, for
     * example "... 'Used car'".
     */
    @Override
    public String toString() {
        return super.toString() + " '" + titleView.getText() + "'";
    }
}
