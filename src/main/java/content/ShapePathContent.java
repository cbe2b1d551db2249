package content;

import android.graphics.Path;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.ShapeKeyframeAnimation;
import com.airbnb.lottie.model.layer.BaseLayer;

import java.util.List;

import shape.ShapePath;

/**
 * 路径内容：路径形状随图层进度变化，变化时刷新 drawable
 */
public class ShapePathContent implements Content, BaseKeyframeAnimation.AnimationListener {
    private final LottieDrawable drawable;
    private final String name;
    private final ShapeKeyframeAnimation shapeAnimation;

    public ShapePathContent(LottieDrawable drawable, BaseLayer layer, ShapePath shapePath) {
        this.drawable = drawable;
        name = shapePath.getName();
        shapeAnimation = shapePath.getShapePath().createAnimation();
        shapeAnimation.addUpdateListener(this);
        layer.addAnimation(shapeAnimation);
    }

    public Path getPath() {
        return shapeAnimation.getValue();
    }

    @Override
    public void onValueChanged() {
        drawable.invalidateSelf();
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
    }
}
