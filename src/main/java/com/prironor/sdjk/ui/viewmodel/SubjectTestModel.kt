package com.prironor.sdjk.ui.viewmodel

import com.prironor.sdjk.ui.base.viewmodel.BaseViewModel

/** View model of the Subject 1/4 menu page (SubjectTestFragment); it holds no state of its own. */
class SubjectTestModel : BaseViewModel()
