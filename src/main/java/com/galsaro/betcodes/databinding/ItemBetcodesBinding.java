/*
 * Binds the item_betcodes layout: a LinearLayout root with six TextViews (date, edtComment,
 * txtBookmaker, txtCode, txtOdds, uid) and the ImageView imgAdmin. inflate creates the view tree,
 * using the parent only for layout parameters unless told to attach, and hands it to bind. bind
 * resolves the seven children in field order and throws on the first one missing, so every field
 * of a returned binding is non-null.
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

public final class ItemBetcodesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView date;

  /**
   * Declared as TextView, so an EditText in the layout would also satisfy the lookup, since
   * EditText extends TextView.
   */
  @NonNull
  public final TextView edtComment;

  /**
   * The only image view here; the lookup casts to ImageView, so a different view type with this ID
   * throws ClassCastException.
   */
  @NonNull
  public final ImageView imgAdmin;

  @NonNull
  public final TextView txtBookmaker;

  @NonNull
  public final TextView txtCode;

  @NonNull
  public final TextView txtOdds;

  @NonNull
  public final TextView uid;

  private ItemBetcodesBinding(@NonNull LinearLayout rootView, @NonNull TextView date,
      @NonNull TextView edtComment, @NonNull ImageView imgAdmin, @NonNull TextView txtBookmaker,
      @NonNull TextView txtCode, @NonNull TextView txtOdds, @NonNull TextView uid) {
    this.rootView = rootView;
    this.date = date;
    this.edtComment = edtComment;
    this.imgAdmin = imgAdmin;
    this.txtBookmaker = txtBookmaker;
    this.txtCode = txtCode;
    this.txtOdds = txtOdds;
    this.uid = uid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBetcodesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBetcodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and attaching manually below keeps the root detached unless
    // attachToParent is set, which callers such as list adapters can rely on.
    View root = inflater.inflate(R.layout.item_betcodes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBetcodesBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups share one exit. Each sets id before searching, so a break leaves the missing
    // view's ID. For example, if date, edtComment and imgAdmin are found but txtBookmaker is not,
    // the fourth check breaks, and txtCode, txtOdds and uid are never looked up.
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.edtComment;
      TextView edtComment = ViewBindings.findChildViewById(rootView, id);
      if (edtComment == null) {
        break missingId;
      }

      id = R.id.imgAdmin;
      ImageView imgAdmin = ViewBindings.findChildViewById(rootView, id);
      if (imgAdmin == null) {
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

      id = R.id.uid;
      TextView uid = ViewBindings.findChildViewById(rootView, id);
      if (uid == null) {
        break missingId;
      }

      // Reached only when all seven views were found; the root must be a LinearLayout for the
      // unchecked cast.
      return new ItemBetcodesBinding((LinearLayout) rootView, date, edtComment, imgAdmin,
          txtBookmaker, txtCode, txtOdds, uid);
    }
    // getResourceName resolves the saved ID through the root's Resources, so the message shows a
    // resource name, not a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
