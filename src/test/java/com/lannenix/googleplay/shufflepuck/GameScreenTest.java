/*
 * Tests that input, keys, lifecycle, focus and engine entry calls reach native code from
 * NativeSubclass and its PuckSurfaceView, using NativeLib's recorded calls. The checks cover both
 * the calls and their order. Touches are queued and run on the render thread before the resize
 * that surfaceChanged brings, as methodZ4(true, width, height). The render thread runs apart from
 * the test, so await polls for a call instead of reading the list once. PuckSurfaceView keeps its
 * context and surface flags in statics, which setUp clears.
 */
package com.lannenix.googleplay.shufflepuck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.PixelFormat;
import android.os.Looper;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GameScreenTest {
    private ActivityController<NativeSubclass> controller;
    private NativeSubclass activity;
    private PuckSurfaceView view;

    @Before
    public void setUp() {
        // Statics survive between tests. Clearing them lets each activity create its context as
        // the first one.
        PuckSurfaceView.contextCreated = false;
        PuckSurfaceView.surfaceCreated = false;
        NativeLib.clearCalls();
        controller = Robolectric.buildActivity(NativeSubclass.class).setup();
        activity = controller.get();
        view = activity.view;
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
    }

    /** Waits for the render thread to make the call, and gives every call made so far. */
    static List<String> await(String call) throws InterruptedException {
        // Polls every 10 ms for up to 5 s. On failure the assert message lists every call seen.
        long deadline = System.currentTimeMillis() + 5000;
        while (!NativeLib.calls().contains(call) && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
        }
        assertTrue(call + " in " + NativeLib.calls(), NativeLib.calls().contains(call));
        return NativeLib.calls();
    }

    private void touch(int action, float x, float y, int source) {
        long now = SystemClock.uptimeMillis();
        // The event is created with meta state 0. Its source is then set explicitly, since only
        // touchscreen events are expected to be queued.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        event.setSource(source);
        activity.dispatchTouchEvent(event);
    }

    private void touch(int action, float x, float y) {
        touch(action, x, y, InputDevice.SOURCE_TOUCHSCREEN);
    }

    private void showSurface() {
        // Giving the surface a 480 by 800 size is what makes the render thread report
        // methodZ4(true, 480, 800).
        view.surfaceChanged(view.getHolder(), PixelFormat.RGB_565, 480, 800);
    }

    @Test
    public void startRendersTouchesAndBack() throws InterruptedException {
        view.surfaceCreated(view.getHolder());
        touch(MotionEvent.ACTION_DOWN, 100, 200);
        touch(MotionEvent.ACTION_MOVE, 110, 210);
        touch(MotionEvent.ACTION_MOVE, 120, 230);
        touch(MotionEvent.ACTION_UP, 120, 230);
        showSurface();
        // Worked example: the down at (100, 200) gives X1. The two moves merge into one X2 with
        // the last point (120, 230) and the down point. The up gives X3. Z4 follows directly, so
        // the queued input ran before the resize.
        List<String> calls = await("methodZ4(true, 480, 800)");
        assertEquals(1, Collections.frequency(calls, "methodZ1(NativeSubclass, assets)"));
        int down = calls.indexOf("methodX1(0, 100.0, 200.0)");
        assertEquals(down + 1, calls.indexOf("methodX2(0, 120.0, 230.0, 100.0, 200.0)"));
        assertEquals(down + 2, calls.indexOf("methodX3(0, 120.0, 230.0, 120.0, 230.0)"));
        assertEquals(down + 3, calls.indexOf("methodZ4(true, 480, 800)"));

        touch(MotionEvent.ACTION_DOWN, 300, 400);
        // A cancel gives methodX4() with no coordinates.
        touch(MotionEvent.ACTION_CANCEL, 300, 400);
        await("methodX4()");
        // A short back press gives methodZ8 on the render thread. The move to the back only
        // happens once the main looper has run.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        await("methodZ8()");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(activity).isTaskMovedToBack());
    }

    @Test
    public void engineEntriesReachTheirThreads() throws InterruptedException {
        NativeSubclass.requestFrame();
        // requestFrame must run a frame on the live GLThread, whose name is part of the recorded
        // call.
        await("runFrame(" + threadName() + ")");
        NativeSubclass.changeSize(320, 240);
        NativeSubclass.setLegacyKeyboardRequired(true);
        NativeSubclass.sendMessage("hello");
        NativeSubclass.receiveMessage("world");
        // Each entry's call shows it reached the native side with the arguments recorded here.
        await("methodC1(320, 240)");
        await("methodA1(false, true)");
        await("sendMessage(hello)");
        await("receiveMessage(world)");
    }

    private static String threadName() {
        // Returns the first live thread named GLThread. If none exists, the string makes await
        // fail with a clear call name.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().startsWith("GLThread") && thread.isAlive()) {
                return thread.getName();
            }
        }
        return "no render thread";
    }

    @Test
    public void graphicsErrorDialogExits() {
        NativeSubclass.handleGraphicsError();
        // The graphics error shows dialog 0x1234, and its positive button finishes the activity.
        assertEquals(Integer.valueOf(0x1234), shadowOf(activity).getLastShownDialogId());
        ((AlertDialog) shadowOf(activity).getDialogById(0x1234)).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pauseResumeAndFocusReachTheEngine() throws InterruptedException {
        // Pausing gives methodZ6 and methodZ2(false), and resuming gives methodZ2(true) and
        // methodZ7. Losing window focus gives methodZ3(true), and regaining it gives
        // methodZ3(false).
        controller.pause();
        await("methodZ6()");
        await("methodZ2(false)");
        controller.resume();
        await("methodZ2(true)");
        await("methodZ7()");
        view.onWindowFocusChanged(false);
        await("methodZ3(true)");
        view.onWindowFocusChanged(true);
        await("methodZ3(false)");
    }

    @Test
    public void inputRules() throws InterruptedException {
        view.surfaceCreated(view.getHolder());
        // A move merges only into the trailing run of moves: the second drag gets its own move.
        touch(MotionEvent.ACTION_DOWN, 10, 10);
        touch(MotionEvent.ACTION_MOVE, 20, 20);
        touch(MotionEvent.ACTION_UP, 20, 20);
        touch(MotionEvent.ACTION_DOWN, 50, 50);
        touch(MotionEvent.ACTION_MOVE, 60, 60);
        // The step from 60 to 60.4 adds no separate move. The recorded X2 for the second drag
        // shows 60.0 from the down point 50.
        touch(MotionEvent.ACTION_MOVE, 60.4f, 60.4f);
        // Other sources are not queued; a long-pressed back and a stray back up send nothing.
        touch(MotionEvent.ACTION_DOWN, 90, 90, InputDevice.SOURCE_MOUSE);
        // A long-pressed back down and a back up with no down before it must not send methodZ8.
        KeyEvent longPress = KeyEvent.changeFlags(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK), KeyEvent.FLAG_LONG_PRESS);
        activity.dispatchKeyEvent(longPress);
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        showSurface();
        List<String> calls = await("methodZ4(true, 480, 800)");
        assertTrue(calls.contains("methodX2(0, 20.0, 20.0, 10.0, 10.0)"));
        assertTrue(calls.contains("methodX2(0, 60.0, 60.0, 50.0, 50.0)"));
        // The mouse-sourced down at (90, 90) never appears in any call.
        assertFalse(calls.toString().contains("90.0"));
        assertFalse(calls.contains("methodZ8()"));
    }

    @Test
    public void secondContextIsAGraphicsError() {
        // Marking a context as already created makes the next createContext return null and show
        // dialog 0x1234.
        PuckSurfaceView.contextCreated = true;
        assertEquals(null, new DefaultContextFactory().createContext(null, null, null));
        assertEquals(Integer.valueOf(0x1234), shadowOf(activity).getLastShownDialogId());
    }
}
