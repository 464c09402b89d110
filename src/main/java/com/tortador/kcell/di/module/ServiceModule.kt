/*
 * Creates the Retrofit-backed API service objects, one per feature area. They all share the single
 * Retrofit instance from NetworkModule, and with it the same client, base URL, converters and
 * interceptors. Each provider hands off to a create function on the service type, so the way each
 * interface becomes an implementation lives with that type. Every provider is scoped @Singleton,
 * so each service is created once per component.
 */
package com.tortador.kcell.di.module

import com.tortador.kcell.data.network.service.ArtistService
import com.tortador.kcell.data.network.service.AuthService
import com.tortador.kcell.data.network.service.GenreService
import com.tortador.kcell.data.network.service.MelodyService
import com.tortador.kcell.data.network.service.PackageService
import com.tortador.kcell.data.network.service.PurchaseService
import com.tortador.kcell.data.network.service.SearchService
import com.tortador.kcell.data.network.service.SymphonyService

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import retrofit2.Retrofit

@Module
class ServiceModule {

    @Provides
    @Singleton
    fun provideAuthService(retrofit: Retrofit): AuthService {
        return AuthService.create(retrofit)
    }

    @Provides
    @Singleton
    fun provideGenreService(retrofit: Retrofit): GenreService {
        return GenreService.create(retrofit)
    }

    @Provides
    @Singleton
    fun provideArtistService(retrofit: Retrofit): ArtistService {
        return ArtistService.create(retrofit)
    }

    @Provides
    @Singleton
    fun provideMelodyService(retrofit: Retrofit): MelodyService {
        return MelodyService.create(retrofit)
    }

    @Provides
    @Singleton
    fun provideSymphonyService(retrofit: Retrofit): SymphonyService {
        return SymphonyService.create(retrofit)
    }

    @Provides
    @Singleton
    fun providePurchaseService(retrofit: Retrofit): PurchaseService {
        return PurchaseService.create(retrofit)
    }

    @Provides
    @Singleton
    fun providePackageService(retrofit: Retrofit): PackageService {
        return PackageService.create(retrofit)
    }

    @Provides
    @Singleton
    fun provideSearchService(retrofit: Retrofit): SearchService {
        return SearchService.create(retrofit)
    }

}
