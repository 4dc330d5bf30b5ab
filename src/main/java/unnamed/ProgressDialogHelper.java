package unnamed;

import android.content.Context;

/**
 * Makes the builder of a progress dialog (ResultEvent) showing {@code content}, with a horizontal
 * bar when {@code horizontal} is true and a spinner otherwise.
 */
public final class ProgressDialogHelper {

    private ProgressDialogHelper() {
    }

    public static ResultEvent.Builder createProgressDialog(Context context, String content, boolean horizontal) {
        return new ResultEvent.Builder(context).setContent(content).setHorizontal(horizontal);
    }
}
