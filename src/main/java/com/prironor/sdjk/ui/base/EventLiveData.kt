package com.prironor.sdjk.ui.base

import com.kunminx.architecture.ui.callback.UnPeekLiveData

/**
 * A one-off event: observers get the values set after they start observing, never an earlier one
 * again (a toast is not repeated when a screen is re-created).
 */
class EventLiveData<T> : UnPeekLiveData<T>()
