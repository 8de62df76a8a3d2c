/*
 * Binds the activity_code_details layout to typed fields. inflate inflates without attaching, adds
 * the root to the parent only when asked, and passes the root to bind. bind looks up each of the
 * twelve required children by id in a fixed order and constructs the binding only if all are
 * found. The first missing child ends the labelled block and is reported by resource name in a
 * NullPointerException.
 */
package com.galsaro.betcodes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galsaro.betcodes.R;

/**
 * Every public field is final and holds a non-null view once bind has returned.
 */
public final class ActivityCodeDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final Button btnCopyCode;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final Button btnShareCode;

  @NonNull
  public final Button btnViewSlip;

  @NonNull
  public final TextView date;

  @NonNull
  public final EditText edtComment;

  @NonNull
  public final ProgressBar progressBar3;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView txtBookmaker;

  @NonNull
  public final TextView txtCode;

  @NonNull
  public final TextView txtOdds;

  private ActivityCodeDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adViewContainer, @NonNull Button btnCopyCode, @NonNull Button btnDone,
      @NonNull Button btnShareCode, @NonNull Button btnViewSlip, @NonNull TextView date,
      @NonNull EditText edtComment, @NonNull ProgressBar progressBar3,
      @NonNull RecyclerView recyclerView, @NonNull TextView txtBookmaker, @NonNull TextView txtCode,
      @NonNull TextView txtOdds) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.btnCopyCode = btnCopyCode;
    this.btnDone = btnDone;
    this.btnShareCode = btnShareCode;
    this.btnViewSlip = btnViewSlip;
    this.date = date;
    this.edtComment = edtComment;
    this.progressBar3 = progressBar3;
    this.recyclerView = recyclerView;
    this.txtBookmaker = txtBookmaker;
    this.txtCode = txtCode;
    this.txtOdds = txtOdds;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCodeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes have no parent to resolve against, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCodeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the root view rather than the parent; attaching is done by
    // hand below. Passing true for attachToParent with a null parent throws NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.activity_code_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCodeDetailsBinding bind(@NonNull View rootView) {
    int id;
    // In this labelled block, every failed lookup breaks out while id still holds the id being
    // searched for, so the code after the block knows which view is missing. Reaching the return
    // means every lookup succeeded.
    missingId: {
      id = R.id.adViewContainer;
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.btnCopyCode;
      Button btnCopyCode = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyCode == null) {
        break missingId;
      }

      id = R.id.btnDone;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btnShareCode;
      Button btnShareCode = ViewBindings.findChildViewById(rootView, id);
      if (btnShareCode == null) {
        break missingId;
      }

      id = R.id.btnViewSlip;
      Button btnViewSlip = ViewBindings.findChildViewById(rootView, id);
      if (btnViewSlip == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.edtComment;
      EditText edtComment = ViewBindings.findChildViewById(rootView, id);
      if (edtComment == null) {
        break missingId;
      }

      id = R.id.progressBar3;
      ProgressBar progressBar3 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar3 == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.txtBookmaker;
      TextView txtBookmaker = ViewBindings.findChildViewById(rootView, id);
      if (txtBookmaker == null) {
        break missingId;
      }

      id = R.id.txtCode;
      TextView txtCode = ViewBindings.findChildViewById(rootView, id);
      if (txtCode == null) {
        break missingId;
      }

      id = R.id.txtOdds;
      TextView txtOdds = ViewBindings.findChildViewById(rootView, id);
      if (txtOdds == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout, even when
      // every child was found.
      return new ActivityCodeDetailsBinding((LinearLayout) rootView, adViewContainer, btnCopyCode,
          btnDone, btnShareCode, btnViewSlip, date, edtComment, progressBar3, recyclerView,
          txtBookmaker, txtCode, txtOdds);
    }
    // Example: if only btnDone were absent, id equals R.id.btnDone when the block breaks, and the
    // message names that resource. The ids before it were found, and the ids after it were never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
