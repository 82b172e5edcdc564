/*
 * Registers the auth repositories as Koin singletons; each get() resolves one constructor argument
 * by its declared type from whatever modules are loaded.
 */
package app.di

import app.auth.FindPasswordRepository
import app.auth.JoinRepository
import app.auth.LoginRepository
import app.auth.PushRepository
import org.koin.dsl.module

object DomainModule {

    val module = module {
        single { JoinRepository(get()) }
        single { LoginRepository(get(), get()) }
        single { FindPasswordRepository(get())}
        single { PushRepository(get(), get(), get(), get()) }
    }
}
