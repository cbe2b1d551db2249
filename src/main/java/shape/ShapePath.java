/*
 * Lottie content model for one animatable vector path that carries its name, index and hidden
 * flag; toContent wraps it in a ShapePathContent for the given drawable and layer.
 */
package shape;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.model.content.ContentModel;
import content.ShapePathContent;
import com.airbnb.lottie.model.animatable.AnimatableShapeValue;
import com.airbnb.lottie.model.layer.BaseLayer;

/**
 * 构建矢量路径的数据
 */
public class ShapePath implements ContentModel {
    //图形名称
    public final String name;
    //图形序号
    public final int index;
    //图形是否隐藏
    public final boolean hidden;
    /**
     * The path geometry, held as an animatable value rather than a fixed Path.
     */
    public final AnimatableShapeValue shapePath;

    public ShapePath(String name, int index, AnimatableShapeValue shapePath, boolean hidden) {
        this.name = name;
        this.index = index;
        this.shapePath = shapePath;
        this.hidden = hidden;
    }

    public String getName() {
        return name;
    }

    public AnimatableShapeValue getShapePath() {
        return shapePath;
    }

    public boolean getHidden() {
        return hidden;
    }

    @Override
    public Content toContent(LottieDrawable drawable, LottieComposition composition, BaseLayer layer) {
        // A new ShapePathContent is built on each call, and the composition argument is not passed
        // on.
        return new ShapePathContent(drawable, layer, this);
    }

    @Override
    public String toString() {
        // Only the name and index are shown.
        return "ShapePath{" +
            "name=" + name  +
            ", index=" + index +
            '}';
    }


}
