/*
 * Serves the messages tab from one shared repository. It takes the MessageApi out of a
 * MessageApiClient once and hands back that API's Observables for the unread counts, a page of
 * game messages, and marking or deleting a game message. Each method makes its call directly, with
 * no caching or mapping.
 */
package unnamed;

import com.garvivan.forum.entity.BasePageResponseBean;
import com.garvivan.forum.entity.BaseResponse;
import com.garvivan.forum.entity.message.MessageGameBean;
import com.garvivan.forum.entity.message.MessageNumberBean;
import com.garvivan.forum.entity.message.MessageReadBean;

import io.reactivex.Observable;

/**
 * Model of the messages tab: unread counts and the game messages.
 */
public class MessageRepository extends BaseModel {

    public static volatile MessageRepository instance;

    public final MessageApi api;

    /**
     * The api is copied out of the client, so the repository keeps no reference to the client.
     */
    public MessageRepository(MessageApiClient client) {
        this.api = client.api;
    }

    /**
     * Built once under double-checked locking; the client passed to any later call is ignored.
     */
    public static MessageRepository getInstance(MessageApiClient client) {
        if (instance == null) {
            synchronized (MessageRepository.class) {
                if (instance == null) {
                    instance = new MessageRepository(client);
                }
            }
        }
        return instance;
    }

    public Observable<BaseResponse<MessageNumberBean>> getMessageNumber() {
        return api.fetchMessageNumbers();
    }

    /**
     * pageNo and pageSize go to the API unchanged; no range check is made here.
     */
    public Observable<BaseResponse<BasePageResponseBean<MessageGameBean>>> getMessageGames(int pageNo, int pageSize) {
        return api.fetchGameMessages(pageNo, pageSize);
    }

    public Observable<BaseResponse<MessageReadBean>> readMessage(String messageId) {
        return api.markGameMessageRead(messageId);
    }

    public Observable<BaseResponse<Object>> deleteMessage(String messageId) {
        return api.deleteGameMessage(messageId);
    }
}
