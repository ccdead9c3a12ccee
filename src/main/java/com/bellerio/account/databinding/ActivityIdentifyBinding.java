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
 * Holds the views of activity_identify. Instances come only from bind, so every field is already
 * checked to be non-null.
 */
public final class ActivityIdentifyBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout llCompany;

  @NonNull
  public final LinearLayout llPerson;

  private ActivityIdentifyBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout llCompany, @NonNull LinearLayout llPerson) {
    this.rootView = rootView;
    this.llCompany = llCompany;
    this.llPerson = llPerson;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIdentifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIdentifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root; attaching happens below, so a null
    // parent with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_identify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIdentifyBinding bind(@NonNull View rootView) {
    // Each lookup leaves its id in `id` so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ll_company;
      LinearLayout llCompany = (LinearLayout) rootView.findViewById(id);
      if (llCompany == null) {
        break missingId;
      }

      id = R.id.ll_person;
      LinearLayout llPerson = (LinearLayout) rootView.findViewById(id);
      if (llPerson == null) {
        break missingId;
      }

      // The cast requires the layout root to be a NestedScrollView; any other root type throws
      // ClassCastException.
      return new ActivityIdentifyBinding((NestedScrollView) rootView, llCompany, llPerson);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
