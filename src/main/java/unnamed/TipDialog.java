/*
 * Full-window tip dialog showing a title, a message, an icon and a single confirm button. The
 * setters write straight into the views found in the constructor and return the dialog for
 * chaining. A click passed to onClick dismisses the dialog and, for the confirm button, then calls
 * the confirm listener.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 普通提示对话框
 *
 */
public final class TipDialog extends BaseDialog.PopupHandle<TipDialog> {


    /** 确定按钮View */
    public TextView confirmButton;
    /** 标题View */
    public TextView titleView;
    /** 提示消息View */
    public TextView messageView;
    public ImageView iconView;
    /** 监听器 */
    public OnConfirmListener listener;

    public TipDialog(Context context) {
        super(context);
        // Must come before the lookups below, which search this layout's views.
        setContentView(R.layout.dialog_tip);

        confirmButton = (TextView) findViewById(R.id.btn_dialog_tip_confirm);
        titleView = (TextView) findViewById(R.id.tv_dialog_tip_title);
        messageView = (TextView) findViewById(R.id.tv_dialog_tip_message);
        iconView = (ImageView) findViewById(R.id.iv_dialog_tip_icon);
        addClickListener(confirmButton);
    }

    /**
     * 设置按钮文本
     */
    public TipDialog setButtonText(CharSequence text) {
        confirmButton.setText(text);
        return this;
    }

    /**
     * 设置提示标题
     */
    public TipDialog setTitle(CharSequence text) {
        titleView.setText(text);
        return this;
    }

    /**
     * 设置提示的图标
     */
    public TipDialog setIcon(int id) {
        // id is a drawable resource id, resolved through getDrawable before it is set.
        iconView.setImageDrawable(getDrawable(id));
        return this;
    }

    /**
     * 设置提示的消息
     */
    public TipDialog setMessage(CharSequence text) {
        messageView.setText(text);
        return this;
    }

    /**
     * 设置对话框监听
     */
    public TipDialog setOnConfirmListener(OnConfirmListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onStart() {
        super.onStart();
        // 设置满屏
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onClick(View view) {
        // Dismissal happens for every clicked view. The listener runs afterwards and only for the
        // confirm button, so onConfirm runs with the dialog already dismissed, and with a null
        // listener the click just closes the dialog.
        dismiss();
        if (view == confirmButton && listener != null) {
            listener.onConfirm();
        }
    }
}
