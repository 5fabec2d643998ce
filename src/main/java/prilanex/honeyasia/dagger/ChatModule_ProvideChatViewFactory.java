/*
 * Adapts ChatModule.provideChatView to Dagger's Factory interface, so each get call asks the
 * module for a ChatView and refuses a null result.
 */
package prilanex.honeyasia.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import prilanex.honeyasia.ui.main.chat.ChatView;

public final class ChatModule_ProvideChatViewFactory implements Factory<ChatView> {
  private final ChatModule module;

  public ChatModule_ProvideChatViewFactory(ChatModule module) {
    this.module = module;
  }

  @Override
  public ChatView get() {
    // A null from the module fails here with NullPointerException rather than reaching an
    // injection site.
    return Preconditions.checkNotNull(
        module.provideChatView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ChatView> create(ChatModule module) {
    return new ChatModule_ProvideChatViewFactory(module);
  }
}
