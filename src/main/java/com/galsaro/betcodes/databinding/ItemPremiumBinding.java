/*
 * Binds the item_premium layout to typed fields, so callers reach its card, divider and text views
 * without repeated lookups. Either inflate overload creates the view tree and passes its root to
 * bind, which finds all eight child views by id and builds the instance only when every one
 * exists. A single missing view aborts binding with a NullPointerException naming that view, and a
 * root that is not a ConstraintLayout fails on the cast in bind.
 */
package com.galsaro.betcodes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galsaro.betcodes.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemPremiumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider2;

  @NonNull
  public final MaterialCardView tipCard;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtGame;

  @NonNull
  public final TextView txtLeague;

  @NonNull
  public final TextView txtOdds;

  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final TextView txtTip;

  private ItemPremiumBinding(@NonNull ConstraintLayout rootView, @NonNull View divider2,
      @NonNull MaterialCardView tipCard, @NonNull TextView txtDate, @NonNull TextView txtGame,
      @NonNull TextView txtLeague, @NonNull TextView txtOdds, @NonNull TextView txtStatus,
      @NonNull TextView txtTip) {
    this.rootView = rootView;
    this.divider2 = divider2;
    this.tipCard = tipCard;
    this.txtDate = txtDate;
    this.txtGame = txtGame;
    this.txtLeague = txtLeague;
    this.txtOdds = txtOdds;
    this.txtStatus = txtStatus;
    this.txtTip = txtTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML are not turned into LayoutParams,
    // so the caller supplies them when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false and attaches by hand afterwards, so root is the inflated
    // ConstraintLayout rather than the parent that an attaching inflate would return, and bind
    // receives the right view. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_premium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPremiumBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name below.
    int id;
    // Breaking out of this labeled block skips the return and lands on the error path with id
    // still holding the failed lookup; for example, a missing txtOdds leaves id equal to
    // R.id.txtOdds.
    missingId: {
      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.tipCard;
      MaterialCardView tipCard = ViewBindings.findChildViewById(rootView, id);
      if (tipCard == null) {
        break missingId;
      }

      id = R.id.txtDate;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtGame;
      TextView txtGame = ViewBindings.findChildViewById(rootView, id);
      if (txtGame == null) {
        break missingId;
      }

      id = R.id.txtLeague;
      TextView txtLeague = ViewBindings.findChildViewById(rootView, id);
      if (txtLeague == null) {
        break missingId;
      }

      id = R.id.txtOdds;
      TextView txtOdds = ViewBindings.findChildViewById(rootView, id);
      if (txtOdds == null) {
        break missingId;
      }

      id = R.id.txtStatus;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      id = R.id.txtTip;
      TextView txtTip = ViewBindings.findChildViewById(rootView, id);
      if (txtTip == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed.
      return new ItemPremiumBinding((ConstraintLayout) rootView, divider2, tipCard, txtDate,
          txtGame, txtLeague, txtOdds, txtStatus, txtTip);
    }
    // getResourceName turns the id into its package:id/name form, so the message names the entry,
    // such as txtOdds, rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
