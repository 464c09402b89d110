/*
 * Binds the player and resource manager interfaces to their implementations as component-wide
 * singletons, so every screen that injects PlayerManager talks to one shared instance.
 */
package com.tortador.kcell.di.module

import com.tortador.kcell.data.repositories.ResourceManagerImpl
import com.tortador.kcell.domain.global.repositories.ResourceManager
import com.tortador.kcell.player.PlayerManager
import com.tortador.kcell.player.PlayerManagerImpl

import dagger.Binds
import dagger.Module

import javax.inject.Singleton

@Module
abstract class ManagerModule {

  @Binds
  @Singleton
  abstract fun bindPlayerManager(manager: PlayerManagerImpl): PlayerManager

  @Binds
  @Singleton
  abstract fun bindResourceManager(manager: ResourceManagerImpl): ResourceManager

}
