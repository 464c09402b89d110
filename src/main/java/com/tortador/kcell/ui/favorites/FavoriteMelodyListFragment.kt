/*
 * Sets up a favorites melody list that hides the activity menu, titles the toolbar with the
 * favorites string and pages melodies from the interactor's favorite source. Unfavorited items are
 * removed from the list, and a dedicated layout is shown when the list is empty. Item clicks open
 * the purchase screen with the melody's idMmp, and auth requests open the auth screen with their
 * request code.
 */
package com.tortador.kcell.ui.favorites

import androidx.navigation.fragment.findNavController
import androidx.paging.rxjava2.RxPagingSource
import com.tortador.kcell.R
import com.tortador.kcell.domain.global.models.Melody
import com.tortador.kcell.ui.global.BasePagingMelodyFragment
import com.tortador.kcell.ui.global.MainScreen
import com.tortador.kcell.ui.main.MainActivity
import com.tortador.kcell.util.extension.navigateSafe

class FavoriteMelodyListFragment : BasePagingMelodyFragment() {

    override fun showActivityMenu(): Boolean {
        return false
    }

    override fun onItemClick(melody: Melody) {
        val action =
            FavoriteMelodyListFragmentDirections.actionFavoriteMelodyListFragmentToPurchaseMelodyFragment(
                melody.idMmp
            )
        findNavController().navigateSafe(action)
    }

    override fun getToolbarTitle(): String {
        return getString(R.string.favorites)
    }

    override fun needOpenAuthScreen(requestCode: Int) {
        val action =
            FavoriteMelodyListFragmentDirections.actionFavoriteMelodyListFragmentToAuthFragment(
                requestCode
            )
        findNavController().navigateSafe(action)
    }

    /**
     * Casts the host to MainActivity, so any other host throws ClassCastException, and sends it to
     * the home screen.
     */
    override fun whatDoIfForbiddenAndAuthIsCancelled() {
        (requireActivity() as MainActivity).openScreen(MainScreen.HOME_SCREEN)
    }

    override fun getPagingSource(): RxPagingSource<Int, Melody> {
        return presenter.basePagingMelodyInteractor.getFavoriteMelodyPagingSource()
    }

    /**
     * This screen takes no navigation arguments.
     */
    override fun readArgs() {

    }

    override fun getEmptyLayoutId() = R.layout.layout_empty_favorite_melody

    override fun deleteItemWhenRemoveFromFavorites() = true

}
