/*
 * Shared page size that each melody paging source requests per load.
 */
package com.tortador.kcell.paging

object PagingConfig {

    const val PAGE_SIZE = 30

}
