/*
 * Gives typed access to the views of the item_reward_search layout, which carries the same eight
 * IDs as the reward item holder. The two inflate overloads build the tree and delegate to bind.
 * bind resolves every ID under the root and either returns a fully populated holder or throws,
 * naming the first absent view.
 */
package com.bellerio.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bellerio.home.R;

public final class ItemRewardSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivHot;

  @NonNull
  public final RelativeLayout rlLeft;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvOrg;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnit;

  private ItemRewardSearchBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCollect,
      @NonNull ImageView ivHot, @NonNull RelativeLayout rlLeft, @NonNull TextView tvAddress,
      @NonNull TextView tvOrg, @NonNull TextView tvPrice, @NonNull TextView tvTitle,
      @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.ivCollect = ivCollect;
    this.ivHot = ivHot;
    this.rlLeft = rlLeft;
    this.tvAddress = tvAddress;
    this.tvOrg = tvOrg;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * One-argument form with no parent and no attachment, so the root's layout_ attributes are not
   * applied until some container adds it.
   */
  @NonNull
  public static ItemRewardSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRewardSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate from attaching, because with true it would return the parent. bind must
    // receive the layout root, so the view is added below only on request.
    View root = inflater.inflate(R.layout.item_reward_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRewardSearchBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that, after a break, it holds exactly the ID whose view came
    // back null.
    int id;
    missingId: {
      id = R.id.iv_collect;
      ImageView ivCollect = rootView.findViewById(id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_hot;
      ImageView ivHot = rootView.findViewById(id);
      if (ivHot == null) {
        break missingId;
      }

      // findViewById casts to the assigned type, so a widget of another class under rl_left throws
      // ClassCastException here instead of yielding null.
      id = R.id.rl_left;
      RelativeLayout rlLeft = rootView.findViewById(id);
      if (rlLeft == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_org;
      TextView tvOrg = rootView.findViewById(id);
      if (tvOrg == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = rootView.findViewById(id);
      if (tvUnit == null) {
        break missingId;
      }

      // All eight lookups passed; the root cast assumes the layout's top element is a
      // RelativeLayout.
      return new ItemRewardSearchBinding((RelativeLayout) rootView, ivCollect, ivHot, rlLeft,
          tvAddress, tvOrg, tvPrice, tvTitle, tvUnit);
    }
    // The resource name in the NullPointerException tells which ID is absent from this layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
