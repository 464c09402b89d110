// Stands in for PagingRx of androidx.paging:paging-rxjava2, which cannot be had here: the two
// calls MyMelodiesPresenter makes, handed on to the extensions in RxPagingData.kt.
package androidx.paging.rxjava2

import androidx.paging.Pager
import androidx.paging.PagingData
import io.reactivex.Observable
import kotlinx.coroutines.CoroutineScope

object PagingRx {

    fun <Key : Any, Value : Any> getObservable(pager: Pager<Key, Value>): Observable<PagingData<Value>> =
        pager.observable

    fun <T : Any> cachedIn(observable: Observable<PagingData<T>>, scope: CoroutineScope): Observable<PagingData<T>> =
        observable.cachedIn(scope)
}
