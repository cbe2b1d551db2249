/*
 * Persists the user's consent in StoreUtils under one key. Reads default to not accepted.
 */
package com.bp.xx.common.base

import android.os.Bundle
import androidx.viewbinding.ViewBinding

/**
 * An immersive activity shown through its view binding: onCreate sets the binding's root as the
 * content, so a subclass's onCreate code after super can use [binding].
 */
abstract class BaseLoadingActivity<VB : ViewBinding> : ImmersiveActivity() {
    /**
     * Lets a subclass supply only its binding. It is inflated on first use, which is the
     * setContentView call in onCreate, and the same instance is reused afterwards.
     */
    val binding: VB by lazy { bindingInflate() }

    /**
     * Called once, by the lazy binding.
     */
    abstract fun bindingInflate(): VB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }
}
