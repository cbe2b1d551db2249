package shape;

import lottie.LottieComposition;
import lottie.LottieDrawable;
import content.Content;
import content.ShapePathContent;
import animatable.ShapeDataValue;
import layer.BaseLayer;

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
    public final ShapeDataValue shapePath;

    public ShapePath(String name, int index, ShapeDataValue shapePath, boolean hidden) {
        this.name = name;
        this.index = index;
        this.shapePath = shapePath;
        this.hidden = hidden;
    }

    public String getName() {
        return name;
    }

    public ShapeDataValue getShapePath() {
        return shapePath;
    }

    public boolean getHidden() {
        return hidden;
    }

    @Override
    public Content toContent(LottieDrawable drawable, LottieComposition loco, BaseLayer layer) {
        // A new ShapePathContent is built per call. The composition is not passed on.
        return new ShapePathContent(drawable, layer, this);
    }

    @Override
    public String toString() {
        // Only name and index are printed. The path data and hidden flag are not.
        return "ShapePath{" +
            "name=" + name  +
            ", index=" + index +
            '}';
    }


}
