/*
 * Holds typed references to the views of the activity_change_account layout. Both inflate variants
 * inflate without attaching, add the root to the parent if asked, and then hand the root to bind.
 * bind looks up each child by ID and throws with the first missing ID. The instance keeps the root
 * and its five children for its whole life, so callers reach views without further lookups.
 */
package com.selviro.aosheng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;
import com.i56s.ktlib.views.TitleView;
import com.selviro.aosheng.R;

/**
 * Binding for the activity_change_account layout. Its root is a LinearLayout; every field is
 * non-null once bind returns.
 */
public final class ActivityChangeAccountBinding implements ViewBinding {
  /**
   * getRoot returns this; it is the same object that was passed to bind, narrowed to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeTextView phoneChange;

  @NonNull
  public final EditText phoneCode;

  @NonNull
  public final TextView phoneCodeGet;

  @NonNull
  public final ShapeEditText phoneNumber;

  @NonNull
  public final TitleView phoneTitle;

  /**
   * Reachable only through bind, which supplies every argument after checking it for null.
   */
  private ActivityChangeAccountBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeTextView phoneChange, @NonNull EditText phoneCode,
      @NonNull TextView phoneCodeGet, @NonNull ShapeEditText phoneNumber,
      @NonNull TitleView phoneTitle) {
    this.rootView = rootView;
    this.phoneChange = phoneChange;
    this.phoneCode = phoneCode;
    this.phoneCodeGet = phoneCodeGet;
    this.phoneNumber = phoneNumber;
    this.phoneTitle = phoneTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build LayoutParams from. The root's layout_
    // attributes are dropped, and the container it is later added to supplies defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so the return value is the layout root and not the parent.
    // Attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_change_account, parent, false);
    // A true flag with a null parent fails with NullPointerException.
    if (attachToParent) {
      // Because inflate was given the parent, the root already carries LayoutParams built from its
      // layout_ attributes, and addView keeps them.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeAccountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, and the first null jumps past the return. If several views are
    // missing, only the first is reported.
    missingId: {
      id = R.id.phoneChange;
      // findChildViewById searches the root's descendants, not the root itself. The assignment
      // casts to ShapeTextView, so a view of another class under this ID throws
      // ClassCastException.
      ShapeTextView phoneChange = ViewBindings.findChildViewById(rootView, id);
      if (phoneChange == null) {
        break missingId;
      }

      id = R.id.phoneCode;
      EditText phoneCode = ViewBindings.findChildViewById(rootView, id);
      if (phoneCode == null) {
        break missingId;
      }

      id = R.id.phoneCodeGet;
      TextView phoneCodeGet = ViewBindings.findChildViewById(rootView, id);
      if (phoneCodeGet == null) {
        break missingId;
      }

      id = R.id.phoneNumber;
      ShapeEditText phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.phoneTitle;
      TitleView phoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (phoneTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout causes ClassCastException here, not the missing-view
      // error.
      return new ActivityChangeAccountBinding((LinearLayout) rootView, phoneChange, phoneCode,
          phoneCodeGet, phoneNumber, phoneTitle);
    }
    // id is the last ID assigned before the break, so it names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, for example com.selviro.aosheng:id/phoneCode.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
