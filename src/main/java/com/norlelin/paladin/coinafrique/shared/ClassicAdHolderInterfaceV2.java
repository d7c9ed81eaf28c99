/*
 * Exposes the views of one ad list row and the ad bound to it, so code that fills or styles a row
 * can work through this contract rather than a concrete holder class. ClassicAdViewHolderV2 is the
 * implementation shown; it looks each view up once in its constructor and returns the same
 * instance from every getter.
 */
package com.norlelin.paladin.coinafrique.shared;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.norlelin.paladin.coinafrique.data.data_accessors.AdAccessor;
import com.facebook.drawee.view.SimpleDraweeView;

public interface ClassicAdHolderInterfaceV2 {
    public TextView getAmountDiscount();

    public View getBoosterContainer();

    public View getChatContainer();

    public TextView getContacterBtn();

    public View getExpireEdits();

    public ImageView getFavorite();

    public SimpleDraweeView getImageView();

    public ImageView getIsFinanceableBadge();

    public AdAccessor getItem();

    public TextView getLocationView();

    public View getPending();

    public TextView getPriceView();

    public androidx.constraintlayout.widget.Group getProAttributesGroup();

    public TextView getProVendorRegistrationDate();

    public SimpleDraweeView getProfileImage();

    public View getRejectedEdits();

    public ConstraintLayout getRootView();

    public TextView getSellerName();

    public TextView getSoldAdView();

    public ImageView getSpecialAdView();

    public TextView getTimePostedView();

    public TextView getTitleView();

    public ImageView getUrgentView();

    public View getVendorContainer();

    public View getVendusEdits();

    public View getVenteEdits();

    public View getView();

    public TextView getMonthlyPayment();

    public View getMonthlyPaymentContainer();

    /**
     * Binding the ad is the only mutator in the contract; in the shown implementation it also sets
     * the visibility of the rejected-ad edit control from the ad's review state.
     */
    public void setItem(AdAccessor item);
}
