/*
 * Gives typed access to the input fields, address selector, two lists and labels of the
 * activity_schedule_submit layout, whose root is a NestedScrollView. Both inflate overloads create
 * the root view and pass it to bind. bind resolves eight IDs in a fixed order and returns a
 * binding only when all eight are found. Otherwise it throws for the first absent ID. Callers
 * share one immutable holder whose final fields never change after construction.
 */
package com.bellerio.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bellerio.home.R;

/**
 * View binding for the layout {@code activity_schedule_submit}.
 */
public final class ActivityScheduleSubmitBinding implements ViewBinding {
  /**
   * The root is a NestedScrollView, so getRoot returns that type directly and the whole layout
   * scrolls as a single unit.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * btnSubmit is typed as a TextView, so the view under btn_submit must be a TextView or a
   * subclass of it for the cast in bind to succeed.
   */
  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final EditText etDescribe;

  @NonNull
  public final EditText etDetailAddress;

  @NonNull
  public final LinearLayout llSelectAddress;

  @NonNull
  public final RecyclerView rvAdd;

  @NonNull
  public final RecyclerView rvTort;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvFontSize;

  /**
   * This constructor is private, so instances come only from bind after all eight lookups have
   * passed.
   */
  private ActivityScheduleSubmitBinding(@NonNull NestedScrollView rootView, @NonNull TextView btnSubmit,
      @NonNull EditText etDescribe, @NonNull EditText etDetailAddress, @NonNull LinearLayout llSelectAddress,
      @NonNull RecyclerView rvAdd, @NonNull RecyclerView rvTort, @NonNull TextView tvAddress,
      @NonNull TextView tvFontSize) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etDescribe = etDescribe;
    this.etDetailAddress = etDetailAddress;
    this.llSelectAddress = llSelectAddress;
    this.rvAdd = rvAdd;
    this.rvTort = rvTort;
    this.tvAddress = tvAddress;
    this.tvFontSize = tvFontSize;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScheduleSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScheduleSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only to build layout params, and attaching is left to the explicit
    // addView below when it is requested.
    View root = inflater.inflate(R.layout.activity_schedule_submit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScheduleSubmitBinding bind(@NonNull View rootView) {
    int id;
    // For example, if btn_submit and et_describe are found but et_detail_address is missing, the
    // block exits with id equal to R.id.et_detail_address, and the remaining five IDs are not
    // checked.
    missingId: {
      id = R.id.btn_submit;
      TextView btnSubmit = (TextView) rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_describe;
      EditText etDescribe = (EditText) rootView.findViewById(id);
      if (etDescribe == null) {
        break missingId;
      }

      id = R.id.et_detail_address;
      EditText etDetailAddress = (EditText) rootView.findViewById(id);
      if (etDetailAddress == null) {
        break missingId;
      }

      id = R.id.ll_select_address;
      LinearLayout llSelectAddress = (LinearLayout) rootView.findViewById(id);
      if (llSelectAddress == null) {
        break missingId;
      }

      id = R.id.rv_add;
      // rv_add and rv_tort are looked up as separate RecyclerViews, so each must exist under its
      // own ID, and the first one missing stops the sequence.
      RecyclerView rvAdd = (RecyclerView) rootView.findViewById(id);
      if (rvAdd == null) {
        break missingId;
      }

      id = R.id.rv_tort;
      RecyclerView rvTort = (RecyclerView) rootView.findViewById(id);
      if (rvTort == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = (TextView) rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_font_size;
      TextView tvFontSize = (TextView) rootView.findViewById(id);
      if (tvFontSize == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a NestedScrollView, which matches the type that
      // getRoot returns.
      return new ActivityScheduleSubmitBinding((NestedScrollView) rootView, btnSubmit, etDescribe,
          etDetailAddress, llSelectAddress, rvAdd, rvTort, tvAddress, tvFontSize);
    }
    // The numeric ID is turned into its resource name so the exception message identifies the view
    // in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
