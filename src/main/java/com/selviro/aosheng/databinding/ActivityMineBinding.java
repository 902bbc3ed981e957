/*
 * Wraps the activity_mine layout in typed fields. inflate builds the view tree from that resource
 * and passes it to bind. bind looks up eleven child views by ID and hands them, with the root
 * ConstraintLayout, to the private constructor. Callers can either inflate a new tree or bind one
 * they already hold, and both paths end in the same lookups. A missing child makes bind throw, so
 * a returned instance never has an empty field.
 */
package com.selviro.aosheng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.i56s.ktlib.views.TitleView;
import com.selviro.aosheng.R;

public final class ActivityMineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final LinearLayout mineAboutUs;

  @NonNull
  public final LinearLayout mineLogout;

  @NonNull
  public final TextView mineName;

  @NonNull
  public final ImageView minePhoto;

  @NonNull
  public final LinearLayout minePrivacyAgreement;

  @NonNull
  public final TitleView mineTitle;

  @NonNull
  public final LinearLayout mineUseIllUstrate;

  @NonNull
  public final TextView mineUseText;

  @NonNull
  public final LinearLayout mineUserAgreement;

  /**
   * Private, so instances come only from bind, which has already rejected any null lookup before
   * this runs.
   */
  private ActivityMineBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline3,
      @NonNull ImageView imageView1, @NonNull LinearLayout mineAboutUs,
      @NonNull LinearLayout mineLogout, @NonNull TextView mineName, @NonNull ImageView minePhoto,
      @NonNull LinearLayout minePrivacyAgreement, @NonNull TitleView mineTitle,
      @NonNull LinearLayout mineUseIllUstrate, @NonNull TextView mineUseText,
      @NonNull LinearLayout mineUserAgreement) {
    this.rootView = rootView;
    this.guideline3 = guideline3;
    this.imageView1 = imageView1;
    this.mineAboutUs = mineAboutUs;
    this.mineLogout = mineLogout;
    this.mineName = mineName;
    this.minePhoto = minePhoto;
    this.minePrivacyAgreement = minePrivacyAgreement;
    this.mineTitle = mineTitle;
    this.mineUseIllUstrate = mineUseIllUstrate;
    this.mineUseText = mineUseText;
    this.mineUserAgreement = mineUserAgreement;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached
    // until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params, because attach is always false in this
    // call. Attaching is done separately by addView, so bind receives the same
    // unattached-or-attached root either way.
    View root = inflater.inflate(R.layout.activity_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the view that
    // was not found. Lookups run in field order: if mineName and mineTitle were both absent, the
    // search stops at mineName and only that one is reported.
    missingId: {
      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.mineAboutUs;
      LinearLayout mineAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (mineAboutUs == null) {
        break missingId;
      }

      id = R.id.mineLogout;
      LinearLayout mineLogout = ViewBindings.findChildViewById(rootView, id);
      if (mineLogout == null) {
        break missingId;
      }

      id = R.id.mineName;
      TextView mineName = ViewBindings.findChildViewById(rootView, id);
      if (mineName == null) {
        break missingId;
      }

      id = R.id.minePhoto;
      ImageView minePhoto = ViewBindings.findChildViewById(rootView, id);
      if (minePhoto == null) {
        break missingId;
      }

      id = R.id.minePrivacyAgreement;
      LinearLayout minePrivacyAgreement = ViewBindings.findChildViewById(rootView, id);
      if (minePrivacyAgreement == null) {
        break missingId;
      }

      id = R.id.mineTitle;
      TitleView mineTitle = ViewBindings.findChildViewById(rootView, id);
      if (mineTitle == null) {
        break missingId;
      }

      id = R.id.mineUseIllUstrate;
      LinearLayout mineUseIllUstrate = ViewBindings.findChildViewById(rootView, id);
      if (mineUseIllUstrate == null) {
        break missingId;
      }

      id = R.id.mineUseText;
      TextView mineUseText = ViewBindings.findChildViewById(rootView, id);
      if (mineUseText == null) {
        break missingId;
      }

      id = R.id.mineUserAgreement;
      LinearLayout mineUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (mineUserAgreement == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The cast requires the layout's top view to
      // be a ConstraintLayout; any other root type throws ClassCastException here, not the
      // missing-view error.
      return new ActivityMineBinding((ConstraintLayout) rootView, guideline3, imageView1,
          mineAboutUs, mineLogout, mineName, minePhoto, minePrivacyAgreement, mineTitle,
          mineUseIllUstrate, mineUseText, mineUserAgreement);
    }
    // Reached only after a null lookup. The message carries the full resource name, such as
    // "com.selviro.aosheng:id/mineName", and not the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
