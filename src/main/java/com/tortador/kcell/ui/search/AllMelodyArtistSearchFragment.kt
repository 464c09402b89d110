/*
 * Shows all melodies of one artist as a paged list, plugging into BasePagingMelodyFragment.
 * readArgs fills the title and artistId from navigation arguments, and the other overrides supply
 * the toolbar title, a paging source for that artist, and the routes to the purchase and auth
 * screens. Because title is lateinit, getToolbarTitle throws if it runs before readArgs.
 */
package com.tortador.kcell.ui.search

import androidx.navigation.fragment.findNavController
import androidx.paging.rxjava2.RxPagingSource
import com.tortador.kcell.domain.global.models.Melody
import com.tortador.kcell.ui.global.BasePagingMelodyFragment
import com.tortador.kcell.util.extension.navigateSafe

class AllMelodyArtistSearchFragment : BasePagingMelodyFragment() {
    private lateinit var title: String
    /**
     * Stays 0 until readArgs sets it from the arguments.
     */
    private var artistId: Int = 0

    override fun readArgs() {
        title = AllMelodyArtistSearchFragmentArgs.fromBundle(requireArguments()).title
        artistId = AllMelodyArtistSearchFragmentArgs.fromBundle(requireArguments()).artistId
    }

    override fun getToolbarTitle(): String = title

    override fun getPagingSource(): RxPagingSource<Int, Melody> =
        presenter.basePagingMelodyInteractor.getArtistMelodyPagingSource(artistId)

    /**
     * Opens the purchase screen for the tapped melody, identified by its idMmp.
     */
    override fun onItemClick(melody: Melody) {
        findNavController().navigateSafe(
            AllMelodyArtistSearchFragmentDirections
                .actionAllMelodyArtistSearchFragmentToPurchaseMelodyFragment(
                    melody.idMmp
                )
        )
    }

    override fun needOpenAuthScreen(requestCode: Int) {
        findNavController().navigateSafe(
            AllMelodyArtistSearchFragmentDirections
                .actionAllMelodyArtistSearchFragmentToAuthFragment(requestCode)
        )
    }

    /**
     * Left empty, so nothing happens after a forbidden request when the user cancels auth.
     */
    override fun whatDoIfForbiddenAndAuthIsCancelled() {}

    override fun showActivityMenu() = false
    override fun getEmptyLayoutId(): Int? = null

    /**
     * Returning false keeps a melody in this list after it is removed from favorites.
     */
    override fun deleteItemWhenRemoveFromFavorites(): Boolean {
        return false
    }
}
