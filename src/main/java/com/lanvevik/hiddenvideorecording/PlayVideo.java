package com.lanvevik.hiddenvideorecording;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.TextView;
import android.widget.VideoView;

/**
 * Plays one file named by the "fileName" extra and closes itself when playback ends.
 */
public class PlayVideo extends Activity implements MediaPlayer.OnCompletionListener,
        MediaPlayer.OnPreparedListener {

    TextView videoName;

    VideoView videoPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_video);
        Intent i = getIntent();

        videoName = findViewById(R.id.video_title);

        String videoTitle = i.getStringExtra("fileName");
        videoName.setText(videoTitle);
        String path = getExternalFilesDir(null).toString();

        Log.i("TAG", "External files directory = " + path);

        // The path comes from a fixed folder, not the directory logged above. A missing extra
        // makes the name "null".
        String videoPath = "/sdcard/Hidden Video Recorder/" + videoTitle;

        Log.i("TAG", "videoPath=" + videoPath);


        videoPlayer = findViewById(R.id.videoplayer);

        videoPlayer.setOnPreparedListener(this);

        videoPlayer.setOnCompletionListener(this);

        videoPlayer.setKeepScreenOn(true);

        videoPlayer.setVideoPath(videoPath);

    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {

        // Start playback a fifth of the way into the video when seeking is possible
        if (videoPlayer.canSeekForward()) {
            // Duration is in milliseconds and divided as integers, e.g. 60000 ms starts at 12000
            // ms.
            videoPlayer.seekTo(videoPlayer.getDuration() / 5);
        }
        videoPlayer.start();

    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // Ending playback returns to the previous screen.
        finish();

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the initial touch toggles play and pause, and returning true consumes it. Other
        // events go unhandled.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (videoPlayer.isPlaying()) {
                videoPlayer.pause();
            } else {
                videoPlayer.start();
            }
            return true;
        }
        return false;
    }
}
