/*
 * Binds the fragment_postcode layout: a LinearLayout root holding two EditText fields (betCode,
 * txtOdds), a Material ChipGroup named bookmakerGroup, btnShare and progressBar2. Both inflate
 * overloads forward the view tree to bind. bind looks up the five children by ID in field order,
 * stops at the first missing one and throws, so callers never get a binding with a null field.
 */
package com.galsaro.betcodes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galsaro.betcodes.R;
import com.google.android.material.chip.ChipGroup;

public final class FragmentPostcodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText betCode;

  @NonNull
  public final ChipGroup bookmakerGroup;

  @NonNull
  public final Button btnShare;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final EditText txtOdds;

  private FragmentPostcodeBinding(@NonNull LinearLayout rootView, @NonNull EditText betCode,
      @NonNull ChipGroup bookmakerGroup, @NonNull Button btnShare,
      @NonNull ProgressBar progressBar2, @NonNull EditText txtOdds) {
    this.rootView = rootView;
    this.betCode = betCode;
    this.bookmakerGroup = bookmakerGroup;
    this.btnShare = btnShare;
    this.progressBar2 = progressBar2;
    this.txtOdds = txtOdds;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPostcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPostcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToParent false gives the root the parent's layout parameters
    // without adding it; the optional add happens next.
    View root = inflater.inflate(R.layout.fragment_postcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPostcodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.betCode;
      EditText betCode = ViewBindings.findChildViewById(rootView, id);
      if (betCode == null) {
        break missingId;
      }

      // findChildViewById is generic, so the returned view is cast to the assigned type at this
      // call. A view with this ID that is not a ChipGroup throws ClassCastException here instead
      // of producing null.
      id = R.id.bookmakerGroup;
      ChipGroup bookmakerGroup = ViewBindings.findChildViewById(rootView, id);
      if (bookmakerGroup == null) {
        break missingId;
      }

      id = R.id.btnShare;
      Button btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      // Only the ID progressBar2 is searched for here; a view with any other progress bar ID does
      // not satisfy this check.
      id = R.id.progressBar2;
      ProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar2 == null) {
        break missingId;
      }

      id = R.id.txtOdds;
      EditText txtOdds = ViewBindings.findChildViewById(rootView, id);
      if (txtOdds == null) {
        break missingId;
      }

      // Reached once all five lookups have succeeded; the root must be a LinearLayout for the cast
      // to pass.
      return new FragmentPostcodeBinding((LinearLayout) rootView, betCode, bookmakerGroup, btnShare,
          progressBar2, txtOdds);
    }
    // Runs only after a break, with id holding the first ID whose view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
