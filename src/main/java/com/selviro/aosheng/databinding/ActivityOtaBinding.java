/*
 * Binds the activity_ota layout to ten typed fields under a root ConstraintLayout. inflate creates
 * the tree from the resource and always finishes by calling bind. bind searches for each child in
 * turn and returns an instance only if every search succeeds. Otherwise it throws, naming the
 * first absent view. The fields are final and set once, so a new tree needs a new bind call.
 */
package com.selviro.aosheng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.i56s.ktlib.views.ProgressView;
import com.i56s.ktlib.views.TitleView;
import com.selviro.aosheng.R;

public final class ActivityOtaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final TextView otaNewVersion;

  @NonNull
  public final TextView otaProgress;

  @NonNull
  public final ProgressView otaProgressView;

  @NonNull
  public final TitleView otaTitle;

  @NonNull
  public final ShapeTextView otaUpdate;

  @NonNull
  public final TextView otaUpdateError;

  @NonNull
  public final TextView otaVersion;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  /**
   * Private, so bind is the only constructor path, and it passes only non-null views.
   */
  private ActivityOtaBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView1,
      @NonNull TextView otaNewVersion, @NonNull TextView otaProgress,
      @NonNull ProgressView otaProgressView, @NonNull TitleView otaTitle,
      @NonNull ShapeTextView otaUpdate, @NonNull TextView otaUpdateError,
      @NonNull TextView otaVersion, @NonNull TextView textView1, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.imageView1 = imageView1;
    this.otaNewVersion = otaNewVersion;
    this.otaProgress = otaProgress;
    this.otaProgressView = otaProgressView;
    this.otaTitle = otaTitle;
    this.otaUpdate = otaUpdate;
    this.otaUpdateError = otaUpdateError;
    this.otaVersion = otaVersion;
    this.textView1 = textView1;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtaBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching, so the root carries no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. When attachToParent is true the root is added by addView
    // on the next line, and either way the detached root is what bind searches.
    View root = inflater.inflate(R.layout.activity_ota, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every search, so when a null result breaks out, id still holds that
    // view's ID. If otaProgressView were absent, the searches for otaTitle and everything after it
    // would not run.
    missingId: {
      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.otaNewVersion;
      TextView otaNewVersion = ViewBindings.findChildViewById(rootView, id);
      if (otaNewVersion == null) {
        break missingId;
      }

      id = R.id.otaProgress;
      TextView otaProgress = ViewBindings.findChildViewById(rootView, id);
      if (otaProgress == null) {
        break missingId;
      }

      id = R.id.otaProgressView;
      ProgressView otaProgressView = ViewBindings.findChildViewById(rootView, id);
      if (otaProgressView == null) {
        break missingId;
      }

      id = R.id.otaTitle;
      TitleView otaTitle = ViewBindings.findChildViewById(rootView, id);
      if (otaTitle == null) {
        break missingId;
      }

      id = R.id.otaUpdate;
      ShapeTextView otaUpdate = ViewBindings.findChildViewById(rootView, id);
      if (otaUpdate == null) {
        break missingId;
      }

      id = R.id.otaUpdateError;
      TextView otaUpdateError = ViewBindings.findChildViewById(rootView, id);
      if (otaUpdateError == null) {
        break missingId;
      }

      id = R.id.otaVersion;
      TextView otaVersion = ViewBindings.findChildViewById(rootView, id);
      if (otaVersion == null) {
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

      // The cast assumes the layout's top element is a ConstraintLayout; a different root type
      // fails here with ClassCastException.
      return new ActivityOtaBinding((ConstraintLayout) rootView, imageView1, otaNewVersion,
          otaProgress, otaProgressView, otaTitle, otaUpdate, otaUpdateError, otaVersion, textView1,
          textView2);
    }
    // id holds the ID of the failed search, for example R.id.otaUpdate if that button is absent.
    // getResourceName turns it into the resource's package, type and entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
