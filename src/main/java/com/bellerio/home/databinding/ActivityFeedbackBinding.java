/*
 * Maps the views of an inflated activity_feedback tree to typed fields: inflate creates the layout
 * and gives its root to bind, which searches five ids in a fixed order and builds the binding only
 * if all are present. A missing id stops the search and becomes a NullPointerException naming it.
 */
package com.bellerio.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bellerio.home.R;

/**
 * Holds the views of activity_feedback. Instances come only from bind, so every field is already
 * checked to be non-null.
 */
public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final RadioButton rbProblem;

  @NonNull
  public final RadioButton rbSuggest;

  @NonNull
  public final RadioGroup rgType;

  @NonNull
  public final TextView tvSubmit;

  private ActivityFeedbackBinding(@NonNull LinearLayout rootView, @NonNull EditText etContent,
      @NonNull RadioButton rbProblem, @NonNull RadioButton rbSuggest, @NonNull RadioGroup rgType,
      @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.rbProblem = rbProblem;
    this.rbSuggest = rbSuggest;
    this.rgType = rgType;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach, so the root stays detached and takes no
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root; attaching happens below, so a null
    // parent with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // Each lookup leaves its id in `id` so a missing view can be reported by name.
    int id;
    // findViewById searches the root and all its descendants, so rb_problem and rb_suggest are
    // found whether or not they sit inside rg_type; if rb_suggest is absent, the break leaves id
    // at R.id.rb_suggest and rg_type and tv_submit are not searched.
    missingId: {
      id = R.id.et_content;
      EditText etContent = (EditText) rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.rb_problem;
      RadioButton rbProblem = (RadioButton) rootView.findViewById(id);
      if (rbProblem == null) {
        break missingId;
      }

      id = R.id.rb_suggest;
      RadioButton rbSuggest = (RadioButton) rootView.findViewById(id);
      if (rbSuggest == null) {
        break missingId;
      }

      id = R.id.rg_type;
      RadioGroup rgType = (RadioGroup) rootView.findViewById(id);
      if (rgType == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = (TextView) rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; another root type throws ClassCastException.
      return new ActivityFeedbackBinding((LinearLayout) rootView, etContent, rbProblem, rbSuggest,
          rgType, tvSubmit);
    }
    // Turns the failed id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
