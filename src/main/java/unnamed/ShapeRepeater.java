/*
 * Shape model holding a name and an animated copy count. Its content is a RoundedCornerContent
 * built from this model.
 */
package unnamed;

import androidx.annotation.Nullable;

public class ShapeRepeater implements ContentFactory {
    public final String name;

    public final KeyframesContainer<Float, Float> copies;

    public ShapeRepeater(String name, KeyframesContainer<Float, Float> copies) {
        this.name = name;
        this.copies = copies;
    }

    @Override
    @Nullable
    public ItemNode createContent(LottieDrawable drawable, BaseLayer layer) {
        // Passes itself in so the content can read getCopies and getName.
        return new RoundedCornerContent(drawable, layer, this);
    }

    public KeyframesContainer<Float, Float> getCopies() {
        return copies;
    }

    public String getName() {
        return name;
    }
}
