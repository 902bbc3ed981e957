/*
 * Inflates or wraps the fragment_key_setting layout and holds typed references to its root
 * ConstraintLayout and eleven child views. Callers then read the public final fields instead of
 * repeating findViewById lookups. Both inflate overloads funnel into bind, which resolves every
 * child by ID before the private constructor runs, so an instance exists only when all eleven were
 * found. If any child is missing, construction stops with a NullPointerException that names that
 * ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.selviro.aosheng.R;

public final class FragmentKeySettingBinding implements ViewBinding {
  /**
   * Returned by getRoot, so the root is reached only through the ViewBinding interface.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final TextView keyClickContent;

  @NonNull
  public final LinearLayout keyClickLl;

  @NonNull
  public final TextView keyDoubleClickContent;

  @NonNull
  public final LinearLayout keyDoubleClickLl;

  @NonNull
  public final TextView keyLongClickContent;

  @NonNull
  public final LinearLayout keyLongClickLl;

  /**
   * keyName and keyReset are typed as ShapeTextView, so the views with those IDs in the layout
   * must be of that type or the assignments in bind throw ClassCastException.
   */
  @NonNull
  public final ShapeTextView keyName;

  @NonNull
  public final ShapeTextView keyReset;

  @NonNull
  public final TextView keyThreeClickContent;

  @NonNull
  public final LinearLayout keyThreeClickLl;

  /**
   * Private, so instances come only from bind after every lookup has returned a non-null view; it
   * stores the arguments without further checks.
   */
  private FragmentKeySettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView1, @NonNull TextView keyClickContent,
      @NonNull LinearLayout keyClickLl, @NonNull TextView keyDoubleClickContent,
      @NonNull LinearLayout keyDoubleClickLl, @NonNull TextView keyLongClickContent,
      @NonNull LinearLayout keyLongClickLl, @NonNull ShapeTextView keyName,
      @NonNull ShapeTextView keyReset, @NonNull TextView keyThreeClickContent,
      @NonNull LinearLayout keyThreeClickLl) {
    this.rootView = rootView;
    this.imageView1 = imageView1;
    this.keyClickContent = keyClickContent;
    this.keyClickLl = keyClickLl;
    this.keyDoubleClickContent = keyDoubleClickContent;
    this.keyDoubleClickLl = keyDoubleClickLl;
    this.keyLongClickContent = keyLongClickContent;
    this.keyLongClickLl = keyLongClickLl;
    this.keyName = keyName;
    this.keyReset = keyReset;
    this.keyThreeClickContent = keyThreeClickContent;
    this.keyThreeClickLl = keyThreeClickLl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKeySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKeySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns this layout's root rather than the parent;
    // the parent, if given, still supplies layout params for the root.
    View root = inflater.inflate(R.layout.fragment_key_setting, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKeySettingBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its ID.
    int id;
    // Example: if keyName and keyReset are both absent, the first seven lookups succeed, id is
    // R.id.keyName at the break, keyReset is never searched, and only keyName appears in the
    // message.
    missingId: {
      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.keyClickContent;
      TextView keyClickContent = ViewBindings.findChildViewById(rootView, id);
      if (keyClickContent == null) {
        break missingId;
      }

      id = R.id.keyClickLl;
      LinearLayout keyClickLl = ViewBindings.findChildViewById(rootView, id);
      if (keyClickLl == null) {
        break missingId;
      }

      id = R.id.keyDoubleClickContent;
      TextView keyDoubleClickContent = ViewBindings.findChildViewById(rootView, id);
      if (keyDoubleClickContent == null) {
        break missingId;
      }

      id = R.id.keyDoubleClickLl;
      LinearLayout keyDoubleClickLl = ViewBindings.findChildViewById(rootView, id);
      if (keyDoubleClickLl == null) {
        break missingId;
      }

      id = R.id.keyLongClickContent;
      TextView keyLongClickContent = ViewBindings.findChildViewById(rootView, id);
      if (keyLongClickContent == null) {
        break missingId;
      }

      id = R.id.keyLongClickLl;
      LinearLayout keyLongClickLl = ViewBindings.findChildViewById(rootView, id);
      if (keyLongClickLl == null) {
        break missingId;
      }

      id = R.id.keyName;
      ShapeTextView keyName = ViewBindings.findChildViewById(rootView, id);
      if (keyName == null) {
        break missingId;
      }

      id = R.id.keyReset;
      ShapeTextView keyReset = ViewBindings.findChildViewById(rootView, id);
      if (keyReset == null) {
        break missingId;
      }

      id = R.id.keyThreeClickContent;
      TextView keyThreeClickContent = ViewBindings.findChildViewById(rootView, id);
      if (keyThreeClickContent == null) {
        break missingId;
      }

      id = R.id.keyThreeClickLl;
      LinearLayout keyThreeClickLl = ViewBindings.findChildViewById(rootView, id);
      if (keyThreeClickLl == null) {
        break missingId;
      }

      // Assumes the inflated root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentKeySettingBinding((ConstraintLayout) rootView, imageView1, keyClickContent,
          keyClickLl, keyDoubleClickContent, keyDoubleClickLl, keyLongClickContent, keyLongClickLl,
          keyName, keyReset, keyThreeClickContent, keyThreeClickLl);
    }
    // Reached only by a break; getResourceName turns the numeric ID into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
