/*
 * Exposes one paging flow of short videos, taken from the ShortVideoRepository singleton.
 */
package com.prironor.sdjk.ui.viewmodel

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.paging.ShortVideoRepository
import com.prironor.sdjk.model.bean.ShortVideoBean
import com.prironor.sdjk.ui.base.viewmodel.BaseViewModel
import kotlinx.coroutines.flow.Flow

/** The short-video feed, paged and kept across configuration changes. */
class ShortVideoModel : BaseViewModel() {
    /**
     * cachedIn keeps the loaded pages in viewModelScope, so a collector after a configuration
     * change gets them again without reloading.
     */
    val cachedPagingData: Flow<PagingData<ShortVideoBean>> =
        ShortVideoRepository.instance.createFlow().cachedIn(viewModelScope)
}
