/*
 * Application entry point that, on process start, initializes Firebase, builds the dependency
 * graph, starts remote config loading and activates analytics. The order inside onCreate matters:
 * Firebase is initialized before Dagger injects FirebaseRemoteConfig, and injection finishes
 * before configureRemoteConfig uses the remoteConfig field. After injection, the two injected
 * repositories are also copied into RepositoryInjector's fields.
 */
package com.tortador.kcell.application

import android.app.Application
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.tortador.kcell.R
import com.tortador.kcell.di.DI
import com.tortador.kcell.di.component.DaggerAppComponent
import com.tortador.kcell.di.module.AppModule
import com.tortador.kcell.domain.global.repositories.AuthRepository
import com.tortador.kcell.domain.global.repositories.MelodyRepository
import com.tortador.kcell.domain.global.repositories.RepositoryInjector
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig
import javax.inject.Inject

class App : Application() {

    /**
     * Filled by DI.appComponent.inject(this) in initDI; reading any of these lateinit fields
     * before that call throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var authRepository: AuthRepository

    @Inject
    lateinit var melodyRepository: MelodyRepository

    @Inject
    lateinit var remoteConfig : FirebaseRemoteConfig

    override fun onCreate() {
        super.onCreate()
        FirebaseApp.initializeApp(applicationContext)
        initDI()
        configureRemoteConfig()
        val config = YandexMetricaConfig.newConfigBuilder(applicationContext.getString(R.string.app_metrica_key)).build()
        YandexMetrica.activate(applicationContext, config)
        YandexMetrica.enableActivityAutoTracking(this)
    }

    /*
     ** DI
     */
    private fun initDI() {
        // The built component is stored on DI before inject runs, so any code that reads
        // DI.appComponent after onCreate gets this graph, created with AppModule around this
        // Application.
        DI.appComponent = DaggerAppComponent.builder()
            .appModule(AppModule(this)).build()

        DI.appComponent.inject(this)
        // Assigned only after inject(this), because reading the lateinit fields earlier would
        // throw.
        RepositoryInjector.authRepository = authRepository
        RepositoryInjector.melodyRepository = melodyRepository
    }

    /*
    ** Remote config
    */

    private fun configureRemoteConfig() {
        val configSettings = remoteConfigSettings {

        }
        // Defaults come from the XML resource and apply until fetched values are activated; the
        // tasks these three calls return are not awaited here.
        remoteConfig.setConfigSettingsAsync(configSettings)
        remoteConfig.setDefaultsAsync(R.xml.remote_config_default_value)
        remoteConfig.fetchAndActivate()
    }
}
