/*
 * Binds the view_popup_city layout: two TextViews and three WheelPicker widgets under a
 * RelativeLayout root. inflate builds the tree and hands its root to bind. bind resolves the five
 * IDs in the order tv_cancel, tv_sure, wp_city, wp_proper, wp_province and throws on the first
 * absent one. Callers then reach the widgets through the final fields.
 */
package com.bellerio.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aigestudio.wheelpicker.WheelPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bellerio.home.R;

public final class ViewPopupCityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final WheelPicker wpCity;

  @NonNull
  public final WheelPicker wpProper;

  @NonNull
  public final WheelPicker wpProvince;

  private ViewPopupCityBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvSure, @NonNull WheelPicker wpCity, @NonNull WheelPicker wpProper,
      @NonNull WheelPicker wpProvince) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
    this.wpCity = wpCity;
    this.wpProper = wpProper;
    this.wpProvince = wpProvince;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPopupCityBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree; a caller that wants it shown must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPopupCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_popup_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPopupCityBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup. If wp_city is the first missing view, the break leaves
    // id equal to R.id.wp_city and the message names it.
    int id;
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.wp_city;
      // The assignment casts to WheelPicker, so a different view class under this ID throws
      // ClassCastException rather than breaking out.
      WheelPicker wpCity = rootView.findViewById(id);
      if (wpCity == null) {
        break missingId;
      }

      id = R.id.wp_proper;
      WheelPicker wpProper = rootView.findViewById(id);
      if (wpProper == null) {
        break missingId;
      }

      id = R.id.wp_province;
      WheelPicker wpProvince = rootView.findViewById(id);
      if (wpProvince == null) {
        break missingId;
      }

      // Only reached once all five lookups are non-null, and the root must be a RelativeLayout for
      // this cast to succeed.
      return new ViewPopupCityBinding((RelativeLayout) rootView, tvCancel, tvSure, wpCity, wpProper,
          wpProvince);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
