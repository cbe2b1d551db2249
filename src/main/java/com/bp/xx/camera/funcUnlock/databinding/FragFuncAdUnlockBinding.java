/*
 * Gives typed access to the views of the frag_func_ad_unlock layout. inflate builds the view tree
 * from that layout and passes its root to bind, which looks up six required views by id and hands
 * them, with the root, to the constructor. Every field is final and set once at construction, and
 * getRoot returns the same root that bind received. A missing id ends binding with an exception
 * instead of leaving a field null.
 */
package com.bp.xx.camera.funcUnlock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.bp.xx.camera.funcUnlock.R;

public final class FragFuncAdUnlockBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout btnUnlock;

  @NonNull
  public final ImageButton btnUnlockBack;

  @NonNull
  public final FrameLayout flLoading;

  @NonNull
  public final LottieAnimationView lavLoading;

  @NonNull
  public final TextView tvPreAnimalUnlockTitle;

  @NonNull
  public final ImageView vcUnlockVideo;

  public FragFuncAdUnlockBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout btnUnlock, @NonNull ImageButton btnUnlockBack,
      @NonNull FrameLayout flLoading, @NonNull LottieAnimationView lavLoading,
      @NonNull TextView tvPreAnimalUnlockTitle, @NonNull ImageView vcUnlockVideo) {
    this.rootView = rootView;
    this.btnUnlock = btnUnlock;
    this.btnUnlockBack = btnUnlockBack;
    this.flLoading = flLoading;
    this.lavLoading = lavLoading;
    this.tvPreAnimalUnlockTitle = tvPreAnimalUnlockTitle;
    this.vcUnlockVideo = vcUnlockVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragFuncAdUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. With attach
    // set to false the call returns the inflated root itself rather than the parent, and that root
    // is the view bind must receive.
    View root = inflater.inflate(R.layout.frag_func_ad_unlock, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, because it receives the root
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragFuncAdUnlockBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so a missing one is reported by name.
    int id;
    // A failed lookup breaks out of this block and skips the return, so control reaches the throw
    // below with id still holding the id that failed. Lookups stop at the first miss, so only one
    // missing view is ever reported.
    missingId: {
      id = R.id.btn_unlock;
      RelativeLayout btnUnlock = ViewBindings.findChildViewById(rootView, id);
      if (btnUnlock == null) {
        break missingId;
      }

      id = R.id.btn_unlock_back;
      ImageButton btnUnlockBack = ViewBindings.findChildViewById(rootView, id);
      if (btnUnlockBack == null) {
        break missingId;
      }

      id = R.id.fl_loading;
      FrameLayout flLoading = ViewBindings.findChildViewById(rootView, id);
      if (flLoading == null) {
        break missingId;
      }

      id = R.id.lav_loading;
      LottieAnimationView lavLoading = ViewBindings.findChildViewById(rootView, id);
      if (lavLoading == null) {
        break missingId;
      }

      id = R.id.tv_pre_animal_unlock_title;
      TextView tvPreAnimalUnlockTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPreAnimalUnlockTitle == null) {
        break missingId;
      }

      id = R.id.vc_unlock_video;
      ImageView vcUnlockVideo = ViewBindings.findChildViewById(rootView, id);
      if (vcUnlockVideo == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other type fails here with
      // a ClassCastException, after all lookups have succeeded.
      return new FragFuncAdUnlockBinding((ConstraintLayout) rootView, btnUnlock, btnUnlockBack,
          flLoading, lavLoading, tvPreAnimalUnlockTitle, vcUnlockVideo);
    }
    // getResourceName turns the numeric id into its package:type/entry name. For example, with
    // btn_unlock and btn_unlock_back found but fl_loading absent, the message ends with
    // id/fl_loading.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
