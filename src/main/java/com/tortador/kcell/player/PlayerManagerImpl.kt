/*
 * Wraps one ExoPlayer instance for progressive media playback and republishes its playback states
 * through an RxJava subject. Construction builds the player and the data source factory, then sets
 * the audio attributes and registers a listener. setMediaResource prepares a progressive source,
 * play sets play-when-ready and stop stops the player. Listener callbacks turn ExoPlayer states
 * and errors into PlayerState values and push them into a shared PublishSubject, which
 * observePlayerState exposes to subscribers. Progress is sampled from the player once per second
 * on the main thread.
 */
package com.tortador.kcell.player

import android.content.Context
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class PlayerManagerImpl @Inject constructor(context: Context) : PlayerManager {

    private var player: SimpleExoPlayer = SimpleExoPlayer.Builder(context).build()
    private val dataSourceFactory: DefaultDataSourceFactory
    /**
     * A PublishSubject replays nothing, so a consumer that subscribes late misses every state
     * emitted before it subscribed.
     */
    private var playerStateSubject: PublishSubject<PlayerState> = PublishSubject.create()

    init {
        dataSourceFactory = DefaultDataSourceFactory(context, Util.getUserAgent(context, "app"))
        // This runs after the player and subject initializers, because property initializers and
        // init blocks execute in declaration order; the listener therefore finds the subject
        // already created.
        preparePlayer()
    }

    override fun setMediaResource(mediaResource: MediaResource) {
        // Each call builds a new progressive source from the resource URL, using the shared data
        // source factory.
        val mediaSource = ProgressiveMediaSource.Factory(dataSourceFactory)
            .createMediaSource(MediaItem.fromUri(mediaResource.url))
        player.prepare(mediaSource)
    }

    override fun isPlaying(): Boolean {
        return player.isPlaying
    }

    override fun play() {
        // This only sets play-when-ready, so playback starts only once a prepared source reaches
        // the ready state.
        player.playWhenReady = true
    }

    override fun stop() {
        // Stopping moves the player to STATE_IDLE, which the listener reports as StateStopped.
        player.stop()
    }

    override fun observePlayerState(consumer: Consumer<PlayerState>): Disposable {
        // The caller owns the returned Disposable and must dispose it to stop receiving states.
        return playerStateSubject.subscribe(consumer)
    }

    override fun observePlayerProgress(): Observable<MediaResourceProgress> {
        // Interval ticks run on a computation thread, and the first one comes after one second;
        // observeOn sits before map so that the player is read on the main thread.
        return Observable.interval(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .map { MediaResourceProgress(player.duration.toFloat(), player.currentPosition.toFloat(), player.bufferedPosition.toFloat()) }
    }

    private fun preparePlayer() {
        val audioAttributes = AudioAttributes.Builder()
            .setUsage(C.USAGE_MEDIA)
            .setContentType(C.CONTENT_TYPE_MUSIC)
            .build()
        // Passing true makes the player request and release audio focus on its own.
        player.setAudioAttributes(audioAttributes, true)
        player.addListener(object : Player.Listener {
            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                super.onPlayerStateChanged(playWhenReady, playbackState)
                // Each ExoPlayer playback state maps to exactly one PlayerState; for example,
                // after stop() the player reports STATE_IDLE and StateStopped is emitted.
                when (playbackState) {
                    Player.STATE_IDLE -> {
                        playerStateSubject.onNext(PlayerState.StateStopped)
                    }
                    Player.STATE_BUFFERING -> {
                        playerStateSubject.onNext(PlayerState.StateBuffering)
                    }
                    Player.STATE_READY -> {
                        playerStateSubject.onNext(PlayerState.StateReady)
                    }
                    Player.STATE_ENDED -> {
                        playerStateSubject.onNext(PlayerState.StateEnded)
                    }
                }
            }

            override fun onPlayerError(error: PlaybackException) {
                // Every playback error, whatever its cause, is reported as WrongSourceType.
                playerStateSubject.onNext(PlayerState.ErrorState(PlayerError.WrongSourceType))
            }
        })
    }

}
