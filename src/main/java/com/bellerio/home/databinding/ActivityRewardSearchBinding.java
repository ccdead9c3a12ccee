/*
 * Gives typed access to the search field, icons, labels and result list of the
 * activity_reward_search layout. Every inflate call goes through bind, which looks up eight IDs
 * under the root in a fixed order. bind builds the binding only when all eight are present. The
 * first absent ID stops the sequence and becomes the subject of the thrown exception. The
 * resulting object is an immutable holder whose final fields are set once in the private
 * constructor.
 */
package com.bellerio.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bellerio.common.widget.xrecyclerview.XRecyclerView;

import com.bellerio.home.R;

/**
 * View binding for the layout {@code activity_reward_search}.
 */
public final class ActivityRewardSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llSearchKey;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvKeyword;

  @NonNull
  public final XRecyclerView xrvReward;

  /**
   * This constructor is reachable only from bind, after each of the eight views has been found and
   * cast to its declared type.
   */
  private ActivityRewardSearchBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull ImageView ivDel, @NonNull ImageView ivSearch, @NonNull LinearLayout llSearchKey,
      @NonNull TextView tvCancel, @NonNull TextView tvCount, @NonNull TextView tvKeyword,
      @NonNull XRecyclerView xrvReward) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivDel = ivDel;
    this.ivSearch = ivSearch;
    this.llSearchKey = llSearchKey;
    this.tvCancel = tvCancel;
    this.tvCount = tvCount;
    this.tvKeyword = tvKeyword;
    this.xrvReward = xrvReward;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRewardSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates with no parent, so the root gets no parent-derived layout params and
    // is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRewardSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of inflate and done by addView below, so the parent is used during
    // inflation only for layout params.
    View root = inflater.inflate(R.layout.activity_reward_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRewardSearchBinding bind(@NonNull View rootView) {
    int id;
    // For example, if et_search is found but iv_del is not, the break happens while id equals
    // R.id.iv_del, so the exception names iv_del and the later six IDs are never checked.
    missingId: {
      id = R.id.et_search;
      EditText etSearch = (EditText) rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_del;
      ImageView ivDel = (ImageView) rootView.findViewById(id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = (ImageView) rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ll_search_key;
      LinearLayout llSearchKey = (LinearLayout) rootView.findViewById(id);
      if (llSearchKey == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = (TextView) rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_keyword;
      TextView tvKeyword = (TextView) rootView.findViewById(id);
      if (tvKeyword == null) {
        break missingId;
      }

      id = R.id.xrv_reward;
      // The XRecyclerView cast means the view under xrv_reward must be that widget type, or the
      // cast throws a ClassCastException.
      XRecyclerView xrvReward = (XRecyclerView) rootView.findViewById(id);
      if (xrvReward == null) {
        break missingId;
      }

      // The root view itself must be a LinearLayout, because the cast here runs only after all
      // lookups have passed.
      return new ActivityRewardSearchBinding((LinearLayout) rootView, etSearch, ivDel, ivSearch,
          llSearchKey, tvCancel, tvCount, tvKeyword, xrvReward);
    }
    // Only the ID from the failed step is converted, so each exception reports exactly one missing
    // view even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying the resource name, not as a
    // null field in a returned binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
