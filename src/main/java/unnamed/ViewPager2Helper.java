/*
 * Changes the page-scroll duration of a ViewPager2 by swapping its inner RecyclerView's layout
 * manager for a ScrollDurationManger that wraps the original LinearLayoutManager. Reflection then
 * gives the old manager its RecyclerView back and writes the new manager into the ViewPager2 field
 * "g" and into the mLayoutManager field of the objects held in its fields "o" and "l". A missing
 * field or denied access is caught and printed, leaving the earlier steps in effect.
 */
package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.zhpan.bannerview.provider.ScrollDurationManger;

import java.lang.reflect.Field;

public class ViewPager2Helper {
    //通过反射把ViewPager2内部引用的LayoutManager替换为scrollDurationManger
    public static void setScrollDuration(ViewPager2 viewPager2, int duration) {
        try {
            // Takes the first child as the RecyclerView; any other child type would throw a
            // ClassCastException, which the catch below does not handle.
            RecyclerView recyclerView = (RecyclerView) viewPager2.getChildAt(0);
            recyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            // With no layout manager there is nothing to wrap, so only the over-scroll mode
            // changes.
            if (linearLayoutManager == null) {
                return;
            }
            ScrollDurationManger scrollDurationManger =
                    new ScrollDurationManger(viewPager2, duration, linearLayoutManager);
            //把这个LayoutManager设置给recyclerView
            recyclerView.setLayoutManager(scrollDurationManger);
            Field mLayout = RecyclerView.LayoutManager.class.getDeclaredField("mRecyclerView");
            mLayout.setAccessible(true);
            //给原来的LayoutManager设置RecyclerView
            mLayout.set(linearLayoutManager, recyclerView);
            Field scrollEventAdapterField = ViewPager2.class.getDeclaredField("g");
            scrollEventAdapterField.setAccessible(true);
            scrollEventAdapterField.set(viewPager2, scrollDurationManger);
            Field pageTransformerAdapterField = ViewPager2.class.getDeclaredField("o");
            pageTransformerAdapterField.setAccessible(true);
            Object pageTransformerAdapter = pageTransformerAdapterField.get(viewPager2);
            // A null object is skipped, and getDeclaredField searches only that object's own
            // class.
            if (pageTransformerAdapter != null) {
                Field layoutManager = pageTransformerAdapter.getClass().getDeclaredField("mLayoutManager");
                layoutManager.setAccessible(true);
                layoutManager.set(pageTransformerAdapter, scrollDurationManger);
            }
            Field pageChangeEventDispatcherField = ViewPager2.class.getDeclaredField("l");
            pageChangeEventDispatcherField.setAccessible(true);
            Object pageChangeEventDispatcher = pageChangeEventDispatcherField.get(viewPager2);
            if (pageChangeEventDispatcher != null) {
                Field scrollEventAdapter = pageChangeEventDispatcher.getClass().getDeclaredField("mLayoutManager");
                scrollEventAdapter.setAccessible(true);
                scrollEventAdapter.set(pageChangeEventDispatcher, scrollDurationManger);
            }
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }

    }
}
