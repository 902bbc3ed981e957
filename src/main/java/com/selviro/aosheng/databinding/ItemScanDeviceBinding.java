/*
 * Binds the item_scan_device layout: a LinearLayout root holding one ImageView and two TextViews,
 * reached through public final fields. The inflate overloads inflate the layout and pass it to
 * bind. bind resolves the three children in a fixed order, then either builds the binding or
 * throws a NullPointerException naming the first absent ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selviro.aosheng.R;

public final class ItemScanDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView scanIcon;

  @NonNull
  public final TextView scanMac;

  @NonNull
  public final TextView scanName;

  /**
   * Private; reached only from bind once all three lookups have returned non-null views.
   */
  private ItemScanDeviceBinding(@NonNull LinearLayout rootView, @NonNull ImageView scanIcon,
      @NonNull TextView scanMac, @NonNull TextView scanName) {
    this.rootView = rootView;
    this.scanIcon = scanIcon;
    this.scanMac = scanMac;
    this.scanName = scanName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScanDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScanDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root, not the parent; attaching
    // happens just below when asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_scan_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScanDeviceBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its ID.
    int id;
    // Example: with scanIcon present and scanMac absent, id holds R.id.scanMac at the break and
    // scanName is never searched.
    missingId: {
      id = R.id.scanIcon;
      ImageView scanIcon = ViewBindings.findChildViewById(rootView, id);
      if (scanIcon == null) {
        break missingId;
      }

      id = R.id.scanMac;
      TextView scanMac = ViewBindings.findChildViewById(rootView, id);
      if (scanMac == null) {
        break missingId;
      }

      id = R.id.scanName;
      TextView scanName = ViewBindings.findChildViewById(rootView, id);
      if (scanName == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ItemScanDeviceBinding((LinearLayout) rootView, scanIcon, scanMac, scanName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
