/*
 * Binds the item_collect layout into a holder with a RelativeLayout root, unlike the LinearLayout
 * roots of the other bindings here. It holds eleven typed child views: three ImageViews, a
 * LinearLayout, a nested RelativeLayout and six TextViews. inflate produces the tree, and bind
 * fetches each id in field order. bind builds the holder through the private constructor only when
 * all eleven are present; otherwise it throws with the first missing id's name.
 */
package com.bellerio.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bellerio.account.R;

public final class ItemCollectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivCollectStar;

  @NonNull
  public final ImageView ivHot;

  @NonNull
  public final LinearLayout llCollect;

  @NonNull
  public final RelativeLayout rlLeft;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvOrg;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnit;

  /**
   * Parameters follow the field order. Six are TextViews in a row, so a swapped pair in bind's
   * call would compile and bind the wrong text views.
   */
  private ItemCollectBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCollect,
      @NonNull ImageView ivCollectStar, @NonNull ImageView ivHot,
      @NonNull LinearLayout llCollect, @NonNull RelativeLayout rlLeft,
      @NonNull TextView tvAddress, @NonNull TextView tvCollect, @NonNull TextView tvOrg,
      @NonNull TextView tvPrice, @NonNull TextView tvTitle, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.ivCollect = ivCollect;
    this.ivCollectStar = ivCollectStar;
    this.ivHot = ivHot;
    this.llCollect = llCollect;
    this.rlLeft = rlLeft;
    this.tvAddress = tvAddress;
    this.tvCollect = tvCollect;
    this.tvOrg = tvOrg;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Typed as RelativeLayout, narrowing the View return of the interface method, so callers can
    // use RelativeLayout methods without a cast.
    return rootView;
  }

  @NonNull
  public static ItemCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent, its type decides the layout params root receives, even though root is not
    // attached here; the addView below does the attaching.
    View root = inflater.inflate(R.layout.item_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectBinding bind(@NonNull View rootView) {
    // Each lookup leaves its id in `id` so a missing view can be reported by name.
    int id;
    missingId: {
      // Starts with iv_collect: if it is absent, the message names it even when later ids are also
      // missing.
      id = R.id.iv_collect;
      ImageView ivCollect = (ImageView) rootView.findViewById(id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_collect_star;
      ImageView ivCollectStar = (ImageView) rootView.findViewById(id);
      if (ivCollectStar == null) {
        break missingId;
      }

      id = R.id.iv_hot;
      ImageView ivHot = (ImageView) rootView.findViewById(id);
      if (ivHot == null) {
        break missingId;
      }

      id = R.id.ll_collect;
      // ll_collect must be a LinearLayout even though the root is a RelativeLayout; a different
      // class under this id throws ClassCastException on the cast.
      LinearLayout llCollect = (LinearLayout) rootView.findViewById(id);
      if (llCollect == null) {
        break missingId;
      }

      id = R.id.rl_left;
      RelativeLayout rlLeft = (RelativeLayout) rootView.findViewById(id);
      if (rlLeft == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = (TextView) rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_collect;
      TextView tvCollect = (TextView) rootView.findViewById(id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tv_org;
      TextView tvOrg = (TextView) rootView.findViewById(id);
      if (tvOrg == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = (TextView) rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = (TextView) rootView.findViewById(id);
      if (tvUnit == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so binding a tree whose top view is another class
      // fails with ClassCastException.
      return new ItemCollectBinding((RelativeLayout) rootView, ivCollect, ivCollectStar, ivHot,
          llCollect, rlLeft, tvAddress, tvCollect, tvOrg, tvPrice, tvTitle, tvUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
