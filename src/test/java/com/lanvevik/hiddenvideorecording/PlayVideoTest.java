/*
 * Robolectric tests for PlayVideo, started with the extra fileName set to "clip.mp4". Playback is
 * driven through ShadowVideoView, which keeps the prepared and completion listeners the activity
 * registers. This lets each test fire those callbacks by hand and check the real VideoView's state
 * afterwards.
 */
package com.lanvevik.hiddenvideorecording;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.widget.TextView;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class PlayVideoTest {

    private final PlayVideo activity = Robolectric.buildActivity(PlayVideo.class,
            new Intent().putExtra("fileName", "clip.mp4")).setup().get();
    private final VideoView player = activity.findViewById(R.id.videoplayer);
    private final ShadowVideoView shadow = shadowOf(player);

    @Test
    public void playsTheNamedRecordingFromAFifthOfItsLengthWhenItCanSeek() {
        assertEquals("clip.mp4", ((TextView) activity.findViewById(R.id.video_title)).getText());
        // The path is the fixed folder "/sdcard/Hidden Video Recorder/" with the extra's name
        // appended.
        assertEquals("/sdcard/Hidden Video Recorder/clip.mp4", shadow.getVideoPath());
        assertTrue(player.getKeepScreenOn());

        shadow.setDuration(60000);
        // The first prepare runs while the view reports it cannot seek forward, so the position
        // stays at 0 but playback starts.
        shadow.getOnPreparedListener().onPrepared(null);
        assertEquals(0, player.getCurrentPosition());
        assertTrue(player.isPlaying());
        // mCanSeekForward is VideoView's private field; setting it makes the second prepare take
        // the seek branch: 60000 / 5 = 12000.
        ReflectionHelpers.setField(player, "mCanSeekForward", true);
        shadow.getOnPreparedListener().onPrepared(null);
        assertEquals(12000, player.getCurrentPosition());
    }

    @Test
    public void touchDownTogglesPlayAndPause() {
        assertTrue(activity.onTouchEvent(touch(MotionEvent.ACTION_DOWN)));
        assertTrue(player.isPlaying());
        // ACTION_UP is not consumed and leaves playback as it was, so the next down pauses.
        assertFalse(activity.onTouchEvent(touch(MotionEvent.ACTION_UP)));
        assertTrue(activity.onTouchEvent(touch(MotionEvent.ACTION_DOWN)));
        assertFalse(player.isPlaying());
    }

    @Test
    public void finishesWhenPlaybackCompletes() {
        // The activity's listener ignores the MediaPlayer argument here, so null is enough.
        shadow.getOnCompletionListener().onCompletion(null);
        assertTrue(activity.isFinishing());
    }

    private static MotionEvent touch(int action) {
        // The arguments are downTime, eventTime, action, x, y and metaState; only the action
        // matters to these tests.
        return MotionEvent.obtain(0, 0, action, 0, 0, 0);
    }
}
