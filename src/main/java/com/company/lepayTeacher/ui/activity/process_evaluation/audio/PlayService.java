/*
 * Plays one audio source at a time for clients bound through PlayBinder, which hands out the
 * service instance. play() throws away any previous MediaPlayer, prepares the new one
 * asynchronously and starts it from onPrepared. A small state field tracks idle, preparing,
 * playing and paused, and the getters read it so that duration and position are reported as 0
 * while preparing or with no player.
 */
package com.company.lepayTeacher.ui.activity.process_evaluation.audio;

import android.app.Service;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.IBinder;

import java.io.IOException;

/**
 * Bound service that plays one audio file (path or URL) at a time.
 */
public class PlayService extends Service implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener {
    private static final int STATE_IDLE = 0;
    private static final int STATE_PREPARING = 1;
    private static final int STATE_PLAYING = 2;
    private static final int STATE_PAUSED = 3;

    private final PlayBinder binder = new PlayBinder();
    private MediaPlayer mediaPlayer;
    private int state = STATE_IDLE;

    public class PlayBinder extends Binder {
        public PlayService getService() {
            return PlayService.this;
        }

        public PlayService getPlayService() {
            return PlayService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * Starts the given audio from the beginning, stopping whatever was playing.
     */
    public void play(String path) {
        // Releasing first means every play starts on a fresh MediaPlayer, and a play that is still
        // preparing is dropped.
        release();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnCompletionListener(this);
        try {
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepareAsync();
            state = STATE_PREPARING;
        } catch (IOException | RuntimeException e) {
            // A bad path or a failed setDataSource leaves no player and the state idle, with no
            // error reported to the caller.
            release();
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Only starts if nothing moved the state since play(). A stop() during preparation sets
        // idle, so the prepared player stays silent.
        if (state == STATE_PREPARING) {
            mp.start();
            state = STATE_PLAYING;
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        state = STATE_IDLE;
    }

    public void stop() {
        // MediaPlayer.stop is only called on a started player. The instance itself is kept until
        // release or the next play.
        if (mediaPlayer != null && (state == STATE_PLAYING || state == STATE_PAUSED)) {
            mediaPlayer.stop();
        }
        state = STATE_IDLE;
    }

    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        state = STATE_IDLE;
    }

    public boolean isPlaying() {
        return state == STATE_PLAYING;
    }

    public boolean isIdle() {
        return state == STATE_IDLE;
    }

    public long getDuration() {
        return mediaPlayer != null && state != STATE_PREPARING ? mediaPlayer.getDuration() : 0;
    }

    public long getCurrentPosition() {
        return mediaPlayer != null && state != STATE_PREPARING ? mediaPlayer.getCurrentPosition() : 0;
    }

    @Override
    public void onDestroy() {
        release();
        super.onDestroy();
    }
}
