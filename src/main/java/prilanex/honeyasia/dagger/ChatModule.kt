/*
 * Binds the chat view handed to the constructor and builds a presenter from it; with no no-arg
 * constructor, a module instance must be given to the component builder.
 */
package prilanex.honeyasia.dagger

import dagger.Module
import dagger.Provides

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention

import prilanex.honeyasia.ui.main.chat.ChatPresenterImpl
import prilanex.honeyasia.ui.main.chat.ChatView

@Module
class ChatModule(val chatView: ChatView) {

    @Provides
    @Chat
    fun provideChatView(): ChatView = this.chatView

    /**
     * The binding key is ChatPresenterImpl itself, the inferred return type.
     */
    @Provides
    @Chat
    fun providePresenter(chatView: ChatView) = ChatPresenterImpl(chatView)

    @Scope
    @Retention(AnnotationRetention.RUNTIME)
    annotation class Chat

}
