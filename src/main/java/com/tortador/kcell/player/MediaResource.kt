/*
 * Describes any playable item by the URI that the player loads it from.
 */
package com.tortador.kcell.player

import android.net.Uri

interface MediaResource {
    val url: Uri
}
