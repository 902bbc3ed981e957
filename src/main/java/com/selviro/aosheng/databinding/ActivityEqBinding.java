/*
 * Holds typed references to the 23 views with IDs in the activity_eq layout, so callers do not
 * have to look them up again. Either inflate overload builds the view tree from
 * R.layout.activity_eq and passes its root to bind. bind finds each ID below that root in field
 * order, then passes all of them, with the root cast to ConstraintLayout, to the private
 * constructor. The instance keeps only final references, fixed at bind time. If any ID cannot be
 * found, bind throws instead of returning a partial binding.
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
import com.selviro.aosheng.views.EqSeekBarView;

public final class ActivityEqBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EqSeekBarView eqBar;

  @NonNull
  public final TextView eqCustom1;

  @NonNull
  public final TextView eqCustom2;

  @NonNull
  public final TextView eqCustom3;

  @NonNull
  public final TextView eqPresets1;

  @NonNull
  public final TextView eqPresets2;

  @NonNull
  public final TextView eqPresets3;

  @NonNull
  public final TextView eqPresets4;

  @NonNull
  public final TextView eqPresets5;

  @NonNull
  public final TextView eqPresets6;

  @NonNull
  public final ImageView eqRefresh;

  @NonNull
  public final TitleView eqTitle;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  private ActivityEqBinding(@NonNull ConstraintLayout rootView, @NonNull EqSeekBarView eqBar,
      @NonNull TextView eqCustom1, @NonNull TextView eqCustom2, @NonNull TextView eqCustom3,
      @NonNull TextView eqPresets1, @NonNull TextView eqPresets2, @NonNull TextView eqPresets3,
      @NonNull TextView eqPresets4, @NonNull TextView eqPresets5, @NonNull TextView eqPresets6,
      @NonNull ImageView eqRefresh, @NonNull TitleView eqTitle, @NonNull Guideline guideline2,
      @NonNull ImageView imageView1, @NonNull ImageView imageView2, @NonNull View line1,
      @NonNull View line2, @NonNull LinearLayout linearLayout1, @NonNull LinearLayout linearLayout2,
      @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull TextView textView4) {
    // Only bind calls this, and only after every lookup has returned a view, so no argument is
    // null here.
    this.rootView = rootView;
    this.eqBar = eqBar;
    this.eqCustom1 = eqCustom1;
    this.eqCustom2 = eqCustom2;
    this.eqCustom3 = eqCustom3;
    this.eqPresets1 = eqPresets1;
    this.eqPresets2 = eqPresets2;
    this.eqPresets3 = eqPresets3;
    this.eqPresets4 = eqPresets4;
    this.eqPresets5 = eqPresets5;
    this.eqPresets6 = eqPresets6;
    this.eqRefresh = eqRefresh;
    this.eqTitle = eqTitle;
    this.guideline2 = guideline2;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.line1 = line1;
    this.line2 = line2;
    this.linearLayout1 = linearLayout1;
    this.linearLayout2 = linearLayout2;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. A non-null parent is still passed so that the
    // root's layout_* attributes become LayoutParams of that parent's type; attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.activity_eq, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEqBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; when a lookup fails, control leaves the block with
    // id still set to that view's ID, so the message below names the first missing one.
    int id;
    // Labelled block: each failed lookup breaks out of it and skips the constructor, falling
    // through to the throw; only a full set of views reaches the return.
    missingId: {
      id = R.id.eqBar;
      // Searches only below rootView, so views elsewhere in the window are not found; the result
      // is cast to the declared type on assignment, so a view of another class under this ID
      // throws rather than being skipped.
      EqSeekBarView eqBar = ViewBindings.findChildViewById(rootView, id);
      if (eqBar == null) {
        break missingId;
      }

      id = R.id.eqCustom1;
      TextView eqCustom1 = ViewBindings.findChildViewById(rootView, id);
      if (eqCustom1 == null) {
        break missingId;
      }

      id = R.id.eqCustom2;
      TextView eqCustom2 = ViewBindings.findChildViewById(rootView, id);
      if (eqCustom2 == null) {
        break missingId;
      }

      id = R.id.eqCustom3;
      TextView eqCustom3 = ViewBindings.findChildViewById(rootView, id);
      if (eqCustom3 == null) {
        break missingId;
      }

      id = R.id.eqPresets1;
      TextView eqPresets1 = ViewBindings.findChildViewById(rootView, id);
      if (eqPresets1 == null) {
        break missingId;
      }

      id = R.id.eqPresets2;
      TextView eqPresets2 = ViewBindings.findChildViewById(rootView, id);
      if (eqPresets2 == null) {
        break missingId;
      }

      id = R.id.eqPresets3;
      TextView eqPresets3 = ViewBindings.findChildViewById(rootView, id);
      if (eqPresets3 == null) {
        break missingId;
      }

      id = R.id.eqPresets4;
      TextView eqPresets4 = ViewBindings.findChildViewById(rootView, id);
      if (eqPresets4 == null) {
        break missingId;
      }

      id = R.id.eqPresets5;
      TextView eqPresets5 = ViewBindings.findChildViewById(rootView, id);
      if (eqPresets5 == null) {
        break missingId;
      }

      id = R.id.eqPresets6;
      TextView eqPresets6 = ViewBindings.findChildViewById(rootView, id);
      if (eqPresets6 == null) {
        break missingId;
      }

      id = R.id.eqRefresh;
      ImageView eqRefresh = ViewBindings.findChildViewById(rootView, id);
      if (eqRefresh == null) {
        break missingId;
      }

      id = R.id.eqTitle;
      TitleView eqTitle = ViewBindings.findChildViewById(rootView, id);
      if (eqTitle == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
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

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // Last of the lookups; their order decides which ID is reported when several are missing.
      // For example, if both eqBar and textView4 are absent, the loop stops at eqBar and only
      // eqBar is named.
      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout without a check, so a tree whose root is another type
      // throws ClassCastException here, after all 23 lookups have passed.
      return new ActivityEqBinding((ConstraintLayout) rootView, eqBar, eqCustom1, eqCustom2,
          eqCustom3, eqPresets1, eqPresets2, eqPresets3, eqPresets4, eqPresets5, eqPresets6,
          eqRefresh, eqTitle, guideline2, imageView1, imageView2, line1, line2, linearLayout1,
          linearLayout2, textView1, textView2, textView3, textView4);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException with that name, so a mismatch between layout and IDs fails at bind
    // time rather than when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
