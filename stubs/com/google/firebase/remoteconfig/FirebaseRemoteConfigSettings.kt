// Stands in for FirebaseRemoteConfigSettings of Firebase Remote Config, which cannot be had here:
// the app builds it with an empty remoteConfigSettings { } block, so it carries no settings.
package com.google.firebase.remoteconfig

class FirebaseRemoteConfigSettings private constructor() {

    class Builder {
        fun build(): FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings()
    }
}
