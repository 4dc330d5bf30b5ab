/*
 * Shows the first step of account cancellation. After the base view setup, the notice title inside
 * agreementText becomes a tappable link that opens WebChromeActivity with the cancellation
 * agreement type in its bundle. The view model comes from MineViewModelFactory, and the layout
 * binds it under BR.vm.
 */
package com.garvivan.forum.activity.mine;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.garvivan.forum.BR;
import com.garvivan.forum.R;
import com.garvivan.forum.base.BaseActivity;
import com.garvivan.forum.viewmodel.mine.CancelAccountStep1VM;

import unnamed.AgreementType;
import unnamed.CancelAccountStep1Binding;
import unnamed.IntentKeys;
import unnamed.ReplyClickListener;
import unnamed.TextSpanHelper;
import unnamed.TitleBar;
import unnamed.MineViewModelFactory;

public class CancelAccountStep1Activity extends BaseActivity<CancelAccountStep1Binding, CancelAccountStep1VM> {
    @Override
    public TitleBar getTitleBarBinding() {
        return binding.titleView;
    }
    @Override
    public void initView() {
        // The base class's initView runs first, then the link is built from the text the layout
        // already holds.
        super.initView();
        showCancelNoticeDialog();
    }
    @Override
    public CancelAccountStep1VM createViewModel() {
        MineViewModelFactory factory= MineViewModelFactory.getInstance(this.getApplication());
        return new ViewModelProvider(this, factory).get(CancelAccountStep1VM.class);
    }
    /**
     * Turns the notice title inside agreementText into a link in the given color. Of the three
     * callbacks, only onFirstLinkClick does anything.
     */
    public final void showCancelNoticeDialog() {
        // The full current text is passed together with the title phrase to find; both color
        // arguments use theme_primary, and the second phrase argument is empty.
        TextSpanHelper.setClickableLinksWithoutIcons(
                binding.agreementText, binding.agreementText.getText().toString(),
                "《mola账号注销须知》",
                "", getColor(R.color.theme_primary), getColor(R.color.theme_primary),
                new ReplyClickListener() {
                    @Override
                    public void onFirstLinkClick() {
                        // The agreement type is stored as its string value under
                        // IntentKeys.AGREEMENT_TYPE in the bundle passed to WebChromeActivity.
                        Bundle bundle = new Bundle();
                        bundle.putString(IntentKeys.AGREEMENT_TYPE, AgreementType.ACCOUNT_CANCELLATION.getValue());
                        navigateToWithBundle(WebChromeActivity.class, bundle);
                    }

                    @Override
                    public void onSecondLinkClick() {
                        // nothing to do
                    }

                    @Override
                    public void onThirdLinkClick() {

                    }
                }
        );
    }
    @Override
    public boolean isNavigationIconEnabled() {
        return true;
    }

    @Override public int getViewModelId() {return BR.vm;}
    @Override public int getLayoutId(Bundle savedInstanceState) { return R.layout.activity_cancel_account_step1; }

    @Override
    public boolean isToolbarBackgroundWhite() {
        return true;
    }
}
