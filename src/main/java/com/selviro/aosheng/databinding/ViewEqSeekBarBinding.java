/*
 * Wraps an inflated view_eq_seek_bar layout in an object whose final fields point straight at its
 * child views, so callers can reach them without their own findViewById calls. Both inflate
 * overloads inflate the layout and pass the root to bind. bind looks up each required child by ID
 * and either builds the binding through the private constructor or throws, naming the first ID it
 * could not find. An instance only stores references: it keeps no other state and does nothing to
 * the views itself.
 */
package com.selviro.aosheng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.i56s.ktlib.views.ProgressView;
import com.selviro.aosheng.R;

/**
 * Instances come only from bind, since the constructor is private, and every field is final and
 * set once, so a binding stays tied to the one view tree it was built from.
 */
public final class ViewEqSeekBarBinding implements ViewBinding {
  /**
   * getRoot returns this root typed as ConstraintLayout, which is why bind casts the root view to
   * that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The ten ProgressView fields, like every view field below, are public, final and non-null after
   * construction, because bind refuses to build a binding if any of them is absent.
   */
  @NonNull
  public final ProgressView eq125;

  @NonNull
  public final ProgressView eq16k;

  @NonNull
  public final ProgressView eq1k;

  @NonNull
  public final ProgressView eq250;

  @NonNull
  public final ProgressView eq2k;

  @NonNull
  public final ProgressView eq32;

  @NonNull
  public final ProgressView eq4k;

  @NonNull
  public final ProgressView eq500;

  @NonNull
  public final ProgressView eq62;

  @NonNull
  public final ProgressView eq8k;

  /**
   * Six LinearLayout references, each filled by bind from the R.id entry of the same name.
   */
  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final LinearLayout linearLayout8;

  @NonNull
  public final LinearLayout linearLayout9;

  /**
   * Thirteen TextView references follow: nine named text plus a suffix, and four named textView
   * plus a number.
   */
  @NonNull
  public final TextView text125;

  @NonNull
  public final TextView text16k;

  @NonNull
  public final TextView text1k;

  @NonNull
  public final TextView text250;

  @NonNull
  public final TextView text2k;

  @NonNull
  public final TextView text4k;

  @NonNull
  public final TextView text500;

  @NonNull
  public final TextView text62;

  @NonNull
  public final TextView text8k;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  /**
   * Typed only as View, so the lookup for these IDs succeeds whatever concrete view type the
   * layout puts there.
   */
  @NonNull
  public final View viewLine5;

  @NonNull
  public final View viewLine6;

  @NonNull
  public final View viewLine7;

  /**
   * Reached only from bind after every lookup succeeded, so it copies its arguments without
   * checks. The parameter order must match the argument list in bind: many parameters share a
   * type, so a swap would still compile and silently bind the wrong view.
   */
  private ViewEqSeekBarBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressView eq125,
      @NonNull ProgressView eq16k, @NonNull ProgressView eq1k, @NonNull ProgressView eq250,
      @NonNull ProgressView eq2k, @NonNull ProgressView eq32, @NonNull ProgressView eq4k,
      @NonNull ProgressView eq500, @NonNull ProgressView eq62, @NonNull ProgressView eq8k,
      @NonNull LinearLayout linearLayout4, @NonNull LinearLayout linearLayout5,
      @NonNull LinearLayout linearLayout6, @NonNull LinearLayout linearLayout7,
      @NonNull LinearLayout linearLayout8, @NonNull LinearLayout linearLayout9,
      @NonNull TextView text125, @NonNull TextView text16k, @NonNull TextView text1k,
      @NonNull TextView text250, @NonNull TextView text2k, @NonNull TextView text4k,
      @NonNull TextView text500, @NonNull TextView text62, @NonNull TextView text8k,
      @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView textView7,
      @NonNull TextView textView8, @NonNull View viewLine5, @NonNull View viewLine6,
      @NonNull View viewLine7) {
    this.rootView = rootView;
    this.eq125 = eq125;
    this.eq16k = eq16k;
    this.eq1k = eq1k;
    this.eq250 = eq250;
    this.eq2k = eq2k;
    this.eq32 = eq32;
    this.eq4k = eq4k;
    this.eq500 = eq500;
    this.eq62 = eq62;
    this.eq8k = eq8k;
    this.linearLayout4 = linearLayout4;
    this.linearLayout5 = linearLayout5;
    this.linearLayout6 = linearLayout6;
    this.linearLayout7 = linearLayout7;
    this.linearLayout8 = linearLayout8;
    this.linearLayout9 = linearLayout9;
    this.text125 = text125;
    this.text16k = text16k;
    this.text1k = text1k;
    this.text250 = text250;
    this.text2k = text2k;
    this.text4k = text4k;
    this.text500 = text500;
    this.text62 = text62;
    this.text8k = text8k;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.viewLine5 = viewLine5;
    this.viewLine6 = viewLine6;
    this.viewLine7 = viewLine7;
  }

  /**
   * Satisfies ViewBinding, and the covariant ConstraintLayout return type lets callers use
   * layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached; the caller must add getRoot() to a hierarchy for it to be shown.
   */
  @NonNull
  public static ViewEqSeekBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or parent.addView throws a
   * NullPointerException.
   */
  @NonNull
  public static ViewEqSeekBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, but attaching is always
    // left to addView below. LayoutInflater returns the parent instead of the layout root when it
    // attaches, and bind needs the layout root.
    View root = inflater.inflate(R.layout.view_eq_seek_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the IDs in a fixed order, so when several are missing the exception names the first one
   * in that order. For example, with both eq16k and text8k absent, the message names eq16k.
   */
  @NonNull
  public static ViewEqSeekBarBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that, after a break out of the block, it still holds the ID
    // whose view was missing.
    int id;
    // Labeled block used as a forward jump: any null lookup breaks to the code after the block,
    // while the success path returns from inside it. The throw below is therefore reached only
    // when a view is missing.
    missingId: {
      id = R.id.eq125;
      // findChildViewById searches under rootView and returns null when no view has the ID. Its
      // generic result type is taken from the local variable, so no explicit cast is written here.
      ProgressView eq125 = ViewBindings.findChildViewById(rootView, id);
      if (eq125 == null) {
        break missingId;
      }

      id = R.id.eq16k;
      ProgressView eq16k = ViewBindings.findChildViewById(rootView, id);
      if (eq16k == null) {
        break missingId;
      }

      id = R.id.eq1k;
      ProgressView eq1k = ViewBindings.findChildViewById(rootView, id);
      if (eq1k == null) {
        break missingId;
      }

      id = R.id.eq250;
      ProgressView eq250 = ViewBindings.findChildViewById(rootView, id);
      if (eq250 == null) {
        break missingId;
      }

      id = R.id.eq2k;
      ProgressView eq2k = ViewBindings.findChildViewById(rootView, id);
      if (eq2k == null) {
        break missingId;
      }

      id = R.id.eq32;
      ProgressView eq32 = ViewBindings.findChildViewById(rootView, id);
      if (eq32 == null) {
        break missingId;
      }

      id = R.id.eq4k;
      ProgressView eq4k = ViewBindings.findChildViewById(rootView, id);
      if (eq4k == null) {
        break missingId;
      }

      id = R.id.eq500;
      ProgressView eq500 = ViewBindings.findChildViewById(rootView, id);
      if (eq500 == null) {
        break missingId;
      }

      id = R.id.eq62;
      ProgressView eq62 = ViewBindings.findChildViewById(rootView, id);
      if (eq62 == null) {
        break missingId;
      }

      id = R.id.eq8k;
      ProgressView eq8k = ViewBindings.findChildViewById(rootView, id);
      if (eq8k == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.linearLayout6;
      LinearLayout linearLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout6 == null) {
        break missingId;
      }

      id = R.id.linearLayout7;
      LinearLayout linearLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout7 == null) {
        break missingId;
      }

      id = R.id.linearLayout8;
      LinearLayout linearLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout8 == null) {
        break missingId;
      }

      id = R.id.linearLayout9;
      LinearLayout linearLayout9 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout9 == null) {
        break missingId;
      }

      id = R.id.text125;
      TextView text125 = ViewBindings.findChildViewById(rootView, id);
      if (text125 == null) {
        break missingId;
      }

      id = R.id.text16k;
      TextView text16k = ViewBindings.findChildViewById(rootView, id);
      if (text16k == null) {
        break missingId;
      }

      id = R.id.text1k;
      TextView text1k = ViewBindings.findChildViewById(rootView, id);
      if (text1k == null) {
        break missingId;
      }

      id = R.id.text250;
      TextView text250 = ViewBindings.findChildViewById(rootView, id);
      if (text250 == null) {
        break missingId;
      }

      id = R.id.text2k;
      TextView text2k = ViewBindings.findChildViewById(rootView, id);
      if (text2k == null) {
        break missingId;
      }

      id = R.id.text4k;
      TextView text4k = ViewBindings.findChildViewById(rootView, id);
      if (text4k == null) {
        break missingId;
      }

      id = R.id.text500;
      TextView text500 = ViewBindings.findChildViewById(rootView, id);
      if (text500 == null) {
        break missingId;
      }

      id = R.id.text62;
      TextView text62 = ViewBindings.findChildViewById(rootView, id);
      if (text62 == null) {
        break missingId;
      }

      id = R.id.text8k;
      TextView text8k = ViewBindings.findChildViewById(rootView, id);
      if (text8k == null) {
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

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.viewLine5;
      View viewLine5 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine5 == null) {
        break missingId;
      }

      id = R.id.viewLine6;
      View viewLine6 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine6 == null) {
        break missingId;
      }

      id = R.id.viewLine7;
      View viewLine7 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine7 == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all 32 lookups succeed. A root of another type
      // fails here with a ClassCastException instead of the missing-ID message.
      return new ViewEqSeekBarBinding((ConstraintLayout) rootView, eq125, eq16k, eq1k, eq250, eq2k,
          eq32, eq4k, eq500, eq62, eq8k, linearLayout4, linearLayout5, linearLayout6, linearLayout7,
          linearLayout8, linearLayout9, text125, text16k, text1k, text250, text2k, text4k, text500,
          text62, text8k, textView1, textView2, textView7, textView8, viewLine5, viewLine6,
          viewLine7);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the message reads
    // like "com.selviro.aosheng:id/eq125" rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of bind and inflate are not forced to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
