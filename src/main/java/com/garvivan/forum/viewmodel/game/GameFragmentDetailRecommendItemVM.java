/*
 * Holds one related-game recommendation in an observable field for item binding; its protected
 * constructor passes null to the base view model.
 */
package com.garvivan.forum.viewmodel.game;

import com.garvivan.forum.entity.game.GameDetailBean;

import me.goldze.mvvmhabit.base.BaseViewModel;

import androidx.databinding.ObservableField;
import unnamed.GameRepository;

public class GameFragmentDetailRecommendItemVM extends BaseViewModel<GameRepository> {
    public ObservableField<GameDetailBean.RelatedRecommendListBean> item;

    protected GameFragmentDetailRecommendItemVM() {
        super(null);
    }
}
