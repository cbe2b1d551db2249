/*
 * Holds typed references to the root FrameLayout and the two LinearLayouts of layout
 * fragment_album_enter_tip. inflate builds the view tree and passes it to bind, which looks each
 * child up by ID once and fails at once if either is missing, so the public fields are never null
 * afterwards.
 */
package com.bp.xx.album.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bp.xx.album.R;

/** View binding of layout fragment_album_enter_tip. */
public final class FragmentAlbumEnterTipBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llBottomDismiss;

  private FragmentAlbumEnterTipBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llBottomDismiss) {
    this.rootView = rootView;
    this.llBottom = llBottom;
    this.llBottomDismiss = llBottomDismiss;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlbumEnterTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent only supplies the root's layout params; attaching is
    // done afterwards when asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_album_enter_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlbumEnterTipBinding bind(@NonNull View rootView) {
    LinearLayout llBottom = ViewBindings.findChildViewById(rootView, R.id.ll_bottom);
    LinearLayout llBottomDismiss = ViewBindings.findChildViewById(rootView, R.id.ll_bottom_dismiss);
    if (llBottom == null || llBottomDismiss == null) {
      // Thrown when the layout and this binding disagree, for example after an ID is renamed in
      // the XML.
      throw new NullPointerException("Missing required view in fragment_album_enter_tip");
    }
    return new FragmentAlbumEnterTipBinding((FrameLayout) rootView, llBottom, llBottomDismiss);
  }
}
