/*
 * Supplies platform-level singletons: the application Context, a private SharedPreferences file
 * and the Firebase Remote Config instance. Because the Application comes in through the
 * constructor, the component builder must be given an AppModule instance.
 */
package com.tortador.kcell.di.module

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.tortador.kcell.domain.global.repositories.PreferencesRepository

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class AppModule(private val context: Application) {

  @Provides
  @Singleton
  fun provideContext(): Context = context

  @Provides
  @Singleton
  fun provideSharedPreferences(context: Context): SharedPreferences {
    // Uses the Context binding above, and MODE_PRIVATE limits the file to this app.
    return context.getSharedPreferences(PreferencesRepository.APP_PREFS_FILE_NAME, Context.MODE_PRIVATE)
  }

  @Provides
  @Singleton
  fun provideRemoteConfig(): FirebaseRemoteConfig {
    return Firebase.remoteConfig
  }

}
