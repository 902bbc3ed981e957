/*
 * Wraps the activity_splash root as a ConstraintLayout with no child references. inflate inflates
 * without attaching and optionally adds the root to a parent. bind only null-checks and casts the
 * root.
 */
package com.selviro.aosheng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selviro.aosheng.R;

/**
 * Binding for R.layout.activity_splash, which exposes only its ConstraintLayout root. No child
 * views are looked up.
 */
public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Called only from bind, after its null check.
   */
  private ActivitySplashBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Narrows ViewBinding's View return type, so callers get a ConstraintLayout without casting.
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes have no parent to build LayoutParams from,
    // so they are dropped until the root is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so the return value is the layout root and not the parent.
    // Attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    // A true flag with a null parent fails with NullPointerException.
    if (attachToParent) {
      // The root already holds LayoutParams built from the parent during inflation, and addView
      // keeps them.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // With no child lookups, this check is the only step that rejects a null root before it is
    // stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a ConstraintLayout.
    return new ActivitySplashBinding((ConstraintLayout) rootView);
  }
}
