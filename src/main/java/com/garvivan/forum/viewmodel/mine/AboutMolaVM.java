/*
 * Holds an empty page title and three click commands. Each command builds a new Bundle, puts one
 * AgreementType value under IntentKeys.URL and opens WebChromeActivity with it. The three values
 * are community norms, service agreement and privacy policy.
 */
package com.garvivan.forum.viewmodel.mine;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.garvivan.forum.activity.mine.WebChromeActivity;

import me.goldze.mvvmhabit.base.BaseViewModel;

import unnamed.AgreementType;
import unnamed.ForumRepository;
import unnamed.IntentKeys;
import unnamed.VoidAction;
import androidx.databinding.ObservableField;
import unnamed.BindingCommand;

public class AboutMolaVM extends BaseViewModel<ForumRepository> {

  /**
   * Created empty, and nothing in this class sets it.
   */
  public ObservableField<String> pageTitle;
  public BindingCommand openCommunityNormsCommand;
  public BindingCommand openPrivacyPolicyCommand;
  public BindingCommand openServiceAgreementCommand;

  public AboutMolaVM(@NonNull Application application, ForumRepository repository) {
    super(application, repository);
    this.pageTitle = new ObservableField();
    this.openCommunityNormsCommand = new BindingCommand(new VoidAction() {
      @Override
      public void call() {
        Bundle bundle = new Bundle();
        // The URL comes from AgreementType.getValue(), so changing that constant changes the page
        // this command opens.
        bundle.putString(IntentKeys.URL, AgreementType.COMMUNITY_NORMS.getValue());
        // The qualified AboutMolaVM.this reaches the view model's startActivity from inside the
        // anonymous VoidAction.
        AboutMolaVM.this.startActivity(WebChromeActivity.class, bundle);
      }
    });
    this.openServiceAgreementCommand = new BindingCommand(new VoidAction() {
      @Override
      public void call() {
        Bundle bundle = new Bundle();
        bundle.putString(IntentKeys.URL, AgreementType.SERVICE_AGREEMENT.getValue());
        AboutMolaVM.this.startActivity(WebChromeActivity.class, bundle);
      }
    });
    this.openPrivacyPolicyCommand = new BindingCommand(new VoidAction() {
      @Override
      public void call() {
        Bundle bundle = new Bundle();
        bundle.putString(IntentKeys.URL, AgreementType.PRIVACY_POLICY.getValue());
        AboutMolaVM.this.startActivity(WebChromeActivity.class, bundle);
      }
    });
  }
}
