package com.prironor.sdjk.common

import androidx.lifecycle.MutableLiveData

/**
 * Holds the result of one request for the screen that made it.
 */
open class SingleLiveData<T> : MutableLiveData<T>()
