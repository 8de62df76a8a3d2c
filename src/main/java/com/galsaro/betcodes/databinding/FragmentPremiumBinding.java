/*
 * Holds typed references to the eleven required children of the fragment_premium layout, under a
 * LinearLayout root. They cover btnInfo, btnPay and btnPayStack, the containers constraintLayout,
 * payStackLayout and subscribeLayout, two progress bars, a RecyclerView, the txtNoGames text and a
 * plain View named alternatePayCover. inflate creates the view tree and passes it to bind. bind
 * resolves each child by ID in field order and builds the binding only when all eleven are
 * present; the first missing child ends the lookups and causes an exception naming it. Callers can
 * therefore use every field without null checks.
 */
package com.galsaro.betcodes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galsaro.betcodes.R;

public final class FragmentPremiumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any kind of view with this ID satisfies the lookup in bind.
   */
  @NonNull
  public final View alternatePayCover;

  @NonNull
  public final Button btnInfo;

  @NonNull
  public final Button btnPay;

  @NonNull
  public final Button btnPayStack;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final FrameLayout payStackLayout;

  @NonNull
  public final ProgressBar progressBar4;

  @NonNull
  public final ProgressBar progressBar5;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout subscribeLayout;

  @NonNull
  public final TextView txtNoGames;

  /**
   * Private; bind is the only caller and supplies all eleven views already checked for null.
   */
  private FragmentPremiumBinding(@NonNull LinearLayout rootView, @NonNull View alternatePayCover,
      @NonNull Button btnInfo, @NonNull Button btnPay, @NonNull Button btnPayStack,
      @NonNull ConstraintLayout constraintLayout, @NonNull FrameLayout payStackLayout,
      @NonNull ProgressBar progressBar4, @NonNull ProgressBar progressBar5,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout subscribeLayout,
      @NonNull TextView txtNoGames) {
    this.rootView = rootView;
    this.alternatePayCover = alternatePayCover;
    this.btnInfo = btnInfo;
    this.btnPay = btnPay;
    this.btnPayStack = btnPayStack;
    this.constraintLayout = constraintLayout;
    this.payStackLayout = payStackLayout;
    this.progressBar4 = progressBar4;
    this.progressBar5 = progressBar5;
    this.recyclerView = recyclerView;
    this.subscribeLayout = subscribeLayout;
    this.txtNoGames = txtNoGames;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for its layout parameters; whether the root is added to it is
    // decided by attachToParent below.
    View root = inflater.inflate(R.layout.fragment_premium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPremiumBinding bind(@NonNull View rootView) {
    int id;
    // All eleven lookups share this block. Each sets id first and breaks on null, so the exception
    // names the first view not found. For example, if the first seven children exist but
    // progressBar5 does not, the block exits at the eighth check, and recyclerView,
    // subscribeLayout and txtNoGames are never searched for.
    missingId: {
      id = R.id.alternatePayCover;
      View alternatePayCover = ViewBindings.findChildViewById(rootView, id);
      if (alternatePayCover == null) {
        break missingId;
      }

      id = R.id.btnInfo;
      Button btnInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnInfo == null) {
        break missingId;
      }

      id = R.id.btnPay;
      Button btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.btnPayStack;
      Button btnPayStack = ViewBindings.findChildViewById(rootView, id);
      if (btnPayStack == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      // The generic lookup casts its result to ConstraintLayout at this assignment, so a different
      // view type with this ID throws ClassCastException rather than returning null.
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.payStackLayout;
      FrameLayout payStackLayout = ViewBindings.findChildViewById(rootView, id);
      if (payStackLayout == null) {
        break missingId;
      }

      id = R.id.progressBar4;
      ProgressBar progressBar4 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar4 == null) {
        break missingId;
      }

      // progressBar4 and progressBar5 are separate required IDs, and the layout must contain both.
      id = R.id.progressBar5;
      ProgressBar progressBar5 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar5 == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.subscribeLayout;
      // subscribeLayout is a LinearLayout child found by its own ID, separate from the
      // LinearLayout root returned by getRoot.
      LinearLayout subscribeLayout = ViewBindings.findChildViewById(rootView, id);
      if (subscribeLayout == null) {
        break missingId;
      }

      id = R.id.txtNoGames;
      TextView txtNoGames = ViewBindings.findChildViewById(rootView, id);
      if (txtNoGames == null) {
        break missingId;
      }

      // Only reached after every null check passes; the root itself is cast to LinearLayout
      // without a check.
      return new FragmentPremiumBinding((LinearLayout) rootView, alternatePayCover, btnInfo, btnPay,
          btnPayStack, constraintLayout, payStackLayout, progressBar4, progressBar5, recyclerView,
          subscribeLayout, txtNoGames);
    }
    // id still holds the failing ID here, and getResourceName turns it into the resource name
    // shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
