/*
 * Binds the splash layout activity_splash to typed final fields, one per required child view, so
 * callers avoid repeated id lookups. Both inflate overloads build the view tree and pass its root
 * to bind, which finds every child by id and constructs the binding only when all of them are
 * present; bind also works on a tree inflated elsewhere.
 */
package com.bp.xx.baipai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.bp.xx.baipai.R;

public final class ActivitySplashBinding implements ViewBinding {
  /**
   * Top view of the layout and the value of getRoot; bind casts the passed root to
   * ConstraintLayout, so a layout with a different root type fails there.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flUserAgreement;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LottieAnimationView lavProgressBar;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvDisagree;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvUserAgreement;

  /**
   * Stores the views without checking them; bind calls it only after every lookup returned
   * non-null, so direct callers must uphold the NonNull contract themselves.
   */
  public ActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flUserAgreement, @NonNull ImageView ivLogo,
      @NonNull LottieAnimationView lavProgressBar, @NonNull TextView tvAppName,
      @NonNull TextView tvAgree, @NonNull TextView tvDisagree, @NonNull TextView tvNotice,
      @NonNull TextView tvUserAgreement) {
    this.rootView = rootView;
    this.flUserAgreement = flUserAgreement;
    this.ivLogo = ivLogo;
    this.lavProgressBar = lavProgressBar;
    this.tvAppName = tvAppName;
    this.tvAgree = tvAgree;
    this.tvDisagree = tvDisagree;
    this.tvNotice = tvNotice;
    this.tvUserAgreement = tvUserAgreement;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the root while still letting a non-null
    // parent supply its layout params; attaching is then done explicitly below, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Lookups stop at the first missing view; id then names it in the error.
    int id;
    missingId: {
      id = R.id.fl_user_agreement;
      // The lookup's result type is inferred from this variable, so a view with this id that is
      // not a FrameLayout throws ClassCastException here instead of reaching the missing-view
      // error.
      FrameLayout flUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (flUserAgreement == null) {
        break missingId;
      }

      id = R.id.imageView_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.lottieAnimationView_progress_bar;
      LottieAnimationView lavProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (lavProgressBar == null) {
        break missingId;
      }

      id = R.id.textView_app_name;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_disagree;
      TextView tvDisagree = ViewBindings.findChildViewById(rootView, id);
      if (tvDisagree == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tv_user_agreement;
      TextView tvUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAgreement == null) {
        break missingId;
      }

      return new ActivitySplashBinding((ConstraintLayout) rootView, flUserAgreement, ivLogo,
          lavProgressBar, tvAppName, tvAgree, tvDisagree, tvNotice, tvUserAgreement);
    }
    // Reached only through a break, with id holding the first id not found: if fl_user_agreement
    // is present but imageView_logo is not, id is R.id.imageView_logo and the message ends in a
    // resource name of the form package:id/imageView_logo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
