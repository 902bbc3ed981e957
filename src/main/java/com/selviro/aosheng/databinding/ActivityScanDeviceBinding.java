/*
 * Binds the activity_scan_device layout: five children under a root ConstraintLayout, among them a
 * Lottie animation view and a RecyclerView. inflate creates the tree and passes it to bind. bind
 * searches for each child by ID and either returns a fully filled instance or throws, naming the
 * first view that was not found.
 */
package com.selviro.aosheng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.i56s.ktlib.views.TitleView;
import com.selviro.aosheng.R;

public final class ActivityScanDeviceBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; the five public fields sit beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView scanImgBg;

  @NonNull
  public final RecyclerView scanList;

  @NonNull
  public final TextView scanState;

  @NonNull
  public final TitleView scanTitle;

  @NonNull
  public final TextView textView1;

  /**
   * Private; only bind calls it, after all five lookups returned non-null views.
   */
  private ActivityScanDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView scanImgBg, @NonNull RecyclerView scanList,
      @NonNull TextView scanState, @NonNull TitleView scanTitle, @NonNull TextView textView1) {
    this.rootView = rootView;
    this.scanImgBg = scanImgBg;
    this.scanList = scanList;
    this.scanState = scanState;
    this.scanTitle = scanTitle;
    this.textView1 = textView1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the root has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater. It happens in the addView call below when
    // requested, and bind gets the same root either way.
    View root = inflater.inflate(R.layout.activity_scan_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanDeviceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so a break leaves it holding the ID of the absent view.
    // Searches stop at the first miss, for example at scanList before scanState is tried.
    missingId: {
      id = R.id.scanImgBg;
      LottieAnimationView scanImgBg = ViewBindings.findChildViewById(rootView, id);
      if (scanImgBg == null) {
        break missingId;
      }

      id = R.id.scanList;
      RecyclerView scanList = ViewBindings.findChildViewById(rootView, id);
      if (scanList == null) {
        break missingId;
      }

      id = R.id.scanState;
      TextView scanState = ViewBindings.findChildViewById(rootView, id);
      if (scanState == null) {
        break missingId;
      }

      id = R.id.scanTitle;
      TitleView scanTitle = ViewBindings.findChildViewById(rootView, id);
      if (scanTitle == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      // The cast assumes the top element of the layout is a ConstraintLayout; otherwise
      // ClassCastException is thrown here.
      return new ActivityScanDeviceBinding((ConstraintLayout) rootView, scanImgBg, scanList,
          scanState, scanTitle, textView1);
    }
    // Converts the ID of the failed search into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
