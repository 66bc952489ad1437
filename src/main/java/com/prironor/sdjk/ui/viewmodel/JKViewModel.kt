package com.prironor.sdjk.ui.viewmodel

import com.prironor.sdjk.ui.base.viewmodel.BaseViewModel

/**
 * The home tab's view model; the tab keeps its state in the app-wide view model.
 */
class JKViewModel : BaseViewModel()
