// Stand-in for BannerViewPager's BaseViewHolder (com.zhpan.bannerview, not on Maven Central): a banner
// page's holder, finding the page's views by id.
package com.zhpan.bannerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder<T> extends RecyclerView.ViewHolder {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public <V extends View> V findView(int id) {
        return itemView.findViewById(id);
    }
}
