/*
 * Binds the six views with IDs in the activity_key_setting layout to final fields: a LinearLayout,
 * two ShapeViews, a ShapeTextView, a TitleView and a ViewPager. inflate builds the tree and always
 * passes its root to bind. bind checks each ID in field order. It then either builds the binding
 * with the root cast to ConstraintLayout or throws, naming the first ID it could not find.
 */
package com.selviro.aosheng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;
import com.i56s.ktlib.views.TitleView;
import com.selviro.aosheng.R;

public final class ActivityKeySettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout keyIndicator;

  @NonNull
  public final ShapeView keyIndicatorCircle;

  @NonNull
  public final ShapeView keyIndicatorLine;

  @NonNull
  public final ShapeTextView keyReset;

  @NonNull
  public final TitleView keyTitle;

  @NonNull
  public final ViewPager keyVp;

  private ActivityKeySettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout keyIndicator, @NonNull ShapeView keyIndicatorCircle,
      @NonNull ShapeView keyIndicatorLine, @NonNull ShapeTextView keyReset,
      @NonNull TitleView keyTitle, @NonNull ViewPager keyVp) {
    // Reached only from bind, once all six lookups have returned non-null views.
    this.rootView = rootView;
    this.keyIndicator = keyIndicator;
    this.keyIndicatorCircle = keyIndicatorCircle;
    this.keyIndicatorLine = keyIndicatorLine;
    this.keyReset = keyReset;
    this.keyTitle = keyTitle;
    this.keyVp = keyVp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKeySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKeySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. Passing parent only lets it build LayoutParams for
    // the root; the explicit addView below attaches the view and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_key_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKeySettingBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up, so that after a break the error names the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.keyIndicator;
      // A null result means no view below rootView has this ID; the break skips every later
      // lookup.
      LinearLayout keyIndicator = ViewBindings.findChildViewById(rootView, id);
      if (keyIndicator == null) {
        break missingId;
      }

      id = R.id.keyIndicatorCircle;
      ShapeView keyIndicatorCircle = ViewBindings.findChildViewById(rootView, id);
      if (keyIndicatorCircle == null) {
        break missingId;
      }

      id = R.id.keyIndicatorLine;
      ShapeView keyIndicatorLine = ViewBindings.findChildViewById(rootView, id);
      if (keyIndicatorLine == null) {
        break missingId;
      }

      id = R.id.keyReset;
      ShapeTextView keyReset = ViewBindings.findChildViewById(rootView, id);
      if (keyReset == null) {
        break missingId;
      }

      id = R.id.keyTitle;
      TitleView keyTitle = ViewBindings.findChildViewById(rootView, id);
      if (keyTitle == null) {
        break missingId;
      }

      id = R.id.keyVp;
      // If keyVp is absent, all five earlier views were found but no binding is returned, and the
      // exception names keyVp.
      ViewPager keyVp = ViewBindings.findChildViewById(rootView, id);
      if (keyVp == null) {
        break missingId;
      }

      // Unchecked cast: a root that is not a ConstraintLayout throws ClassCastException here.
      return new ActivityKeySettingBinding((ConstraintLayout) rootView, keyIndicator,
          keyIndicatorCircle, keyIndicatorLine, keyReset, keyTitle, keyVp);
    }
    // Reached only through a break; the resource name gives package, type and entry for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
