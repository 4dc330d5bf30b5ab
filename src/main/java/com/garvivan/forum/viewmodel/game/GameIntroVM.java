/*
 * View model for the game intro screen; it only passes the application and repository to
 * BaseViewModel and adds nothing else.
 */
package com.garvivan.forum.viewmodel.game;

import android.app.Application;

import androidx.annotation.NonNull;

import me.goldze.mvvmhabit.base.BaseViewModel;

import unnamed.GameRepository;

public class GameIntroVM extends BaseViewModel<GameRepository> {
    public GameIntroVM(@NonNull Application application, GameRepository repository) {
        super(application, repository);
    }
}
