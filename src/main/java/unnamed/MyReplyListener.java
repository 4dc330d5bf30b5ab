/*
 * A callback through which a listener receives one MyReplyBean reply.
 */
package unnamed;

import com.garvivan.forum.entity.mine.MyReplyBean;

public interface MyReplyListener {
    void onReplyReceived(MyReplyBean reply);
}
