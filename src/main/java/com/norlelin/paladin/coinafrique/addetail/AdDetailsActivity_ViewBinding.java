/*
 * Binds AdDetailsActivity to a pager view: the constructor finds the required ViewPager in the
 * source view and forwards each page-selected event to OnAdsPageSelected, ignoring scroll events.
 * The one-argument constructor uses the window's decor view as the source. unbind removes the
 * listener and clears every reference.
 */
package com.norlelin.paladin.coinafrique.addetail;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public final class AdDetailsActivity_ViewBinding implements Unbinder {
  private AdDetailsActivity target;

  private View adsPager;

  private ViewPager.OnPageChangeListener adsPagerPageListener;

  @UiThread
  public AdDetailsActivity_ViewBinding(AdDetailsActivity target) {
    // The decor view holds the whole window, so the lookup can find the pager anywhere in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdDetailsActivity_ViewBinding(final AdDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the description names the bound method in
    // the error message.
    view = Utils.findRequiredView(source, 2131363793, "method 'OnAdsPageSelected'");
    adsPager = view;
    adsPagerPageListener =
        new ViewPager.OnPageChangeListener() {
          @Override
          public void onPageScrolled(
              int position, float positionOffset, int positionOffsetPixels) {}

          @Override
          public void onPageScrollStateChanged(int state) {}

          @Override
          public void onPageSelected(int position) {
            target.OnAdsPageSelected(position);
          }
        };
    ((ViewPager) view).addOnPageChangeListener(adsPagerPageListener);
  }

  @Override
  public void unbind() {
    // A second unbind throws, since target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    ((ViewPager) adsPager).removeOnPageChangeListener(adsPagerPageListener);
    adsPagerPageListener = null;
    adsPager = null;
  }
}
