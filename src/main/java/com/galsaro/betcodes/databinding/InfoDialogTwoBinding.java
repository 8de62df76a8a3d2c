/*
 * Wraps the info_dialog_two layout, whose root is itself a TextView. Both inflate overloads
 * forward the new view to bind, which needs no child lookups.
 */
package com.galsaro.betcodes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galsaro.betcodes.R;

public final class InfoDialogTwoBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private InfoDialogTwoBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoDialogTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoDialogTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.info_dialog_two, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoDialogTwoBinding bind(@NonNull View rootView) {
    // Only casts the root, so any TextView is accepted; any other view type throws
    // ClassCastException.
    return new InfoDialogTwoBinding((TextView) rootView);
  }
}
