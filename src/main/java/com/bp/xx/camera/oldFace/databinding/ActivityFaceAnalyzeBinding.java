/*
 * Binds the activity_face_analyze layout to typed references under its ConstraintLayout root: a
 * FragmentContainerView, two Guidelines, two ImageViews, a LottieAnimationView and a TextView. The
 * inflate overloads inflate the layout and hand the root to bind. bind looks up the seven children
 * by id in a fixed order and constructs the binding only when all are present, otherwise it throws
 * naming the first absent id. Every field is final, so a binding is fixed to the view tree it was
 * built from.
 */
package com.bp.xx.camera.oldFace.databinding;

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
import com.bp.xx.camera.oldFace.R;

public final class ActivityFaceAnalyzeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView fcvUnlock;

  /**
   * The Guidelines are bound like the other views, so dropping either guideline's id from the
   * layout makes bind throw, even though nothing else in this class uses them.
   */
  @NonNull
  public final Guideline guideline14;

  @NonNull
  public final Guideline guideline9;

  @NonNull
  public final ImageView ivOriginal;

  @NonNull
  public final ImageView ivScanning;

  /**
   * Typed as LottieAnimationView, so the view with id lav_scanning must be of that class or a
   * subclass for the lookup's assignment to succeed.
   */
  @NonNull
  public final LottieAnimationView lavScanning;

  @NonNull
  public final TextView tvPreAnimalScanning;

  public ActivityFaceAnalyzeBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityFaceAnalyzeBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies no parent and no attaching, so the root gets no layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaceAnalyzeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the return value as the inflated root; when requested, attaching is done
    // separately below with addView.
    View root = inflater.inflate(R.layout.activity_face_analyze, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaceAnalyzeBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so a missing one is reported by name.
    int id;
    // The order is fcv_unlock, guideline14, guideline9, iv_original, iv_scanning, lav_scanning,
    // tv_pre_animal_scanning. If both iv_scanning and lav_scanning are absent, only iv_scanning is
    // reported, because the break happens at the first miss.
    missingId: {
      id = R.id.fcv_unlock;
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

      // The root must be a ConstraintLayout for this cast to succeed, and the arguments follow the
      // constructor's parameter order; the two Guidelines and the two ImageViews share types, so a
      // swap would compile unnoticed.
      return new ActivityFaceAnalyzeBinding((ConstraintLayout) rootView, fcvUnlock, guideline14,
          guideline9, ivOriginal, ivScanning, lavScanning, tvPreAnimalScanning);
    }
    // getResourceName yields the package:type/entry form. For example, a missing guideline9
    // produces a message ending with id/guideline9.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
