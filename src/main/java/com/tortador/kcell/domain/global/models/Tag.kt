/*
 * Describes a tag with a default for every field; the JSON key addStr2 is read into the integer
 * price.
 */
package com.tortador.kcell.domain.global.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Tag (
	val idTag: Int = 0,
	val imgPath: String = "",
	val langs: List<Lang> = ArrayList(),
	val title: String = "",
	val addStr1: String = "",
	@SerializedName("addStr2")
	val price: Int = 0
) : Serializable
