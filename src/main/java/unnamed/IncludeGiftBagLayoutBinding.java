package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garvivan.forum.view.supertext.shape.ShapeTextView;
import com.garvivan.forum.viewmodel.game.GameDetailVM;

/**
 * Binding base of include_game_subcribe_gift_bag_layout: the reservation gift bag of a game
 * detail, its welfare list and the gift / subscribe buttons. The detail screen names the subscribe
 * button welfareButton: the pair is one view.
 */
public abstract class IncludeGiftBagLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ShapeTextView giftButton;

    @NonNull
    public final LinearLayoutCompat llMore;

    @NonNull
    public final RecyclerView welfareRecycler;

    @NonNull
    public final ShapeTextView subscribeButton;

    @NonNull
    public final ShapeTextView subscribeCountButton;

    @NonNull
    public final ShapeTextView welfareButton;

    public GameDetailVM vm;

    protected IncludeGiftBagLayoutBinding(Object bindingComponent, View root, int localFieldCount,
            ShapeTextView giftButton, LinearLayoutCompat llMore, RecyclerView welfareRecycler,
            ShapeTextView subscribeButton, ShapeTextView subscribeCountButton) {
        super(bindingComponent, root, localFieldCount);
        this.giftButton = giftButton;
        this.llMore = llMore;
        this.welfareRecycler = welfareRecycler;
        this.subscribeButton = subscribeButton;
        this.subscribeCountButton = subscribeCountButton;
        this.welfareButton = subscribeButton;
    }

    public abstract void setVm(GameDetailVM vm);
}
