/*
 * Holds one render thread's EGL objects and tears them down in order: destroySurface unbinds and
 * drops the window surface, then finish destroys the context and terminates the display. GLThread
 * fills these fields directly when it creates the context and surface. The view is reached through
 * a weak reference, so once the view is gone its factories are skipped but the fields are still
 * cleared. throwEglError turns an EGL error code into an exception message.
 */
package com.lannenix.googleplay.shufflepuck;

import java.lang.ref.WeakReference;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGL11;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

final class EglHelper {
        EGL10 egl;
        EGLDisplay eglDisplay;
        EGLSurface eglSurface;
        EGLConfig eglConfig;
        EGLContext eglContext;
        WeakReference<GLSurfaceView> glSurfaceViewRef;

        public EglHelper(WeakReference<GLSurfaceView> glSurfaceViewRef) {
		this.glSurfaceViewRef = glSurfaceViewRef;
        }

        final void destroySurface() {
		// The surface is unbound from the display before it is destroyed, and nulling it
		// afterwards makes a second call do nothing.
		if (eglSurface != null && eglSurface != EGL10.EGL_NO_SURFACE) {
			egl.eglMakeCurrent(eglDisplay, EGL10.EGL_NO_SURFACE,
					EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);
			GLSurfaceView view = glSurfaceViewRef.get();
			if (view != null) {
				view.windowSurfaceFactory.destroySurface(egl, eglDisplay, eglSurface);
			}
			eglSurface = null;
		}
        }

        public final void finish() {
		// The context is destroyed while the display is still initialized, and only then is the
		// display terminated. Nulling each field makes repeated calls do nothing.
		if (eglContext != null) {
			GLSurfaceView view = glSurfaceViewRef.get();
			if (view != null) {
				view.contextFactory.destroyContext(egl, eglDisplay, eglContext);
			}
			eglContext = null;
		}
		if (eglDisplay != null) {
			egl.eglTerminate(eglDisplay);
			eglDisplay = null;
		}
        }

        /**
         * Always throws. The message is the function name, then " failed: ", then the symbolic
         * error name, or the code in hex for unlisted values; for example, ("createContext", 255)
         * gives "createContext failed: 0xff". It throws even for EGL_SUCCESS.
         */
        public static void throwEglError(String function, int error) {
		String message = function + " failed: ";
		String errorName;
		switch (error) {
		case EGL10.EGL_SUCCESS:
			errorName = "EGL_SUCCESS";
			break;
		case EGL10.EGL_NOT_INITIALIZED:
			errorName = "EGL_NOT_INITIALIZED";
			break;
		case EGL10.EGL_BAD_ACCESS:
			errorName = "EGL_BAD_ACCESS";
			break;
		case EGL10.EGL_BAD_ALLOC:
			errorName = "EGL_BAD_ALLOC";
			break;
		case EGL10.EGL_BAD_ATTRIBUTE:
			errorName = "EGL_BAD_ATTRIBUTE";
			break;
		case EGL10.EGL_BAD_CONFIG:
			errorName = "EGL_BAD_CONFIG";
			break;
		case EGL10.EGL_BAD_CONTEXT:
			errorName = "EGL_BAD_CONTEXT";
			break;
		case EGL10.EGL_BAD_CURRENT_SURFACE:
			errorName = "EGL_BAD_CURRENT_SURFACE";
			break;
		case EGL10.EGL_BAD_DISPLAY:
			errorName = "EGL_BAD_DISPLAY";
			break;
		case EGL10.EGL_BAD_MATCH:
			errorName = "EGL_BAD_MATCH";
			break;
		case EGL10.EGL_BAD_NATIVE_PIXMAP:
			errorName = "EGL_BAD_NATIVE_PIXMAP";
			break;
		case EGL10.EGL_BAD_NATIVE_WINDOW:
			errorName = "EGL_BAD_NATIVE_WINDOW";
			break;
		case EGL10.EGL_BAD_PARAMETER:
			errorName = "EGL_BAD_PARAMETER";
			break;
		case EGL10.EGL_BAD_SURFACE:
			errorName = "EGL_BAD_SURFACE";
			break;
		case EGL11.EGL_CONTEXT_LOST:
			errorName = "EGL_CONTEXT_LOST";
			break;
		default:
			errorName = "0x" + Integer.toHexString(error);
			break;
		}
		message = message + errorName;
		throw new RuntimeException(message);
        }
    }
