// Stand-in for the face-detection SDK (package u4): its face type and its detector. A face is a
// solid skin-toned region of the photo; a blank photo has none. The SDK's model can't be had.
package u4

import android.graphics.Bitmap
import android.graphics.Rect

/** One face: where it is, and the gender the detector reads from it. */
class FaceFeature(val rect: Rect, private val gender: Gender) {
    enum class Gender { Male, Female }

    fun gender(): Gender = gender
}

object FaceDetector {
    private const val GRID = 64

    /** Skin-toned cells of a GRID x GRID sampling, joined into regions; each region of 1/50 of the photo or more is a face. Taller than wide reads as Female. */
    fun detect(bitmap: Bitmap): List<FaceFeature> {
        val w = bitmap.width
        val h = bitmap.height
        val skin = Array(GRID) { gy -> BooleanArray(GRID) { gx -> isSkin(bitmap.getPixel(gx * w / GRID, gy * h / GRID)) } }
        val faces = ArrayList<FaceFeature>()
        for (y0 in 0 until GRID) for (x0 in 0 until GRID) {
            if (!skin[y0][x0]) continue
            var left = x0; var top = y0; var right = x0; var bottom = y0; var area = 0
            val stack = ArrayDeque(listOf(x0 to y0))
            skin[y0][x0] = false
            while (stack.isNotEmpty()) {
                val (x, y) = stack.removeLast()
                area++
                left = minOf(left, x); right = maxOf(right, x); top = minOf(top, y); bottom = maxOf(bottom, y)
                for ((nx, ny) in listOf(x + 1 to y, x - 1 to y, x to y + 1, x to y - 1)) {
                    if (nx in 0 until GRID && ny in 0 until GRID && skin[ny][nx]) {
                        skin[ny][nx] = false
                        stack.add(nx to ny)
                    }
                }
            }
            if (area * 50 >= GRID * GRID) {
                val rect = Rect(left * w / GRID, top * h / GRID, (right + 1) * w / GRID, (bottom + 1) * h / GRID)
                faces += FaceFeature(rect, if (rect.height() > rect.width()) FaceFeature.Gender.Female else FaceFeature.Gender.Male)
            }
        }
        return faces
    }

    /** The common RGB skin rule. */
    private fun isSkin(color: Int): Boolean {
        val r = color shr 16 and 255
        val g = color shr 8 and 255
        val b = color and 255
        return r > 95 && g > 40 && b > 20 && r > g && r > b && r - minOf(g, b) > 15 && r - g > 15
    }
}
