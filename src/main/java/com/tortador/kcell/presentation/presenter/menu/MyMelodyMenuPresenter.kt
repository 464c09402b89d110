/*
 * Reads the show_prices flag from Firebase Remote Config and turns a response date string into
 * day.month.year text. A null or unparseable date yields the localized no-data message instead.
 */
package com.tortador.kcell.presentation.presenter.menu

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.tortador.kcell.R
import com.tortador.kcell.domain.global.repositories.ResourceManager
import com.tortador.kcell.presentation.view.menu.MyMelodyMenuView
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject
import moxy.MvpPresenter

class MyMelodyMenuPresenter @Inject constructor(
    private val remoteConfig: FirebaseRemoteConfig,
    private val resourceManager: ResourceManager
) : MvpPresenter<MyMelodyMenuView>() {

    /**
     * Read on each access rather than cached, so it reflects whatever values Remote Config has
     * active at that moment.
     */
    val remoteConfigIsShowPrice: Boolean
        get() = remoteConfig.getBoolean("show_prices")

    fun convertResponseDate(responseDate: String?): String {
        // Fetched up front because both the null case and a failed parse return this same text.
        val msgNoData = resourceManager.getString(R.string.no_data_to_display)

        if (responseDate == null) return msgNoData

        // Reads the date and time and ignores what follows, such as the fractional seconds, e.g.
        // "2023-04-05T10:20:30.123456" becomes "05.04.2023"; a mismatched string gives null.
        val responseDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())

        // The ParsePosition overload returns null instead of throwing. Both formatters use the
        // default time zone, so the displayed day matches the day written in the string.
        return responseDateFormat.parse(responseDate, ParsePosition(0))?.let {
            SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(it)
        } ?: msgNoData
    }
}
