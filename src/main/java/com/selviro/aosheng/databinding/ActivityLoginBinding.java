/*
 * Gives typed access to the eleven views with IDs in the activity_login layout: two ShapeEditText
 * fields, a CheckBox, TextView, ShapeTextView and ImageView views, a TitleView and the project's
 * AgreementView. inflate builds the tree from R.layout.activity_login and passes its root to bind,
 * which looks up the IDs one at a time in field order. A binding exists only when every ID was
 * found. Otherwise bind throws with the resource name of the first missing view and returns
 * nothing.
 */
package com.selviro.aosheng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;
import com.i56s.ktlib.views.TitleView;
import com.selviro.aosheng.R;
import com.selviro.aosheng.views.AgreementView;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeEditText loginAccount;

  /**
   * Declared as the project's AgreementView; the view under this ID must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AgreementView loginAgreement;

  @NonNull
  public final ShapeTextView loginBtn;

  @NonNull
  public final ImageView loginClean;

  @NonNull
  public final TextView loginForgetPassword;

  @NonNull
  public final ShapeEditText loginPassword;

  @NonNull
  public final CheckBox loginPasswordSwitch;

  @NonNull
  public final TextView loginRegister;

  @NonNull
  public final TitleView loginTitle;

  @NonNull
  public final ShapeTextView loginTourist;

  @NonNull
  public final TextView textView1;

  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeEditText loginAccount, @NonNull AgreementView loginAgreement,
      @NonNull ShapeTextView loginBtn, @NonNull ImageView loginClean,
      @NonNull TextView loginForgetPassword, @NonNull ShapeEditText loginPassword,
      @NonNull CheckBox loginPasswordSwitch, @NonNull TextView loginRegister,
      @NonNull TitleView loginTitle, @NonNull ShapeTextView loginTourist,
      @NonNull TextView textView1) {
    // Stores the references as given; each one has already passed its null check in bind.
    this.rootView = rootView;
    this.loginAccount = loginAccount;
    this.loginAgreement = loginAgreement;
    this.loginBtn = loginBtn;
    this.loginClean = loginClean;
    this.loginForgetPassword = loginForgetPassword;
    this.loginPassword = loginPassword;
    this.loginPasswordSwitch = loginPasswordSwitch;
    this.loginRegister = loginRegister;
    this.loginTitle = loginTitle;
    this.loginTourist = loginTourist;
    this.textView1 = textView1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true, the root is added with
    // addView instead, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Holds the current ID so that, after a failed lookup breaks out, the message names that view
    // and not a later one.
    int id;
    missingId: {
      id = R.id.loginAccount;
      // Searches below rootView; a null result breaks out at once, so later IDs are never looked
      // up.
      ShapeEditText loginAccount = ViewBindings.findChildViewById(rootView, id);
      if (loginAccount == null) {
        break missingId;
      }

      id = R.id.loginAgreement;
      AgreementView loginAgreement = ViewBindings.findChildViewById(rootView, id);
      if (loginAgreement == null) {
        break missingId;
      }

      id = R.id.loginBtn;
      ShapeTextView loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.loginClean;
      ImageView loginClean = ViewBindings.findChildViewById(rootView, id);
      if (loginClean == null) {
        break missingId;
      }

      id = R.id.loginForgetPassword;
      TextView loginForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (loginForgetPassword == null) {
        break missingId;
      }

      id = R.id.loginPassword;
      ShapeEditText loginPassword = ViewBindings.findChildViewById(rootView, id);
      if (loginPassword == null) {
        break missingId;
      }

      id = R.id.loginPasswordSwitch;
      CheckBox loginPasswordSwitch = ViewBindings.findChildViewById(rootView, id);
      if (loginPasswordSwitch == null) {
        break missingId;
      }

      id = R.id.loginRegister;
      TextView loginRegister = ViewBindings.findChildViewById(rootView, id);
      if (loginRegister == null) {
        break missingId;
      }

      id = R.id.loginTitle;
      TitleView loginTitle = ViewBindings.findChildViewById(rootView, id);
      if (loginTitle == null) {
        break missingId;
      }

      id = R.id.loginTourist;
      ShapeTextView loginTourist = ViewBindings.findChildViewById(rootView, id);
      if (loginTourist == null) {
        break missingId;
      }

      // R.id.textView1 is a single ID value, but this lookup only searches this layout's tree, so
      // a view with the same ID in another layout does not satisfy it.
      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout without a check; any other root type throws
      // ClassCastException after all eleven lookups have passed.
      return new ActivityLoginBinding((ConstraintLayout) rootView, loginAccount, loginAgreement,
          loginBtn, loginClean, loginForgetPassword, loginPassword, loginPasswordSwitch,
          loginRegister, loginTitle, loginTourist, textView1);
    }
    // Reached only through a break; getResourceName gives the full name of the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails as soon as the layout and the fields disagree, instead of leaving a null in a field
    // marked @NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
