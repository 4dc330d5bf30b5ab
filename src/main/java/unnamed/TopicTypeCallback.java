/*
 * Callback that receives a name string and a topic type when a type is selected.
 */
package unnamed;

import com.garvivan.forum.entity.topic.TopicTypeEnum;

public interface TopicTypeCallback {

    void onTopicTypeSelected(String cName, TopicTypeEnum typeEnum);

}
