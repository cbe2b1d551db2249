/*
 * Holds typed references to the root and the seven required child views of one inflated layout, so
 * callers read fields instead of looking up ids. inflate builds the view tree from the layout
 * resource and passes its root to bind, which also works on a tree inflated elsewhere. bind checks
 * each id in turn and builds the binding only when every lookup has found a view, so a constructed
 * instance has no empty field. If an id is absent, bind instead throws a NullPointerException
 * naming that resource.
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

public final class ActivityFaceYoungAnalyzeBinding implements ViewBinding {
  /**
   * The view that bind received, returned unchanged by getRoot; every other field was found
   * beneath it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView fcvUnlock;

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

  public ActivityFaceYoungAnalyzeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fcvUnlock, @NonNull Guideline guideline14,
      @NonNull Guideline guideline9, @NonNull ImageView ivOriginal,
      @NonNull ImageView ivScanning, @NonNull LottieAnimationView lavScanning,
      @NonNull TextView tvPreAnimalScanning) {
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
  public static ActivityFaceYoungAnalyzeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as a null parent with no attaching, so the new tree is detached and gets no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaceYoungAnalyzeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than the parent, which
    // is what bind needs; a given parent only supplies layout params, and attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.activity_face_young_analyze, parent, false);
    // Passing true also requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaceYoungAnalyzeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.fcv_unlock;
      // findChildViewById gives null when no view under rootView has this id; the result is cast
      // to the declared type, so a view of another class here throws a ClassCastException instead.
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

      // Reached only after all seven lookups succeeded; the cast requires the layout root to be a
      // ConstraintLayout.
      return new ActivityFaceYoungAnalyzeBinding((ConstraintLayout) rootView, fcvUnlock,
          guideline14, guideline9, ivOriginal, ivScanning, lavScanning, tvPreAnimalScanning);
    }
    // Example: if guideline14 is absent, id still holds R.id.guideline14 at the break, and the
    // five lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
