/*
 * Collects typed references to one inflated layout's root and its 28 required child views, so
 * calling code reads fields instead of looking up ids. inflate builds the view tree from the
 * layout resource and hands its root to bind, which can also be used on a tree inflated elsewhere.
 * bind checks each id in declaration order and constructs the binding only when every lookup has
 * found a view, so every field of a constructed instance holds a view. The first absent id instead
 * ends in a NullPointerException that names the resource. The root must be a ConstraintLayout,
 * because bind casts it when building the result.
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

public final class ActivityYoungAgingBinding implements ViewBinding {
  /**
   * The view passed to bind, returned unchanged by getRoot; the other fields were all found
   * beneath it.
   */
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
   * Declared as a ConstraintLayout, so the view under this id must be of that class or bind fails
   * with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout linearLayout4;

  @NonNull
  public final LinearLayout llAgeAvtars;

  @NonNull
  public final LinearLayout llAvater50;

  @NonNull
  public final LinearLayout llAvater60;

  @NonNull
  public final LinearLayout llAvater70;

  @NonNull
  public final LinearLayout llChangePic;

  @NonNull
  public final LinearLayout llHome;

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

  /**
   * The only field typed as AppTextView; bind assigns its lookup result to this type, so the view
   * with this id has to be of that class.
   */
  @NonNull
  public final AppTextView tvTitle;

  public ActivityYoungAgingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull ImageView btnSave, @NonNull FrameLayout flAdContainer,
      @NonNull FrameLayout flSurfaceContainer, @NonNull RoundImageView ivAvater50,
      @NonNull RoundImageView ivAvater60, @NonNull RoundImageView ivAvater70,
      @NonNull ImageView ivContrast, @NonNull RoundImageView ivOrigin,
      @NonNull RoundImageView ivResult, @NonNull ConstraintLayout linearLayout4,
      @NonNull LinearLayout llAgeAvtars, @NonNull LinearLayout llAvater50,
      @NonNull LinearLayout llAvater60, @NonNull LinearLayout llAvater70,
      @NonNull LinearLayout llChangePic, @NonNull LinearLayout llHome,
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
    this.linearLayout4 = linearLayout4;
    this.llAgeAvtars = llAgeAvtars;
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
    // Returns the same root object on every call; nothing here inflates again.
    return rootView;
  }

  @NonNull
  public static ActivityYoungAgingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as a null parent with no attaching, so the tree is created detached and without layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYoungAgingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root, which bind needs; the
    // parent, if any, is used only to produce layout params for that root.
    View root = inflater.inflate(R.layout.activity_young_aging, parent, false);
    // Callers that pass true must also pass a parent, because addView is called on it without a
    // null check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYoungAgingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run in field order, so when several ids are absent the exception reports the
    // earliest one in this sequence, not necessarily the earliest in the layout file.
    missingId: {
      id = R.id.btn_back;
      // findChildViewById returns null when no view under rootView carries this id, and that is
      // the only condition that breaks out of the block.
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
      // The result is cast to RoundImageView where it is assigned, so a view of another class
      // under this id throws a ClassCastException rather than reaching the missing-id path.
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
      ConstraintLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      // This view and the three LinearLayouts that follow are each looked up by their own id under
      // the root, not through one another.
      id = R.id.ll_age_avtars;
      LinearLayout llAgeAvtars = ViewBindings.findChildViewById(rootView, id);
      if (llAgeAvtars == null) {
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
      LinearLayout llHome = ViewBindings.findChildViewById(rootView, id);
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
      // Last of the 28 checks; getting past it means every earlier lookup succeeded too.
      AppTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast only after all children were found, so a root of the wrong class is
      // reported as a ClassCastException, not as a missing id.
      return new ActivityYoungAgingBinding((ConstraintLayout) rootView, btnBack, btnSave,
          flAdContainer, flSurfaceContainer, ivAvater50, ivAvater60, ivAvater70, ivContrast,
          ivOrigin, ivResult, linearLayout4, llAgeAvtars, llAvater50, llAvater60, llAvater70,
          llChangePic, llHome, rlAging50, rlAging60, rlAging70, topLayout, tv50, tv50Tip, tv60,
          tv60Tip, tv70, tv70Tip, tvTitle);
    }
    // Example: if rl_aging_60 is absent but every earlier view exists, id still holds
    // R.id.rl_aging_60 at the break, and the nine lookups after it never run. getResourceName then
    // turns that id into the full resource name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
