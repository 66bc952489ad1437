package com.prironor.sdjk.ui.viewmodel

import com.prironor.sdjk.ui.base.viewmodel.BaseViewModel

/** View model of the technique experience centre (TechExpActivity); it holds no state of its own. */
class TechExpModel : BaseViewModel()
