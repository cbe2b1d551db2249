/*
 * Exposes a ConstraintLayout as this binding's ViewBinding root for a dialog.
 */
package com.bp.xx.camera.oldFace.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DialogCommonConfirmBinding implements ViewBinding {
    public ConstraintLayout rootView;

    @Override
    public ConstraintLayout getRoot() {
        // Returns the field as is, so null until something assigns it.
        return rootView;
    }

}
