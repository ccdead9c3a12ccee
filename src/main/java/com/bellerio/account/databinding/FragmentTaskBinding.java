/*
 * Wraps the fragment_task layout, exposing its LinearLayout root and its single XRecyclerView.
 * Inflation goes through bind, which finds the list by id and returns a new holder, or throws with
 * the id's resource name when it is missing.
 */
package com.bellerio.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bellerio.common.widget.xrecyclerview.XRecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bellerio.account.R;

public final class FragmentTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XRecyclerView xrvTask;

  private FragmentTaskBinding(@NonNull LinearLayout rootView, @NonNull XRecyclerView xrvTask) {
    this.rootView = rootView;
    this.xrvTask = xrvTask;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root-level layout attributes have no container to form params from, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_task, parent, false);
    if (attachToParent) {
      // Only reached for attachToParent true, which needs a non-null parent. Inflation above used
      // attach false, so root is the layout's own top view.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaskBinding bind(@NonNull View rootView) {
    // Each lookup leaves its id in `id` so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.xrv_task;
      XRecyclerView xrvTask = (XRecyclerView) rootView.findViewById(id);
      if (xrvTask == null) {
        break missingId;
      }

      return new FragmentTaskBinding((LinearLayout) rootView, xrvTask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
