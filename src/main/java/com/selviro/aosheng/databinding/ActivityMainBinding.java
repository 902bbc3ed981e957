/*
 * Binds the views with IDs in the activity_main layout to final fields, with one field that holds
 * a nested binding. bind looks up each ID below the root. For mainAddDevice it finds a plain View
 * and passes it to ViewMainAddDeviceBinding.bind, so that field holds a binding object rather than
 * a view. If an ID in this layout is missing, bind throws an exception naming it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.i56s.ktlib.views.TitleView;
import com.selviro.aosheng.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewMainAddDeviceBinding mainAddDevice;

  @NonNull
  public final RecyclerView mainList;

  @NonNull
  public final ImageView mainMine;

  @NonNull
  public final LinearLayout mainNoDevice;

  @NonNull
  public final ImageView mainSetting;

  @NonNull
  public final TitleView minTitle;

  @NonNull
  public final TextView textView1;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewMainAddDeviceBinding mainAddDevice, @NonNull RecyclerView mainList,
      @NonNull ImageView mainMine, @NonNull LinearLayout mainNoDevice,
      @NonNull ImageView mainSetting, @NonNull TitleView minTitle, @NonNull TextView textView1) {
    // Called only from bind, after every lookup here has succeeded and the nested binding has been
    // built.
    this.rootView = rootView;
    this.mainAddDevice = mainAddDevice;
    this.mainList = mainList;
    this.mainMine = mainMine;
    this.mainNoDevice = mainNoDevice;
    this.mainSetting = mainSetting;
    this.minTitle = minTitle;
    this.textView1 = textView1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a non-null parent only shapes the root's LayoutParams, and
    // attachToParent true needs one because addView is called on it.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Tracks the ID of the current lookup so that the message after a break names it.
    int id;
    missingId: {
      id = R.id.mainAddDevice;
      // The container is fetched as a plain View; only its presence is checked here, and its type
      // is left to the nested bind.
      View mainAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (mainAddDevice == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so anything it throws leaves this method before
      // mainList and the rest are checked.
      ViewMainAddDeviceBinding binding_mainAddDevice = ViewMainAddDeviceBinding.bind(mainAddDevice);

      id = R.id.mainList;
      RecyclerView mainList = ViewBindings.findChildViewById(rootView, id);
      if (mainList == null) {
        break missingId;
      }

      id = R.id.mainMine;
      ImageView mainMine = ViewBindings.findChildViewById(rootView, id);
      if (mainMine == null) {
        break missingId;
      }

      id = R.id.mainNoDevice;
      LinearLayout mainNoDevice = ViewBindings.findChildViewById(rootView, id);
      if (mainNoDevice == null) {
        break missingId;
      }

      id = R.id.mainSetting;
      ImageView mainSetting = ViewBindings.findChildViewById(rootView, id);
      if (mainSetting == null) {
        break missingId;
      }

      id = R.id.minTitle;
      TitleView minTitle = ViewBindings.findChildViewById(rootView, id);
      if (minTitle == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      // Unchecked cast of the root; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ActivityMainBinding((ConstraintLayout) rootView, binding_mainAddDevice, mainList,
          mainMine, mainNoDevice, mainSetting, minTitle, textView1);
    }
    // Reached only through a break; the name covers only IDs looked up in this method, including
    // mainAddDevice itself.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
