/*
 * Binds the user-info screen layout to typed, non-null fields: its root ConstraintLayout and seven
 * child views found by id. A caller either inflates the layout through one of the two inflate
 * methods or hands an already inflated view to bind, and both routes end in bind. bind looks up
 * each child in field order and calls the private constructor only when every lookup succeeded. If
 * any child is absent it throws before an instance exists, so a binding a caller holds has every
 * field set.
 */
package com.selviro.aosheng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.i56s.ktlib.views.TitleView;
import com.selviro.aosheng.R;

public final class ActivityUserInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the view passed to bind itself, not a
   * child looked up by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeLinearLayout linearLayout3;

  @NonNull
  public final LinearLayout userChangePassword;

  @NonNull
  public final TextView userEmail;

  @NonNull
  public final LinearLayout userEmailLl;

  @NonNull
  public final LinearLayout userLogoff;

  @NonNull
  public final LinearLayout userLogout;

  @NonNull
  public final TitleView userTitle;

  /**
   * Private, so bind is the only way to build an instance, and it passes only views it has already
   * checked for null.
   */
  private ActivityUserInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeLinearLayout linearLayout3, @NonNull LinearLayout userChangePassword,
      @NonNull TextView userEmail, @NonNull LinearLayout userEmailLl,
      @NonNull LinearLayout userLogoff, @NonNull LinearLayout userLogout,
      @NonNull TitleView userTitle) {
    this.rootView = rootView;
    this.linearLayout3 = linearLayout3;
    this.userChangePassword = userChangePassword;
    this.userEmail = userEmail;
    this.userEmailLl = userEmailLl;
    this.userLogoff = userLogoff;
    this.userLogout = userLogout;
    this.userTitle = userTitle;
  }

  /**
   * Returns the view given to bind, typed as ConstraintLayout because bind cast it on the way in.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root gets no layout params from a parent and is
   * attached nowhere.
   */
  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; null with true makes parent.addView
   * throw a NullPointerException.
   */
  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root rather than the
    // parent, while a non-null parent still supplies matching layout params.
    View root = inflater.inflate(R.layout.activity_user_info, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation keeps root, not parent, as the value handed to bind.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, on a break, it still holds the id of the first view that was
    // not found.
    int id;
    // Each break jumps past the return to the error path; lookups run in a fixed order, so only
    // the first missing view is reported even when several are absent.
    missingId: {
      id = R.id.linearLayout3;
      ShapeLinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.userChangePassword;
      LinearLayout userChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (userChangePassword == null) {
        break missingId;
      }

      id = R.id.userEmail;
      TextView userEmail = ViewBindings.findChildViewById(rootView, id);
      if (userEmail == null) {
        break missingId;
      }

      id = R.id.userEmailLl;
      LinearLayout userEmailLl = ViewBindings.findChildViewById(rootView, id);
      if (userEmailLl == null) {
        break missingId;
      }

      id = R.id.userLogoff;
      LinearLayout userLogoff = ViewBindings.findChildViewById(rootView, id);
      if (userLogoff == null) {
        break missingId;
      }

      id = R.id.userLogout;
      LinearLayout userLogout = ViewBindings.findChildViewById(rootView, id);
      if (userLogout == null) {
        break missingId;
      }

      id = R.id.userTitle;
      TitleView userTitle = ViewBindings.findChildViewById(rootView, id);
      if (userTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null; the cast throws ClassCastException
      // if rootView is not a ConstraintLayout.
      return new ActivityUserInfoBinding((ConstraintLayout) rootView, linearLayout3,
          userChangePassword, userEmail, userEmailLl, userLogoff, userLogout, userTitle);
    }
    // For example, if userEmail is absent, the three lookups before it pass, id is left at
    // R.id.userEmail, and getResourceName turns that id into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
