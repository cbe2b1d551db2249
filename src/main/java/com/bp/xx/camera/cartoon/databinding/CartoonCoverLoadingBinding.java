/*
 * Exposes a RoundImageView as this binding's ViewBinding root.
 */
package com.bp.xx.camera.cartoon.databinding;

import androidx.viewbinding.ViewBinding;

import com.bp.xx.framework.widget.view.RoundImageView;

public final class CartoonCoverLoadingBinding implements ViewBinding {
    /**
     * Public and non-final, so callers set it; getRoot reads it.
     */
    public RoundImageView rootView;

    @Override
    public RoundImageView getRoot() {
        return rootView;
    }

}
