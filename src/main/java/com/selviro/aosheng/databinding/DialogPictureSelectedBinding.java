/*
 * Binds the picture-choice dialog layout, rooted in a LinearLayout, to typed fields for its three
 * TextViews picAlbum, picCancel and picTake. Both inflate methods end in bind, which throws on the
 * first missing child, so every instance holds three non-null views.
 */
package com.selviro.aosheng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selviro.aosheng.R;

public final class DialogPictureSelectedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView picAlbum;

  @NonNull
  public final TextView picCancel;

  @NonNull
  public final TextView picTake;

  /**
   * Private; bind is the only caller and passes only views it has already found.
   */
  private DialogPictureSelectedBinding(@NonNull LinearLayout rootView, @NonNull TextView picAlbum,
      @NonNull TextView picCancel, @NonNull TextView picTake) {
    this.rootView = rootView;
    this.picAlbum = picAlbum;
    this.picCancel = picCancel;
    this.picTake = picTake;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPictureSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPictureSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the dialog's own LinearLayout root is returned for bind.
    View root = inflater.inflate(R.layout.dialog_picture_selected, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPictureSelectedBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so after a break it names the missing view.
    int id;
    // Lookups run picAlbum, picCancel, picTake; if more than one is absent, only the first in that
    // order is reported.
    missingId: {
      id = R.id.picAlbum;
      TextView picAlbum = ViewBindings.findChildViewById(rootView, id);
      if (picAlbum == null) {
        break missingId;
      }

      id = R.id.picCancel;
      TextView picCancel = ViewBindings.findChildViewById(rootView, id);
      if (picCancel == null) {
        break missingId;
      }

      id = R.id.picTake;
      TextView picTake = ViewBindings.findChildViewById(rootView, id);
      if (picTake == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new DialogPictureSelectedBinding((LinearLayout) rootView, picAlbum, picCancel,
          picTake);
    }
    // A missing picCancel, say, leaves id at R.id.picCancel, and its resource name becomes part of
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
