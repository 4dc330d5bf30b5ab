// Stand-in for PagerBottomTabStrip's NormalItemView (not on Maven Central): an icon above a title,
// icon and text colour switching with the checked state, and a red count badge.
package me.majiajie.pagerbottomtabstrip.item;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class NormalItemView extends BaseTabItem {
    private final ImageView icon;
    private final TextView title;
    private final TextView badge;
    private int defaultDrawable;
    private int checkedDrawable;
    private int defaultColor = 0x56000000;
    private int checkedColor = 0x56000000;
    private boolean checked;

    public NormalItemView(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER);
        icon = new ImageView(context);
        int size = (int) (24 * density);
        column.addView(icon, new LinearLayout.LayoutParams(size, size));
        title = new TextView(context);
        title.setTextSize(12);
        column.addView(title, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        badge = new TextView(context);
        badge.setTextColor(Color.WHITE);
        badge.setTextSize(10);
        badge.setGravity(Gravity.CENTER);
        GradientDrawable dot = new GradientDrawable();
        dot.setCornerRadius(8 * density);
        dot.setColor(0xFFF44336);
        badge.setBackground(dot);
        badge.setPadding((int) (4 * density), 0, (int) (4 * density), 0);
        badge.setMinWidth((int) (16 * density));
        badge.setVisibility(View.GONE);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, (int) (16 * density), Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        lp.leftMargin = (int) (18 * density);
        addView(badge, lp);
    }

    /** Sets the icon shown unchecked, the icon shown checked, and the title. */
    public void initialize(int drawableRes, int checkedDrawableRes, String titleText) {
        defaultDrawable = drawableRes;
        checkedDrawable = checkedDrawableRes;
        title.setText(titleText);
        refresh();
    }

    public void setTextDefaultColor(int color) {
        defaultColor = color;
        refresh();
    }

    public void setTextCheckedColor(int color) {
        checkedColor = color;
        refresh();
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        refresh();
    }

    @Override
    public void setMessageNumber(int number) {
        if (number > 0) {
            badge.setText(number > 99 ? "99+" : String.valueOf(number));
            badge.setVisibility(View.VISIBLE);
        } else {
            badge.setText("");
            badge.setVisibility(View.GONE);
        }
    }

    @Override
    public String getTitle() {
        return title.getText().toString();
    }

    private void refresh() {
        int res = checked ? checkedDrawable : defaultDrawable;
        if (res != 0) {
            icon.setImageResource(res);
        }
        title.setTextColor(checked ? checkedColor : defaultColor);
    }
}
