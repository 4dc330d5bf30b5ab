/*
 * Factory whose createWidget builds a new IjkPlayerAdapter for the given Context on every call.
 */
package unnamed;

import android.content.Context;

public class WidgetFactory extends ViewFactory<IjkPlayerAdapter> {
    public static WidgetFactory create() {
        return new WidgetFactory();
    }

    @Override
    public IjkPlayerAdapter createWidget(Context context) {
        return new IjkPlayerAdapter(context);
    }
}
