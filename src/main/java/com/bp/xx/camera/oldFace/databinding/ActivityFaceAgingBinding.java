/*
 * Binds the activity_face_aging layout to 28 typed child views plus its ConstraintLayout root, so
 * callers can reach buttons, containers, avatar images and labels without lookups of their own.
 * inflate inflates the layout, optionally attaches it, and passes the root to bind. bind looks up
 * each child in a fixed order and, once all are found, passes them positionally to the
 * constructor. The first missing id stops binding with an exception that names it, so a changed
 * layout surfaces as a failure at bind time instead of a null field later.
 */
package com.bp.xx.camera.oldFace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bp.xx.album.widget.AppTextView;
import com.bp.xx.camera.oldFace.R;
import com.bp.xx.framework.widget.view.RoundImageView;

public final class ActivityFaceAgingBinding implements ViewBinding {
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
  public final RoundImageView ivAvater50;

  @NonNull
  public final RoundImageView ivAvater60;

  @NonNull
  public final RoundImageView ivAvater70;

  @NonNull
  public final ImageView ivContrast;

  @NonNull
  public final RoundImageView ivOrigin;

  @NonNull
  public final RoundImageView ivResult;

  /**
   * Bound to the view with id linearLayout4, not to an id matching this field's name. Renaming
   * either the field or the layout id means editing the lookup in bind as well.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Filled from the id ll_age_avtars, whose spelling differs from this field's name.
   */
  @NonNull
  public final LinearLayout llAgeAvatars;

  @NonNull
  public final LinearLayout llAvater50;

  @NonNull
  public final LinearLayout llAvater60;

  @NonNull
  public final LinearLayout llAvater70;

  @NonNull
  public final LinearLayout llChangePic;

  /**
   * Holds an ImageView even though its name and id share the ll prefix of the LinearLayout fields.
   */
  @NonNull
  public final ImageView llHome;

  @NonNull
  public final RelativeLayout rlAging50;

  @NonNull
  public final RelativeLayout rlAging60;

  @NonNull
  public final RelativeLayout rlAging70;

  @NonNull
  public final FrameLayout topLayout;

  @NonNull
  public final TextView tv50;

  @NonNull
  public final TextView tv50Tip;

  @NonNull
  public final TextView tv60;

  @NonNull
  public final TextView tv60Tip;

  @NonNull
  public final TextView tv70;

  @NonNull
  public final TextView tv70Tip;

  @NonNull
  public final AppTextView tvTitle;

  /**
   * Takes 29 arguments in the same order as the fields. Several share a type, for example five
   * RoundImageViews and six plain TextViews, so swapping two of them in the call from bind would
   * still compile but would bind the wrong views.
   */
  public ActivityFaceAgingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull ImageView btnSave, @NonNull FrameLayout flAdContainer,
      @NonNull FrameLayout flSurfaceContainer, @NonNull RoundImageView ivAvater50,
      @NonNull RoundImageView ivAvater60, @NonNull RoundImageView ivAvater70,
      @NonNull ImageView ivContrast, @NonNull RoundImageView ivOrigin,
      @NonNull RoundImageView ivResult, @NonNull ConstraintLayout contentLayout,
      @NonNull LinearLayout llAgeAvatars, @NonNull LinearLayout llAvater50,
      @NonNull LinearLayout llAvater60, @NonNull LinearLayout llAvater70,
      @NonNull LinearLayout llChangePic, @NonNull ImageView llHome,
      @NonNull RelativeLayout rlAging50, @NonNull RelativeLayout rlAging60,
      @NonNull RelativeLayout rlAging70, @NonNull FrameLayout topLayout, @NonNull TextView tv50,
      @NonNull TextView tv50Tip, @NonNull TextView tv60, @NonNull TextView tv60Tip,
      @NonNull TextView tv70, @NonNull TextView tv70Tip, @NonNull AppTextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSave = btnSave;
    this.flAdContainer = flAdContainer;
    this.flSurfaceContainer = flSurfaceContainer;
    this.ivAvater50 = ivAvater50;
    this.ivAvater60 = ivAvater60;
    this.ivAvater70 = ivAvater70;
    this.ivContrast = ivContrast;
    this.ivOrigin = ivOrigin;
    this.ivResult = ivResult;
    this.contentLayout = contentLayout;
    this.llAgeAvatars = llAgeAvatars;
    this.llAvater50 = llAvater50;
    this.llAvater60 = llAvater60;
    this.llAvater70 = llAvater70;
    this.llChangePic = llChangePic;
    this.llHome = llHome;
    this.rlAging50 = rlAging50;
    this.rlAging60 = rlAging60;
    this.rlAging70 = rlAging70;
    this.topLayout = topLayout;
    this.tv50 = tv50;
    this.tv50Tip = tv50Tip;
    this.tv60 = tv60;
    this.tv60Tip = tv60Tip;
    this.tv70 = tv70;
    this.tv70Tip = tv70Tip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaceAgingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaceAgingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the call return the layout root itself, which bind needs,
    // while still letting a non-null parent supply layout params.
    View root = inflater.inflate(R.layout.activity_face_aging, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaceAgingBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so a missing one is reported by name.
    int id;
    // All 28 ids are checked in declaration order. A layout missing both btn_save and tv_title
    // reports only btn_save, because the break happens at the first miss.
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

      id = R.id.iv_avater_50;
      // The lookup's return type is generic, so a view with this id that is not a RoundImageView
      // fails with a ClassCastException here instead of the missing-view exception.
      RoundImageView ivAvater50 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvater50 == null) {
        break missingId;
      }

      id = R.id.iv_avater_60;
      RoundImageView ivAvater60 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvater60 == null) {
        break missingId;
      }

      id = R.id.iv_avater_70;
      RoundImageView ivAvater70 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvater70 == null) {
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
      // Besides being present, the view with id linearLayout4 must be a ConstraintLayout, or the
      // assignment fails with a ClassCastException.
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.ll_age_avtars;
      LinearLayout llAgeAvatars = ViewBindings.findChildViewById(rootView, id);
      if (llAgeAvatars == null) {
        break missingId;
      }

      id = R.id.ll_avater_50;
      LinearLayout llAvater50 = ViewBindings.findChildViewById(rootView, id);
      if (llAvater50 == null) {
        break missingId;
      }

      id = R.id.ll_avater_60;
      LinearLayout llAvater60 = ViewBindings.findChildViewById(rootView, id);
      if (llAvater60 == null) {
        break missingId;
      }

      id = R.id.ll_avater_70;
      LinearLayout llAvater70 = ViewBindings.findChildViewById(rootView, id);
      if (llAvater70 == null) {
        break missingId;
      }

      id = R.id.ll_change_pic;
      LinearLayout llChangePic = ViewBindings.findChildViewById(rootView, id);
      if (llChangePic == null) {
        break missingId;
      }

      id = R.id.ll_home;
      // The view with id ll_home must be an ImageView, or a subtype of it, for this assignment to
      // succeed.
      ImageView llHome = ViewBindings.findChildViewById(rootView, id);
      if (llHome == null) {
        break missingId;
      }

      id = R.id.rl_aging_50;
      RelativeLayout rlAging50 = ViewBindings.findChildViewById(rootView, id);
      if (rlAging50 == null) {
        break missingId;
      }

      id = R.id.rl_aging_60;
      RelativeLayout rlAging60 = ViewBindings.findChildViewById(rootView, id);
      if (rlAging60 == null) {
        break missingId;
      }

      id = R.id.rl_aging_70;
      RelativeLayout rlAging70 = ViewBindings.findChildViewById(rootView, id);
      if (rlAging70 == null) {
        break missingId;
      }

      id = R.id.top_layout;
      FrameLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tv_50;
      TextView tv50 = ViewBindings.findChildViewById(rootView, id);
      if (tv50 == null) {
        break missingId;
      }

      id = R.id.tv_50_tip;
      TextView tv50Tip = ViewBindings.findChildViewById(rootView, id);
      if (tv50Tip == null) {
        break missingId;
      }

      id = R.id.tv_60;
      TextView tv60 = ViewBindings.findChildViewById(rootView, id);
      if (tv60 == null) {
        break missingId;
      }

      id = R.id.tv_60_tip;
      TextView tv60Tip = ViewBindings.findChildViewById(rootView, id);
      if (tv60Tip == null) {
        break missingId;
      }

      id = R.id.tv_70;
      TextView tv70 = ViewBindings.findChildViewById(rootView, id);
      if (tv70 == null) {
        break missingId;
      }

      id = R.id.tv_70_tip;
      TextView tv70Tip = ViewBindings.findChildViewById(rootView, id);
      if (tv70Tip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      // Requires tv_title to be an AppTextView, not just any TextView.
      AppTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast demands a ConstraintLayout, and the argument order here must stay aligned
      // with the constructor's parameter order.
      return new ActivityFaceAgingBinding((ConstraintLayout) rootView, btnBack, btnSave,
          flAdContainer, flSurfaceContainer, ivAvater50, ivAvater60, ivAvater70, ivContrast,
          ivOrigin, ivResult, contentLayout, llAgeAvatars, llAvater50, llAvater60, llAvater70,
          llChangePic, llHome, rlAging50, rlAging60, rlAging70, topLayout, tv50, tv50Tip, tv60,
          tv60Tip, tv70, tv70Tip, tvTitle);
    }
    // For example, with every view present except tv_60_tip, id still holds R.id.tv_60_tip at this
    // point and the message ends with id/tv_60_tip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
