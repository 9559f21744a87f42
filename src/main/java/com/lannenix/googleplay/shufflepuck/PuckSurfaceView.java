/*
 * Game view that installs EGL factories and a renderer, queues touchscreen input as pointer
 * events, and sends lifecycle, size, frame and back-key work as Runnables through queueEvent.
 * Touch handlers append to the static pendingEvents list under its lock. Renderer.onDrawFrame
 * empties the list through drainEvents, so native code gets input in queue order at each frame.
 * The static flags and activity are shared with DefaultContextFactory and Renderer;
 * Renderer.onContextLost reads the activity that initialize stores.
 */
package com.lannenix.googleplay.shufflepuck;

import android.app.Activity;
import android.content.Context;
import android.util.SparseArray;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

final class PuckSurfaceView extends GLSurfaceView {
    /**
     * Set by DefaultContextFactory after its first successful context; while it is true, that
     * factory refuses further contexts.
     */
    static boolean contextCreated = false;
    /**
     * Set by Renderer.onSurfaceCreated on its first call, and passed to native code with every
     * frame.
     */
    static boolean surfaceCreated = false;
    static Activity activity = null;
    /**
     * Shared by onTouchEvent and drainEvents; it is also the lock that guards activePointers.
     */
    private static List<TouchEvent> pendingEvents = new ArrayList<TouchEvent>();
    /**
     * True between a short back-key press and its release, so only a release that follows a
     * non-long press queues a BackPressTask.
     */
    private static boolean backKeyDown = false;

    Renderer renderer = null;
    /**
     * Keyed by pointer id; holds the last position, which becomes the previous point of that
     * pointer's next move or up event.
     */
    private SparseArray<PointerState> activePointers = new SparseArray<PointerState>();

    public PuckSurfaceView(Context context) {
        super(context);
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    /**
     * Stores the activity statically so Renderer.onContextLost can read it and its assets.
     */
    public final void initialize(Activity activity) {
        setPreserveEGLContextOnPause(true);
        setEGLContextFactory(new DefaultContextFactory());
        setEGLConfigChooser(new PixelConfigChooser());
        renderer = new Renderer();
        setRenderer(renderer);

        setClickable(false);
        setFocusable(true);
        setFocusableInTouchMode(true);

        PuckSurfaceView.activity = activity;

        AppSetup.onViewCreated();
    }

    public final void queueResume() {
        queueEvent(new PauseTask(this));
    }

    public final void queuePause() {
        queueEvent(new ResumeTask(this));
    }

    public final void queueFlags(boolean isNaturalNavigationRequired, boolean isLegacyKeyboardRequired) {
        queueEvent(new FlagsTask(this, isNaturalNavigationRequired, isLegacyKeyboardRequired));
    }

    public final void queueSizeChanged(int width, int height) {
        queueEvent(new SizeChangeTask(this, width, height));
    }

    public final void queueFrame() {
        queueEvent(new FrameTask(this));
    }

    /**
     * Event types are 1 down, 2 move, 3 up and 4 cancel. Native calls run while the lock is held,
     * so touch handling waits until the drain finishes.
     */
    public static void drainEvents() {
        synchronized (pendingEvents) {
            for (TouchEvent event : pendingEvents) {
                switch (event.type) {
                    case 1:
                        NativeLib.methodX1(event.pointerId, event.x, event.y);
                        break;

                    case 3:
                        NativeLib.methodX3(event.pointerId, event.x, event.y, event.previousX, event.previousY);
                        break;

                    case 2:
                        NativeLib.methodX2(event.pointerId, event.x, event.y, event.previousX, event.previousY);
                        break;

                    case 4:
                        NativeLib.methodX4();
                        break;
                }
            }

            pendingEvents.clear();
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        boolean handled = true;

        // Only events whose source equals SOURCE_TOUCHSCREEN exactly are queued; any other source
        // goes to the superclass.
        if (event.getSource() == InputDevice.SOURCE_TOUCHSCREEN) {
            int index;
            int id;
            float x;
            float y;
            int action = event.getActionMasked();
            int count = event.getPointerCount();

            switch (action) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_POINTER_DOWN:
                    synchronized (pendingEvents) {
                        // For ACTION_DOWN the pointer is at index 0; for later fingers,
                        // getActionIndex gives the one that changed.
                        index = (action == MotionEvent.ACTION_POINTER_DOWN) ? event.getActionIndex() : 0;
                        id = event.getPointerId(index);
                        x = Math.round(event.getX(index));
                        y = Math.round(event.getY(index));

                        activePointers.put(id, new PointerState(this, x, y));
                        // A down event uses its own point as the previous point.
                        pendingEvents.add(new TouchEvent(this, 1, id, x, y, x, y));
                    }
                    break;

                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_POINTER_UP:
                    synchronized (pendingEvents) {
                        index = (action == MotionEvent.ACTION_POINTER_UP) ? event.getActionIndex() : 0;
                        id = event.getPointerId(index);
                        x = Math.round(event.getX(index));
                        y = Math.round(event.getY(index));

                        PointerState activePointer = activePointers.get(id);
                        float previousX = activePointer.x;
                        float previousY = activePointer.y;

                        activePointers.remove(id);
                        // Pairs the release point with the last stored point; the pointer is then
                        // forgotten.
                        pendingEvents.add(new TouchEvent(this, 3, id, x, y, previousX, previousY));
                    }
                    break;

                case MotionEvent.ACTION_MOVE:
                    synchronized (pendingEvents) {
                        // ACTION_MOVE carries every pointer, so each one is compared with its
                        // stored point.
                        for (index = 0; index < count; ++index) {
                            id = event.getPointerId(index);
                            x = Math.round(event.getX(index));
                            y = Math.round(event.getY(index));

                            PointerState activePointer = activePointers.get(id);
                            float previousX = activePointer.x;
                            float previousY = activePointer.y;

                            // Coordinates are rounded, so a shift that rounds to the same pixel
                            // queues nothing.
                            if ((x != previousX || y != previousY)) {
                                boolean isNewMove = true;

                                // Merge into a pending move of the same pointer at the tail of the queue
                                if (pendingEvents.size() > 0) {
                                    // Scans back only through the trailing run of moves; any other
                                    // type ends the scan, so moves never merge across a down, up
                                    // or cancel. Example: if pointer 0 has 10→12 queued and moves
                                    // to 15 before a drain, the queued event becomes x 15 with
                                    // previous x still 10.
                                    for (int eventIndex = pendingEvents.size() - 1; eventIndex >= 0; --eventIndex) {
                                        TouchEvent stashedEvent = pendingEvents.get(eventIndex);

                                        if (stashedEvent.type != 2) {
                                            break;
                                        }

                                        if (stashedEvent.pointerId == id) {
                                            stashedEvent.x = x;
                                            stashedEvent.y = y;

                                            isNewMove = false;
                                            break;
                                        }
                                    }
                                }

                                if (isNewMove) {
                                    pendingEvents.add(new TouchEvent(this, 2, id, x, y, previousX, previousY));
                                }
                            }

                            // The stored point advances even when the move was merged, so the next
                            // comparison uses the newest position.
                            activePointer.x = x;
                            activePointer.y = y;
                        }
                    }
                    break;

                case MotionEvent.ACTION_CANCEL:
                    synchronized (pendingEvents) {
                        // Cancel uses pointer id -1 with zero coordinates, and every tracked
                        // pointer is dropped.
                        pendingEvents.add(new TouchEvent(this, 4, -1, 0, 0, 0, 0));
                        activePointers.clear();
                    }
                    break;
            }
        } else {
            handled = super.onTouchEvent(event);
        }

        return handled;
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = true;

        switch (keyCode) {
            // Menu presses are consumed with no action.
            case KeyEvent.KEYCODE_MENU:
                break;
            case KeyEvent.KEYCODE_BACK:
                // Long presses leave the flag unchanged.
                if (!event.isLongPress()) {
                    backKeyDown = true;
                }
                break;
            default:
                handled = super.onKeyDown(keyCode, event);
                break;
        }

        return handled;
    }

    @Override
    public final boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean handled = true;

        switch (keyCode) {
            case KeyEvent.KEYCODE_MENU:
                break;
            case KeyEvent.KEYCODE_BACK:
                if (backKeyDown) {
                    backKeyDown = false;
                    // The back action runs through queueEvent, not on this thread.
                    queueEvent(new BackPressTask(this));
                }
                break;
            default:
                handled = super.onKeyUp(keyCode, event);
                break;
        }

        return handled;
    }
}
