/*
 * Inflates the item_highlights layout and binds one ImageView and three TextViews under a
 * LinearLayout root. Each inflate overload passes the new view to bind. bind finds each child by
 * id among the root's descendants, starting with imgThumbnail. On the first view that is absent,
 * it throws a NullPointerException carrying that view's resource name. A returned binding
 * therefore has every field set.
 */
package com.galsaro.betcodes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galsaro.betcodes.R;

public final class ItemHighlightsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgThumbnail;

  @NonNull
  public final TextView txtRuntime;

  @NonNull
  public final TextView txtTimestamp;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private; only bind calls it, once all four lookups have found their views.
   */
  private ItemHighlightsBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgThumbnail,
      @NonNull TextView txtRuntime, @NonNull TextView txtTimestamp, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.imgThumbnail = imgThumbnail;
    this.txtRuntime = txtRuntime;
    this.txtTimestamp = txtTimestamp;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHighlightsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout parameters are not created by the inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHighlightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters can be built. Adding the view
    // happens below, which keeps root pointing at the inflated layout and not at parent.
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_highlights, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHighlightsBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it still holds the id that failed. For example,
    // when imgThumbnail and txtRuntime exist but txtTimestamp does not, the exception names
    // txtTimestamp.
    int id;
    missingId: {
      id = R.id.imgThumbnail;
      ImageView imgThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (imgThumbnail == null) {
        break missingId;
      }

      id = R.id.txtRuntime;
      TextView txtRuntime = ViewBindings.findChildViewById(rootView, id);
      if (txtRuntime == null) {
        break missingId;
      }

      id = R.id.txtTimestamp;
      TextView txtTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (txtTimestamp == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout fails here with ClassCastException.
      return new ItemHighlightsBinding((LinearLayout) rootView, imgThumbnail, txtRuntime,
          txtTimestamp, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the full package:id/name form, which is added to the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
