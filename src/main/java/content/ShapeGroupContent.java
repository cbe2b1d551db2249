/*
 * Turns every model in a ShapeGroup into a Lottie Content bound to the same drawable, composition
 * and layer. The contents are kept in group order under the group's name.
 */
package content;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.model.content.ContentModel;
import com.airbnb.lottie.model.layer.BaseLayer;

import java.util.ArrayList;
import java.util.List;

import shape.ShapeGroup;

/**
 * 图形组内容：由组内每个图形元素在同一 drawable 和图层上构建的内容
 */
public class ShapeGroupContent implements Content {
    private final String name;
    private final List<Content> contents = new ArrayList<>();

    public ShapeGroupContent(LottieDrawable drawable, BaseLayer layer, ShapeGroup group, LottieComposition composition) {
        name = group.getName();
        // Each shape is cast to ContentModel, so a group element of any other type fails here with
        // a ClassCastException.
        for (Object shape : group.getShapes()) {
            Content content = ((ContentModel) shape).toContent(drawable, composition, layer);
            // Lottie models return null when they draw nothing (e.g. merge paths left off)
            if (content != null) {
                contents.add(content);
            }
        }
    }

    /**
     * Returns the live list, not a copy, so a caller that changes it changes this group.
     */
    public List<Content> getContents() {
        return contents;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
    }
}
