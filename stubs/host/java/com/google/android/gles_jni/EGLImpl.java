/*
 * Stand-in for the GPU's EGL driver (android's native EGLImpl), for runs and tests on the JVM.
 * One display, a small fixed list of configs with their attributes, contexts, window surfaces,
 * and swaps that succeed. A swap takes one 60 Hz frame, as a display's would.
 */
package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

/**
 * Answers EGL calls on the JVM with one shared display and three fixed configs, matching sizes as
 * minimums and surface and renderable type as bit masks. Contexts and surfaces get numbers from a
 * counter. Unlike a driver, eglMakeCurrent and the destroy calls are ignored, and eglSwapBuffers
 * only sleeps 16 ms.
 */
public class EGLImpl implements EGL10 {
    // red, green, blue, alpha, depth, stencil, surface type, renderable type
    private static final int[] ATTRIBUTES = {EGL_RED_SIZE, EGL_GREEN_SIZE, EGL_BLUE_SIZE, EGL_ALPHA_SIZE,
            EGL_DEPTH_SIZE, EGL_STENCIL_SIZE, EGL_SURFACE_TYPE, EGL_RENDERABLE_TYPE};
    private static final int[][] CONFIGS = {
            {5, 6, 5, 0, 24, 8, EGL_WINDOW_BIT, 4},
            {8, 8, 8, 0, 16, 0, EGL_WINDOW_BIT, 4},
            {8, 8, 8, 8, 24, 8, EGL_WINDOW_BIT | EGL_PBUFFER_BIT, 4},
    };
    private static final EGLDisplay DISPLAY = new EGLDisplayImpl(1);
    private long nextHandle = 1;

    private int value(EGLConfig config, int attribute) {
        int[] values = CONFIGS[(int) ((EGLConfigImpl) config).get()];
        for (int i = 0; i < ATTRIBUTES.length; i++) {
            if (ATTRIBUTES[i] == attribute) {
                return values[i];
            }
        }
        return 0;
    }

    private boolean matches(int index, int[] spec) {
        EGLConfig config = new EGLConfigImpl(index);
        for (int i = 0; spec != null && spec[i] != EGL_NONE; i += 2) {
            int have = value(config, spec[i]);
            boolean mask = spec[i] == EGL_SURFACE_TYPE || spec[i] == EGL_RENDERABLE_TYPE;
            if (mask ? (have & spec[i + 1]) != spec[i + 1] : have < spec[i + 1]) {
                return false;
            }
        }
        return true;
    }

    public boolean eglChooseConfig(EGLDisplay display, int[] spec, EGLConfig[] configs, int size, int[] count) {
        int found = 0;
        for (int i = 0; i < CONFIGS.length; i++) {
            if (matches(i, spec)) {
                if (configs != null && found < size) {
                    configs[found] = new EGLConfigImpl(i);
                }
                found++;
            }
        }
        count[0] = configs == null ? found : Math.min(found, size);
        return true;
    }

    public boolean eglGetConfigAttrib(EGLDisplay display, EGLConfig config, int attribute, int[] value) {
        value[0] = value(config, attribute);
        return true;
    }

    public boolean eglGetConfigs(EGLDisplay display, EGLConfig[] configs, int size, int[] count) {
        return eglChooseConfig(display, null, configs, size, count);
    }

    public synchronized EGLDisplay eglGetDisplay(Object nativeDisplay) {return DISPLAY;}
    public boolean eglInitialize(EGLDisplay display, int[] version) {
        if (version != null) {version[0] = 1; version[1] = 4;}
        return true;
    }
    public boolean eglTerminate(EGLDisplay display) {return true;}
    public synchronized EGLContext eglCreateContext(EGLDisplay display, EGLConfig config, EGLContext share, int[] attributes) {
        return new EGLContextImpl(nextHandle++);
    }
    public boolean eglDestroyContext(EGLDisplay display, EGLContext context) {return true;}
    public synchronized EGLSurface eglCreateWindowSurface(EGLDisplay display, EGLConfig config, Object window, int[] attributes) {
        return new EGLSurfaceImpl(nextHandle++);
    }
    public synchronized EGLSurface eglCreatePbufferSurface(EGLDisplay display, EGLConfig config, int[] attributes) {
        return new EGLSurfaceImpl(nextHandle++);
    }
    public EGLSurface eglCreatePixmapSurface(EGLDisplay display, EGLConfig config, Object pixmap, int[] attributes) {
        return EGL_NO_SURFACE;
    }
    public boolean eglDestroySurface(EGLDisplay display, EGLSurface surface) {return true;}
    public boolean eglMakeCurrent(EGLDisplay display, EGLSurface draw, EGLSurface read, EGLContext context) {return true;}
    public boolean eglSwapBuffers(EGLDisplay display, EGLSurface surface) {
        try {
            Thread.sleep(16);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return true;
    }
    /**
     * Always EGL_SUCCESS, unlike a driver, which reports the last failure.
     */
    public int eglGetError() {return EGL_SUCCESS;}
    public boolean eglQueryContext(EGLDisplay display, EGLContext context, int attribute, int[] value) {return false;}
    /**
     * Returns false and fills nothing, where EGL reports a surface's width, height and other
     * attributes.
     */
    public boolean eglQuerySurface(EGLDisplay display, EGLSurface surface, int attribute, int[] value) {return false;}
    public String eglQueryString(EGLDisplay display, int name) {return "";}
    public boolean eglReleaseThread() {return true;}
    public boolean eglCopyBuffers(EGLDisplay display, EGLSurface surface, Object pixmap) {return false;}
    public boolean eglWaitGL() {return true;}
    public boolean eglWaitNative(int engine, Object bindTarget) {return true;}
    /**
     * Always EGL_NO_CONTEXT, even after eglMakeCurrent, unlike EGL, which returns the context
     * current on the calling thread.
     */
    public synchronized EGLContext eglGetCurrentContext() {return EGL_NO_CONTEXT;}
    public synchronized EGLDisplay eglGetCurrentDisplay() {return DISPLAY;}
    public synchronized EGLSurface eglGetCurrentSurface(int readdraw) {return EGL_NO_SURFACE;}
}
