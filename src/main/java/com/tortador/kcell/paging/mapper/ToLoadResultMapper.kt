/*
 * Turns one fetched page of melodies into a Paging LoadResult.Page with no previous key.
 */
package com.tortador.kcell.paging.mapper

import androidx.paging.PagingSource
import com.tortador.kcell.domain.global.models.Melody
import io.reactivex.functions.Function

class ToLoadResultMapper(
        private val currentPage: Int
) : Function<List<Melody>, PagingSource.LoadResult<Int, Melody>> {

    override fun apply(melodyList: List<Melody>): PagingSource.LoadResult<Int, Melody> {
        // An empty page ends paging with a null next key; otherwise page 2 yields next key 3.
        val nextPage = if (melodyList.isEmpty()) null else currentPage.inc()
        return PagingSource.LoadResult.Page(melodyList, null, nextPage)
    }

}
