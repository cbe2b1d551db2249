/*
 * A shared no-argument callback whose invoke does nothing when called.
 */
package com.bp.xx.baipai.main.ui

object MainPageContentAction1 : () -> Unit {

	override fun invoke() {
	}

}
