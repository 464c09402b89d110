/*
 * Scales sizes by the system display density; the Int versions truncate, so at density 1.5,
 * 10.toDp() gives 15 and 3.toPx() gives 2.
 */
package com.tortador.kcell.util.extension

import android.content.res.Resources

fun Int.toDp(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()

fun Int.toPx(): Int = (this / Resources.getSystem().displayMetrics.density).toInt()

fun Float.toDp(): Float = this * Resources.getSystem().displayMetrics.density

fun Float.toPx(): Float = this / Resources.getSystem().displayMetrics.density
