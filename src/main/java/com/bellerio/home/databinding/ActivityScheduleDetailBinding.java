/*
 * Gives typed access to the many views of the activity_schedule_detail layout, whose root is a
 * RelativeLayout. These include a scroll container, a header row, a file list and a set of text
 * and image views. Both inflate overloads produce a root view and delegate to bind. bind performs
 * eighteen ID lookups in a fixed order and builds the binding only if all of them succeed. The
 * first missing ID ends the process with an exception, so a returned binding never holds a null
 * view.
 */
package com.bellerio.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bellerio.home.R;

/**
 * View binding for the layout {@code activity_schedule_detail}.
 */
public final class ActivityScheduleDetailBinding implements ViewBinding {
  /**
   * The root type here is RelativeLayout, and getRoot returns this narrower type so callers need
   * no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivCollectState;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final LinearLayout llCollect;

  @NonNull
  public final LinearLayout llMatter;

  @NonNull
  public final NestedScrollView nsvContainer;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RecyclerView rvFile;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAttention;

  @NonNull
  public final TextView tvCollectState;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvPersonCount;

  @NonNull
  public final TextView tvReceiveTask;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * This constructor is private and receives the views already checked by bind, storing each one
   * in a final field exactly once.
   */
  private ActivityScheduleDetailBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBg,
      @NonNull ImageView ivCollectState, @NonNull ImageView ivLeft, @NonNull LinearLayout llCollect,
      @NonNull LinearLayout llMatter, @NonNull NestedScrollView nsvContainer, @NonNull RelativeLayout rlTop,
      @NonNull RecyclerView rvFile, @NonNull TextView tvAddress, @NonNull TextView tvAttention,
      @NonNull TextView tvCollectState, @NonNull TextView tvContent, @NonNull TextView tvDescribe,
      @NonNull TextView tvMoney, @NonNull TextView tvPersonCount, @NonNull TextView tvReceiveTask,
      @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivCollectState = ivCollectState;
    this.ivLeft = ivLeft;
    this.llCollect = llCollect;
    this.llMatter = llMatter;
    this.nsvContainer = nsvContainer;
    this.rlTop = rlTop;
    this.rvFile = rvFile;
    this.tvAddress = tvAddress;
    this.tvAttention = tvAttention;
    this.tvCollectState = tvCollectState;
    this.tvContent = tvContent;
    this.tvDescribe = tvDescribe;
    this.tvMoney = tvMoney;
    this.tvPersonCount = tvPersonCount;
    this.tvReceiveTask = tvReceiveTask;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  /**
   * The covariant return type RelativeLayout still satisfies the ViewBinding contract, which only
   * requires a View.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScheduleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as inflating with a null parent and no attaching, which suits a root that
    // the caller passes to setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScheduleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the parent, if given, only shapes the root's layout params, and addView below is
    // the single place where attaching happens.
    View root = inflater.inflate(R.layout.activity_schedule_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScheduleDetailBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that its last assigned value is still visible on
    // the error path after a break.
    int id;
    // Each step assigns id before calling findViewById, which searches the whole tree under
    // rootView, so views can be nested at any depth.
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = (ImageView) rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_collect_state;
      ImageView ivCollectState = (ImageView) rootView.findViewById(id);
      if (ivCollectState == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = (ImageView) rootView.findViewById(id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.ll_collect;
      LinearLayout llCollect = (LinearLayout) rootView.findViewById(id);
      if (llCollect == null) {
        break missingId;
      }

      id = R.id.ll_matter;
      LinearLayout llMatter = (LinearLayout) rootView.findViewById(id);
      if (llMatter == null) {
        break missingId;
      }

      // nsvContainer is a descendant found by ID, separate from the RelativeLayout root, so
      // scrolling content lives inside the root rather than being the root.
      id = R.id.nsv_container;
      NestedScrollView nsvContainer = (NestedScrollView) rootView.findViewById(id);
      if (nsvContainer == null) {
        break missingId;
      }

      // rlTop is a second RelativeLayout found under the root, and it is a different view from
      // rootView even though the type matches.
      id = R.id.rl_top;
      RelativeLayout rlTop = (RelativeLayout) rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      // If rv_file resolves to a view that is not a RecyclerView, the cast throws a
      // ClassCastException instead of reaching the missing-ID path.
      id = R.id.rv_file;
      RecyclerView rvFile = (RecyclerView) rootView.findViewById(id);
      if (rvFile == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = (TextView) rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_attention;
      TextView tvAttention = (TextView) rootView.findViewById(id);
      if (tvAttention == null) {
        break missingId;
      }

      id = R.id.tv_collect_state;
      TextView tvCollectState = (TextView) rootView.findViewById(id);
      if (tvCollectState == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_describe;
      TextView tvDescribe = (TextView) rootView.findViewById(id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = (TextView) rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_person_count;
      TextView tvPersonCount = (TextView) rootView.findViewById(id);
      if (tvPersonCount == null) {
        break missingId;
      }

      id = R.id.tv_receive_task;
      TextView tvReceiveTask = (TextView) rootView.findViewById(id);
      if (tvReceiveTask == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // tv_title is the last of the eighteen checks, so if only tv_title and tv_time were missing,
      // the error would name tv_time, because tv_time is checked first.
      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, and the cast requires the inflated
      // root to be a RelativeLayout.
      return new ActivityScheduleDetailBinding((RelativeLayout) rootView, ivBg, ivCollectState,
          ivLeft, llCollect, llMatter, nsvContainer, rlTop, rvFile, tvAddress, tvAttention,
          tvCollectState, tvContent, tvDescribe, tvMoney, tvPersonCount, tvReceiveTask, tvTime,
          tvTitle);
    }
    // The resource name is resolved only on failure, so a successful bind never touches resources
    // beyond the ID lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
