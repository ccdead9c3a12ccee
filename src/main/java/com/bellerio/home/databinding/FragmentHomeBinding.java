/*
 * Gives typed access to the status, authentication and action-label views of the fragment_home
 * layout, under a LinearLayout root. Both inflate overloads produce the root and pass it to bind.
 * bind looks up nine IDs in a fixed order and returns a binding only when every one is found. The
 * first missing ID triggers an exception that names it. The returned object only holds final
 * references, so one binding can be shared by all code that uses the same inflated tree.
 */
package com.bellerio.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bellerio.home.R;

/**
 * View binding for the layout {@code fragment_home}.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAuthentication;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final TextView tvReward;

  @NonNull
  public final TextView tvScreen;

  @NonNull
  public final TextView tvShot;

  @NonNull
  public final TextView tvStatusContent;

  @NonNull
  public final TextView tvVideoTape;

  /**
   * viewStatus is typed as a plain View, so any widget type placed under view_status is accepted.
   */
  @NonNull
  public final View viewStatus;

  /**
   * This constructor is private, so the only way to get a binding is through bind, which
   * guarantees that none of the nine views is null.
   */
  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llAuthentication,
      @NonNull TextView tvFeedback, @NonNull TextView tvRecord, @NonNull TextView tvReward, @NonNull TextView tvScreen,
      @NonNull TextView tvShot, @NonNull TextView tvStatusContent, @NonNull TextView tvVideoTape,
      @NonNull View viewStatus) {
    this.rootView = rootView;
    this.llAuthentication = llAuthentication;
    this.tvFeedback = tvFeedback;
    this.tvRecord = tvRecord;
    this.tvReward = tvReward;
    this.tvScreen = tvScreen;
    this.tvShot = tvShot;
    this.tvStatusContent = tvStatusContent;
    this.tvVideoTape = tvVideoTape;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload leaves the root unattached with no parent, so the caller decides where the
    // returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false keeps inflation from attaching the root, and the parent, if present, only supplies
    // layout params until addView below.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order ll_authentication, tv_feedback, tv_record, tv_reward, tv_screen,
    // tv_shot, tv_status_content, tv_video_tape, view_status. A miss at tv_screen leaves id equal
    // to R.id.tv_screen, so the exception reports tv_screen.
    missingId: {
      id = R.id.ll_authentication;
      LinearLayout llAuthentication = (LinearLayout) rootView.findViewById(id);
      if (llAuthentication == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      TextView tvFeedback = (TextView) rootView.findViewById(id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tv_record;
      TextView tvRecord = (TextView) rootView.findViewById(id);
      if (tvRecord == null) {
        break missingId;
      }

      id = R.id.tv_reward;
      TextView tvReward = (TextView) rootView.findViewById(id);
      if (tvReward == null) {
        break missingId;
      }

      id = R.id.tv_screen;
      TextView tvScreen = (TextView) rootView.findViewById(id);
      if (tvScreen == null) {
        break missingId;
      }

      id = R.id.tv_shot;
      TextView tvShot = (TextView) rootView.findViewById(id);
      if (tvShot == null) {
        break missingId;
      }

      id = R.id.tv_status_content;
      TextView tvStatusContent = (TextView) rootView.findViewById(id);
      if (tvStatusContent == null) {
        break missingId;
      }

      id = R.id.tv_video_tape;
      TextView tvVideoTape = (TextView) rootView.findViewById(id);
      if (tvVideoTape == null) {
        break missingId;
      }

      id = R.id.view_status;
      // No cast is needed here because the field type is View, so this lookup can fail only by
      // returning null.
      View viewStatus = rootView.findViewById(id);
      if (viewStatus == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout, and it runs only after all nine
      // lookups have succeeded.
      return new FragmentHomeBinding((LinearLayout) rootView, llAuthentication, tvFeedback,
          tvRecord, tvReward, tvScreen, tvShot, tvStatusContent, tvVideoTape, viewStatus);
    }
    // The name comes from the failing ID alone, so even if several views are absent, the message
    // reports only the first one in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
