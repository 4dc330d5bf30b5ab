/*
 * Single-method callback that receives a MyTopicListItemBean when an item is selected.
 */
package unnamed;

import com.garvivan.forum.entity.mine.MyTopicListItemBean;

public interface MyTopicItemClickListener {
    void onMyTopicItemSelected(MyTopicListItemBean model);
}
