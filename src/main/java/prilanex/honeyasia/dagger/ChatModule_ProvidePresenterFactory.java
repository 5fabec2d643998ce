/*
 * Builds ChatPresenterImpl objects for Dagger by first pulling a ChatView from the supplied
 * provider and handing it to ChatModule.providePresenter. The view provider decides whether the
 * view is shared or fresh, and this factory adds no caching of its own.
 */
package prilanex.honeyasia.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import prilanex.honeyasia.ui.main.chat.ChatPresenterImpl;
import prilanex.honeyasia.ui.main.chat.ChatView;

public final class ChatModule_ProvidePresenterFactory implements Factory<ChatPresenterImpl> {
  private final ChatModule module;

  private final Provider<ChatView> chatViewProvider;

  public ChatModule_ProvidePresenterFactory(ChatModule module, Provider<ChatView> chatViewProvider) {
    this.module = module;
    this.chatViewProvider = chatViewProvider;
  }

  @Override
  public ChatPresenterImpl get() {
    // The view is fetched on every call, and a null presenter from the module is rejected with
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.providePresenter(chatViewProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ChatPresenterImpl> create(
      ChatModule module, Provider<ChatView> chatViewProvider) {
    return new ChatModule_ProvidePresenterFactory(module, chatViewProvider);
  }
}
