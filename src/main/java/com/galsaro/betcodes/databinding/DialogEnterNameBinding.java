/*
 * Exposes the dialog_enter_name layout's three buttons and its TextInputLayout as non-null fields.
 * Every instance is created through bind, whether it comes from inflate or from an already
 * inflated view. bind checks btnCancel, btnContinue, btnUpdate and editLayout in that order and
 * stops at the first one that is absent, throwing a NullPointerException that names it. Otherwise
 * it wraps the root, cast to LinearLayout.
 */
package com.galsaro.betcodes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galsaro.betcodes.R;
import com.google.android.material.textfield.TextInputLayout;

public final class DialogEnterNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final Button btnUpdate;

  @NonNull
  public final TextInputLayout editLayout;

  private DialogEnterNameBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnContinue, @NonNull Button btnUpdate, @NonNull TextInputLayout editLayout) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnContinue = btnContinue;
    this.btnUpdate = btnUpdate;
    this.editLayout = editLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEnterNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view is created detached and the caller must add it
    // to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEnterNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_enter_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEnterNameBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id set to the failed lookup. For example, with editLayout absent, id is
    // R.id.editLayout and the message reads "Missing required view with ID: " followed by its full
    // resource name.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btnUpdate;
      Button btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.editLayout;
      TextInputLayout editLayout = ViewBindings.findChildViewById(rootView, id);
      if (editLayout == null) {
        break missingId;
      }

      return new DialogEnterNameBinding((LinearLayout) rootView, btnCancel, btnContinue, btnUpdate,
          editLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
