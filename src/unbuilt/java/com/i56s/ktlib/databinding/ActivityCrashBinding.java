/*
 * Holds typed references to the views of the activity_crash layout, whose root is a DrawerLayout
 * containing three ImageViews, a LinearLayout and three TextViews. Both inflate overloads build
 * the layout and pass its root to bind. bind looks up the seven children by id in a fixed order,
 * then either returns the filled holder or throws naming the first one not found. getRoot returns
 * the same DrawerLayout that dlCrashDrawer holds.
 */
package com.i56s.ktlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.i56s.ktlib.R;

public final class ActivityCrashBinding implements ViewBinding {
  @NonNull
  public final DrawerLayout rootView;

  /**
   * Same object as rootView, because bind uses the root itself as the drawer.
   */
  @NonNull
  public final DrawerLayout dlCrashDrawer;

  @NonNull
  public final ImageView ivCrashInfo;

  @NonNull
  public final ImageView ivCrashRestart;

  @NonNull
  public final ImageView ivCrashShare;

  @NonNull
  public final LinearLayout llCrashInfo;

  @NonNull
  public final TextView tvCrashInfo;

  @NonNull
  public final TextView tvCrashMessage;

  @NonNull
  public final TextView tvCrashTitle;

  public ActivityCrashBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout dlCrashDrawer,
      @NonNull ImageView ivCrashInfo, @NonNull ImageView ivCrashRestart,
      @NonNull ImageView ivCrashShare, @NonNull LinearLayout llCrashInfo,
      @NonNull TextView tvCrashInfo, @NonNull TextView tvCrashMessage,
      @NonNull TextView tvCrashTitle) {
    this.rootView = rootView;
    this.dlCrashDrawer = dlCrashDrawer;
    this.ivCrashInfo = ivCrashInfo;
    this.ivCrashRestart = ivCrashRestart;
    this.ivCrashShare = ivCrashShare;
    this.llCrashInfo = llCrashInfo;
    this.tvCrashInfo = tvCrashInfo;
    this.tvCrashMessage = tvCrashMessage;
    this.tvCrashTitle = tvCrashTitle;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCrashBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the result is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCrashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the layout root itself. When attachToParent is true the
    // root is then added to parent, which must not be null in that case.
    View root = inflater.inflate(R.layout.activity_crash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCrashBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The root doubles as the drawer, so it needs no id lookup and cannot be missing. A root of
      // any other type throws ClassCastException here, before any child is checked.
      DrawerLayout dlCrashDrawer = (DrawerLayout) rootView;

      id = R.id.ivCrashInfo;
      ImageView ivCrashInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivCrashInfo == null) {
        break missingId;
      }

      id = R.id.ivCrashRestart;
      ImageView ivCrashRestart = ViewBindings.findChildViewById(rootView, id);
      if (ivCrashRestart == null) {
        break missingId;
      }

      id = R.id.ivCrashShare;
      ImageView ivCrashShare = ViewBindings.findChildViewById(rootView, id);
      if (ivCrashShare == null) {
        break missingId;
      }

      id = R.id.llCrashInfo;
      LinearLayout llCrashInfo = ViewBindings.findChildViewById(rootView, id);
      if (llCrashInfo == null) {
        break missingId;
      }

      id = R.id.tvCrashInfo;
      TextView tvCrashInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCrashInfo == null) {
        break missingId;
      }

      id = R.id.tvCrashMessage;
      TextView tvCrashMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvCrashMessage == null) {
        break missingId;
      }

      id = R.id.tvCrashTitle;
      TextView tvCrashTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCrashTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups found their views.
      return new ActivityCrashBinding((DrawerLayout) rootView, dlCrashDrawer, ivCrashInfo,
          ivCrashRestart, ivCrashShare, llCrashInfo, tvCrashInfo, tvCrashMessage, tvCrashTitle);
    }
    // id still holds the last id tried. For example, it is R.id.llCrashInfo if the three image
    // views were found but the LinearLayout was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
