/*
 * Lottie content model for a shape fill: it holds the fill rule, the animatable color and opacity,
 * and the enabled and hidden flags. toContent hands the model to a new FillContent for a given
 * drawable and layer, which is where these values reach drawing.
 */
package shape;

import android.graphics.Path;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;
import content.FillContent;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.model.content.ContentModel;
import com.airbnb.lottie.model.animatable.AnimatableColorValue;
import com.airbnb.lottie.model.animatable.AnimatableIntegerValue;
import com.airbnb.lottie.model.layer.BaseLayer;

/**
 * 封装属性和样式组成的模型类，参与绘制行为
 */
public class ShapeFill implements ContentModel {
    //图形名称
    public final String name;
    //图形是否隐藏
    public final boolean hidden;
    /**
     * Android's Path.FillType sets which regions of overlapping or nested contours count as
     * inside, for example WINDING versus EVEN_ODD.
     */
    public final Path.FillType fillType;
    public final AnimatableColorValue color;
    public final AnimatableIntegerValue opacity;
    public final boolean fillEnabled;

    public ShapeFill(String name, boolean fillEnabled, Path.FillType fillType, AnimatableColorValue color,
                     AnimatableIntegerValue opacity, boolean hidden) {
        this.name = name;
        this.fillEnabled = fillEnabled;
        this.fillType = fillType;
        this.color = color;
        this.opacity = opacity;
        this.hidden = hidden;
    }

    public AnimatableColorValue getColor() {
        return color;
    }

    public Path.FillType getFillType() {
        return fillType;
    }

    public String getName() {
        return name;
    }

    public AnimatableIntegerValue getOpacity() {
        return opacity;
    }

    public boolean getHidden() {
        return hidden;
    }

    /**
     * Each call builds a new FillContent bound to the given drawable and layer; the composition
     * argument is not passed on.
     */
    @Override
    public Content toContent(LottieDrawable drawable, LottieComposition composition, BaseLayer layer) {
        return new FillContent(drawable, layer, this);
    }

    @Override
    public String toString() {
        return "ShapeFill{" +
            "color=" +
            ", fillEnabled=" + fillEnabled +
            '}';
    }
}
