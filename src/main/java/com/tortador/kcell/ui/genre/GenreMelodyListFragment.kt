/*
 * Pages the melodies of one genre, taking the genre id and toolbar title from the navigation
 * arguments. readArgs must run before getToolbarTitle or getPagingSource, because both read
 * lateinit fields that only readArgs sets; reading them earlier throws
 * UninitializedPropertyAccessException. Item clicks open the purchase screen with the melody's
 * idMmp, and auth requests open the auth screen with their request code. The activity menu stays
 * visible and unfavorited items stay in the list.
 */
package com.tortador.kcell.ui.genre

import android.util.Log
import androidx.navigation.fragment.findNavController
import androidx.paging.rxjava2.RxPagingSource
import com.tortador.kcell.data.network.GenreIds
import com.tortador.kcell.domain.global.models.Melody
import com.tortador.kcell.ui.global.BasePagingMelodyFragment
import com.tortador.kcell.util.extension.navigateSafe

class GenreMelodyListFragment : BasePagingMelodyFragment() {

    private lateinit var genreId: GenreIds
    private lateinit var title: String

    override fun showActivityMenu(): Boolean {
        return true
    }

    /**
     * requireArguments throws IllegalStateException when the fragment was created without
     * arguments; the bundle is parsed once for each field.
     */
    override fun readArgs() {
        genreId = GenreMelodyListFragmentArgs.fromBundle(requireArguments()).idGenre
        title = GenreMelodyListFragmentArgs.fromBundle(requireArguments()).title
        Log.d("myLog", "genreId = $genreId")
    }

    override fun getToolbarTitle(): String {
        return title
    }

    override fun getPagingSource(): RxPagingSource<Int, Melody> {
        return presenter.basePagingMelodyInteractor.getGenrePagingSource(genreId)
    }

    override fun onItemClick(melody: Melody) {
        val action =
            GenreMelodyListFragmentDirections.actionMelodyListFragmentToPurchaseMelodyFragment(
                melody.idMmp
            )
        findNavController().navigateSafe(action)
    }

    override fun needOpenAuthScreen(requestCode: Int) {
        val action =
            GenreMelodyListFragmentDirections.actionMelodyListFragmentToAuthFragment(requestCode)
        findNavController().navigateSafe(action)
    }

    override fun deleteItemWhenRemoveFromFavorites(): Boolean {
        return false
    }

    override fun whatDoIfForbiddenAndAuthIsCancelled() {

    }

    /**
     * With null, setEmptyState only hides the list and progress bar and adds no layout.
     */
    override fun getEmptyLayoutId(): Int? {
        return null
    }
}
