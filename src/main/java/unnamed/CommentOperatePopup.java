/*
 * Shows a dialog that lists comment operations in a RecyclerView. Tapping a row passes that row's
 * dislikeEnum to the registered listener and closes the dialog, while the cancel text only closes
 * it. setOperateList supplies both the rows and the item-click hookup, so it must be called before
 * any row can be selected; setListener is optional.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvivan.forum.entity.home.CommentListOperateBean;

import java.util.List;

// 一个用于显示评论列表操作项的弹窗，使用了RecyclerView展示列表。

public final class CommentOperatePopup extends BaseDialog.PopupHandle<CommentOperatePopup>
    implements OnItemClickListener {
    public List<CommentListOperateBean> operateList;
    public OperateSelectListener listener;
    public RecyclerView recyclerView;
    public TextView cancelView;
    public OperateAdapter adapter;

    /**
     * Inflates the layout and wires up the list and the cancel view; the adapter starts empty and
     * has no item-click listener.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    public CommentOperatePopup(Context context) {
        super(context);
        setContentView(R.layout.dialog_comment_operate_list);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        cancelView = (TextView) findViewById(R.id.cancelTv);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new OperateAdapter();
        recyclerView.setAdapter(adapter);
        setOnClickListener(cancelView);
    }

    /**
     * Looks up the tapped row in operateList, which is set together with the adapter's list in
     * setOperateList. The dialog closes even when no listener is set.
     */
    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        OperateSelectListener listener = this.listener;
        if (listener != null) {
            listener.onSelect(operateList.get(position).dislikeEnum);
        }
        dismiss();
    }

    // 返回一个CommentOperatePopup对象
    public CommentOperatePopup setOperateList(List<CommentListOperateBean> list) {
        this.operateList = list;
        adapter.setList(list);
        adapter.setOnItemClickListener(this);
        return this;
    }

    public CommentOperatePopup setListener(OperateSelectListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * The constructor registers the cancel view here; a cancel click closes the dialog without
     * calling the listener.
     */
    @Override
    public void onClick(View v) {
        dismiss();
    }

    public class OperateAdapter extends BaseQuickAdapter<CommentListOperateBean, BaseViewHolder> {
        public OperateAdapter() {
            super(R.layout.item_comment_operate);
        }

        @Override
        public void convert(BaseViewHolder baseViewHolder, CommentListOperateBean bean) {
            baseViewHolder.setText(R.id.contentTv, ContentParser.parse(bean.content));
        }
    }
}
