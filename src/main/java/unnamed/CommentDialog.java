package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;

/**
 * Bottom input bar for a comment or reply: a text field (hinting whom the reply goes to), a
 * picture button, an expand button and a send button. Sending or expanding closes the bar.
 */
public class CommentDialog extends BaseDialog.PopupHandle<CommentDialog> {
    public final EditText inputView;
    public final ImageView pictureButton;
    public final ImageView expandButton;
    public final TextView sendButton;
    public CommentListener listener;
    public MessageType messageType = MessageType.TOPIC_COMMENT;

    public CommentDialog(Context context) {
        super(context);
        int pad = SizeUtils.dp2px(10);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.HORIZONTAL);
        root.setGravity(Gravity.CENTER_VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(pad, pad, pad, pad);
        inputView = new EditText(context);
        inputView.setMaxLines(4);
        root.addView(inputView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        pictureButton = new ImageView(context);
        pictureButton.setImageResource(android.R.drawable.ic_menu_gallery);
        root.addView(pictureButton);
        expandButton = new ImageView(context);
        expandButton.setImageResource(android.R.drawable.ic_menu_edit);
        root.addView(expandButton);
        sendButton = new TextView(context);
        sendButton.setText(R.string.publish);
        sendButton.setPadding(pad, pad, pad, pad);
        root.addView(sendButton);
        setContentView(root);
        setOnClickListener(pictureButton, expandButton, sendButton);
        setGravity(Gravity.BOTTOM);
    }

    public void setListener(CommentListener listener) {
        this.listener = listener;
    }

    /** Whether the text is a comment on a topic, a reply or a message in a conversation. */
    public void setMessageType(MessageType messageType) {
        this.messageType = messageType;
    }

    /** Puts "@name" as the hint, for a reply to that person; null or empty leaves no hint. */
    public void setReplyName(String name) {
        inputView.setHint(TextUtils.isEmpty(name) ? null : "@" + name);
    }

    /** Starts with text already typed (a kept draft). */
    public void setContent(String text) {
        inputView.setText(text);
        if (text != null) {
            inputView.setSelection(text.length());
        }
    }

    // The same calls under the other names the screens use.
    public void setCommentListener(CommentListener listener) { setListener(listener); }
    public void setTitle(String name) { setReplyName(name); }
    public void setReplyTo(String name) { setReplyName(name); }
    public void setReplyTarget(String name) { setReplyName(name); }
    public void setAuthorName(String name) { setReplyName(name); }
    public void setPresetText(String text) { setContent(text); }
    public void showDialog() { show(); }

    @Override
    public void onClick(View view) {
        String text = inputView.getText().toString();
        if (listener == null) {
            return;
        }
        if (view == sendButton) {
            if (TextUtils.isEmpty(text.trim())) {
                return;
            }
            dismiss();
            listener.onSend(text);
        } else if (view == pictureButton) {
            listener.onPictureClick(text);
        } else if (view == expandButton) {
            dismiss();
            listener.onExpand(text, false);
        }
    }
}
