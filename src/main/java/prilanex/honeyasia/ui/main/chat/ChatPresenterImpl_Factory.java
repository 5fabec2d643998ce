/*
 * Creates a new ChatPresenterImpl on each get() from whatever ChatView its provider currently
 * yields; create wraps the constructor.
 */
package prilanex.honeyasia.ui.main.chat;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatPresenterImpl_Factory implements Factory<ChatPresenterImpl> {
  private final Provider<ChatView> chatViewProvider;

  public ChatPresenterImpl_Factory(Provider<ChatView> chatViewProvider) {
    this.chatViewProvider = chatViewProvider;
  }

  @Override
  public ChatPresenterImpl get() {
    // Nothing is cached, so two calls give two separate presenters.
    return new ChatPresenterImpl(chatViewProvider.get());
  }

  public static Factory<ChatPresenterImpl> create(Provider<ChatView> chatViewProvider) {
    return new ChatPresenterImpl_Factory(chatViewProvider);
  }
}
