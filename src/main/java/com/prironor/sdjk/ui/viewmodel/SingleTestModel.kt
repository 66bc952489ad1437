package com.prironor.sdjk.ui.viewmodel

import com.prironor.sdjk.databinding.IntObservableField
import com.prironor.sdjk.databinding.StringObservableField
import com.prironor.sdjk.ui.base.viewmodel.BaseViewModel

/**
 * The single-test result screen's counts, score and time, as TrainSingleTestResultActivity sets
 * them from its extras.
 */
class SingleTestModel : BaseViewModel() {
    val wrongCount = IntObservableField()
    val correctCount = IntObservableField()
    val currentIndex = IntObservableField()
    val totalCount = IntObservableField()
    val tip = StringObservableField()
}
