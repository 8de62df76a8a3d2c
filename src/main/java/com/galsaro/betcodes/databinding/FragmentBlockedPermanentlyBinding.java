/*
 * Binds the fragment_blocked_permanently layout: a LinearLayout root with the buttons
 * btnContactUs, btnEmail, btnTelegram and btnWhatsapp and the text view tvAndroidId. inflate
 * builds the view tree and hands it to bind. bind fetches the five children by ID in declaration
 * order and stops at the first one that is absent, raising an exception instead of returning a
 * partial binding.
 */
package com.galsaro.betcodes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galsaro.betcodes.R;

public final class FragmentBlockedPermanentlyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnContactUs;

  @NonNull
  public final Button btnEmail;

  @NonNull
  public final Button btnTelegram;

  @NonNull
  public final Button btnWhatsapp;

  @NonNull
  public final TextView tvAndroidId;

  /**
   * Private, so instances are created only by bind, after every child has been found.
   */
  private FragmentBlockedPermanentlyBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnContactUs, @NonNull Button btnEmail, @NonNull Button btnTelegram,
      @NonNull Button btnWhatsapp, @NonNull TextView tvAndroidId) {
    this.rootView = rootView;
    this.btnContactUs = btnContactUs;
    this.btnEmail = btnEmail;
    this.btnTelegram = btnTelegram;
    this.btnWhatsapp = btnWhatsapp;
    this.tvAndroidId = tvAndroidId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBlockedPermanentlyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout parameters and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBlockedPermanentlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_blocked_permanently, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBlockedPermanentlyBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is a shared failure exit: any of the five null checks jumps past the
    // return to the exception code below, with id left at the failing ID. If only tvAndroidId is
    // missing, the four button lookups succeed first and the error names tvAndroidId.
    missingId: {
      id = R.id.btnContactUs;
      Button btnContactUs = ViewBindings.findChildViewById(rootView, id);
      if (btnContactUs == null) {
        break missingId;
      }

      id = R.id.btnEmail;
      Button btnEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnEmail == null) {
        break missingId;
      }

      id = R.id.btnTelegram;
      Button btnTelegram = ViewBindings.findChildViewById(rootView, id);
      if (btnTelegram == null) {
        break missingId;
      }

      id = R.id.btnWhatsapp;
      Button btnWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (btnWhatsapp == null) {
        break missingId;
      }

      id = R.id.tvAndroidId;
      TextView tvAndroidId = ViewBindings.findChildViewById(rootView, id);
      if (tvAndroidId == null) {
        break missingId;
      }

      return new FragmentBlockedPermanentlyBinding((LinearLayout) rootView, btnContactUs, btnEmail,
          btnTelegram, btnWhatsapp, tvAndroidId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carrying the resource name, not a null result, is how a layout
    // without a required view is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
