/*
 * Adapts a list to the wheel picker's adapter interface. Counts and lookups go straight to the
 * list. An index outside 0 to size-1 returns an empty string instead of throwing.
 */
package unnamed;

import com.contrarywind.adapter.WheelAdapter;

import java.util.List;

public class ListWheelAdapter<T> implements WheelAdapter {
   public List<T> items;

   public ListWheelAdapter(List<T> items) {
      this.items = items;
   }

   @Override
   public int indexOf(Object item) {
      return this.items.indexOf(item);
   }

   @Override
   public Object getItem(int index) {
      if (index >= 0 && index < this.items.size()) {
         return this.items.get(index);
      } else {
         return "";
      }
   }

   @Override
   public int getItemsCount() {
      return this.items.size();
   }
}
