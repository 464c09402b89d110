/*
 * Base Rx paging source requiring subclasses to expose a mutable melody list, data.
 */
package com.tortador.kcell.paging.paging_source

import androidx.paging.rxjava2.RxPagingSource
import com.tortador.kcell.domain.global.models.Melody

abstract class AbsMelodyPagingSource<Key : Any, Value : Any> : RxPagingSource<Key, Value>() {

    abstract val data: MutableList<Melody>

}
