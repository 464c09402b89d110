package com.tortador.kcell.presentation.presenter.main

import android.util.Log
import com.tortador.kcell.domain.global.repositories.PreferencesRepository
import com.tortador.kcell.domain.global.repositories.ResourceManager
import com.tortador.kcell.presentation.view.main.MainView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import moxy.MvpPresenter

/**
 * Presenter of the main activity: opens the tutorial on the very first start and asks for a
 * rating once the app has been launched often enough.
 */
class MainPresenter @Inject constructor(
    private val preferencesRepository: PreferencesRepository,
    private val resourceManager: ResourceManager
) : MvpPresenter<MainView>() {

    companion object {
        /**
         * Launches counted before the rating dialog is shown; "later" starts the count again.
         */
        const val LAUNCH_COUNT_FOR_RATING = 5
        private const val ERROR_LOG_TAG = "errorLogTag"
    }

    private val compositeDisposable = CompositeDisposable()

    /**
     * Runs once per presenter, i.e. once per launch: isFirstStart clears its flag and
     * increaseAndGetLaunchAppCount counts on every subscription.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        checkFirstStart()
        countLaunch()
    }

    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.dispose()
    }

    /**
     * The user agreed to rate: the counter stops for good and the store page opens.
     */
    fun rateAppOnClick() {
        preferencesRepository.setUserRatedApp(true)
        // The rated flag is written before the store page opens, so the rating is kept even if the
        // page fails to open.
        viewState.openAppInPlayMarket()
    }

    /**
     * The user asked to be reminded later: counting starts again from zero.
     */
    fun rateLaterOnClick() {
        // After the reset the next launch counts 1, so the dialog returns on the fifth launch from
        // here.
        preferencesRepository.resetLaunchAppCount()
    }

    private fun checkFirstStart() {
        // Read on io and answered on the main thread. A failure is only logged and no tutorial
        // opens.
        compositeDisposable.add(preferencesRepository.isFirstStart()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ isFirstStart ->
                if (isFirstStart) viewState.openTutorialScreen()
            }, { e ->
                Log.d(ERROR_LOG_TAG, "isFirstStart error = $e")
            }))
    }

    private fun countLaunch() {
        // With LAUNCH_COUNT_FOR_RATING 5, launches 1 to 4 show nothing and the fifth shows the
        // dialog. The test is >=, so every later launch shows it again until rate or later is
        // chosen. A failure is only logged.
        compositeDisposable.add(preferencesRepository.increaseAndGetLaunchAppCount()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ launchCount ->
                // 0 means the user has already rated the app.
                if (launchCount >= LAUNCH_COUNT_FOR_RATING) viewState.showRatingDialog()
            }, { e ->
                Log.d(ERROR_LOG_TAG, "launch count error = $e")
            }))
    }
}
