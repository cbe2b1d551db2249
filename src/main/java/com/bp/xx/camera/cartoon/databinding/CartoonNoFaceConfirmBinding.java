/*
 * Exposes a LinearLayout as this binding's ViewBinding root.
 */
package com.bp.xx.camera.cartoon.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class CartoonNoFaceConfirmBinding implements ViewBinding {
    public LinearLayout rootView;

    @Override
    public LinearLayout getRoot() {
        // Returns the field as is, so null until something assigns it.
        return rootView;
    }

}
