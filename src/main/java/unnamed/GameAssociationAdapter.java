/*
 * Shows up to five associated games as cards in a RecyclerView, each with a cover image, a title
 * and at most two genres. onCreateViewHolder inflates a card, caches its child views in a
 * GameViewHolder and sizes it from the list length. onBindViewHolder fills those views and wires
 * two clicks. The button opens the circle detail screen with circle_id, and the card opens the
 * game detail screen with data_id, each passed in a Bundle.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.Utils;
import com.garvivan.forum.activity.game.GameDetailActivity;
import com.garvivan.forum.activity.gamecircle.GameCircleDetailActivity;
import com.garvivan.forum.entity.topic.AssociationGameBean;
import com.garvivan.forum.view.ShapedImageView;
import com.garvivan.forum.view.supertext.shape.ShapeConstraintLayout;
import com.garvivan.forum.view.supertext.shape.ShapeTextView;

import java.util.List;

/**
 * 描述: 游戏关联适配器
 */

public class GameAssociationAdapter extends RecyclerView.Adapter<GameAssociationAdapter.GameViewHolder> {

    public LayoutInflater inflater;
    /**
     * The list is held by reference, not copied; getItemCount and card sizing both read its
     * current size.
     */
    public List<AssociationGameBean> games; //数据集

    public GameAssociationAdapter(Context context, List<AssociationGameBean> games){
        inflater = LayoutInflater.from(context);
        this.games = games;
    }

    @Override
    public void onBindViewHolder(@NonNull GameViewHolder holder, @SuppressLint("RecyclerView") int position) {
        //数据为空则不进行绑定
        AssociationGameBean gameBean = games.get(position);
        if (gameBean == null) return;


        //绑定图片、标题、标签
        ImageLoader.loadImage(Utils.getApp(), gameBean.portraitImage.medium_src, holder.coverImage, imageBitmap -> holder.coverImage.setImageBitmap(ImageLoader.convertBitmap(imageBitmap)));
        holder.titleText.setText(gameBean.title);

        List<AssociationGameBean.Genre> genreList = gameBean.game_genre;
        // Keeps at most the first two genres and joins them with " · ", e.g. [RPG, Action, Puzzle]
        // gives "RPG · Action" and [RPG] gives "RPG".
        if (genreList.size() > 0){
            StringBuilder builder = new StringBuilder();

            if(genreList.size() >= 2){
                // subList is a view of gameBean.game_genre, so the loop reads the bean's own first
                // two elements.
                genreList = genreList.subList(0, 2);
            }
            //给文本添加标签
            for (AssociationGameBean.Genre genre : genreList){
                if (genreList.indexOf(genre) == genreList.size() - 1) {
                    //最后一个元素不需要添加·号
                    builder.append(genre.commonName);
                } else {
                    builder.append(genre.commonName);
                    builder.append(" · ");
                }

            }
            holder.genreText.setText(builder.toString());
        }

        //点击按钮时打开圈子详情
        holder.actionButton.setOnClickListener(view -> onCircleClick(gameBean, view));

        // Each bind installs fresh listeners that capture this position's bean, replacing those
        // from the holder's previous item.
        holder.cardLayout.setOnClickListener(view -> onGameClick(gameBean, view));
    }


    private void onCircleClick(AssociationGameBean gameBean, View view) {
        openCircleDetail(gameBean.circle_id);
    }

    private void onGameClick(AssociationGameBean gameBean, View view){
        openGameDetail(gameBean.data_id);
    }

    @Override
    public int getItemCount() {
        // Caps the row count at five: 3 games give 3 rows, 8 give 5, and the rest are never bound.
        return games.size() <= 5 ? games.size() : 5;
    }

    @NonNull
    @Override
    public GameViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.game_associate_item_layout,parent,false);
        GameViewHolder gameViewHolder = new GameViewHolder(v);

        // Child views are looked up once here and cached in the holder, so onBindViewHolder does
        // no findViewById.
        gameViewHolder.cardLayout = v.findViewById(R.id.llShapeGameLayout);
        gameViewHolder.coverImage = v.findViewById(R.id.game_cover_image);
        gameViewHolder.titleText = v.findViewById(R.id.game_full_name_text);
        gameViewHolder.genreText = v.findViewById(R.id.game_sub_name_text);
        gameViewHolder.actionButton = v.findViewById(R.id.follow_button);

        //计算游戏关联布局大小，游戏数为1时，整个屏幕宽度占满
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) gameViewHolder.cardLayout.getLayoutParams();
        // Sizing is fixed at creation from games.size() at that moment; -1 is MATCH_PARENT, so a
        // single game fills the width with no end margin, while two or more get 278dp cards with a
        // 12dp end margin.
        if(games.size() == 1){
            layoutParams.width = -1;
            layoutParams.height = -1;
            layoutParams.setMarginEnd(0);
            gameViewHolder.cardLayout.setLayoutParams(layoutParams);
        }
        else{
            layoutParams.width = SizeUtils.dp2px(278);
            layoutParams.height = -1;
            layoutParams.setMarginEnd(SizeUtils.dp2px(12));
            gameViewHolder.cardLayout.setLayoutParams(layoutParams);
        }


        return gameViewHolder;
    }

    /**
     * Inner class whose public fields are filled in by onCreateViewHolder rather than by this
     * constructor.
     */
    public class GameViewHolder extends RecyclerView.ViewHolder {
        public ShapeConstraintLayout cardLayout;
        public ShapedImageView coverImage; //图标
        public AppCompatTextView titleText;
        public AppCompatTextView genreText;
        public ShapeTextView actionButton;
        public GameViewHolder(View itemView){
            super(itemView);
        }
    }

    /**
     * Passes circleId in a fresh Bundle to ActivityUtils.startActivity; a null id is stored as
     * null, not skipped.
     */
    public void openCircleDetail(String circleId){
        Bundle bundle = new Bundle();
        bundle.putString("TO_CIRCLE_DETAIL_WITH_CIRCLE_ID", circleId);
        ActivityUtils.startActivity(bundle, GameCircleDetailActivity.class);
    }

    /**
     * Same pattern as openCircleDetail, with gameId under its own key for the game detail screen.
     */
    public void openGameDetail(String gameId){
        Bundle bundle = new Bundle();
        bundle.putString("TAG_TO_GAME_DETAIL_WITH_GAME_ID", gameId);
        ActivityUtils.startActivity(bundle, GameDetailActivity.class);
    }
}
