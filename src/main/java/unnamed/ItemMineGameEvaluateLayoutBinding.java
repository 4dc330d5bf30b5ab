/*
 * Binds one of the user's evaluations. bind reads the item's entity through observe slot 0 and
 * takes its game part. It writes the picture, name, time, text and both counts, then sets the
 * like, dislike and more commands. The stars and both like views come from an id table, so code
 * outside the binding can reach them, and bind does not touch the stars. Missing bean or game
 * parts clear the texts and give the default game picture.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.garvivan.forum.R;
import com.garvivan.forum.entity.mine.MineGameEvaluateBean;
import com.garvivan.forum.view.RatingBar;

/**
 * One of the user's game evaluations (GameEvaluateItem): the game's picture and name, time, text
 * and the like and dislike counts with their commands, and the "more" button. GameEvaluateVM's
 * adapter sets the like icons and the stars (tv_like, tv_unlike, star_bar) by id after each bind.
 */
public class ItemMineGameEvaluateLayoutBinding extends ItemRowBinding<GameEvaluateItem> {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 6 to 8 follow the views in slots 1 to 5; slot 0 gets no field, and mapBindings
        // reserves 9.
        sViewsWithIds.put(R.id.star_bar, 6);
        sViewsWithIds.put(R.id.tv_like, 7);
        sViewsWithIds.put(R.id.tv_unlike, 8);
    }

    public final ImageView gameImage;
    public final TextView gameNameText;
    public final TextView timeText;
    public final ImageView moreImage;
    public final TextView contentText;
    public final RatingBar starBar;
    public final TextView likeText;
    public final TextView unlikeText;

    public ItemMineGameEvaluateLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private ItemMineGameEvaluateLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, bindings, GameEvaluateItem.class);
        this.gameImage = (ImageView) bindings[1];
        this.gameNameText = (TextView) bindings[2];
        this.timeText = (TextView) bindings[3];
        this.moreImage = (ImageView) bindings[4];
        this.contentText = (TextView) bindings[5];
        this.starBar = (RatingBar) bindings[6];
        this.likeText = (TextView) bindings[7];
        this.unlikeText = (TextView) bindings[8];
        invalidateAll();
    }

    @Override
    protected void bind(GameEvaluateItem vm) {
        MineGameEvaluateBean bean = vm != null ? observe(0, vm.entity).get() : null;
        // game is null both when there is no bean and when the bean has no game, so the picture
        // and name checks below cover both cases.
        MineGameEvaluateBean.GameBean game = bean != null ? bean.game : null;
        // The picture needs a game with a landscapeImage; otherwise def_game shows.
        ImageLoader.loadImage(gameImage, game != null && game.landscapeImage != null ? game.landscapeImage.src : null,
                R.drawable.def_game);
        TextBindingAdapter.setText(gameNameText, game != null ? game.name : null);
        // Time is formatted only when createTime is present; otherwise the text clears.
        TextBindingAdapter.setText(timeText, bean != null && bean.createTime != null ? DateFormatter.format(bean.createTime) : null);
        TextBindingAdapter.setText(contentText, bean != null ? bean.content : null);
        // Counts are written with String.valueOf, and with no bean both texts clear.
        TextBindingAdapter.setText(likeText, bean != null ? String.valueOf(bean.likeCount) : null);
        TextBindingAdapter.setText(unlikeText, bean != null ? String.valueOf(bean.dislikeCount) : null);
        // The like and unlike views carry both a count and a command.
        ViewClickBinder.bindClickListener(likeText, vm != null ? vm.likeCommand : null, false);
        ViewClickBinder.bindClickListener(unlikeText, vm != null ? vm.dislikeCommand : null, false);
        ViewClickBinder.bindClickListener(moreImage, vm != null ? vm.moreCommand : null, false);
    }
}
