/*
 * Wraps the activity_message layout, keeping its LinearLayout root and one XRecyclerView in final
 * fields that are set once. The one-argument inflate delegates with no parent and no attach. The
 * three-argument form inflates, adds the result to parent when asked, and returns what bind
 * builds.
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

public final class ActivityMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XRecyclerView xrvMessage;

  private ActivityMessageBinding(@NonNull LinearLayout rootView,
      @NonNull XRecyclerView xrvMessage) {
    this.rootView = rootView;
    this.xrvMessage = xrvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageBinding bind(@NonNull View rootView) {
    // Each lookup leaves its id in `id` so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.xrv_message;
      // findViewById also matches rootView itself and searches all its descendants, so the list
      // may sit at any depth under the root.
      XRecyclerView xrvMessage = (XRecyclerView) rootView.findViewById(id);
      if (xrvMessage == null) {
        break missingId;
      }

      // The cast needs the layout's top view to be a LinearLayout; any other root class throws
      // ClassCastException here.
      return new ActivityMessageBinding((LinearLayout) rootView, xrvMessage);
    }
    // getResourceName yields a name such as com.bellerio.account:id/xrv_message, so the error
    // names the layout id that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
