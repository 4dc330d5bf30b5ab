package unnamed;

import com.garvivan.forum.entity.shared.SharedTypeEnum;

/**
 * Choice made in a {@link ShareDialog}: the picked entry, or the sheet closed by its cancel
 * button.
 */
public interface ShareListener {
    void onShareTypeSelected(SharedTypeEnum type);

    default void onShareDismissed() {
    }
}
