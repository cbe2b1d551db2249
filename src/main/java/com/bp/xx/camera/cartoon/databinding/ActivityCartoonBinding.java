/*
 * Binds the cartoon result layout activity_cartoon to typed final fields for its fourteen required
 * children, including two RoundImageView panes, an AppTextView title and several containers.
 * Inflation goes through inflate, which delegates to bind; bind resolves each child by id in field
 * order and builds the binding only if none is missing, otherwise it throws with the first missing
 * id's resource name. Field names do not always match their ids or view types, so the id constants
 * and declared types in bind define what each field holds.
 */
package com.bp.xx.camera.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bp.xx.album.widget.AppTextView;
import com.bp.xx.camera.cartoon.R;
import com.bp.xx.framework.widget.view.RoundImageView;

public final class ActivityCartoonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnSave;

  @NonNull
  public final FrameLayout flAdContainer;

  @NonNull
  public final FrameLayout flSurfaceContainer;

  @NonNull
  public final LinearLayout ivBgShape;

  @NonNull
  public final ImageView ivContrast;

  @NonNull
  public final RoundImageView ivOrigin;

  @NonNull
  public final RoundImageView ivResult;

  /**
   * Nested inside the root and found by id linearLayout4; bind casts it to ConstraintLayout, so
   * the layout must declare it as one or a subclass.
   */
  @NonNull
  public final ConstraintLayout linearLayout4;

  @NonNull
  public final LinearLayout llAgeAvatars;

  @NonNull
  public final LinearLayout llChangePic;

  @NonNull
  public final LinearLayout llHome;

  @NonNull
  public final FrameLayout topLayout;

  @NonNull
  public final AppTextView tvTitle;

  /**
   * Many parameters share a type, such as the four LinearLayout and three FrameLayout arguments,
   * so swapping two of them in a call still compiles and binds the wrong views; argument order
   * must match this signature.
   */
  public ActivityCartoonBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull ImageView btnSave, @NonNull FrameLayout flAdContainer,
      @NonNull FrameLayout flSurfaceContainer, @NonNull LinearLayout ivBgShape,
      @NonNull ImageView ivContrast, @NonNull RoundImageView ivOrigin,
      @NonNull RoundImageView ivResult, @NonNull ConstraintLayout linearLayout4,
      @NonNull LinearLayout llAgeAvatars, @NonNull LinearLayout llChangePic,
      @NonNull LinearLayout llHome, @NonNull FrameLayout topLayout,
      @NonNull AppTextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSave = btnSave;
    this.flAdContainer = flAdContainer;
    this.flSurfaceContainer = flSurfaceContainer;
    this.ivBgShape = ivBgShape;
    this.ivContrast = ivContrast;
    this.ivOrigin = ivOrigin;
    this.ivResult = ivResult;
    this.linearLayout4 = linearLayout4;
    this.llAgeAvatars = llAgeAvatars;
    this.llChangePic = llChangePic;
    this.llHome = llHome;
    this.topLayout = topLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCartoonBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the root unattached and without
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCartoonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the only attachment is the explicit addView below,
    // which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_cartoon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCartoonBinding bind(@NonNull View rootView) {
    // Lookups stop at the first missing view; id then names it in the error.
    int id;
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_save;
      ImageView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.fl_ad_container;
      FrameLayout flAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (flAdContainer == null) {
        break missingId;
      }

      id = R.id.fl_surface_container;
      FrameLayout flSurfaceContainer = ViewBindings.findChildViewById(rootView, id);
      if (flSurfaceContainer == null) {
        break missingId;
      }

      id = R.id.iv_bg_shape;
      // The inferred LinearLayout type is enforced by a cast, so a view with id iv_bg_shape of any
      // other class throws ClassCastException here.
      LinearLayout ivBgShape = ViewBindings.findChildViewById(rootView, id);
      if (ivBgShape == null) {
        break missingId;
      }

      id = R.id.iv_contrast;
      ImageView ivContrast = ViewBindings.findChildViewById(rootView, id);
      if (ivContrast == null) {
        break missingId;
      }

      id = R.id.iv_origin;
      RoundImageView ivOrigin = ViewBindings.findChildViewById(rootView, id);
      if (ivOrigin == null) {
        break missingId;
      }

      id = R.id.iv_result;
      RoundImageView ivResult = ViewBindings.findChildViewById(rootView, id);
      if (ivResult == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      ConstraintLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.ll_age_avtars;
      // The id is spelled ll_age_avtars while the field is llAgeAvatars; renaming the layout id
      // requires changing this constant too, and nothing checks the field name against it.
      LinearLayout llAgeAvatars = ViewBindings.findChildViewById(rootView, id);
      if (llAgeAvatars == null) {
        break missingId;
      }

      id = R.id.ll_change_pic;
      LinearLayout llChangePic = ViewBindings.findChildViewById(rootView, id);
      if (llChangePic == null) {
        break missingId;
      }

      id = R.id.ll_home;
      LinearLayout llHome = ViewBindings.findChildViewById(rootView, id);
      if (llHome == null) {
        break missingId;
      }

      id = R.id.top_layout;
      FrameLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly; the root is cast to
      // ConstraintLayout here, the only check on its type.
      return new ActivityCartoonBinding((ConstraintLayout) rootView, btnBack, btnSave, flAdContainer,
          flSurfaceContainer, ivBgShape, ivContrast, ivOrigin, ivResult, linearLayout4, llAgeAvatars,
          llChangePic, llHome, topLayout, tvTitle);
    }
    // Only a break leads here; for example, if btn_back and btn_save resolve but fl_ad_container
    // does not, id equals R.id.fl_ad_container and that name is what the exception reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
