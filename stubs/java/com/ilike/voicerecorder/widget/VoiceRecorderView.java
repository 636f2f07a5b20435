// Stand-in for VoiceRecorderView: records from the microphone while the talk button is held and hands back the file and its seconds.
package com.ilike.voicerecorder.widget;

import android.content.Context;
import android.media.MediaRecorder;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;

public class VoiceRecorderView extends LinearLayout {
    private final TextView hintView;
    private String moveUpToCancelHint = "";
    private String releaseToCancelHint = "";
    private MediaRecorder recorder;
    private File voiceFile;
    private long startTime;

    public VoiceRecorderView(Context context) {
        this(context, null);
    }

    public VoiceRecorderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        hintView = new TextView(context);
        // Shows only a hint line; the library's view also shows a microphone image that animates
        // while recording.
        addView(hintView);
    }

    public void setShowMoveUpToCancelHint(String hint) {
        moveUpToCancelHint = hint;
    }

    public void setShowReleaseToCancelHint(String hint) {
        releaseToCancelHint = hint;
    }

    public boolean onPressToSpeakBtnTouch(View v, MotionEvent event, EaseVoiceRecorderCallback callback) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                v.setPressed(true);
                startRecording();
                return true;
            case MotionEvent.ACTION_MOVE:
                hintView.setText(event.getY() < 0 ? moveUpToCancelHint : releaseToCancelHint);
                return true;
            case MotionEvent.ACTION_UP:
                v.setPressed(false);
                int seconds = stopRecording();
                if (event.getY() < 0 || voiceFile == null) {
                    discard();
                } else if (seconds < 1) {
                    discard();
                    Toast.makeText(getContext(), "录音时间太短", Toast.LENGTH_SHORT).show();
                } else if (callback != null) {
                    callback.onVoiceRecordComplete(voiceFile.getPath(), seconds);
                }
                return true;
            default:
                v.setPressed(false);
                stopRecording();
                discard();
                return false;
        }
    }

    private void startRecording() {
        File dir = new File(getContext().getFilesDir(), "voice");
        dir.mkdirs();
        voiceFile = new File(dir, System.currentTimeMillis() + ".m4a");
        recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        recorder.setOutputFile(voiceFile.getPath());
        try {
            recorder.prepare();
            recorder.start();
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            recorder.release();
            recorder = null;
            voiceFile = null;
            return;
        }
        startTime = System.currentTimeMillis();
        hintView.setText(releaseToCancelHint);
        setVisibility(View.VISIBLE);
    }

    private int stopRecording() {
        setVisibility(View.INVISIBLE);
        if (recorder == null) {
            return 0;
        }
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        recorder.release();
        recorder = null;
        return (int) ((System.currentTimeMillis() - startTime) / 1000);
    }

    private void discard() {
        if (voiceFile != null) {
            voiceFile.delete();
            voiceFile = null;
        }
    }

    public interface EaseVoiceRecorderCallback {
        void onVoiceRecordComplete(String voiceFilePath, int voiceTimeLength);
    }
}
