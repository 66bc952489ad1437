package com.prironor.sdjk.ui.viewmodel

import com.prironor.sdjk.databinding.StringObservableField
import com.prironor.sdjk.ui.base.viewmodel.BaseViewModel

/** View model of the pre-exam secret paper (SecretBeforeExamActivity), bound as `secretModel`. */
class SecretBeforeExamModel : BaseViewModel() {
    /** "共 N 题" once the paper's questions are read. */
    val countText = StringObservableField()
}
