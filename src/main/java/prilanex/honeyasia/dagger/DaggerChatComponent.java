/*
 * Wires ChatFragment's presenter. The Builder collects a ChatModule and an AppComponent, build
 * checks both and constructs the component, and initialize chains the ChatView factory into the
 * presenter factory. Each factory is wrapped in DoubleCheck, so it runs at most once per
 * component. inject then writes that single presenter into the fragment.
 */
package prilanex.honeyasia.dagger;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import prilanex.honeyasia.ui.main.chat.ChatFragment;
import prilanex.honeyasia.ui.main.chat.ChatFragment_MembersInjector;
import prilanex.honeyasia.ui.main.chat.ChatPresenterImpl;
import prilanex.honeyasia.ui.main.chat.ChatView;

public final class DaggerChatComponent implements ChatComponent {
  private Provider<ChatView> provideChatViewProvider;

  private Provider<ChatPresenterImpl> providePresenterProvider;

  private DaggerChatComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.provideChatViewProvider =
        DoubleCheck.provider(ChatModule_ProvideChatViewFactory.create(builder.chatModule));

    // Must run after the view provider is assigned, because the presenter factory keeps the
    // field's current value; swapping the two statements would hand it null.
    this.providePresenterProvider =
        DoubleCheck.provider(
            ChatModule_ProvidePresenterFactory.create(
                builder.chatModule, provideChatViewProvider));
  }

  @Override
  public void inject(ChatFragment fragment) {
    injectChatFragment(fragment);
  }

  /**
   * Two fragments injected by the same component receive the same presenter instance, since
   * DoubleCheck caches the first result.
   */
  private ChatFragment injectChatFragment(ChatFragment instance) {
    ChatFragment_MembersInjector.injectChatPresenter(
        instance, providePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private ChatModule chatModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both setters must have been called; a missing one throws IllegalStateException naming that
     * type.
     */
    public ChatComponent build() {
      if (chatModule == null) {
        throw new IllegalStateException(ChatModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerChatComponent(this);
    }

    public Builder chatModule(ChatModule chatModule) {
      this.chatModule = Preconditions.checkNotNull(chatModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
