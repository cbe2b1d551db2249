/*
 * Lottie content model for a named group of child shape models with a hidden flag; toContent turns
 * it into a ShapeGroupContent, which, unlike the fill and path models, also receives the
 * composition.
 */
package shape;

import java.util.Arrays;
import java.util.List;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.model.content.ContentModel;
import content.ShapeGroupContent;
import com.airbnb.lottie.model.layer.BaseLayer;

/**
 * 对于 Shape 对象来说，需要包含：图形名字、图形元素列表、 是否隐藏
 */
public class ShapeGroup implements ContentModel {
    //图形名称
    public final String name;
    //图形元素列表
    public final List shapes;
    //图形是否隐藏
    public final boolean hidden;

    public ShapeGroup(String name, List shapes, boolean hidden) {
        this.name = name;
        // The list is stored as given rather than copied, so later changes made by the caller show
        // through getShapes.
        this.shapes = shapes;
        this.hidden = hidden;
    }

    public List getShapes() {
        return shapes;
    }

    public String getName() {
        return name;
    }

    public boolean getHidden() {
        return hidden;
    }

    @Override
    public Content toContent(LottieDrawable drawable, LottieComposition composition, BaseLayer layer) {
        return new ShapeGroupContent(drawable, layer, this, composition);
    }

    @Override
    public String toString() {
        // Each child is printed through its own toString.
        return "ShapeGroup{" + "name='" + name + "' Shapes: " + Arrays.toString(shapes.toArray()) + '}';
    }
}
