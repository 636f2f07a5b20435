/*
 * An audio row with a play button, elapsed and total time texts and a progress bar, driven by the
 * play service returned by PlayServiceManager. Setting a path enables the bar. A tap on play
 * starts that path and begins polling through progressHandler, which refreshes the percentage and
 * the times about once a second until the service reports idle. reset clears the path, stops and
 * releases the service, and zeroes every display. The polling reads the service's state, not
 * anything held by this view.
 */
package com.company.lepayTeacher.ui.activity.process_evaluation.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.ui.activity.process_evaluation.audio.PlayServiceManager;
import com.company.lepayTeacher.util.DateUtils2;

public class PEAudioLabel extends RelativeLayout {
    private final String TAG = this.getClass().getSimpleName();
    ImageView playButton;
    AppCompatTextView curTimeView;
    AppCompatTextView totalTimeView;
    ProgressBar seekBar;

    public PEAudioLabel(Context context) {
        super(context);
        init (context, null, 0);
    }

    public PEAudioLabel(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public PEAudioLabel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        initViews(context);
        readAttrs(context, attrs, defStyleAttr);
        setup(context);
    }

    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.pe_audio_view_label, this);
        playButton=(ImageView)findViewById(R.id.audio_play_btn);
        curTimeView=(AppCompatTextView)findViewById(R.id.audio_play_cur);
        totalTimeView=(AppCompatTextView)findViewById(R.id.audio_play_total);
        seekBar=(ProgressBar) findViewById(R.id.audio_play_seek);
        playButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no path set (the initial empty string, or after reset) a tap does nothing.
                if(TextUtils.isEmpty(mAudioPath)){
                    return;
                }
                Log.e("Audio","Audio=========mAudioPath=========="+mAudioPath);
                PlayServiceManager.getPlayService().play(mAudioPath);
                // Clearing pending messages stops repeated taps from starting parallel polling
                // loops; the first poll runs 500 ms after the tap.
                progressHandler.removeCallbacksAndMessages(null);
                progressHandler.sendEmptyMessageDelayed(1,500);
            }
        });
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Polling stops on detach, so the handler no longer updates the views or keeps this view
        // referenced.
        progressHandler.removeCallbacksAndMessages(null);
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that builds this view, so its
     * messages run on that thread.
     */
    Handler progressHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (1 == msg.what) {
                if (PlayServiceManager.getPlayService().isPlaying()) {
                    Log.e("Audio","Audio==================="+(int)(PlayServiceManager.getPlayService().getCurrentPosition()*100.0/PlayServiceManager.getPlayService().getDuration()));
                    // The progress is the position as a percentage of the duration; for example,
                    // position 30000 of duration 120000 gives 25.
                    seekBar.setProgress((int)(PlayServiceManager.getPlayService().getCurrentPosition()*100.0/PlayServiceManager.getPlayService().getDuration()));
                    // A duration set through setAudioPathWithTime takes precedence and is
                    // formatted as it is. The service duration is divided by 1000 first.
                    if (audioDuration > 0) {
                        totalTimeView.setText(""+ DateUtils2.formatMinutesSeconds(audioDuration));
                    } else {
                        totalTimeView.setText(""+ DateUtils2.formatMinutesSeconds(PlayServiceManager.getPlayService().getDuration()/1000L));
                    }
                    curTimeView.setText("" + DateUtils2.formatMinutesSeconds(PlayServiceManager.getPlayService().getCurrentPosition()/1000L));
                }
                // The next poll is queued before the idle check. An idle service then cancels it,
                // while a service that is neither playing nor idle keeps being polled without any
                // display updates.
                progressHandler.sendEmptyMessageDelayed(1, 1000);
                if (PlayServiceManager.getPlayService().isIdle()) {
                    progressHandler.removeCallbacksAndMessages(null);
                    seekBar.setProgress(0);
                    curTimeView.setText("00:00");
                }
            }
        }
    };

    private void readAttrs(Context context, AttributeSet attrs, int defStyle) {
        if (isInEditMode()) {
        }
    }

    public void setAudioPath(String path){
        mAudioPath = path;
        seekBar.setEnabled(true);
    }
    /**
     * A value of 0 means no duration was supplied, so the total time comes from the service during
     * playback.
     */
    private long audioDuration = 0l;
    public void setAudioPathWithTime(String path,long duration){
        mAudioPath = path;
        audioDuration = duration;
        seekBar.setEnabled(true);
        Log.e("setAudioPath", "setAudioPath=======time===" + duration);
        // The total is shown at once, before any playback begins.
        totalTimeView.setText(""+ DateUtils2.formatMinutesSeconds(duration*1000/1000));
    }
    String mAudioPath="";
    /**
     * Stop comes before release. The progress bar is also disabled, and taps stay ignored until a
     * new path is set.
     */
    public void reset(){
        mAudioPath="";
        PlayServiceManager.getPlayService().stop();
        PlayServiceManager.getPlayService().release();
        curTimeView.setText("00:00");
        totalTimeView.setText("00:00");
        seekBar.setProgress(0);
        seekBar.setEnabled(false);
        audioDuration = 0l;
    }

    private void setup(Context context) {

    }
}
