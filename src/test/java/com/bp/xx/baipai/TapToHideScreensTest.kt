/*
 * Checks nine tap-to-hide screens in a single test. Each screen must toast its string on start and
 * hold the expected number of views whose resource entry names start with LJActivity. Tapping such
 * a view must make exactly that view invisible. Views are tapped in tree order, so after tap i,
 * views 0 to i are invisible and the rest are still visible.
 */
package com.bp.xx.baipai

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.bp.xx.baipai.hideviews.EditTextHideActivity
import com.bp.xx.baipai.hideviews.FrameHideActivity
import com.bp.xx.baipai.hideviews.LinearHideActivity
import com.bp.xx.baipai.hideviews.TableHideActivity
import com.bp.xx.baipai.listscreen.ListScreenActivity
import com.bp.xx.baipai.tapscreens.FlipperTapActivity
import com.bp.xx.baipai.tapscreens.GridTapActivity
import com.bp.xx.baipai.tapscreens.ImageTapActivity
import com.bp.xx.baipai.tapscreens.ListTapActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class TapToHideScreensTest {
    // screen, its toast, how many marked views it looks up
    private val screens = listOf<Triple<Class<out Activity>, Int, Int>>(
        Triple(LinearHideActivity::class.java, R.string.ljactivitynvknr, 5),
        Triple(EditTextHideActivity::class.java, R.string.ljactivityysdvb, 1),
        Triple(TableHideActivity::class.java, R.string.ljactivitygmhzf, 16),
        Triple(FrameHideActivity::class.java, R.string.ljactivityagbnq, 5),
        Triple(ListTapActivity::class.java, R.string.ljactivitytmxly, 9),
        Triple(GridTapActivity::class.java, R.string.ljactivityeppzu, 11),
        Triple(ImageTapActivity::class.java, R.string.ljactivityjqdls, 6),
        Triple(FlipperTapActivity::class.java, R.string.ljactivityfnobr, 17),
        Triple(ListScreenActivity::class.java, R.string.ljactivityihohg, 1),
    )

    /**
     * Searches depth first, parent before children, so the list follows tree order. Views without
     * an id are not counted, but their children are still searched.
     */
    private fun marked(v: View): List<View> =
        (if (v.id != View.NO_ID && v.resources.getResourceEntryName(v.id).startsWith("LJActivity")) listOf(v) else emptyList()) +
            ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { marked(g.getChildAt(it)) } } ?: emptyList())

    @Test
    fun eachScreenToastsAndHidesOnlyTheTappedView() {
        for ((screen, toast, count) in screens) {
            val activity = Robolectric.buildActivity(screen).setup().get()
            // The screen's simple name is the assertion message, so a failure names the screen.
            // The toast must already be the latest one when setup returns.
            assertEquals(screen.simpleName, activity.getString(toast), ShadowToast.getTextOfLatestToast())
            val views = marked(activity.findViewById(android.R.id.content))
            assertEquals(screen.simpleName, count, views.size)
            views.forEachIndexed { i, tapped ->
                assertEquals(View.VISIBLE, tapped.visibility)
                tapped.performClick()
                // Rechecks every marked view after each tap. With 5 views, after the third tap (i
                // = 2) indices 0 to 2 must be INVISIBLE and 3 and 4 still VISIBLE, which proves
                // that a tap hides only its own view.
                views.forEachIndexed { j, v -> assertEquals("${screen.simpleName} $j", if (j <= i) View.INVISIBLE else View.VISIBLE, v.visibility) }
            }
        }
    }
}
