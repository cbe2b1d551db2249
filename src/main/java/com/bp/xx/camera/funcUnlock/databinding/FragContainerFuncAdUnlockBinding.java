/*
 * Exposes a FragmentContainerView as this binding's ViewBinding root, where fragments can be
 * hosted.
 */
package com.bp.xx.camera.funcUnlock.databinding;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

public final class FragContainerFuncAdUnlockBinding implements ViewBinding {
    public FragmentContainerView rootView;

    @Override
    public FragmentContainerView getRoot() {
        // Returns the field as is, so null until assigned.
        return rootView;
    }

}
