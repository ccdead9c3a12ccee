package com.bellerio.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bellerio.account.R;

/**
 * Holds the views of activity_company_submit. Instances come only from bind, so every field is
 * already checked to be non-null.
 */
public final class ActivityCompanySubmitBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout llAttorney;

  @NonNull
  public final LinearLayout llBusiness;

  @NonNull
  public final LinearLayout llLegal;

  private ActivityCompanySubmitBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout llAttorney, @NonNull LinearLayout llBusiness,
      @NonNull LinearLayout llLegal) {
    this.rootView = rootView;
    this.llAttorney = llAttorney;
    this.llBusiness = llBusiness;
    this.llLegal = llLegal;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompanySubmitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompanySubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root; attaching happens below, so a null
    // parent with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_company_submit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompanySubmitBinding bind(@NonNull View rootView) {
    // Each lookup leaves its id in `id` so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ll_attorney;
      LinearLayout llAttorney = (LinearLayout) rootView.findViewById(id);
      if (llAttorney == null) {
        break missingId;
      }

      id = R.id.ll_business;
      LinearLayout llBusiness = (LinearLayout) rootView.findViewById(id);
      if (llBusiness == null) {
        break missingId;
      }

      id = R.id.ll_legal;
      LinearLayout llLegal = (LinearLayout) rootView.findViewById(id);
      if (llLegal == null) {
        break missingId;
      }

      // The cast requires the layout root to be a NestedScrollView; any other root type throws
      // ClassCastException.
      return new ActivityCompanySubmitBinding((NestedScrollView) rootView, llAttorney, llBusiness,
          llLegal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
