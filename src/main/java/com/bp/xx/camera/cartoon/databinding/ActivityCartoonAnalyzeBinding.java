/*
 * Binds the cartoon analysis layout activity_cartoon_analyze to typed fields for its seven
 * required children: two guidelines, a fragment container, two image views, a Lottie animation
 * view and a text view. The inflate overloads create the tree and delegate to bind, which looks
 * the children up by id in a fixed order and either returns a binding whose fields are all
 * non-null or throws, naming the first absent id.
 */
package com.bp.xx.camera.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.bp.xx.camera.cartoon.R;

public final class ActivityCartoonAnalyzeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView fcvUnlock;

  /**
   * Although a Guideline is not displayed, bind still requires it to be found by id like any other
   * child, so removing it from the layout makes binding fail.
   */
  @NonNull
  public final Guideline guideline14;

  @NonNull
  public final Guideline guideline9;

  @NonNull
  public final ImageView ivOriginal;

  @NonNull
  public final ImageView ivScanning;

  @NonNull
  public final LottieAnimationView lavScanning;

  @NonNull
  public final TextView tvPreAnimalScanning;

  public ActivityCartoonAnalyzeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fcvUnlock, @NonNull Guideline guideline14,
      @NonNull Guideline guideline9, @NonNull ImageView ivOriginal, @NonNull ImageView ivScanning,
      @NonNull LottieAnimationView lavScanning, @NonNull TextView tvPreAnimalScanning) {
    this.rootView = rootView;
    this.fcvUnlock = fcvUnlock;
    this.guideline14 = guideline14;
    this.guideline9 = guideline9;
    this.ivOriginal = ivOriginal;
    this.ivScanning = ivScanning;
    this.lavScanning = lavScanning;
    this.tvPreAnimalScanning = tvPreAnimalScanning;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCartoonAnalyzeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given parent layout params; the
    // caller is responsible for placing it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCartoonAnalyzeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_cartoon_analyze, parent, false);
    // addView is called on parent, so attachToParent true with a null parent throws
    // NullPointerException; with false, parent only contributes layout params.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCartoonAnalyzeBinding bind(@NonNull View rootView) {
    // Lookups stop at the first missing view; id then names it in the error.
    int id;
    missingId: {
      id = R.id.fcv_unlock;
      // The generic lookup casts the found view to the declared type, so a view with this id of
      // another class throws ClassCastException rather than breaking to the missing-view error.
      FragmentContainerView fcvUnlock = ViewBindings.findChildViewById(rootView, id);
      if (fcvUnlock == null) {
        break missingId;
      }

      id = R.id.guideline14;
      Guideline guideline14 = ViewBindings.findChildViewById(rootView, id);
      if (guideline14 == null) {
        break missingId;
      }

      id = R.id.guideline9;
      Guideline guideline9 = ViewBindings.findChildViewById(rootView, id);
      if (guideline9 == null) {
        break missingId;
      }

      id = R.id.iv_original;
      ImageView ivOriginal = ViewBindings.findChildViewById(rootView, id);
      if (ivOriginal == null) {
        break missingId;
      }

      id = R.id.iv_scanning;
      ImageView ivScanning = ViewBindings.findChildViewById(rootView, id);
      if (ivScanning == null) {
        break missingId;
      }

      id = R.id.lav_scanning;
      LottieAnimationView lavScanning = ViewBindings.findChildViewById(rootView, id);
      if (lavScanning == null) {
        break missingId;
      }

      id = R.id.tv_pre_animal_scanning;
      TextView tvPreAnimalScanning = ViewBindings.findChildViewById(rootView, id);
      if (tvPreAnimalScanning == null) {
        break missingId;
      }

      // Every lookup succeeded by this point; the root itself is cast to ConstraintLayout, the
      // only place its type is checked.
      return new ActivityCartoonAnalyzeBinding((ConstraintLayout) rootView, fcvUnlock, guideline14,
          guideline9, ivOriginal, ivScanning, lavScanning, tvPreAnimalScanning);
    }
    // Only a break reaches here; if the first four views exist but iv_scanning does not, id still
    // equals R.id.iv_scanning, and its resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
