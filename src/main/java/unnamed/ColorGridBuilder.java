/*
 * Builds a popup that shows items in a four-column grid and reports which one the user taps.
 * setData creates the adapter, attaches it and registers this object for item clicks, and
 * setSelectedPosition marks the highlighted cell. A tap stores the new index, redraws every cell,
 * calls the listener if one is set and dismisses the popup. The inner ColorAdapter reads the
 * selection through getSelectedPosition to choose each cell's text and background colors.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvivan.forum.view.supertext.shape.ShapeTextView;

import java.util.List;

public final class ColorGridBuilder extends BaseDialog.PopupHandle<ColorGridBuilder> implements OnItemClickListener {

    public RecyclerView recyclerView;
    public ColorAdapter adapter;
    /**
     * Compared with each cell's layout position. As an int field it starts at 0, so the first cell
     * is highlighted unless setSelectedPosition is called.
     */
    public int selectedPosition;
    public IndexChangeListener listener;
    public TextView titleView;

    public ColorGridBuilder(Context context) {
        super(context);

        setContentView(R.layout.dialog_color_grid)
        ;
        this.titleView = (TextView)
                findViewById(R.id.color_title_view);
        this.recyclerView = (RecyclerView)
                findViewById(R.id.color_recycler_view);
        // With four columns, a list of ten items fills rows of 4, 4 and 2.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4));

        // Registers the title view as a click target; onClick below dismisses the popup.
        setOnClickListener(this.titleView);
    }

    // Lets the adapter read the current selection.
    public static int getSelectedPosition(ColorGridBuilder builder) {
        return builder.selectedPosition;
    }

    /**
     * Each call builds a new adapter and replaces the previous one, so data and click wiring from
     * an earlier call are dropped.
     */
    public <T> ColorGridBuilder setData(List<T> list) {
        adapter = new ColorAdapter<T>();
        this.recyclerView.setAdapter(this.adapter);
        adapter.setList(list);
        adapter.setOnItemClickListener(this);
        return this;
    }

    public ColorGridBuilder setSelectedPosition(int pos) {
        this.selectedPosition = pos;
        return this;
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        this.selectedPosition = position;
        // Redraws the whole list so both the old and the new selected cell recompute their colors
        // in convert.
        adapter.notifyDataSetChanged();
        if (this.listener != null)
            listener.onIndexChanged(position);
        dismiss();
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }

    public ColorGridBuilder setListener(IndexChangeListener listener) {
        this.listener = listener;
        return this;
    }

    public class ColorAdapter<T>
            extends BaseQuickAdapter<T, BaseViewHolder> {

        public ColorAdapter() {
            super(R.layout.item_chose_color)
            ;
        }

        @Override
        public void convert(BaseViewHolder holder, T item) {
            holder.setText(R.id.color_item_text,
                    StringUtils.isEmpty(item.toString()) ? "" : item.toString());
            ShapeTextView textView = holder.getView(R.id.color_item_text);
            // The cell whose layout position equals the selection gets theme_primary text on a
            // selected_cell_bg fill. Every other cell gets unselected_text on light_gray_bg, and
            // all cells get 4dp corners.
            textView.setTextColor(holder.getLayoutPosition() == ColorGridBuilder.getSelectedPosition(ColorGridBuilder.this) ? ColorGridBuilder.this.getColor(R.color.theme_primary) : ColorGridBuilder.this.getColor(R.color.unselected_text));
            ShapeBuilder shapeBuilder = new ShapeBuilder();
            shapeBuilder.setSolidColor(holder.getLayoutPosition() == ColorGridBuilder.getSelectedPosition(ColorGridBuilder.this) ? ColorGridBuilder.this.getColor(R.color.selected_cell_bg) : ColorGridBuilder.this.getColor(R.color.light_gray_bg));
            shapeBuilder.setCornerRadius(SizeUtils.dp2px(4));
            shapeBuilder.into(textView);
        }
    }
}
