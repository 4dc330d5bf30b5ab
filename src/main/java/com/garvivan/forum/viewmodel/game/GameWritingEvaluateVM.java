/*
 * Collects a game review, made of its text and a star rating held in bound fields, checks that a
 * rating was chosen, and posts the review through the repository. The bound refreshCommand runs
 * validateRating. On a zero rating, validateRating shows a toast; otherwise it fires
 * signal.ratingEvent for whatever observes it. submitEvaluate maps the float rating to one of the
 * star tokens and posts the bean. On either outcome it closes the screen, and on success it also
 * broadcasts a bus tag.
 */
package com.garvivan.forum.viewmodel.game;

import android.app.Application;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.StringUtils;
import com.garvivan.forum.R;
import com.garvivan.forum.entity.game.GamePostBodyBean;
import com.garvivan.forum.entity.game.GamePostEvaluateBean;

import me.goldze.mvvmhabit.base.BaseViewModel;

import unnamed.Logger;
import unnamed.ResponseObserver;
import androidx.databinding.ObservableField;
import unnamed.BindingCommand;
import unnamed.GameRepository;
import unnamed.MainThreadToast;
import unnamed.RxSchedulers;
import unnamed.EventBus;
import unnamed.SingleLiveEvent;

public class GameWritingEvaluateVM extends BaseViewModel<GameRepository> {
    /**
     * gameId
     */
    public ObservableField<String> gameId = new ObservableField<>();
    /**
     * 评论内容
     */
    public ObservableField<String> content = new ObservableField<>();
    /**
     * 评分星
     */
    public ObservableField<Float> starRating = new ObservableField<>(0.0f);
    /**
     * 评论星级
     */
    public String starFive = "STAR_FIVE";
    public String starFour = "STAR_FOUR";
    public String starThree = "STAR_THREE";
    public String starTwo = "STAR_TWO";
    public String starOne = "STAR_ONE";
    public String starZero = "STAR_ZERO";

    public GameWritingEvaluateVM(@NonNull Application application, GameRepository repository) {
        super(application, repository);
    }

    public class RatingSignal {
        public SingleLiveEvent<String> ratingEvent = new SingleLiveEvent<>();
    }

    /**
     * Single-shot event carrying the "rating present" signal. A SingleLiveEvent delivers each call
     * once, so a rotation or re-observe does not trigger a second submission.
     */
    public RatingSignal signal = new RatingSignal();

    /**
     * 提交前校验评分
     */
    public BindingCommand refreshCommand = new BindingCommand(this::onRefreshCommand);


    private void onRefreshCommand() {
        validateRating();
    }


    /**
     * 提交评论按钮
     */
    public void submitEvaluate() {
        GamePostBodyBean bean = new GamePostBodyBean();
        bean.gameId = gameId.get();
        bean.content = content.get();
        Logger.log("mEvaluateStar===" + starRating);
        // The rating is scaled by 10 and truncated to an int, so only whole stars hit a case: 3.0f
        // gives 30 and STAR_THREE, while 3.5f gives 35 and falls to the default STAR_ZERO.
        switch ((int) (starRating.get() * 10)) {
            case 10:
                bean.star = starOne;
                break;
            case 20:
                bean.star = starTwo;
                break;
            case 30:
                bean.star = starThree;
                break;
            case 40:
                bean.star = starFour;
                break;
            case 50:
                bean.star = starFive;
                break;
            default:
                bean.star = starZero;
                break;
        }
        // Posts on the background scheduler and maps errors through exceptionTransformer.
        // doOnSubscribe(this) hands the Disposable to the view model, so clearing the view model
        // can dispose the request.
        model.postGameEvaluate(bean)
                .compose(RxSchedulers.schedulersTransformer())
                .compose(RxSchedulers.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<GamePostEvaluateBean>() {
                    @Override
                    public void onFailure(Throwable e) {
                        // A failure is shown for 5 time units and still finishes the screen, so
                        // the user returns whether or not the post succeeded.
                        MainThreadToast.show(GameWritingEvaluateVM.this.getApplication(), e.getMessage(), 5);
                        GameWritingEvaluateVM.this.finish();
                    }

                    @Override
                    public void onSuccess(GamePostEvaluateBean bean) {
                        Logger.log("bean===" + bean.content);
                        // Payload-less broadcast on a fixed tag, letting any listener registered
                        // on that tag react to a new review before this screen closes.
                        EventBus.getDefault().sendNoMsg("TAG_EVALUATE_SUCCESS_BACK_TO_EVALUATE_LIST");
                        GameWritingEvaluateVM.this.finish();
                    }
                });

    }

    /**
     * 提交评论 判断是否有评分
     */
    public void validateRating() {
        // Exact comparison with 0f; the field starts at 0.0f, so an untouched rating widget blocks
        // submission with the "no stars" tip.
        if (starRating.get() == 0f) {
            MainThreadToast.show(getApplication(), StringUtils.getString(R.string.str_evaluate_star_null_tips), 5);
        } else {
            signal.ratingEvent.call();
        }
    }
}
