/*
 * Binds the activity_intro layout to typed references: an ImageView, a TextView and a
 * VideoContainer under a ConstraintLayout root. The inflate overloads inflate the layout,
 * optionally attach it to a parent, and pass the root to bind. bind finds each view by id and
 * constructs the binding only when all three exist, otherwise it throws naming the first missing
 * id.
 */
package com.bp.xx.camera.intro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bp.xx.camera.intro.R;
import com.bp.xx.videoPlayer.VideoContainer;

public final class ActivityIntroBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewClose;

  @NonNull
  public final TextView tvTry;

  @NonNull
  public final VideoContainer videoContainer;

  public ActivityIntroBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewClose, @NonNull TextView tvTry,
      @NonNull VideoContainer videoContainer) {
    this.rootView = rootView;
    this.imageViewClose = imageViewClose;
    this.tvTry = tvTry;
    this.videoContainer = videoContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives no parent and no attaching, so the root gets no layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root; attaching, when asked, happens
    // separately below.
    View root = inflater.inflate(R.layout.activity_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntroBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so a missing one is reported by name.
    int id;
    // For example, if imageView_close and tv_try are found but video_container is not, the break
    // leaves id equal to R.id.video_container and the message names that entry.
    missingId: {
      id = R.id.imageView_close;
      ImageView imageViewClose = ViewBindings.findChildViewById(rootView, id);
      if (imageViewClose == null) {
        break missingId;
      }

      id = R.id.tv_try;
      TextView tvTry = ViewBindings.findChildViewById(rootView, id);
      if (tvTry == null) {
        break missingId;
      }

      id = R.id.video_container;
      // The lookup is generic in its return type, so a view with this id that is not a
      // VideoContainer fails here with a ClassCastException rather than the missing-view
      // exception.
      VideoContainer videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ActivityIntroBinding((ConstraintLayout) rootView, imageViewClose, tvTry,
          videoContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
