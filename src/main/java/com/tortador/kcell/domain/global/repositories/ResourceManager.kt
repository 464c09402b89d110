/*
 * Puts Android resource lookup behind an interface: drawables, strings, string arrays, plurals and
 * colours by annotated resource id, plus the current Language.
 */
package com.tortador.kcell.domain.global.repositories

import android.graphics.drawable.Drawable
import androidx.annotation.ArrayRes
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import com.tortador.kcell.data.network.Language

interface ResourceManager {

    /**
     * The drawable may come back null.
     */
    fun getDrawable(@DrawableRes id: Int): Drawable?

    fun getString(@StringRes id: Int): String

    /**
     * Takes exactly one String format argument, not varargs.
     */
    fun getString(@StringRes id: Int, args: String): String

    fun getStringArray(@ArrayRes id: Int): Array<String>

    /**
     * formatArgs is one value, not varargs.
     */
    fun getQuantityString(@PluralsRes id: Int, quantity: Int, formatArgs: Any): String

    fun getColor(@ColorRes id: Int): Int

    fun getLanguage(): Language

}
