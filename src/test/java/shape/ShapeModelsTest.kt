/*
 * Builds a closed square path and an animated red fill inside a ShapeGroup, then turns the group
 * into drawable content on an empty Lottie composition. It checks that the contents keep their
 * names and order, the square's bounds and the fill colour. It also checks that the fill's opacity
 * follows the layer's progress.
 */
package shape

import android.graphics.Color
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import android.view.animation.LinearInterpolator
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieDrawable
import com.airbnb.lottie.model.CubicCurveData
import com.airbnb.lottie.model.animatable.AnimatableColorValue
import com.airbnb.lottie.model.animatable.AnimatableIntegerValue
import com.airbnb.lottie.model.animatable.AnimatableShapeValue
import com.airbnb.lottie.model.content.ShapeData
import com.airbnb.lottie.model.layer.CompositionLayer
import com.airbnb.lottie.parser.LayerParser
import com.airbnb.lottie.value.Keyframe
import content.FillContent
import content.ShapeGroupContent
import content.ShapePathContent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ShapeModelsTest {
    @Test
    fun groupBuildsPathAndFillContentThatFollowTheLayer() {
        // A 10 by 10 composition of 30 frames and no layers, just enough to host a layer.
        val composition = LottieCompositionFactory.fromJsonStringSync(
            """{"v":"5.7.0","fr":30,"ip":0,"op":30,"w":10,"h":10,"layers":[]}""", null).value!!
        val drawable = LottieDrawable().apply { setComposition(composition) }
        val layer = CompositionLayer(drawable, LayerParser.parse(composition), composition.layers, composition)
        // With both control points on the vertex, each cubic is a straight line to it.
        fun line(x: Float, y: Float) = PointF(x, y).let { CubicCurveData(it, it, it) }
        // Starts at (0, 0) and runs through (10, 0), (10, 10) and (0, 10); closed returns to the
        // start, giving a 10 by 10 square.
        val square = ShapeData(PointF(0f, 0f), true, listOf(line(10f, 0f), line(10f, 10f), line(0f, 10f)))
        val path = ShapePath("square", 0, AnimatableShapeValue(listOf(Keyframe(square))), false)
        // Opacity rises linearly from 0 to 100 over frames 0 to 15 of the 30.
        val opacity = Keyframe(composition, 0, 100, LinearInterpolator(), 0f, 15f)
        val fill = ShapeFill("red", true, Path.FillType.WINDING,
            AnimatableColorValue(listOf(Keyframe(Color.RED))), AnimatableIntegerValue(listOf(opacity)), false)

        // The group's content order, path then fill, carries over into contents.
        val group = ShapeGroup("group", listOf(path, fill), false).toContent(drawable, composition, layer) as ShapeGroupContent

        assertEquals("group", group.name)
        val (pathContent, fillContent) = group.contents
        pathContent as ShapePathContent
        fillContent as FillContent
        assertEquals(listOf("square", "red"), group.contents.map { it.name })
        // With exact true the bounds follow the curve itself; here the corners give 0 to 10 on
        // both axes.
        val bounds = RectF().also { pathContent.path.computeBounds(it, true) }
        assertEquals(RectF(0f, 0f, 10f, 10f), bounds)
        assertEquals(Color.RED, fillContent.color)
        // At progress 0, frame 0, the opacity is the keyframe's start value, 0.
        assertEquals(0, fillContent.opacity)
        // Progress 1 is frame 30, past the keyframe's end at 15, so the opacity holds at 100.
        layer.setProgress(1f)
        assertEquals(100, fillContent.opacity)
    }
}
