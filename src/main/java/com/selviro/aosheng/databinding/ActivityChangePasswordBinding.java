/*
 * Holds typed references to the views of the activity_change_password layout: two password fields,
 * their two CheckBox switches, a done button and the title bar. Both inflate variants inflate
 * without attaching, add the root to the parent if asked, and pass the root to bind. bind resolves
 * each child by ID below the root and casts it to the field's type. It throws with the first ID it
 * cannot find, so a returned binding is always complete.
 */
package com.selviro.aosheng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;
import com.i56s.ktlib.views.TitleView;
import com.selviro.aosheng.R;

/**
 * Binding for the activity_change_password layout. It holds one non-null reference per required
 * view, so callers never null-check its fields.
 */
public final class ActivityChangePasswordBinding implements ViewBinding {
  /**
   * The object handed to bind, kept as ConstraintLayout and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeTextView pwdDone;

  @NonNull
  public final ShapeEditText pwdNewPassword;

  /**
   * Nothing in this class links a switch to a password field; callers pair them by name.
   */
  @NonNull
  public final CheckBox pwdNewPasswordSwitch;

  @NonNull
  public final ShapeEditText pwdPassword;

  @NonNull
  public final CheckBox pwdPasswordSwitch;

  @NonNull
  public final TitleView pwdTitle;

  /**
   * Reachable only through bind, which supplies every argument after checking it for null.
   */
  private ActivityChangePasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeTextView pwdDone, @NonNull ShapeEditText pwdNewPassword,
      @NonNull CheckBox pwdNewPasswordSwitch, @NonNull ShapeEditText pwdPassword,
      @NonNull CheckBox pwdPasswordSwitch, @NonNull TitleView pwdTitle) {
    this.rootView = rootView;
    this.pwdDone = pwdDone;
    this.pwdNewPassword = pwdNewPassword;
    this.pwdNewPasswordSwitch = pwdNewPasswordSwitch;
    this.pwdPassword = pwdPassword;
    this.pwdPasswordSwitch = pwdPasswordSwitch;
    this.pwdTitle = pwdTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes have no parent to build LayoutParams from,
    // so they are dropped until the root is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so the return value is the layout root and not the parent.
    // Attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_change_password, parent, false);
    // A true flag with a null parent fails with NullPointerException.
    if (attachToParent) {
      // The root already holds LayoutParams built from the parent during inflation, and addView
      // keeps them.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, and the first null jumps past the return. If several views are
    // missing, only the first is reported.
    missingId: {
      id = R.id.pwdDone;
      // findChildViewById searches only below the root. The assignment casts to ShapeTextView, so
      // a view of another class under this ID throws ClassCastException.
      ShapeTextView pwdDone = ViewBindings.findChildViewById(rootView, id);
      if (pwdDone == null) {
        break missingId;
      }

      id = R.id.pwdNewPassword;
      ShapeEditText pwdNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (pwdNewPassword == null) {
        break missingId;
      }

      id = R.id.pwdNewPasswordSwitch;
      // A view under this ID that is not a CheckBox, or a subclass of one, fails the cast at this
      // assignment.
      CheckBox pwdNewPasswordSwitch = ViewBindings.findChildViewById(rootView, id);
      if (pwdNewPasswordSwitch == null) {
        break missingId;
      }

      id = R.id.pwdPassword;
      ShapeEditText pwdPassword = ViewBindings.findChildViewById(rootView, id);
      if (pwdPassword == null) {
        break missingId;
      }

      id = R.id.pwdPasswordSwitch;
      CheckBox pwdPasswordSwitch = ViewBindings.findChildViewById(rootView, id);
      if (pwdPasswordSwitch == null) {
        break missingId;
      }

      id = R.id.pwdTitle;
      TitleView pwdTitle = ViewBindings.findChildViewById(rootView, id);
      if (pwdTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout causes ClassCastException here, not the missing-view
      // error.
      return new ActivityChangePasswordBinding((ConstraintLayout) rootView, pwdDone, pwdNewPassword,
          pwdNewPasswordSwitch, pwdPassword, pwdPasswordSwitch, pwdTitle);
    }
    // id is the last ID assigned before the break, so it names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, for example com.selviro.aosheng:id/pwdTitle.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
