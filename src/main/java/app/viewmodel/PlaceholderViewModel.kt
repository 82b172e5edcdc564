/*
 * Declares no members beyond those of NavigationViewModel.
 */
package app.viewmodel

import app.base.NavigationViewModel

class PlaceholderViewModel : NavigationViewModel()
