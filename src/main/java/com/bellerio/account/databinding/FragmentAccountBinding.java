/*
 * Binds the fragment_account layout into one holder of 27 typed view references under a
 * LinearLayout root: nine ImageViews, eight RelativeLayouts, seven TextViews, two plain Views and
 * an XRefreshLayout. inflate turns the layout into a view tree and passes its root to bind, which
 * looks up each id in a fixed sequence and stops at the first absent one. Only when all 27 are
 * found does it call the private constructor, so callers never get a holder with a missing
 * reference.
 */
package com.bellerio.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bellerio.common.widget.xrecyclerview.refresh.XRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bellerio.account.R;

public final class FragmentAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and set once in the constructor, so it keeps pointing at the view
   * found in bind for the holder's whole life.
   */
  @NonNull
  public final ImageView ivAboutUs;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivInformation;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final ImageView ivMoney;

  @NonNull
  public final ImageView ivOrder;

  @NonNull
  public final ImageView ivSignOut;

  @NonNull
  public final ImageView ivTask;

  @NonNull
  public final RelativeLayout rlAboutUs;

  @NonNull
  public final RelativeLayout rlCollect;

  @NonNull
  public final RelativeLayout rlInformation;

  @NonNull
  public final RelativeLayout rlMessage;

  @NonNull
  public final RelativeLayout rlMoney;

  @NonNull
  public final RelativeLayout rlOrder;

  @NonNull
  public final RelativeLayout rlSignOut;

  @NonNull
  public final RelativeLayout rlTask;

  @NonNull
  public final TextView tvAuthentication;

  @NonNull
  public final TextView tvIntegral;

  @NonNull
  public final TextView tvRecharge;

  @NonNull
  public final TextView tvUserMobile;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserState;

  @NonNull
  public final TextView tvVersionName;

  /**
   * Declared as plain View, so its lookup needs no cast and the layout may use any view class for
   * this id.
   */
  @NonNull
  public final View vMessage;

  /**
   * Also a plain View, fetched in bind without a cast.
   */
  @NonNull
  public final View viewStatus;

  @NonNull
  public final XRefreshLayout xRefresh;

  /**
   * Private, so the only way to get a holder is through bind, which ensures every argument is
   * non-null. Argument order must match the call in bind exactly: several parameters share a type,
   * so a swap would still compile.
   */
  private FragmentAccountBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAboutUs,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivCollect, @NonNull ImageView ivInformation,
      @NonNull ImageView ivMessage, @NonNull ImageView ivMoney, @NonNull ImageView ivOrder,
      @NonNull ImageView ivSignOut, @NonNull ImageView ivTask, @NonNull RelativeLayout rlAboutUs,
      @NonNull RelativeLayout rlCollect, @NonNull RelativeLayout rlInformation,
      @NonNull RelativeLayout rlMessage, @NonNull RelativeLayout rlMoney,
      @NonNull RelativeLayout rlOrder, @NonNull RelativeLayout rlSignOut,
      @NonNull RelativeLayout rlTask, @NonNull TextView tvAuthentication,
      @NonNull TextView tvIntegral, @NonNull TextView tvRecharge, @NonNull TextView tvUserMobile,
      @NonNull TextView tvUserName, @NonNull TextView tvUserState, @NonNull TextView tvVersionName,
      @NonNull View vMessage, @NonNull View viewStatus, @NonNull XRefreshLayout xRefresh) {
    this.rootView = rootView;
    this.ivAboutUs = ivAboutUs;
    this.ivAvatar = ivAvatar;
    this.ivCollect = ivCollect;
    this.ivInformation = ivInformation;
    this.ivMessage = ivMessage;
    this.ivMoney = ivMoney;
    this.ivOrder = ivOrder;
    this.ivSignOut = ivSignOut;
    this.ivTask = ivTask;
    this.rlAboutUs = rlAboutUs;
    this.rlCollect = rlCollect;
    this.rlInformation = rlInformation;
    this.rlMessage = rlMessage;
    this.rlMoney = rlMoney;
    this.rlOrder = rlOrder;
    this.rlSignOut = rlSignOut;
    this.rlTask = rlTask;
    this.tvAuthentication = tvAuthentication;
    this.tvIntegral = tvIntegral;
    this.tvRecharge = tvRecharge;
    this.tvUserMobile = tvUserMobile;
    this.tvUserName = tvUserName;
    this.tvUserState = tvUserState;
    this.tvVersionName = tvVersionName;
    this.vMessage = vMessage;
    this.viewStatus = viewStatus;
    this.xRefresh = xRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout each time, namely the root bind was given.
    return rootView;
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root without container layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that inflate returns the layout's own root rather than parent;
    // the addView below then attaches it when asked. With attachToParent true, parent must not be
    // null.
    View root = inflater.inflate(R.layout.fragment_account, parent, false);
    if (attachToParent) {
      // Added after inflation, so the params generated from parent stay on root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountBinding bind(@NonNull View rootView) {
    // Each lookup leaves its id in `id` so a missing view can be reported by name.
    int id;
    // Each break exits this block to the throw after it, skipping the constructor call. The String
    // declared there shares the label's name without clash, because Java keeps labels apart from
    // variables.
    missingId: {
      // Lookup order follows the fields, so with several views absent the message names the first
      // one in this sequence, e.g. iv_about_us before x_refresh.
      id = R.id.iv_about_us;
      // findViewById also checks rootView itself and searches every descendant, so these views may
      // sit at any depth under the root.
      ImageView ivAboutUs = (ImageView) rootView.findViewById(id);
      if (ivAboutUs == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = (ImageView) rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_collect;
      ImageView ivCollect = (ImageView) rootView.findViewById(id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_information;
      ImageView ivInformation = (ImageView) rootView.findViewById(id);
      if (ivInformation == null) {
        break missingId;
      }

      id = R.id.iv_message;
      ImageView ivMessage = (ImageView) rootView.findViewById(id);
      if (ivMessage == null) {
        break missingId;
      }

      id = R.id.iv_money;
      ImageView ivMoney = (ImageView) rootView.findViewById(id);
      if (ivMoney == null) {
        break missingId;
      }

      id = R.id.iv_order;
      ImageView ivOrder = (ImageView) rootView.findViewById(id);
      if (ivOrder == null) {
        break missingId;
      }

      id = R.id.iv_sign_out;
      ImageView ivSignOut = (ImageView) rootView.findViewById(id);
      if (ivSignOut == null) {
        break missingId;
      }

      id = R.id.iv_task;
      ImageView ivTask = (ImageView) rootView.findViewById(id);
      if (ivTask == null) {
        break missingId;
      }

      id = R.id.rl_about_us;
      RelativeLayout rlAboutUs = (RelativeLayout) rootView.findViewById(id);
      if (rlAboutUs == null) {
        break missingId;
      }

      id = R.id.rl_collect;
      RelativeLayout rlCollect = (RelativeLayout) rootView.findViewById(id);
      if (rlCollect == null) {
        break missingId;
      }

      id = R.id.rl_information;
      RelativeLayout rlInformation = (RelativeLayout) rootView.findViewById(id);
      if (rlInformation == null) {
        break missingId;
      }

      id = R.id.rl_message;
      RelativeLayout rlMessage = (RelativeLayout) rootView.findViewById(id);
      if (rlMessage == null) {
        break missingId;
      }

      id = R.id.rl_money;
      RelativeLayout rlMoney = (RelativeLayout) rootView.findViewById(id);
      if (rlMoney == null) {
        break missingId;
      }

      id = R.id.rl_order;
      RelativeLayout rlOrder = (RelativeLayout) rootView.findViewById(id);
      if (rlOrder == null) {
        break missingId;
      }

      id = R.id.rl_sign_out;
      RelativeLayout rlSignOut = (RelativeLayout) rootView.findViewById(id);
      if (rlSignOut == null) {
        break missingId;
      }

      id = R.id.rl_task;
      RelativeLayout rlTask = (RelativeLayout) rootView.findViewById(id);
      if (rlTask == null) {
        break missingId;
      }

      id = R.id.tv_authentication;
      TextView tvAuthentication = (TextView) rootView.findViewById(id);
      if (tvAuthentication == null) {
        break missingId;
      }

      id = R.id.tv_integral;
      TextView tvIntegral = (TextView) rootView.findViewById(id);
      if (tvIntegral == null) {
        break missingId;
      }

      id = R.id.tv_recharge;
      TextView tvRecharge = (TextView) rootView.findViewById(id);
      if (tvRecharge == null) {
        break missingId;
      }

      id = R.id.tv_user_mobile;
      TextView tvUserMobile = (TextView) rootView.findViewById(id);
      if (tvUserMobile == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = (TextView) rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_user_state;
      TextView tvUserState = (TextView) rootView.findViewById(id);
      if (tvUserState == null) {
        break missingId;
      }

      id = R.id.tv_version_name;
      TextView tvVersionName = (TextView) rootView.findViewById(id);
      if (tvVersionName == null) {
        break missingId;
      }

      id = R.id.v_message;
      // No cast is needed for a plain View, so any widget class under v_message is accepted.
      View vMessage = rootView.findViewById(id);
      if (vMessage == null) {
        break missingId;
      }

      id = R.id.view_status;
      View viewStatus = rootView.findViewById(id);
      if (viewStatus == null) {
        break missingId;
      }

      id = R.id.x_refresh;
      // The cast throws ClassCastException if the view under x_refresh is not an XRefreshLayout; a
      // null result passes the cast and is handled just below.
      XRefreshLayout xRefresh = (XRefreshLayout) rootView.findViewById(id);
      if (xRefresh == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a LinearLayout. The arguments go in the
      // same order as the constructor parameters.
      return new FragmentAccountBinding((LinearLayout) rootView, ivAboutUs, ivAvatar, ivCollect,
          ivInformation, ivMessage, ivMoney, ivOrder, ivSignOut, ivTask, rlAboutUs, rlCollect,
          rlInformation, rlMessage, rlMoney, rlOrder, rlSignOut, rlTask, tvAuthentication,
          tvIntegral, tvRecharge, tvUserMobile, tvUserName, tvUserState, tvVersionName, vMessage,
          viewStatus, xRefresh);
    }
    // id still holds the failing lookup's value, and getResourceName turns it into a qualified
    // name such as com.bellerio.account:id/tv_user_name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Being unchecked, this exception needs no throws clause. One missing view ends binding for
    // the whole layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
