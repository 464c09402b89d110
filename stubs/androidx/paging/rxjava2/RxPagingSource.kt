// Stands in for RxPagingSource of androidx.paging:paging-rxjava2, which cannot be had here:
// a paging-common PagingSource whose pages come from an RxJava 2 Single.
package androidx.paging.rxjava2

import androidx.paging.PagingSource
import io.reactivex.Single
import kotlinx.coroutines.rx2.await

abstract class RxPagingSource<Key : Any, Value : Any> : PagingSource<Key, Value>() {

    abstract fun loadSingle(params: LoadParams<Key>): Single<LoadResult<Key, Value>>

    // Awaiting disposes the Single's subscription when the load is cancelled.
    final override suspend fun load(params: LoadParams<Key>): LoadResult<Key, Value> =
        loadSingle(params).await()
}
