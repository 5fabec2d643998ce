/*
 * Provides the photos view captured at construction and a photos presenter built from that view
 * and the app-wide SharedPreferences.
 */
package prilanex.honeyasia.dagger

import android.content.SharedPreferences

import dagger.Module
import dagger.Provides

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention

import prilanex.honeyasia.ui.main.profile.photos.PhotosPresenterImpl
import prilanex.honeyasia.ui.main.profile.photos.PhotosView

@Module
class PhotosModule(val photosView: PhotosView) {

    @Provides
    @Photos
    fun providePhotosView() = this.photosView

    /**
     * Dagger resolves both arguments: the view from providePhotosView, the preferences from
     * AppComponent.sharedPreferences().
     */
    @Provides
    @Photos
    fun providePhotosPresenter(photosView: PhotosView, sharedPreferences: SharedPreferences) =
            PhotosPresenterImpl(photosView, sharedPreferences)

    @Scope
    @Retention(AnnotationRetention.RUNTIME)
    annotation class Photos

}
