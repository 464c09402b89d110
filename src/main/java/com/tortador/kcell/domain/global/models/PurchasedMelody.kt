/*
 * Holds one purchased melody's record and gives it to the player as a MediaResource, deriving the
 * playback Uri from content.mp3Path. Serializable lets whole instances be passed along; only
 * rbtActive and rftActive can change after construction.
 */
package com.tortador.kcell.domain.global.models

import android.net.Uri
import android.util.Log
import com.tortador.kcell.player.MediaResource
import java.io.Serializable

data class PurchasedMelody(
    val dateNextPay: String,
    val dateDelete: String,
    val activeRule: Boolean,
    val available: Boolean,
    val content: Content,
    val contentType: String,
    val dateAdded: String,
    val idContent: Int,
    val idCost: Int,
    val idObject: Int,
    val isFavorite: Boolean,
    val melodyType: String,
    val objectName: String,
    var rbtActive: Boolean,
    val rbtDefault: Boolean,
    var rftActive: Boolean,
    val rftDefault: Boolean,
    val trial: Boolean
) : MediaResource, Serializable {

    override val url: Uri get() {
        // USERTONE paths are treated as relative and joined to the tones host, while every other
        // content type must already hold a full URI.
        return if (contentType == "USERTONE") {
            Log.d("myLog", Uri.parse("https://tones.example" + content.mp3Path).toString())
            Uri.parse("https://tones.example" + content.mp3Path)!!
        } else {
            Uri.parse(content.mp3Path)!!
        }
    }
}
