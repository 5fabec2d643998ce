/*
 * Binds the view given at construction and combines it with the app's SharedPreferences to build
 * the detail profile presenter, once per component instance.
 */
package prilanex.honeyasia.dagger

import android.content.SharedPreferences

import dagger.Module
import dagger.Provides

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention

import prilanex.honeyasia.ui.main.detail.DetailProfilePresenterImpl
import prilanex.honeyasia.ui.main.detail.DetailProfileView

@Module
class DetailProfileModule(val detailProfileView: DetailProfileView) {

    @Provides
    @DetailProfile
    fun provideDetailView() = this.detailProfileView

    /**
     * SharedPreferences resolves only because AppComponent exposes sharedPreferences(); a
     * component dependency shares provision methods, not its modules' bindings.
     */
    @Provides
    @DetailProfile
    fun provideDetailProfilePresenter(detailProfileView: DetailProfileView,
                                      sharedPreferences: SharedPreferences) =
            DetailProfilePresenterImpl(detailProfileView, sharedPreferences)

    @Scope
    @Retention(AnnotationRetention.RUNTIME)
    annotation class DetailProfile

}
