/*
 * Binds one system notice. bind reads the item's bean through observe slot 0, writes the title,
 * formatted time and content, then puts the item's click command on the root. The four views fill
 * mapBindings slots 0 to 3 in order.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.garvivan.forum.entity.message.MessageNoticeBean;

/**
 * A system notice row (MessageNoticeItem): title, content and time; a click follows its link.
 */
public class ItemMessageNoticeLayoutBinding extends ItemRowBinding<MessageNoticeItem> {
    public final LinearLayout rootLayout;
    public final TextView titleText;
    public final TextView timeText;
    public final TextView contentText;

    public ItemMessageNoticeLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private ItemMessageNoticeLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observe slot, for the bean field read in bind.
        super(bindingComponent, root, 1, bindings, MessageNoticeItem.class);
        this.rootLayout = (LinearLayout) bindings[0];
        this.titleText = (TextView) bindings[1];
        this.timeText = (TextView) bindings[2];
        this.contentText = (TextView) bindings[3];
        invalidateAll();
    }

    @Override
    protected void bind(MessageNoticeItem vm) {
        MessageNoticeBean bean = vm != null ? observe(0, vm.bean).get() : null;
        TextBindingAdapter.setText(titleText, bean != null ? bean.title : null);
        // The time is formatted only when there is a createTime; a bean without one gets a null
        // text instead of a DateFormatter call.
        TextBindingAdapter.setText(timeText, bean != null && bean.createTime != null ? DateFormatter.format(bean.createTime) : null);
        TextBindingAdapter.setText(contentText, bean != null ? bean.content : null);
        ViewClickBinder.bindClickListener(rootLayout, vm != null ? vm.itemClick : null, false);
    }
}
