package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.blankj.utilcode.util.SizeUtils;

/**
 * Spinner shown while a request runs. It can be cancelled with the back key but not by a touch
 * outside it.
 */
public class LoadingDialog extends BaseDialog.PopupHandle<LoadingDialog> {
    public LoadingDialog(Context context) {
        super(context);
        FrameLayout root = new FrameLayout(context);
        int pad = SizeUtils.dp2px(24);
        root.setPadding(pad, pad, pad, pad);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.argb(0xB0, 0, 0, 0));
        background.setCornerRadius(SizeUtils.dp2px(8));
        root.setBackground(background);
        root.addView(new ProgressBar(context));
        setContentView(root);
        setCanceledOnTouchOutside(false);
    }

    public void setOnCancelListener(BaseDialog.OnCancelListener listener) {
        getDialog().setOnCancelListener(listener);
    }
}
