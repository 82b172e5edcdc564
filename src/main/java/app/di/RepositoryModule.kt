/*
 * Registers one shared NotificationRepository, built by RepositoryFactory.
 */
package app.di

import app.repository.NotificationRepository
import org.koin.dsl.module

val dataModule = module {
    single<NotificationRepository>(definition = RepositoryFactory)
}
