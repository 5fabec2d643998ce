/*
 * Graph for PhotosFragment, scoped @Photos, with SharedPreferences reachable only through the
 * AppComponent it depends on.
 */
package prilanex.honeyasia.dagger

import dagger.Component

import prilanex.honeyasia.dagger.PhotosModule.Photos
import prilanex.honeyasia.ui.main.profile.photos.PhotosFragment

@Photos
@Component(dependencies = [AppComponent::class], modules = [PhotosModule::class])
interface PhotosComponent {
    fun inject(photosFragment: PhotosFragment)
}
