package com.prironor.sdjk.ui.viewmodel

import com.prironor.sdjk.ui.base.viewmodel.BaseViewModel

/** View model of the column lists (ClassifyExerciseActivity, ExcellentExerciseActivity, PlacesProjectActivity): the question-bank queries run in its scope. */
class ClassifyExerciseModel : BaseViewModel()
