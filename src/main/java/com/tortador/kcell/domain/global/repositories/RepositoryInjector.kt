/*
 * Global holder for two repositories; only this module can assign them, and reading one before
 * assignment throws UninitializedPropertyAccessException.
 */
package com.tortador.kcell.domain.global.repositories

object RepositoryInjector {

    lateinit var authRepository: AuthRepository
        internal set

    lateinit var melodyRepository: MelodyRepository
        internal set
}
