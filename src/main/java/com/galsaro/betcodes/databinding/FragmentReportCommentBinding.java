/*
 * Binds the fragment_report_comment layout: a LinearLayout root with btnCancel, btnReport, a
 * CheckBox and the tvCommentToReport text view. inflate builds the view tree and passes it to
 * bind. bind checks the four children in order and either returns a fully populated binding or
 * throws, naming the first view it could not find.
 */
package com.galsaro.betcodes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galsaro.betcodes.R;

public final class FragmentReportCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnReport;

  /**
   * Looked up as a CheckBox, so the view with this ID must be a CheckBox or a subclass of it.
   */
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView tvCommentToReport;

  private FragmentReportCommentBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnReport, @NonNull CheckBox checkBox, @NonNull TextView tvCommentToReport) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnReport = btnReport;
    this.checkBox = checkBox;
    this.tvCommentToReport = tvCommentToReport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes the parent's layout parameters but is not attached during inflation; the
    // explicit addView below does that when requested.
    View root = inflater.inflate(R.layout.fragment_report_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportCommentBinding bind(@NonNull View rootView) {
    int id;
    // The break jumps to the exception code after the block, so the return below runs only when
    // all four lookups succeed. If btnReport is missing, btnCancel is found first and checkBox and
    // tvCommentToReport are never looked up.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnReport;
      Button btnReport = ViewBindings.findChildViewById(rootView, id);
      if (btnReport == null) {
        break missingId;
      }

      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.tvCommentToReport;
      TextView tvCommentToReport = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentToReport == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check; another root type throws
      // ClassCastException.
      return new FragmentReportCommentBinding((LinearLayout) rootView, btnCancel, btnReport,
          checkBox, tvCommentToReport);
    }
    // Reached only through a break; getResourceName converts the saved ID into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
