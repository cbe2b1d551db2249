/*
 * Gives a path that follows the layer's progress. The constructor builds a shape keyframe
 * animation from the ShapePath model and registers it through follow, and getPath returns the
 * animation's current value.
 */
package content;

import android.graphics.Path;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.keyframe.ShapeKeyframeAnimation;
import com.airbnb.lottie.model.layer.BaseLayer;

import shape.ShapePath;

/**
 * 路径内容：路径形状随图层进度变化
 */
public class ShapePathContent extends AnimatedContent {
    private final ShapeKeyframeAnimation shapeAnimation;

    public ShapePathContent(LottieDrawable drawable, BaseLayer layer, ShapePath shapePath) {
        super(drawable, layer, shapePath.getName());
        shapeAnimation = follow(shapePath.getShapePath().createAnimation());
    }

    public Path getPath() {
        return shapeAnimation.getValue();
    }
}
