/*
 * Binds the fragment_reward layout to a typed holder so callers reach its XRecyclerView through a
 * field instead of doing their own lookups. Either inflate overload builds the view tree and hands
 * the root to bind. bind finds the child by ID, casts the root to LinearLayout and wraps both, or
 * throws with the missing resource name.
 */
package com.bellerio.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bellerio.common.widget.xrecyclerview.XRecyclerView;

import com.bellerio.home.R;

public final class FragmentRewardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XRecyclerView xrvReward;

  /**
   * Private, so every instance comes from bind, which has already checked that both views are
   * non-null.
   */
  private FragmentRewardBinding(@NonNull LinearLayout rootView, @NonNull XRecyclerView xrvReward) {
    this.rootView = rootView;
    this.xrvReward = xrvReward;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies layout params, and the layout
    // root rather than the parent is returned. Attaching happens below, and a true flag with a
    // null parent throws there.
    View root = inflater.inflate(R.layout.fragment_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRewardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.xrv_reward;
      XRecyclerView xrvReward = rootView.findViewById(id);
      if (xrvReward == null) {
        break missingId;
      }

      return new FragmentRewardBinding((LinearLayout) rootView, xrvReward);
    }
    // Reached only by the break, while id still holds the ID whose lookup failed, so the message
    // names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
