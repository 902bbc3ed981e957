/*
 * Binds the activity_setting layout, whose root is a LinearLayout, to three LinearLayout children.
 * inflate builds the tree and passes it to bind. bind resolves the three children in order and
 * throws on the first one it cannot find.
 */
package com.selviro.aosheng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selviro.aosheng.R;

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Root of the tree and return value of getRoot. The three fields are LinearLayouts found beneath
   * it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout setLanguage;

  @NonNull
  public final LinearLayout setPrivacyAgreement;

  @NonNull
  public final LinearLayout setUserAgreement;

  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout setLanguage,
      @NonNull LinearLayout setPrivacyAgreement, @NonNull LinearLayout setUserAgreement) {
    this.rootView = rootView;
    this.setLanguage = setLanguage;
    this.setPrivacyAgreement = setPrivacyAgreement;
    this.setUserAgreement = setUserAgreement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here. Attaching, if asked for, is done by addView on
    // the next line.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If setLanguage is found but setPrivacyAgreement is not, the break leaves id set to
    // R.id.setPrivacyAgreement, and setUserAgreement is never searched for.
    missingId: {
      id = R.id.setLanguage;
      LinearLayout setLanguage = ViewBindings.findChildViewById(rootView, id);
      if (setLanguage == null) {
        break missingId;
      }

      id = R.id.setPrivacyAgreement;
      LinearLayout setPrivacyAgreement = ViewBindings.findChildViewById(rootView, id);
      if (setPrivacyAgreement == null) {
        break missingId;
      }

      id = R.id.setUserAgreement;
      LinearLayout setUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (setUserAgreement == null) {
        break missingId;
      }

      // Unlike the other bindings, this one casts the root to LinearLayout. A layout whose top
      // view has another type fails here with ClassCastException.
      return new ActivitySettingBinding((LinearLayout) rootView, setLanguage, setPrivacyAgreement,
          setUserAgreement);
    }
    // Turns the ID of the missing view into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
