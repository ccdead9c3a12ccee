/*
 * Holds typed references to the title indicator, left image, search row and content pager of the
 * activity_reward layout, all found from one root view. The inflate overloads create that root and
 * pass it to bind. bind checks the four IDs in a fixed order and returns a binding only when every
 * one is found. Otherwise it throws for the first ID that is missing.
 */
package com.bellerio.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.bellerio.common.widget.indicator.IndicatorLayout;

import com.bellerio.home.R;

/**
 * View binding for the layout {@code activity_reward}.
 */
public final class ActivityRewardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IndicatorLayout ilTitle;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final ViewPager vpContent;

  /**
   * This constructor is private and only stores references, so every field is final and is set
   * once from views that bind has already found.
   */
  private ActivityRewardBinding(@NonNull LinearLayout rootView, @NonNull IndicatorLayout ilTitle,
      @NonNull ImageView ivLeft, @NonNull LinearLayout llSearch, @NonNull ViewPager vpContent) {
    this.rootView = rootView;
    this.ilTitle = ilTitle;
    this.ivLeft = ivLeft;
    this.llSearch = llSearch;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used here only for layout params, and attaching happens through the explicit
    // addView below when it is requested.
    View root = inflater.inflate(R.layout.activity_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRewardBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order il_title, iv_left, ll_search, vp_content. If both il_title and
    // vp_content are absent, the error names il_title, because the first miss breaks out while id
    // is still set to it.
    missingId: {
      id = R.id.il_title;
      IndicatorLayout ilTitle = (IndicatorLayout) rootView.findViewById(id);
      if (ilTitle == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = (ImageView) rootView.findViewById(id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = (LinearLayout) rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.vp_content;
      ViewPager vpContent = (ViewPager) rootView.findViewById(id);
      if (vpContent == null) {
        break missingId;
      }

      // This is reached only after all four lookups succeed, so no field is null, and the root
      // must be a LinearLayout for the cast to hold.
      return new ActivityRewardBinding((LinearLayout) rootView, ilTitle, ivLeft, llSearch,
          vpContent);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the exception
    // message shows a readable ID instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
