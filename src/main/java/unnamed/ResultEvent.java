package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;

/**
 * Progress dialog: a running progress bar (a spinner, or a horizontal bar) above a line of
 * content text. It is made from its Builder, which it keeps, so it can be rebuilt with new text.
 */
public class ResultEvent extends Dialog {
    private final Builder builder;

    public ResultEvent(Builder builder) {
        super(builder.context);
        this.builder = builder;
        Context context = builder.context;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        int pad = SizeUtils.dp2px(24);
        root.setPadding(pad, pad, pad, pad);
        ProgressBar bar = builder.horizontal
                ? new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal)
                : new ProgressBar(context);
        bar.setIndeterminate(true);
        root.addView(bar, new LinearLayout.LayoutParams(builder.horizontal
                ? LinearLayout.LayoutParams.MATCH_PARENT : LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        TextView content = new TextView(context);
        content.setText(builder.content);
        content.setPadding(0, SizeUtils.dp2px(12), 0, 0);
        root.addView(content);
        setContentView(root);
        setCanceledOnTouchOutside(false);
    }

    public Builder getBuilder() {
        return builder;
    }

    /**
     * Settings of a ResultEvent: the content text and the bar's style.
     */
    public static class Builder {
        final Context context;
        CharSequence content;
        boolean horizontal;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setContent(CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder setHorizontal(boolean horizontal) {
            this.horizontal = horizontal;
            return this;
        }

        public ResultEvent build() {
            return new ResultEvent(this);
        }

        /** Builds the dialog and shows it. */
        public ResultEvent show() {
            ResultEvent dialog = build();
            dialog.show();
            return dialog;
        }
    }
}
