/*
 * Binds the confirm dialog layout, rooted in a ShapeConstraintLayout, to typed fields for its
 * conAck, conCancel, conContent, conIcon and conTitle views and two plain View lines. The inflate
 * methods inflate the layout without attaching it, add it to a parent only on request, and pass it
 * to bind. bind alone calls the private constructor, after looking up all seven children in a
 * fixed order, and throws on the first one missing, so a returned binding never has a null field.
 */
package com.selviro.aosheng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.selviro.aosheng.R;

public final class DialogConfirmAckBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final TextView conAck;

  @NonNull
  public final TextView conCancel;

  @NonNull
  public final TextView conContent;

  @NonNull
  public final ImageView conIcon;

  @NonNull
  public final TextView conTitle;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  /**
   * Private; bind passes it only views it has already found, so no field is ever null.
   */
  private DialogConfirmAckBinding(@NonNull ShapeConstraintLayout rootView, @NonNull TextView conAck,
      @NonNull TextView conCancel, @NonNull TextView conContent, @NonNull ImageView conIcon,
      @NonNull TextView conTitle, @NonNull View viewLine1, @NonNull View viewLine2) {
    this.rootView = rootView;
    this.conAck = conAck;
    this.conCancel = conCancel;
    this.conContent = conContent;
    this.conIcon = conIcon;
    this.conTitle = conTitle;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmAckBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent layout params and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmAckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is the dialog's own root, which is what
    // bind casts.
    View root = inflater.inflate(R.layout.dialog_confirm_ack, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmAckBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that a break leaves it naming the view that was missing.
    int id;
    missingId: {
      id = R.id.conAck;
      TextView conAck = ViewBindings.findChildViewById(rootView, id);
      if (conAck == null) {
        break missingId;
      }

      id = R.id.conCancel;
      TextView conCancel = ViewBindings.findChildViewById(rootView, id);
      if (conCancel == null) {
        break missingId;
      }

      id = R.id.conContent;
      TextView conContent = ViewBindings.findChildViewById(rootView, id);
      if (conContent == null) {
        break missingId;
      }

      id = R.id.conIcon;
      ImageView conIcon = ViewBindings.findChildViewById(rootView, id);
      if (conIcon == null) {
        break missingId;
      }

      id = R.id.conTitle;
      TextView conTitle = ViewBindings.findChildViewById(rootView, id);
      if (conTitle == null) {
        break missingId;
      }

      id = R.id.viewLine1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.viewLine2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ShapeConstraintLayout.
      return new DialogConfirmAckBinding((ShapeConstraintLayout) rootView, conAck, conCancel,
          conContent, conIcon, conTitle, viewLine1, viewLine2);
    }
    // If only viewLine2 is missing, the six earlier lookups pass, id is left at R.id.viewLine2,
    // and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
