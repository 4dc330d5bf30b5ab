/*
 * Adds nothing to the base view model beyond a constructor that passes the application and game
 * repository up.
 */
package com.garvivan.forum.viewmodel.game;

import android.app.Application;

import androidx.annotation.NonNull;

import me.goldze.mvvmhabit.base.BaseViewModel;

import unnamed.GameRepository;

public class GameRankingListVM extends BaseViewModel<GameRepository> {

    public GameRankingListVM(@NonNull Application application, GameRepository model) {
        super(application, model);
    }
}
