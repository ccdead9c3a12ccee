/*
 * Wraps one item_recharge_order row of eight TextViews so code filling the row reaches them as
 * typed fields. Both inflate overloads end in bind, which looks up every view under the root and
 * builds an instance only when all eight are present; otherwise it throws NullPointerException
 * naming the first missing id.
 */
package com.bellerio.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bellerio.account.R;

/**
 * Holds the views of item_recharge_order. Instances come only from bind, so every field is already
 * checked to be non-null.
 */
public final class ItemRechargeOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvPoints;

  @NonNull
  public final TextView tvState;

  private ItemRechargeOrderBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvDate, @NonNull TextView tvDelete, @NonNull TextView tvMoney,
      @NonNull TextView tvNo, @NonNull TextView tvPay, @NonNull TextView tvPoints,
      @NonNull TextView tvState) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvDate = tvDate;
    this.tvDelete = tvDelete;
    this.tvMoney = tvMoney;
    this.tvNo = tvNo;
    this.tvPay = tvPay;
    this.tvPoints = tvPoints;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRechargeOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_ attributes are dropped, since LayoutInflater has no
    // parent to create layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRechargeOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root; attaching happens below, so a null
    // parent with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_recharge_order, parent, false);
    // Attaching is done by hand after inflating with attachToParent false, so the root is added
    // only when the caller asks for it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRechargeOrderBinding bind(@NonNull View rootView) {
    // Each lookup leaves its id in `id` so a missing view can be reported by name.
    int id;
    // Eight lookups run in field order; if both tv_pay and tv_state were missing, the loop of
    // checks stops at tv_pay and only tv_pay is named.
    missingId: {
      id = R.id.tv_cancel;
      // Each cast assumes the layout puts a TextView under this id; any other view type throws
      // ClassCastException before the null check.
      TextView tvCancel = (TextView) rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = (TextView) rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = (TextView) rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = (TextView) rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_no;
      TextView tvNo = (TextView) rootView.findViewById(id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = (TextView) rootView.findViewById(id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_points;
      TextView tvPoints = (TextView) rootView.findViewById(id);
      if (tvPoints == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = (TextView) rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      // Reached only when none of the eight lookups broke out; a root that is not a LinearLayout
      // throws ClassCastException here.
      return new ItemRechargeOrderBinding((LinearLayout) rootView, tvCancel, tvDate, tvDelete,
          tvMoney, tvNo, tvPay, tvPoints, tvState);
    }
    // id still holds the value set just before the failed lookup, so the message names that exact
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
