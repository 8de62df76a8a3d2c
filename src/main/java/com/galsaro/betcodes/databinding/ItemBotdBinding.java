/*
 * Inflates the item_botd layout and binds its six TextViews, under a LinearLayout root, into final
 * fields. Both inflate overloads end in bind. bind looks up each view by id among the root's
 * descendants. If a view is absent, it throws a NullPointerException naming the first missing id,
 * so a binding that is returned never holds a null view.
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

public final class ItemBotdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ItemBotdBinding(@NonNull LinearLayout rootView, @NonNull TextView txtDate,
      @NonNull TextView txtGame, @NonNull TextView txtLeague, @NonNull TextView txtOdds,
      @NonNull TextView txtStatus, @NonNull TextView txtTip) {
    this.rootView = rootView;
    this.txtDate = txtDate;
    this.txtGame = txtGame;
    this.txtLeague = txtLeague;
    this.txtOdds = txtOdds;
    this.txtStatus = txtStatus;
    this.txtTip = txtTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBotdBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout parameters for the root, so the caller
    // supplies them when adding it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBotdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, with parent used only to build the root's layout
    // parameters. Attaching through the inflater would return the parent instead of the new root.
    // A null parent with attachToParent true fails with a NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_botd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBotdBinding bind(@NonNull View rootView) {
    // Holds the id being sought, so after a break it names the missing view. For example, if
    // txtDate is found but txtGame is not, the message ends with the resource name of txtGame.
    int id;
    missingId: {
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

      // A root that is not a LinearLayout throws ClassCastException here.
      return new ItemBotdBinding((LinearLayout) rootView, txtDate, txtGame, txtLeague, txtOdds,
          txtStatus, txtTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
