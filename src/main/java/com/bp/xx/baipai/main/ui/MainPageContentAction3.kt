/*
 * A shared Int-taking callback; invoke ignores the index and does nothing.
 */
package com.bp.xx.baipai.main.ui

object MainPageContentAction3 : (Int) -> Unit {

	override fun invoke(index: Int) {
	}

}
