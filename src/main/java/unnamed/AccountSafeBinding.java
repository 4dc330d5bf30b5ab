/*
 * Abstract data-binding class for an account-security screen. It holds final references to the
 * screen's views: the included TitleBar binding, a LinearLayoutCompat button container and four
 * SuperText views. It also has an AccountSafeVM slot that can be changed. The constructor passes
 * the component, root and field count to ViewDataBinding, then stores each view.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.garvivan.forum.view.supertext.SuperText;
import com.garvivan.forum.viewmodel.mine.AccountSafeVM;

public abstract class AccountSafeBinding extends ViewDataBinding {
  @NonNull
  public final SuperText actionView;

  @NonNull
  public final LinearLayoutCompat buttonContainer;

  @NonNull
  public final SuperText descriptionView;

  @NonNull
  public final SuperText footerView;

  @NonNull
  public final TitleBar includedBinding;

  @NonNull
  public final SuperText titleView;

  /**
   * Not final and not set by the constructor, so it stays null until something assigns it.
   */
  public AccountSafeVM mViewModel;

  public AccountSafeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleBar includedBinding, SuperText titleView, SuperText descriptionView,
      SuperText actionView, LinearLayoutCompat buttonContainer, SuperText footerView) {
    // The parameter order differs from the order the fields are declared in, so callers must pass
    // the views in constructor order, not field order.
    super(_bindingComponent, _root, _localFieldCount);
    this.includedBinding = includedBinding;
    this.titleView = titleView;
    this.descriptionView = descriptionView;
    this.actionView = actionView;
    this.buttonContainer = buttonContainer;
    this.footerView = footerView;
  }
}
