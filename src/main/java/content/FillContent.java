/*
 * Exposes a shape fill's colour and opacity as values that follow the layer's progress. The
 * constructor builds one keyframe animation for each from the ShapeFill model and registers both
 * through follow; the getters then read their current values.
 */
package content;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.model.layer.BaseLayer;

import shape.ShapeFill;

/**
 * 填充内容：颜色和不透明度随图层进度变化
 */
public class FillContent extends AnimatedContent {
    private final BaseKeyframeAnimation<Integer, Integer> colorAnimation;
    private final BaseKeyframeAnimation<Integer, Integer> opacityAnimation;

    public FillContent(LottieDrawable drawable, BaseLayer layer, ShapeFill fill) {
        super(drawable, layer, fill.getName());
        colorAnimation = follow(fill.getColor().createAnimation());
        opacityAnimation = follow(fill.getOpacity().createAnimation());
    }

    public int getColor() {
        return colorAnimation.getValue();
    }

    public int getOpacity() {
        return opacityAnimation.getValue();
    }
}
