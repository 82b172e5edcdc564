/*
 * Registers PreferenceStore and NotificationHelper as Koin singletons, each created once from one
 * dependency resolved from the scope.
 */
package app.di

import app.auth.PreferenceStore
import app.notify.NotificationHelper
import org.koin.dsl.module

object DataModule {

    val module = module {
        single { PreferenceStore(get()) }
        single { NotificationHelper(get()) }
    }
}
