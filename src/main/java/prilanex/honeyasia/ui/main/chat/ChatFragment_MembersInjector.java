/*
 * Sets a ChatFragment's chatPresenter field from a provider. injectMembers fetches one
 * ChatPresenterImpl per call and passes it to the static setter, which can also be called
 * directly.
 */
package prilanex.honeyasia.ui.main.chat;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatFragment_MembersInjector implements MembersInjector<ChatFragment> {
  private final Provider<ChatPresenterImpl> chatPresenterProvider;

  public ChatFragment_MembersInjector(Provider<ChatPresenterImpl> chatPresenterProvider) {
    this.chatPresenterProvider = chatPresenterProvider;
  }

  public static MembersInjector<ChatFragment> create(
      Provider<ChatPresenterImpl> chatPresenterProvider) {
    return new ChatFragment_MembersInjector(chatPresenterProvider);
  }

  @Override
  public void injectMembers(ChatFragment instance) {
    // The provider is asked on every injection, so injecting the same fragment again replaces its
    // presenter.
    injectChatPresenter(instance, chatPresenterProvider.get());
  }

  public static void injectChatPresenter(ChatFragment instance, ChatPresenterImpl chatPresenter) {
    instance.chatPresenter = chatPresenter;
  }
}
