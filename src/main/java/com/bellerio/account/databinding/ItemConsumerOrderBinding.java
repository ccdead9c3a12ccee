/*
 * Wraps one item_consumer_order row, an ImageView and five TextViews, so code filling the row sets
 * them through typed fields. inflate builds the row and bind checks all six views before an
 * instance exists; getRoot returns the row's LinearLayout.
 */
package com.bellerio.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bellerio.account.R;

/**
 * Holds the views of one item_consumer_order row: the type icon and the order number, type, code,
 * date and points texts.
 */
public final class ItemConsumerOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvIntegral;

  @NonNull
  public final TextView tvNo;

  /**
   * Only bind calls this, after every view has been found, so no field can be null.
   */
  private ItemConsumerOrderBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivState,
      @NonNull TextView tvCode, @NonNull TextView tvCompanyName, @NonNull TextView tvDate,
      @NonNull TextView tvIntegral, @NonNull TextView tvNo) {
    this.rootView = rootView;
    this.ivState = ivState;
    this.tvCode = tvCode;
    this.tvCompanyName = tvCompanyName;
    this.tvDate = tvDate;
    this.tvIntegral = tvIntegral;
    this.tvNo = tvNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConsumerOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing the container as parent with attachToParent false gives the root layout params from it
   * while leaving the adding to the caller.
   */
  @NonNull
  public static ItemConsumerOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root; attaching happens below, so a null
    // parent with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_consumer_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConsumerOrderBinding bind(@NonNull View rootView) {
    // Each lookup leaves its id in `id` so a missing view can be reported by name.
    int id;
    // Lookups run iv_state first, then the text views in the order of their ids; the first miss
    // ends the search, so any later missing views go unreported.
    missingId: {
      id = R.id.iv_state;
      // A view under this id that is not an ImageView throws ClassCastException here instead of
      // being reported as missing.
      ImageView ivState = (ImageView) rootView.findViewById(id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = (TextView) rootView.findViewById(id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      TextView tvCompanyName = (TextView) rootView.findViewById(id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = (TextView) rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_integral;
      TextView tvIntegral = (TextView) rootView.findViewById(id);
      if (tvIntegral == null) {
        break missingId;
      }

      id = R.id.tv_no;
      TextView tvNo = (TextView) rootView.findViewById(id);
      if (tvNo == null) {
        break missingId;
      }

      // All six views were found; the cast requires the row's root to be a LinearLayout.
      return new ItemConsumerOrderBinding((LinearLayout) rootView, ivState, tvCode, tvCompanyName,
          tvDate, tvIntegral, tvNo);
    }
    // For example, a row without tv_date leaves id at R.id.tv_date, and getResourceName turns it
    // into the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
