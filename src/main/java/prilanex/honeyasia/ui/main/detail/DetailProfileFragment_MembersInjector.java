/*
 * Supplies a DetailProfileFragment with its detailProfilePresenter. injectMembers pulls one
 * DetailProfilePresenterImpl from the provider on each call and hands it to the static setter,
 * which assigns the field directly.
 */
package prilanex.honeyasia.ui.main.detail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DetailProfileFragment_MembersInjector implements MembersInjector<DetailProfileFragment> {
  private final Provider<DetailProfilePresenterImpl> detailProfilePresenterProvider;

  public DetailProfileFragment_MembersInjector(
      Provider<DetailProfilePresenterImpl> detailProfilePresenterProvider) {
    this.detailProfilePresenterProvider = detailProfilePresenterProvider;
  }

  public static MembersInjector<DetailProfileFragment> create(
      Provider<DetailProfilePresenterImpl> detailProfilePresenterProvider) {
    return new DetailProfileFragment_MembersInjector(detailProfilePresenterProvider);
  }

  @Override
  public void injectMembers(DetailProfileFragment instance) {
    // The provider is used when a fragment is injected, not when this injector is built. The
    // presenter and its own dependencies are therefore resolved only at injection time.
    injectDetailProfilePresenter(instance, detailProfilePresenterProvider.get());
  }

  public static void injectDetailProfilePresenter(DetailProfileFragment instance,
      DetailProfilePresenterImpl detailProfilePresenter) {
    instance.detailProfilePresenter = detailProfilePresenter;
  }
}
