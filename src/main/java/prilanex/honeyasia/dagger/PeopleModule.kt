/*
 * Builds a PeoplePresenterImpl from the people view given to the constructor alone; no preferences
 * are injected here.
 */
package prilanex.honeyasia.dagger

import dagger.Module
import dagger.Provides

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention

import prilanex.honeyasia.ui.main.people.PeoplePresenterImpl
import prilanex.honeyasia.ui.main.people.PeopleView

@Module
class PeopleModule(val peopleView: PeopleView) {

    @Provides
    @People
    fun providePeopleView() = this.peopleView

    @Provides
    @People
    fun providePeoplePresenter(peopleView: PeopleView) =
            PeoplePresenterImpl(peopleView)

    @Scope
    @Retention(AnnotationRetention.RUNTIME)
    annotation class People

}
