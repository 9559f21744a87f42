/*
 * The start: launches NativeSubclass in Robolectric as a launcher would, plays the window system
 * (the surface created, then sized) and a player (touches, the back key), lets the render thread
 * draw, and prints what the engine stand-in received. Run: mvn -q test -Dtest=GameStart
 */
package com.lannenix.googleplay.shufflepuck;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.PixelFormat;
import android.os.Looper;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GameStart {
    private static void touch(NativeSubclass activity, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        event.setSource(InputDevice.SOURCE_TOUCHSCREEN);
        activity.dispatchTouchEvent(event);
    }

    private static void press(NativeSubclass activity, int keyCode) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
    }

    @Test
    public void start() throws InterruptedException {
        NativeSubclass activity = Robolectric.buildActivity(NativeSubclass.class).setup().get();
        PuckSurfaceView view = activity.view;
        view.surfaceCreated(view.getHolder());
        // Queued before the surface has a size, so the first frame replays them.
        touch(activity, MotionEvent.ACTION_DOWN, 100, 200);
        touch(activity, MotionEvent.ACTION_MOVE, 110, 210);
        touch(activity, MotionEvent.ACTION_MOVE, 120, 230);
        touch(activity, MotionEvent.ACTION_UP, 120, 230);
        view.surfaceChanged(view.getHolder(), PixelFormat.RGB_565, 480, 800);
        Thread.sleep(100);
        touch(activity, MotionEvent.ACTION_DOWN, 300, 400);
        touch(activity, MotionEvent.ACTION_CANCEL, 300, 400);
        Thread.sleep(100);
        press(activity, KeyEvent.KEYCODE_BACK);
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();

        List<String> calls = NativeLib.calls();
        for (int i = 0; i < calls.size(); i++) {
            int repeats = 1;
            while (i + 1 < calls.size() && calls.get(i + 1).equals(calls.get(i))) {
                repeats++;
                i++;
            }
            System.out.println(calls.get(i) + (repeats > 1 ? " x" + repeats : ""));
        }
        System.out.println("activity in the background: " + shadowOf(activity).isTaskMovedToBack());
    }
}
