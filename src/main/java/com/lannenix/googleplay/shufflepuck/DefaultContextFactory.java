/*
 * Creates an OpenGL ES 2 context, guarded by the static PuckSurfaceView.contextCreated flag. Every
 * refused or failed creation, and every destroy, is reported through
 * NativeSubclass.handleGraphicsError.
 */
package com.lannenix.googleplay.shufflepuck;

import android.opengl.EGL14;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;

final class DefaultContextFactory implements EglContextFactory {
    DefaultContextFactory() {
    }

    @Override
    public final EGLContext createContext(EGL10 egl, EGLDisplay display, EGLConfig config) {
        EGLContext context;

        // Once a context has been created, later requests return null instead of a second one, and
        // destroyContext does not clear the flag.
        if (PuckSurfaceView.contextCreated) {
            NativeSubclass.handleGraphicsError();
            context = null;
        } else {
            int[] attribList = {EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL10.EGL_NONE};

            context = egl.eglCreateContext(display, config, EGL10.EGL_NO_CONTEXT, attribList);

            // On failure the flag stays false, so a later call can try again.
            if (context == null || context == EGL10.EGL_NO_CONTEXT) {
                NativeSubclass.handleGraphicsError();
            } else {
                PuckSurfaceView.contextCreated = true;
            }
        }

        return context;
    }

    @Override
    public final void destroyContext(EGL10 egl, EGLDisplay display, EGLContext context) {
        egl.eglDestroyContext(display, context);
        NativeSubclass.handleGraphicsError();
    }
}
