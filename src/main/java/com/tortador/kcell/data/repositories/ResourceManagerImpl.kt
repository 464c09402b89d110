/*
 * Resolves string, array, plural, colour and drawable resources through the injected Context, and
 * maps the app's current locale to a Language value.
 */
package com.tortador.kcell.data.repositories

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.core.os.ConfigurationCompat
import com.tortador.kcell.data.network.Language
import com.tortador.kcell.domain.global.repositories.ResourceManager
import javax.inject.Inject

class ResourceManagerImpl @Inject constructor(private val context: Context) : ResourceManager {

    /**
     * The !! asserts a non-null value from the platform-typed return, so a null would throw
     * NullPointerException here.
     */
    override fun getString(id: Int) = context.getString(id)!!

    override fun getString(id: Int, args: String) = context.getString(id, args)!!

    override fun getStringArray(id: Int) = context.resources.getStringArray(id)!!

    override fun getColor(id: Int) = ContextCompat.getColor(context, id)

    override fun getDrawable(id: Int) = ContextCompat.getDrawable(context, id)

    override fun getQuantityString(id: Int, quantity: Int, formatArgs: Any) = context.resources.getQuantityString(id, quantity, formatArgs)!!

    override fun getLanguage(): Language {
        try {
            val packageManager = context.packageManager
            val applicationInfo = packageManager.getResourcesForApplication(context.packageName)
            // Uses the first locale of the application's resource configuration. "en" maps to EN
            // and "kk" maps to KZ, while any other language or a missing locale falls back to RU.
            return when (ConfigurationCompat.getLocales(applicationInfo.configuration)[0]?.language) {
                "en" -> Language.EN
                "kk" -> Language.KZ
                else -> Language.RU
            }
        } catch (e: java.lang.Exception) {
            // The exception is rethrown unchanged, so a failure from getResourcesForApplication
            // reaches the caller as is.
            throw e
        }
    }
}
