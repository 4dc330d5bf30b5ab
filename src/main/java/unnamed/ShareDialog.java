package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.garvivan.forum.entity.shared.SharedItemBean;
import com.garvivan.forum.entity.tripartite.share.ShareBean;

import java.util.List;

/**
 * Bottom sheet with up to two scrollable rows of entries (share targets on the first, actions
 * such as copy or delete on the second) and a cancel button. Picking an entry closes the sheet and
 * hands its type to the listener.
 */
public class ShareDialog extends BaseDialog.PopupHandle<ShareDialog> {
    public final LinearLayout firstRow;
    public final LinearLayout secondRow;
    public final TextView cancelView;
    public ShareListener listener;
    /** What is being shared, kept with the sheet for the screen that opened it. */
    public ShareBean shareBean;

    public ShareDialog(Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        firstRow = addRow(root);
        secondRow = addRow(root);
        cancelView = new TextView(context);
        cancelView.setText(android.R.string.cancel);
        cancelView.setTextSize(16);
        cancelView.setGravity(Gravity.CENTER);
        cancelView.setPadding(0, SizeUtils.dp2px(14), 0, SizeUtils.dp2px(14));
        root.addView(cancelView);
        setContentView(root);
        setOnClickListener(cancelView);
        setGravity(Gravity.BOTTOM);
    }

    private static LinearLayout addRow(LinearLayout root) {
        HorizontalScrollView scroll = new HorizontalScrollView(root.getContext());
        LinearLayout row = new LinearLayout(root.getContext());
        scroll.addView(row);
        scroll.setVisibility(View.GONE);
        root.addView(scroll);
        return row;
    }

    private void fillRow(LinearLayout row, List<SharedItemBean> items) {
        row.removeAllViews();
        ((View) row.getParent()).setVisibility(items == null || items.isEmpty() ? View.GONE : View.VISIBLE);
        if (items == null) {
            return;
        }
        int pad = SizeUtils.dp2px(14);
        for (SharedItemBean item : items) {
            TextView view = new TextView(row.getContext());
            view.setText(item.itemName);
            view.setGravity(Gravity.CENTER);
            view.setPadding(pad, pad, pad, pad);
            view.setCompoundDrawablesWithIntrinsicBounds(null, item.itemDrawable, null, null);
            view.setTag(item);
            view.setOnClickListener(this);
            row.addView(view);
        }
    }

    public void setShareItems(List<SharedItemBean> items) {
        fillRow(firstRow, items);
    }

    public void setAdditionalItems(List<SharedItemBean> items) {
        fillRow(secondRow, items);
    }

    public void setListener(ShareListener listener) {
        this.listener = listener;
    }

    public void setShareBean(ShareBean shareBean) {
        this.shareBean = shareBean;
    }

    @Override
    public void onClick(View view) {
        dismiss();
        if (listener == null) {
            return;
        }
        if (view == cancelView) {
            listener.onShareDismissed();
        } else if (view.getTag() instanceof SharedItemBean) {
            listener.onShareTypeSelected(((SharedItemBean) view.getTag()).sharedType);
        }
    }
}
