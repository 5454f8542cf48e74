/*
 * Exposes a view's horizontal translation as a fraction of its width: reading divides by the
 * width, and writing multiplies, so 0.5 on a 200 px view sets 100 px.
 */
package se.ixtalin.capp.animation;

import android.util.Property;
import android.view.View;

public class XFractionProperty extends Property<View, Float> {

    public XFractionProperty() {
        super(Float.class, "fractionX");
    }

    @Override
    public Float get(View view) {
        final int width = view.getWidth();
        return width == 0 ? 0 : view.getTranslationX() / width;
    }

    @Override
    public void set(View view, Float fraction) {
        final int width = view.getWidth();
        // With zero width, the view is moved to Float.MAX_VALUE instead.
        view.setTranslationX(width > 0 ? width * fraction : Float.MAX_VALUE);
    }
}
