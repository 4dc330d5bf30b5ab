/*
 * Builds a bottom sheet in code: a white vertical column with a bold centered title, a
 * RecyclerView with a vertical LinearLayoutManager, and a centered cancel text, placed at the
 * bottom of the screen. The cancel text goes through the dialog's click handling, and onClick
 * dismisses. The title, cancel text and list stay empty until their setters are called.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;

/**
 * Bottom sheet with a title, a list shown by the given adapter and a cancel button.
 */
public class ListBottomSheetDialog extends BaseDialog.PopupHandle<ListBottomSheetDialog> {
    public final TextView titleView;
    public final RecyclerView listView;
    public final TextView cancelView;

    public ListBottomSheetDialog(Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        // 14dp converted to pixels, used as the top and bottom padding of the title and cancel
        // rows.
        int pad = SizeUtils.dp2px(14);
        titleView = new TextView(context);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setGravity(Gravity.CENTER);
        titleView.setPadding(0, pad, 0, pad);
        root.addView(titleView);
        listView = new RecyclerView(context);
        listView.setLayoutManager(new LinearLayoutManager(context));
        root.addView(listView);
        cancelView = new TextView(context);
        cancelView.setGravity(Gravity.CENTER);
        cancelView.setPadding(0, pad, 0, pad);
        root.addView(cancelView);
        setContentView(root);
        // Sends taps on cancelView to onClick below, which dismisses the sheet.
        setOnClickListener(cancelView);
        setGravity(Gravity.BOTTOM);
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setCancelText(CharSequence text) {
        cancelView.setText(text);
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        listView.setAdapter(adapter);
    }

    public void setMenuAdapter(RecyclerView.Adapter<?> adapter) {
        // Same as setAdapter.
        setAdapter(adapter);
    }

    public void setOnDismissListener(Runnable listener) {
        // The lambda takes one parameter, so it resolves to the other setOnDismissListener
        // overload instead of calling this one again. The Runnable runs on each dismiss, including
        // the one from the cancel text.
        setOnDismissListener(dialog -> listener.run());
    }

    public void setOnCancelListener(BaseDialog.OnCancelListener listener) {
        // Set on the dialog returned by getDialog rather than through this handle.
        getDialog().setOnCancelListener(listener);
    }

    @Override
    public void onClick(View view) {
        // Dismisses whichever registered view was clicked; the constructor registers cancelView.
        dismiss();
    }
}
