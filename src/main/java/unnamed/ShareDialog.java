/*
 * Builds the sheet in code: a white vertical layout holding two horizontal scroll rows, hidden
 * until filled, then a cancel text, placed at the bottom of the window. setShareItems and
 * setAdditionalItems rebuild a row from a list of item beans, tagging each entry view with its
 * bean and routing its click to onClick. onClick closes the sheet first, then tries share with the
 * picked type when a bean is set, and falls back to the listener when share returns false or no
 * bean is set.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.Utils;
import com.garvivan.forum.entity.shared.SharedItemBean;
import com.garvivan.forum.entity.shared.SharedTypeEnum;
import com.garvivan.forum.entity.tripartite.share.ShareBean;
import com.garvivan.forum.entity.tripartite.share.ShareWeb;
import com.tencent.connect.share.QQShare;
import com.tencent.tauth.Tencent;
import com.weibo.ssosdk.WeiboSsoSdk;

import java.util.List;

/**
 * Bottom sheet with up to two scrollable rows of entries (share targets on the first, actions
 * such as copy or delete on the second) and a cancel button. Picking an entry closes the sheet;
 * when the sheet holds a bean, a platform entry (WeChat, moments, QQ, QQ space, Weibo) shares it
 * there and copy link puts its link on the clipboard; every other entry's type goes to the listener.
 */
public class ShareDialog extends BaseDialog.PopupHandle<ShareDialog> {
    /**
     * Each row is the inner layout of a HorizontalScrollView; the scroll view, not the row, is
     * what gets shown or hidden.
     */
    public final LinearLayout firstRow;
    public final LinearLayout secondRow;
    public final TextView cancelView;
    /**
     * May stay null; onClick then just closes the sheet for entries that are not shared directly.
     */
    public ShareListener listener;
    /** What is being shared: the platform entries and copy link share it. */
    public ShareBean shareBean;

    public ShareDialog(Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        // Added in this order so the share row sits on top, the action row below it, and cancel
        // last.
        firstRow = addRow(root);
        secondRow = addRow(root);
        cancelView = new TextView(context);
        cancelView.setText(android.R.string.cancel);
        cancelView.setTextSize(16);
        cancelView.setGravity(Gravity.CENTER);
        cancelView.setPadding(0, SizeUtils.dp2px(14), 0, SizeUtils.dp2px(14));
        root.addView(cancelView);
        setContentView(root);
        // onClick tells the cancel text apart from entries by comparing the clicked view with
        // cancelView.
        setOnClickListener(cancelView);
        setGravity(Gravity.BOTTOM);
    }

    /**
     * Returns the inner row, not the scroll view; fillRow reaches the scroll view through the
     * row's parent to show or hide it.
     */
    private static LinearLayout addRow(LinearLayout root) {
        HorizontalScrollView scroll = new HorizontalScrollView(root.getContext());
        LinearLayout row = new LinearLayout(root.getContext());
        scroll.addView(row);
        // Hidden until fillRow gets a non-empty list, so an unused row takes no space.
        scroll.setVisibility(View.GONE);
        root.addView(scroll);
        return row;
    }

    private void fillRow(LinearLayout row, List<SharedItemBean> items) {
        // Old entries are dropped first, so calling a setter again replaces the row instead of
        // appending to it.
        row.removeAllViews();
        ((View) row.getParent()).setVisibility(items == null || items.isEmpty() ? View.GONE : View.VISIBLE);
        // A null list leaves the row empty and hidden; an empty list ends the same way because the
        // loop adds nothing.
        if (items == null) {
            return;
        }
        int pad = SizeUtils.dp2px(14);
        for (SharedItemBean item : items) {
            TextView view = new TextView(row.getContext());
            view.setText(item.itemName);
            view.setGravity(Gravity.CENTER);
            view.setPadding(pad, pad, pad, pad);
            // Puts the item's drawable above its name.
            view.setCompoundDrawablesWithIntrinsicBounds(null, item.itemDrawable, null, null);
            // The bean tag is what onClick reads to find the picked type.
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
        // Dismissed before anything else, so the sheet closes whichever branch follows, including
        // cancel.
        dismiss();
        // The direct share path runs only for a tagged entry while a bean is set; share returning
        // true ends here, so the listener hears nothing of that pick.
        if (view != cancelView && view.getTag() instanceof SharedItemBean
                && shareBean != null && share(((SharedItemBean) view.getTag()).sharedType)) {
            return;
        }
        if (listener == null) {
            return;
        }
        // Cancel reaches the listener through onShareDismissed, whose default does nothing.
        if (view == cancelView) {
            listener.onShareDismissed();
        } else if (view.getTag() instanceof SharedItemBean) {
            // Reached for a tagged entry when no bean is set or share returned false for its type.
            listener.onShareTypeSelected(((SharedItemBean) view.getTag()).sharedType);
        }
    }

    /** Shares the bean by the picked type; false for a type that is not a share. */
    private boolean share(SharedTypeEnum type) {
        // Requires the dialog's context to be an Activity; any other context makes this cast throw
        // ClassCastException.
        Activity activity = (Activity) getContext();
        // Both WeChat types make the same shareWeb call, built from the bean's title, content,
        // link and image.
        if (type == SharedTypeEnum.WX_APP || type == SharedTypeEnum.WX_FRIEND_CIRCLE) {
            new WeChatShare().shareWeb(new ShareWeb(shareBean.title, shareBean.content, shareBean.url, shareBean.image), activity);
        } else if (type == SharedTypeEnum.TECENT || type == SharedTypeEnum.TECENT_SPACE) {
            Bundle params = new Bundle();
            params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
            params.putString(QQShare.SHARE_TO_QQ_TITLE, shareBean.title);
            params.putString(QQShare.SHARE_TO_QQ_SUMMARY, shareBean.content);
            params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, shareBean.url);
            params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, shareBean.image);
            // The QQ space entry uses the same parameters as QQ plus the flag that opens Qzone
            // automatically.
            if (type == SharedTypeEnum.TECENT_SPACE) {
                params.putInt(QQShare.SHARE_TO_QQ_EXT_INT, QQShare.SHARE_TO_QQ_FLAG_QZONE_AUTO_OPEN);
            }
            // Passes no result listener to shareToQQ, so the outcome of the QQ share is not
            // reported here.
            Tencent.createInstance(PushService.QQ_APP_ID, activity.getApplicationContext()).shareToQQ(activity, params, null);
        } else if (type == SharedTypeEnum.WEI_BO) {
            WeiboSsoSdk.shareWeb(activity, shareBean.title, shareBean.url);
        } else if (type == SharedTypeEnum.COPY_LINK) {
            ClipboardHelper.with(activity).copy(shareBean.url);
            MainThreadToast.show(Utils.getApp().getApplicationContext(), activity.getString(R.string.copy_success), 5);
        } else {
            // Any type other than the five platform types and COPY_LINK returns false so that
            // onClick hands it to the listener.
            return false;
        }
        return true;
    }
}
