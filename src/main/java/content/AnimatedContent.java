/*
 * Base for Lottie contents whose values follow layer progress. A subclass passes each keyframe
 * animation it builds through follow, which adds this object as the animation's update listener
 * and hands the animation to the layer. From then on, each value change invalidates the drawable
 * and so triggers a redraw.
 */
package content;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.model.layer.BaseLayer;

import java.util.List;

/**
 * 随图层进度变化的内容：动画加入图层，值变化时刷新 drawable
 */
abstract class AnimatedContent implements Content, BaseKeyframeAnimation.AnimationListener {
    private final LottieDrawable drawable;
    private final BaseLayer layer;
    private final String name;

    AnimatedContent(LottieDrawable drawable, BaseLayer layer, String name) {
        this.drawable = drawable;
        this.layer = layer;
        this.name = name;
    }

    <T extends BaseKeyframeAnimation<?, ?>> T follow(T animation) {
        animation.addUpdateListener(this);
        layer.addAnimation(animation);
        return animation;
    }

    @Override
    public void onValueChanged() {
        drawable.invalidateSelf();
    }

    @Override
    public String getName() {
        return name;
    }

    /**
     * Left empty, so neighbouring contents are ignored.
     */
    @Override
    public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
    }
}
