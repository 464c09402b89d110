/*
 * Contract for a single-track player: a media resource is set, then played or stopped, while state
 * changes go to a consumer and progress comes from an observable.
 */
package com.tortador.kcell.player

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

interface PlayerManager {
    fun setMediaResource(mediaResource: MediaResource)
    fun isPlaying(): Boolean
    fun play()
    fun stop()
    fun observePlayerState(consumer: Consumer<PlayerState>): Disposable
    fun observePlayerProgress(): Observable<MediaResourceProgress>
}
