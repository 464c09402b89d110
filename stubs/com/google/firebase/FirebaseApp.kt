// Stands in for FirebaseApp of Firebase (com.google.firebase:firebase-common), which cannot be had
// here: it keeps the application context that the remote config stand-in reads its defaults with.
package com.google.firebase

import android.content.Context

class FirebaseApp private constructor(val applicationContext: Context) {

    companion object {
        @Volatile
        private var instance: FirebaseApp? = null

        @JvmStatic
        fun initializeApp(context: Context): FirebaseApp = synchronized(this) {
            // Unlike Firebase, never null for missing options.
            instance ?: FirebaseApp(context.applicationContext ?: context).also { instance = it }
        }

        @JvmStatic
        fun getInstance(): FirebaseApp =
            instance ?: throw IllegalStateException("FirebaseApp.initializeApp(Context) has not been called")
    }
}
