/*
 * Turns the activity_collect layout into a holder with typed access to its LinearLayout root and
 * its one XRecyclerView. Both inflate overloads inflate the layout and hand its root to bind. bind
 * looks up the list by id and either builds the holder through the private constructor or throws.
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

public final class ActivityCollectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XRecyclerView xrvCollect;

  private ActivityCollectBinding(@NonNull LinearLayout rootView, @NonNull XRecyclerView xrvCollect) {
    this.rootView = rootView;
    this.xrvCollect = xrvCollect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps root as the layout's own top view for bind, and a given
    // parent only supplies layout params. attachToParent true needs a non-null parent, because
    // addView is then called on it.
    View root = inflater.inflate(R.layout.activity_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCollectBinding bind(@NonNull View rootView) {
    // Each lookup leaves its id in `id` so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.xrv_collect;
      XRecyclerView xrvCollect = (XRecyclerView) rootView.findViewById(id);
      if (xrvCollect == null) {
        break missingId;
      }

      return new ActivityCollectBinding((LinearLayout) rootView, xrvCollect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
