/*
 * Turns the activity_register layout into an object holding fifteen typed child views and the root
 * ConstraintLayout. inflate reads the layout resource and passes the result to bind. bind resolves
 * each child by ID in a fixed order before calling the private constructor. The search stops at
 * the first ID with no matching view, and bind then throws with that view's resource name. As a
 * result, an object is only ever built with every view present.
 */
package com.selviro.aosheng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;
import com.i56s.ktlib.views.TitleView;
import com.selviro.aosheng.R;
import com.selviro.aosheng.views.AgreementView;

public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeLinearLayout linearLayout1;

  @NonNull
  public final ShapeEditText regAccount;

  @NonNull
  public final AgreementView regAgreement;

  @NonNull
  public final ShapeTextView regBtn;

  @NonNull
  public final ImageView regClean;

  @NonNull
  public final EditText regCode;

  @NonNull
  public final TextView regGetCode;

  @NonNull
  public final TextView regLogin;

  @NonNull
  public final ShapeView regLoginLine;

  @NonNull
  public final ShapeEditText regPassword;

  @NonNull
  public final CheckBox regPasswordSwitch;

  @NonNull
  public final TitleView regTitle;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final ShapeView viewCycle1;

  /**
   * Private; bind supplies every argument after checking it is non-null, in the same order as the
   * fields.
   */
  private ActivityRegisterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeLinearLayout linearLayout1, @NonNull ShapeEditText regAccount,
      @NonNull AgreementView regAgreement, @NonNull ShapeTextView regBtn,
      @NonNull ImageView regClean, @NonNull EditText regCode, @NonNull TextView regGetCode,
      @NonNull TextView regLogin, @NonNull ShapeView regLoginLine,
      @NonNull ShapeEditText regPassword, @NonNull CheckBox regPasswordSwitch,
      @NonNull TitleView regTitle, @NonNull TextView textView1, @NonNull TextView textView2,
      @NonNull ShapeView viewCycle1) {
    this.rootView = rootView;
    this.linearLayout1 = linearLayout1;
    this.regAccount = regAccount;
    this.regAgreement = regAgreement;
    this.regBtn = regBtn;
    this.regClean = regClean;
    this.regCode = regCode;
    this.regGetCode = regGetCode;
    this.regLogin = regLogin;
    this.regLoginLine = regLoginLine;
    this.regPassword = regPassword;
    this.regPasswordSwitch = regPasswordSwitch;
    this.regTitle = regTitle;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.viewCycle1 = viewCycle1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the caller to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately not forwarded. The parent is used only for layout params
    // during inflation, and the explicit addView below does the attaching, so bind always works on
    // the root returned here.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing child in the freshly inflated tree surfaces from bind as a NullPointerException,
    // so a caller of inflate gets either a full binding or an exception.
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every step first writes its ID into id, then searches. A null result breaks out of the block
    // with id still naming the view that was not found. With both regCode and regTitle missing,
    // only regCode is reported, because the search for regTitle never starts.
    missingId: {
      id = R.id.linearLayout1;
      ShapeLinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.regAccount;
      ShapeEditText regAccount = ViewBindings.findChildViewById(rootView, id);
      if (regAccount == null) {
        break missingId;
      }

      id = R.id.regAgreement;
      // The search result is assigned without a type test. If the view with this ID in the layout
      // is not an AgreementView, the assignment throws ClassCastException rather than returning
      // null.
      AgreementView regAgreement = ViewBindings.findChildViewById(rootView, id);
      if (regAgreement == null) {
        break missingId;
      }

      id = R.id.regBtn;
      ShapeTextView regBtn = ViewBindings.findChildViewById(rootView, id);
      if (regBtn == null) {
        break missingId;
      }

      id = R.id.regClean;
      ImageView regClean = ViewBindings.findChildViewById(rootView, id);
      if (regClean == null) {
        break missingId;
      }

      id = R.id.regCode;
      EditText regCode = ViewBindings.findChildViewById(rootView, id);
      if (regCode == null) {
        break missingId;
      }

      id = R.id.regGetCode;
      TextView regGetCode = ViewBindings.findChildViewById(rootView, id);
      if (regGetCode == null) {
        break missingId;
      }

      id = R.id.regLogin;
      TextView regLogin = ViewBindings.findChildViewById(rootView, id);
      if (regLogin == null) {
        break missingId;
      }

      id = R.id.regLoginLine;
      ShapeView regLoginLine = ViewBindings.findChildViewById(rootView, id);
      if (regLoginLine == null) {
        break missingId;
      }

      id = R.id.regPassword;
      ShapeEditText regPassword = ViewBindings.findChildViewById(rootView, id);
      if (regPassword == null) {
        break missingId;
      }

      id = R.id.regPasswordSwitch;
      CheckBox regPasswordSwitch = ViewBindings.findChildViewById(rootView, id);
      if (regPasswordSwitch == null) {
        break missingId;
      }

      id = R.id.regTitle;
      TitleView regTitle = ViewBindings.findChildViewById(rootView, id);
      if (regTitle == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.viewCycle1;
      ShapeView viewCycle1 = ViewBindings.findChildViewById(rootView, id);
      if (viewCycle1 == null) {
        break missingId;
      }

      // All fifteen searches succeeded. The cast requires a ConstraintLayout at the top of the
      // layout; any other root type throws ClassCastException.
      return new ActivityRegisterBinding((ConstraintLayout) rootView, linearLayout1, regAccount,
          regAgreement, regBtn, regClean, regCode, regGetCode, regLogin, regLoginLine, regPassword,
          regPasswordSwitch, regTitle, textView1, textView2, viewCycle1);
    }
    // Turns the numeric ID left by the failed search into its resource name, so the message points
    // at the layout entry that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
