/*
 * Shows all melodies matching a search text as a paged list, plugging into
 * BasePagingMelodyFragment. readArgs fills the title and the searched text from navigation
 * arguments, and the other overrides supply the toolbar title, a search paging source, and the
 * routes to the purchase and auth screens. Both fields are lateinit, so reading them before
 * readArgs throws.
 */
package com.tortador.kcell.ui.search

import androidx.navigation.fragment.findNavController
import androidx.paging.rxjava2.RxPagingSource
import com.tortador.kcell.domain.global.models.Melody
import com.tortador.kcell.ui.global.BasePagingMelodyFragment
import com.tortador.kcell.util.extension.navigateSafe

class AllMelodySearchFragment : BasePagingMelodyFragment() {
    private lateinit var title: String
    private lateinit var searchedText: String

    override fun readArgs() {
        title = AllMelodySearchFragmentArgs.fromBundle(requireArguments()).title
        searchedText = AllMelodySearchFragmentArgs.fromBundle(requireArguments()).searchedText
    }

    override fun getToolbarTitle(): String = title

    /**
     * The paging source is built from the searchedText set in readArgs.
     */
    override fun getPagingSource(): RxPagingSource<Int, Melody> =
        presenter.basePagingMelodyInteractor.getSearchedMelodyPagingSource(searchedText)

    /**
     * A tap opens the purchase screen for the melody, identified by its idMmp.
     */
    override fun onItemClick(melody: Melody) {
        findNavController().navigateSafe(
            AllMelodySearchFragmentDirections
                .actionAllMelodySearchFragmentToPurchaseMelodyFragment(
                    melody.idMmp
                )
        )
    }

    override fun needOpenAuthScreen(requestCode: Int) {
        findNavController().navigateSafe(
            AllMelodySearchFragmentDirections
                .actionAllMelodySearchFragmentToAuthFragment(requestCode)
        )
    }

    /**
     * Left empty, so nothing happens after a forbidden request when the user cancels auth.
     */
    override fun whatDoIfForbiddenAndAuthIsCancelled() {}

    override fun showActivityMenu() = false
    override fun getEmptyLayoutId(): Int? = null

    /**
     * Returning false keeps a melody in the results after it is removed from favorites.
     */
    override fun deleteItemWhenRemoveFromFavorites(): Boolean {
        return false
    }
}
