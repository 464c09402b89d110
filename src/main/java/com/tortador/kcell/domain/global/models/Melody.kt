/*
 * Holds one catalogue melody; as a MediaResource it gives the player a Uri built from its mp3
 * path.
 */
package com.tortador.kcell.domain.global.models

import android.net.Uri
import com.tortador.kcell.player.MediaResource
import java.io.Serializable

data class Melody(
    val idArtist: String,
    val idMmp: Int,
    val imgPath: String,
    val mp3Path: String,
    val rbtCode: String,
    val title: String,
    val titleArtist: String,
    val price: String,
    var favorite: Boolean,
    val discont: Boolean,
    val available: Boolean,
    val mostPurchased: Boolean,
) : MediaResource, Serializable {

    /**
     * Built anew from mp3Path on every read, never cached.
     */
    override val url: Uri
        get() = Uri.parse(mp3Path)
}
