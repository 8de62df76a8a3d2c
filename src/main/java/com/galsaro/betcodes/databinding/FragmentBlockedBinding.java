/*
 * Gives typed access to the fragment_blocked layout: a LinearLayout root holding btnWatchVideo, a
 * progress bar and the tvDescription text view. Both inflate overloads pass the new view tree to
 * bind. bind looks up the three children in order and constructs the binding only if none is
 * missing; otherwise it throws.
 */
package com.galsaro.betcodes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galsaro.betcodes.R;

public final class FragmentBlockedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnWatchVideo;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvDescription;

  private FragmentBlockedBinding(@NonNull LinearLayout rootView, @NonNull Button btnWatchVideo,
      @NonNull ProgressBar progressBar, @NonNull TextView tvDescription) {
    this.rootView = rootView;
    this.btnWatchVideo = btnWatchVideo;
    this.progressBar = progressBar;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBlockedBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the full overload with no parent and no attaching, so the root gets no
    // parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBlockedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_blocked, parent, false);
    // addView is called on parent directly, so attachToParent may be true only when a non-null
    // parent is given.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBlockedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnWatchVideo;
      Button btnWatchVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnWatchVideo == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // Reached only after all three lookups return non-null views; the unchecked cast requires
      // the layout's root to be a LinearLayout.
      return new FragmentBlockedBinding((LinearLayout) rootView, btnWatchVideo, progressBar,
          tvDescription);
    }
    // This code runs only after a break. id still holds the ID of the first child that was not
    // found, and getResourceName turns it into the readable resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
