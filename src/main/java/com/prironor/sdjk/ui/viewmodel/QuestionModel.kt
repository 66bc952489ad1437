package com.prironor.sdjk.ui.viewmodel

import androidx.databinding.ObservableInt
import com.prironor.sdjk.databinding.BooleanObservableField
import com.prironor.sdjk.databinding.StringObservableField
import com.prironor.sdjk.ui.base.viewmodel.BaseViewModel

/**
 * State of one question page, bound by the single and the multiple choice layouts.
 */
class QuestionModel : BaseViewModel() {
    /** The answer can be shown without answering (not in timed sessions). */
    val submitEnabled = BooleanObservableField()
    /** An option was chosen: the explanation panel shows. */
    val answerChecked = BooleanObservableField()
    /** The answer line shows. */
    val answered = BooleanObservableField()
    /** The issue and answer audio is playing. */
    val audioPlaying = BooleanObservableField()
    /** The explanation audio exists. */
    val hasExplainAudio = BooleanObservableField()
    /** The multiple choice options can no longer be changed. */
    val locked = BooleanObservableField()
    /** The question image's address. */
    val imageUrl = StringObservableField()
    /** The explanation video's address. */
    val explainVideoUrl = StringObservableField()
    /** The answer shown under the options. */
    val correctAnswer = StringObservableField()
    /** The explanation text. */
    val explainText = StringObservableField()
    val submitVisibility = ObservableInt()
}
