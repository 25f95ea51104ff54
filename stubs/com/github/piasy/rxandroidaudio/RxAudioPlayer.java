// Stands in for com.github.piasy.rxandroidaudio.RxAudioPlayer: one shared android.media.MediaPlayer behind an Rx play call.
package com.github.piasy.rxandroidaudio;

import android.media.MediaPlayer;

import java.io.IOException;

import io.reactivex.Observable;

public final class RxAudioPlayer {
    private static final RxAudioPlayer INSTANCE = new RxAudioPlayer();
    private MediaPlayer mPlayer;

    private RxAudioPlayer() {
    }

    public static RxAudioPlayer getInstance() {
        return INSTANCE;
    }

    /**
     * Stops any current playback, then prepares and starts the file: emits true once playing, completes
     * when a non-looping file ends, errors when the file can't be played.
     */
    public Observable<Boolean> play(PlayConfig config) {
        return Observable.create(emitter -> {
            stopPlay();
            MediaPlayer player = new MediaPlayer();
            try {
                player.setDataSource(config.mAudioFile.getAbsolutePath());
                player.setLooping(config.mLooping);
                player.setOnCompletionListener(mp -> {
                    if (!config.mLooping) emitter.onComplete();
                });
                player.setOnErrorListener((mp, what, extra) -> {
                    emitter.tryOnError(new IOException("play error " + what + "/" + extra));
                    return true;
                });
                player.prepare();
                player.start();
            } catch (Exception e) {
                player.release();
                throw e;
            }
            synchronized (this) {
                mPlayer = player;
            }
            emitter.onNext(true);
        });
    }

    public synchronized MediaPlayer getMediaPlayer() {
        return mPlayer;
    }

    public synchronized void pause() {
        if (mPlayer != null && mPlayer.isPlaying()) mPlayer.pause();
    }

    public synchronized void resume() {
        if (mPlayer != null && !mPlayer.isPlaying()) mPlayer.start();
    }

    public synchronized void stopPlay() {
        if (mPlayer == null) return;
        try {
            mPlayer.stop();
        } catch (IllegalStateException ignored) {
        }
        mPlayer.release();
        mPlayer = null;
    }
}
