// Stands in for the Firebase object of Firebase's Kotlin extensions (firebase-common-ktx), which
// cannot be had here: the receiver of Firebase.remoteConfig.
package com.google.firebase.ktx

object Firebase
