/*
 * Builds ChatFragment's graph under @Chat scope, drawing shared bindings from a supplied
 * AppComponent.
 */
package prilanex.honeyasia.dagger

import dagger.Component

import prilanex.honeyasia.dagger.ChatModule.Chat
import prilanex.honeyasia.ui.main.chat.ChatFragment

@Chat
@Component(dependencies = [AppComponent::class], modules = [ChatModule::class])
interface ChatComponent {
    fun inject(chatFragment: ChatFragment)
}
