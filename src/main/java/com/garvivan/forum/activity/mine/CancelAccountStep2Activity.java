/*
 * Collects a cancellation reason and submits it after confirmation. The radio group's listener
 * maps the checked radio to a CancelReason kept in accountReason. When the view model fires
 * dismissEvent, a confirm dialog appears, and accepting it passes the current accountReason to
 * submitCancelAccount.
 */
package com.garvivan.forum.activity.mine;

import android.os.Bundle;
import android.widget.RadioGroup;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.garvivan.forum.BR;
import com.garvivan.forum.R;
import com.garvivan.forum.base.BaseActivity;
import com.garvivan.forum.viewmodel.mine.CancelAccountStep2VM;

import unnamed.AbstractCancelAccountStep2Binding;
import unnamed.CancelReason;
import unnamed.ConfirmListener;
import unnamed.DialogBuilder;
import unnamed.TitleBar;
import unnamed.MineViewModelFactory;

public class CancelAccountStep2Activity extends BaseActivity<AbstractCancelAccountStep2Binding, CancelAccountStep2VM> {
    /**
     * Stays null until one of the three known radios is checked; a checked id that matches none of
     * them leaves the previous value in place.
     */
    public CancelReason accountReason;
    @Override
    public TitleBar getTitleBarBinding() {
        return binding.titleView;
    }
    @Override
    public void initView() {
        super.initView();
        bindRadioListener();
    }

    public void bindRadioListener() {
        binding.reasonGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                // The checked id is compared against the bound radio views' ids, so the reason
                // follows which view was checked; for example, checking otherRadio sets OTHER.
                if (binding.multipleAccountsRadio.getId() == id) {
                    accountReason = CancelReason.MULTIPLE_ACCOUNTS;
                } else if (binding.dontUseRadio.getId() == id) {
                    accountReason = CancelReason.DONT_USE;

                } else if (binding.otherRadio.getId() == id) {
                    accountReason = CancelReason.OTHER;
                }
            }
        });
    }

    @Override
    public CancelAccountStep2VM createViewModel() {
        MineViewModelFactory factory= MineViewModelFactory.getInstance(this.getApplication());
        return new ViewModelProvider(this, factory).get(CancelAccountStep2VM.class);
    }
    /**
     * The cancel button leaves the choice untouched; only the positive button submits.
     */
    public void showCancelConfirmDialog() {
        DialogBuilder builder = new DialogBuilder(this);
        builder.setTitle(getString(R.string.determine_cancellation));
        builder.setMessage(getString(R.string.determine_cancellation_tips));
        builder.setNegativeButton(getString(R.string.cancel));
        builder.setPositiveButton(getString(R.string.confirm));
        builder.setConfirmListener(new ConfirmListener() {
            @Override
            public void onAccepted() {
                // The reason is read when the user accepts, so it is whichever radio was last
                // checked, or null if none was.
                viewModel.submitCancelAccount(accountReason);
            }

            @Override
            public void onCancelled() {

            }
        });
        builder.show();
    }

    @Override
    public void initListeners() {
        // The Integer carried by the event is ignored; each emission only opens the confirm
        // dialog.
        viewModel.events.dismissEvent.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                showCancelConfirmDialog();
            }
        });
    }
    @Override
    public boolean isNavigationIconEnabled() {
        return true;
    }

    @Override public int getViewModelId() {return BR.vm;}
    @Override public int getLayoutId(Bundle savedInstanceState) { return R.layout.activity_cancel_account_step2; }

    @Override
    public boolean isToolbarBackgroundWhite() {
        return true;
    }
}
