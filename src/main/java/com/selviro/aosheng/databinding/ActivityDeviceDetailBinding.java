/*
 * Holds typed references to the 27 identified child views of the activity_device_detail layout.
 * These are battery texts with matching progress bars, noise option texts, entry points such as
 * detailEq, detailKeySet and detailOta, and several images, texts and lines. Both inflate variants
 * inflate without attaching, add the root to the parent if asked, and pass the root to bind. bind
 * resolves every child by ID below the root, casts each one to its field type, and throws with the
 * first missing ID. A returned binding therefore has all 27 references set. The fields are final,
 * so each keeps the same view for the binding's lifetime.
 */
package com.selviro.aosheng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selviro.aosheng.R;

/**
 * Binding for the activity_device_detail layout. It holds one non-null reference per required
 * view, so callers never null-check its fields.
 */
public final class ActivityDeviceDetailBinding implements ViewBinding {
  /**
   * The object handed to bind, narrowed to ConstraintLayout and returned by getRoot; it is not one
   * of the 27 children.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested ConstraintLayout, separate from the root. bind finds it by its own ID among the
   * root's descendants.
   */
  @NonNull
  public final ConstraintLayout constraintLayout1;

  /**
   * The battery texts and the ProgressBars further down share the suffixes B, L and R. Nothing in
   * this class ties a text to its bar, so callers must keep the pairing themselves.
   */
  @NonNull
  public final TextView detailBatteryB;

  @NonNull
  public final TextView detailBatteryL;

  @NonNull
  public final TextView detailBatteryR;

  @NonNull
  public final TextView detailEq;

  /**
   * Typed as LinearLayout. Its children are reachable through this binding only if they appear as
   * separate fields here.
   */
  @NonNull
  public final LinearLayout detailGame;

  @NonNull
  public final ImageView detailGameMode;

  @NonNull
  public final TextView detailKeySet;

  @NonNull
  public final ImageView detailMine;

  @NonNull
  public final TextView detailNoiseClose;

  @NonNull
  public final TextView detailNoiseDenoise;

  @NonNull
  public final TextView detailNoiseTransparent;

  @NonNull
  public final TextView detailOta;

  /**
   * These are paired by suffix with the battery texts above. This class sets no progress or
   * maximum on them, so they keep whatever the layout gives them.
   */
  @NonNull
  public final ProgressBar detailPowerProgressB;

  @NonNull
  public final ProgressBar detailPowerProgressL;

  @NonNull
  public final ProgressBar detailPowerProgressR;

  @NonNull
  public final TextView detailTitle;

  /**
   * imageView3 to imageView8, textView5, textView6, viewLine3 and viewLine4 are named after their
   * layout IDs. Renaming an ID renames the field and breaks every caller that uses it.
   */
  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  /**
   * Declared only as View, so any view class under this ID binds without a cast failure.
   */
  @NonNull
  public final View viewLine3;

  @NonNull
  public final View viewLine4;

  /**
   * Reachable only through bind, which supplies every argument after checking it for null.
   */
  private ActivityDeviceDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout1, @NonNull TextView detailBatteryB,
      @NonNull TextView detailBatteryL, @NonNull TextView detailBatteryR,
      @NonNull TextView detailEq, @NonNull LinearLayout detailGame,
      @NonNull ImageView detailGameMode, @NonNull TextView detailKeySet,
      @NonNull ImageView detailMine, @NonNull TextView detailNoiseClose,
      @NonNull TextView detailNoiseDenoise, @NonNull TextView detailNoiseTransparent,
      @NonNull TextView detailOta, @NonNull ProgressBar detailPowerProgressB,
      @NonNull ProgressBar detailPowerProgressL, @NonNull ProgressBar detailPowerProgressR,
      @NonNull TextView detailTitle, @NonNull ImageView imageView3, @NonNull ImageView imageView4,
      @NonNull ImageView imageView5, @NonNull ImageView imageView6, @NonNull ImageView imageView7,
      @NonNull ImageView imageView8, @NonNull TextView textView5, @NonNull TextView textView6,
      @NonNull View viewLine3, @NonNull View viewLine4) {
    // Every field is assigned exactly once here, and all are final, so a binding never points at a
    // different view later.
    this.rootView = rootView;
    this.constraintLayout1 = constraintLayout1;
    this.detailBatteryB = detailBatteryB;
    this.detailBatteryL = detailBatteryL;
    this.detailBatteryR = detailBatteryR;
    this.detailEq = detailEq;
    this.detailGame = detailGame;
    this.detailGameMode = detailGameMode;
    this.detailKeySet = detailKeySet;
    this.detailMine = detailMine;
    this.detailNoiseClose = detailNoiseClose;
    this.detailNoiseDenoise = detailNoiseDenoise;
    this.detailNoiseTransparent = detailNoiseTransparent;
    this.detailOta = detailOta;
    this.detailPowerProgressB = detailPowerProgressB;
    this.detailPowerProgressL = detailPowerProgressL;
    this.detailPowerProgressR = detailPowerProgressR;
    this.detailTitle = detailTitle;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.imageView8 = imageView8;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.viewLine3 = viewLine3;
    this.viewLine4 = viewLine4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Narrows ViewBinding's View return type, so callers get a ConstraintLayout without casting.
    return rootView;
  }

  @NonNull
  public static ActivityDeviceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes have no parent to build LayoutParams from.
    // They are dropped, and whoever adds the root later supplies the params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so the return value is the layout root and not the parent.
    // Attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_device_detail, parent, false);
    // A true flag with a null parent fails with NullPointerException.
    if (attachToParent) {
      // The root already holds LayoutParams built from the parent during inflation, and addView
      // keeps them.
      parent.addView(root);
    }
    // bind always gets the layout root itself, even when attached, because inflation did not
    // attach.
    return bind(root);
  }

  /**
   * bind can also be called on an already inflated view of this layout; it inflates nothing
   * itself, it only resolves and casts.
   */
  @NonNull
  public static ActivityDeviceDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, and the first null jumps past the return. If several views are
    // missing, only the first is reported.
    missingId: {
      // Fields are sorted alphabetically by ID and lookups follow that order. An absent
      // constraintLayout1 is therefore reported before any other missing view.
      id = R.id.constraintLayout1;
      // findChildViewById walks the root's descendants only. The root itself never matches, so an
      // ID placed on the root would read as missing.
      ConstraintLayout constraintLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout1 == null) {
        break missingId;
      }

      id = R.id.detailBatteryB;
      TextView detailBatteryB = ViewBindings.findChildViewById(rootView, id);
      if (detailBatteryB == null) {
        break missingId;
      }

      id = R.id.detailBatteryL;
      TextView detailBatteryL = ViewBindings.findChildViewById(rootView, id);
      if (detailBatteryL == null) {
        break missingId;
      }

      id = R.id.detailBatteryR;
      TextView detailBatteryR = ViewBindings.findChildViewById(rootView, id);
      if (detailBatteryR == null) {
        break missingId;
      }

      id = R.id.detailEq;
      TextView detailEq = ViewBindings.findChildViewById(rootView, id);
      if (detailEq == null) {
        break missingId;
      }

      id = R.id.detailGame;
      LinearLayout detailGame = ViewBindings.findChildViewById(rootView, id);
      if (detailGame == null) {
        break missingId;
      }

      id = R.id.detailGameMode;
      ImageView detailGameMode = ViewBindings.findChildViewById(rootView, id);
      if (detailGameMode == null) {
        break missingId;
      }

      id = R.id.detailKeySet;
      TextView detailKeySet = ViewBindings.findChildViewById(rootView, id);
      if (detailKeySet == null) {
        break missingId;
      }

      id = R.id.detailMine;
      ImageView detailMine = ViewBindings.findChildViewById(rootView, id);
      if (detailMine == null) {
        break missingId;
      }

      id = R.id.detailNoiseClose;
      TextView detailNoiseClose = ViewBindings.findChildViewById(rootView, id);
      if (detailNoiseClose == null) {
        break missingId;
      }

      id = R.id.detailNoiseDenoise;
      TextView detailNoiseDenoise = ViewBindings.findChildViewById(rootView, id);
      if (detailNoiseDenoise == null) {
        break missingId;
      }

      id = R.id.detailNoiseTransparent;
      TextView detailNoiseTransparent = ViewBindings.findChildViewById(rootView, id);
      if (detailNoiseTransparent == null) {
        break missingId;
      }

      id = R.id.detailOta;
      TextView detailOta = ViewBindings.findChildViewById(rootView, id);
      if (detailOta == null) {
        break missingId;
      }

      id = R.id.detailPowerProgressB;
      // A view under this ID that is not a ProgressBar throws ClassCastException here, before the
      // remaining lookups run.
      ProgressBar detailPowerProgressB = ViewBindings.findChildViewById(rootView, id);
      if (detailPowerProgressB == null) {
        break missingId;
      }

      id = R.id.detailPowerProgressL;
      ProgressBar detailPowerProgressL = ViewBindings.findChildViewById(rootView, id);
      if (detailPowerProgressL == null) {
        break missingId;
      }

      id = R.id.detailPowerProgressR;
      ProgressBar detailPowerProgressR = ViewBindings.findChildViewById(rootView, id);
      if (detailPowerProgressR == null) {
        break missingId;
      }

      id = R.id.detailTitle;
      TextView detailTitle = ViewBindings.findChildViewById(rootView, id);
      if (detailTitle == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.viewLine3;
      View viewLine3 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine3 == null) {
        break missingId;
      }

      id = R.id.viewLine4;
      // This is the last lookup; passing it means all 27 children were found and cast.
      View viewLine4 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine4 == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout causes ClassCastException here, not the missing-view
      // error.
      return new ActivityDeviceDetailBinding((ConstraintLayout) rootView, constraintLayout1,
          detailBatteryB, detailBatteryL, detailBatteryR, detailEq, detailGame, detailGameMode,
          detailKeySet, detailMine, detailNoiseClose, detailNoiseDenoise, detailNoiseTransparent,
          detailOta, detailPowerProgressB, detailPowerProgressL, detailPowerProgressR, detailTitle,
          imageView3, imageView4, imageView5, imageView6, imageView7, imageView8, textView5,
          textView6, viewLine3, viewLine4);
    }
    // id is the last ID assigned before the break, so it names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, for example com.selviro.aosheng:id/detailEq.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
