/*
 * Gives typed access to the views of the login layout. inflate builds the layout and passes its
 * root to bind, which looks up each of the nine required views by id in turn. bind stops at the
 * first one missing and throws NullPointerException with that id's resource name. The private
 * constructor only stores what bind found, so callers reach the views through the public final
 * fields and the root through getRoot.
 */
package com.bellerio.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bellerio.account.R;

/**
 * Holds the views of activity_login. Instances come only from bind, so every field is already
 * checked to be non-null.
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Returned by getRoot, and typed as LinearLayout because bind casts the layout root to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final LinearLayout llCode;

  @NonNull
  public final TextView tvForget;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvSendCode;

  @NonNull
  public final TextView tvSwitch;

  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull EditText etCode,
      @NonNull EditText etMobile, @NonNull EditText etPassword, @NonNull LinearLayout llCode,
      @NonNull TextView tvForget, @NonNull TextView tvLogin, @NonNull TextView tvRegister,
      @NonNull TextView tvSendCode, @NonNull TextView tvSwitch) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.etMobile = etMobile;
    this.etPassword = etPassword;
    this.llCode = llCode;
    this.tvForget = tvForget;
    this.tvLogin = tvLogin;
    this.tvRegister = tvRegister;
    this.tvSendCode = tvSendCode;
    this.tvSwitch = tvSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root; attaching happens below, so a null
    // parent with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception comes after the root was
    // already added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each lookup leaves its id in `id` so a missing view can be reported by name.
    int id;
    // The labelled block lets any failed lookup break out to the one shared error path below
    // instead of repeating the throw nine times.
    missingId: {
      // Lookups run in this fixed order, so when several views are missing only the first one,
      // et_code here, is reported.
      id = R.id.et_code;
      EditText etCode = (EditText) rootView.findViewById(id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_mobile;
      EditText etMobile = (EditText) rootView.findViewById(id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = (EditText) rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.ll_code;
      LinearLayout llCode = (LinearLayout) rootView.findViewById(id);
      if (llCode == null) {
        break missingId;
      }

      id = R.id.tv_forget;
      TextView tvForget = (TextView) rootView.findViewById(id);
      if (tvForget == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = (TextView) rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_register;
      TextView tvRegister = (TextView) rootView.findViewById(id);
      if (tvRegister == null) {
        break missingId;
      }

      id = R.id.tv_send_code;
      TextView tvSendCode = (TextView) rootView.findViewById(id);
      if (tvSendCode == null) {
        break missingId;
      }

      id = R.id.tv_switch;
      TextView tvSwitch = (TextView) rootView.findViewById(id);
      if (tvSwitch == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityLoginBinding((LinearLayout) rootView, etCode, etMobile, etPassword, llCode,
          tvForget, tvLogin, tvRegister, tvSendCode, tvSwitch);
    }
    // Reached only through a break, with id still holding the lookup that failed; if tv_login is
    // missing, id is R.id.tv_login and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
