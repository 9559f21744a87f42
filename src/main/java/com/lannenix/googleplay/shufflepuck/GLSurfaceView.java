package com.lannenix.googleplay.shufflepuck;

import android.content.Context;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.lang.ref.WeakReference;

/**
 * A SurfaceView whose holder callbacks and lifecycle calls drive one GLThread. The EGL factories
 * must be set before setRenderer, which starts the thread.
 */
class GLSurfaceView extends SurfaceView implements SurfaceHolder.Callback {
    /**
     * One manager for every render thread in the process; its monitor guards their state.
     */
    static final GLThreadManager threadManager = new GLThreadManager();

    RenderCallbacks renderer;
    EglConfigChooser2 configChooser;
    EglContextFactory contextFactory;
    EglSurfaceFactory windowSurfaceFactory;
    GLProvider glProvider;
    boolean preserveEglContextOnPause;
    int eglContextClientVersion;
    private GLThread glThread;

    GLSurfaceView(Context context) {
        super(context);
        getHolder().addCallback(this);
    }

    /**
     * Fills in the defaults for whatever was not set, then starts the render thread.
     */
    public void setRenderer(RenderCallbacks renderer) {
        if (configChooser == null) {
            configChooser = new DepthConfigChooser(this, true);
        }
        if (contextFactory == null) {
            contextFactory = new ClientContextFactory(this);
        }
        if (windowSurfaceFactory == null) {
            windowSurfaceFactory = new DefaultSurfaceFactory();
        }
        this.renderer = renderer;
        glThread = new GLThread(new WeakReference<GLSurfaceView>(this));
        glThread.start();
    }

    public void setEGLContextFactory(EglContextFactory factory) {
        contextFactory = factory;
    }

    public void setEGLConfigChooser(EglConfigChooser2 chooser) {
        configChooser = chooser;
    }

    public void setPreserveEGLContextOnPause(boolean preserve) {
        preserveEglContextOnPause = preserve;
    }

    /**
     * The runnable runs later on the render thread.
     */
    public void queueEvent(Runnable runnable) {
        glThread.queueEvent(runnable);
    }

    public void onPause() {
        glThread.onPause();
    }

    /**
     * The first resume also has the render thread report the context to the engine
     * (Renderer.onContextLost); later requests find it reported already.
     */
    public void onResume() {
        glThread.onResume();
        glThread.requestReleaseContext();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (glThread != null) {
            glThread.setPaused(!hasFocus);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        glThread.requestExitAndWait();
        super.onDetachedFromWindow();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        glThread.surfaceCreated();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        glThread.setSize(width, height);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        glThread.surfaceDestroyed();
    }
}
