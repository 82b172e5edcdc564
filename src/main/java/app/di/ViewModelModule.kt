/*
 * Maps each screen's view model to a Koin factory, so the framework creates them on request. Every
 * one except PlaceholderViewModel takes one constructor argument, filled by get() from whatever
 * the graph provides for that parameter's type.
 */
package app.di

import app.viewmodel.FindPasswordViewModel
import app.viewmodel.JoinViewModel
import app.viewmodel.LoginViewModel
import app.viewmodel.MainViewModel
import app.viewmodel.PlaceholderViewModel
import kr.alreto.partners.viewmodels.NotificationListViewModel
import kr.alreto.partners.viewmodels.NotificationSettingViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val viewModelModule = module {
    viewModel { JoinViewModel(get()) }
    viewModel {
        MainViewModel(
            get()
        )
    }
    // Takes no dependencies, so nothing is resolved from the graph.
    viewModel { PlaceholderViewModel() }
    viewModel { LoginViewModel(get()) }
    viewModel { FindPasswordViewModel(get()) }
    viewModel { NotificationListViewModel(get()) }
    viewModel { NotificationSettingViewModel(get()) }
}
