/*
 * Binds the activity_gender_swap layout to two typed fields, a ComposeView and a
 * FragmentContainerView, under a FrameLayout root. Either inflate overload inflates the layout and
 * passes the root to bind, which finds both views by id before calling the constructor. If either
 * view is absent, bind throws instead of returning a partial object.
 */
package com.bp.xx.camera.genderSwap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bp.xx.camera.genderSwap.R;

public final class ActivityGenderSwapBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ComposeView composeContainer;

  @NonNull
  public final FragmentContainerView fcvUnlock;

  public ActivityGenderSwapBinding(@NonNull FrameLayout rootView,
      @NonNull ComposeView composeContainer, @NonNull FragmentContainerView fcvUnlock) {
    this.rootView = rootView;
    this.composeContainer = composeContainer;
    this.fcvUnlock = fcvUnlock;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGenderSwapBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root receives no layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGenderSwapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the inflater return the layout root, which bind needs,
    // rather than the parent.
    View root = inflater.inflate(R.layout.activity_gender_swap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGenderSwapBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so a missing one is reported by name.
    int id;
    // The lookups run in order, compose_container then fcv_unlock. If the first is absent, the
    // second is never searched and the exception names compose_container.
    missingId: {
      id = R.id.compose_container;
      ComposeView composeContainer = ViewBindings.findChildViewById(rootView, id);
      if (composeContainer == null) {
        break missingId;
      }

      id = R.id.fcv_unlock;
      FragmentContainerView fcvUnlock = ViewBindings.findChildViewById(rootView, id);
      if (fcvUnlock == null) {
        break missingId;
      }

      // The layout root must be a FrameLayout for this cast to succeed.
      return new ActivityGenderSwapBinding((FrameLayout) rootView, composeContainer, fcvUnlock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
