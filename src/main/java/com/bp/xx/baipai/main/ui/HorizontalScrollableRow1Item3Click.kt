/*
 * Function object whose invocation sends code 30020 to the wrapped callback.
 */
package com.bp.xx.baipai.main.ui

class HorizontalScrollableRow1Item3Click(private val onCartoonClick: (Int) -> Unit) : () -> Unit {
    override fun invoke() {
        onCartoonClick(30020)
    }
}
