/*
 * Measures audio loudness by polling a MediaRecorder's peak amplitude on a Handler every interval
 * milliseconds. It converts each reading to decibels and passes it to the listener together with
 * the time elapsed since startTime. sample reschedules itself after every reading and stops the
 * loop once recorder is null. The constructor makes sure the target directory exists.
 */
package com.company.lepayTeacher.ui.activity.process_evaluation.constants;

import android.media.MediaRecorder;
import android.os.Handler;

import java.io.File;

/**
 * 音频振幅检测
 *
 */

public class AmplitudeMeter {

    private final String tag = AmplitudeMeter.class.getName();

    private AmplitudeListener listener;

    /**
     * A no-argument Handler binds to the constructing thread's Looper, so samples run on that
     * thread.
     */
    private final Handler handler = new Handler();

    private Runnable sampleTask = new Runnable() {
        @Override
        public void run() {
            sample();
        }
    };

    private long startTime;

    private MediaRecorder recorder;

    private String dirPath;

    /**
     * Divisor for the raw amplitude. With 1, a reading of 1000 becomes 20·log10(1000), which is 60
     * dB.
     */
    private int reference = 1;

    /**
     * Delay in milliseconds between readings, giving about ten samples per second.
     */
    private int interval = 100;

    private int maxDuration;

    public AmplitudeMeter(String dirPath) {

        File file = new File(dirPath);
        if (!file.exists()) {
            file.mkdirs();
        }

        this.dirPath = dirPath;
        this.maxDuration = 60000;
    }

    /**
     * Replaces the 60000 ms default set in the constructor.
     */
    public void setMaxDuration(int maxDuration) {
        this.maxDuration = maxDuration;
    }

    private void sample() {
        if (recorder != null) {

            double maxAmplitude = recorder.getMaxAmplitude();

            double amplitude = maxAmplitude / reference;
            double dB = 0;
            // Readings of 1 or less, including the 0 from silence, are skipped. log10 of 0 would
            // be negative infinity, so only positive dB values are ever reported.
            if (amplitude > 1) {
                dB = 20 * Math.log10(amplitude);  //换算为db单位
                if (listener != null) {
                    listener.onAmplitude(dB, System.currentTimeMillis() - startTime);
                }
            }
            // The next sample is scheduled even after a skipped reading, so silence does not end
            // the loop.
            handler.postDelayed(sampleTask, interval);
        }
    }

    public void setListener(AmplitudeListener listener) {
        this.listener = listener;
    }

    public interface AmplitudeListener {
        void onAmplitude(double dB, long currentTime);
    }
}
