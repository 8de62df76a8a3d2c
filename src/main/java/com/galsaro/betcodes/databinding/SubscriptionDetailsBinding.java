/*
 * Inflates the subscription_details layout and binds its five TextViews under a LinearLayout root.
 * The inflate overloads create the view and pass it to bind. bind looks up duration, endDate,
 * startDate, txtId and type, in that order, among the root's descendants. When several are absent,
 * only the first in that order is reported in the NullPointerException, so fixing one id may
 * reveal the next.
 */
package com.galsaro.betcodes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galsaro.betcodes.R;

public final class SubscriptionDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView endDate;

  @NonNull
  public final TextView startDate;

  @NonNull
  public final TextView txtId;

  @NonNull
  public final TextView type;

  /**
   * Private, so a binding exists only after bind has found all five views.
   */
  private SubscriptionDetailsBinding(@NonNull LinearLayout rootView, @NonNull TextView duration,
      @NonNull TextView endDate, @NonNull TextView startDate, @NonNull TextView txtId,
      @NonNull TextView type) {
    this.rootView = rootView;
    this.duration = duration;
    this.endDate = endDate;
    this.startDate = startDate;
    this.txtId = txtId;
    this.type = type;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater creates no layout parameters for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that root is the layout's own top view. It is added to
    // parent by hand afterwards if requested. Passing a null parent with attachToParent true
    // throws at addView.
    View root = inflater.inflate(R.layout.subscription_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionDetailsBinding bind(@NonNull View rootView) {
    // Holds whichever id is being looked up. If endDate is missing, the loop breaks with
    // R.id.endDate still here, and that name goes into the exception.
    int id;
    missingId: {
      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.endDate;
      TextView endDate = ViewBindings.findChildViewById(rootView, id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.startDate;
      TextView startDate = ViewBindings.findChildViewById(rootView, id);
      if (startDate == null) {
        break missingId;
      }

      id = R.id.txtId;
      TextView txtId = ViewBindings.findChildViewById(rootView, id);
      if (txtId == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // ClassCastException results if the root view is not a LinearLayout.
      return new SubscriptionDetailsBinding((LinearLayout) rootView, duration, endDate, startDate,
          txtId, type);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
