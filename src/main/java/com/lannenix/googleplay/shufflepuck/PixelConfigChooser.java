/*
 * Picks an EGL config for an OpenGL ES 2 window surface. It first asks how many configs meet a
 * minimum spec, then fetches them. Each alpha-free candidate is sorted into the first empty one of
 * eight slots, chosen by colour layout and depth size. A fixed order then picks among the filled
 * slots, favouring 5-6-5 colour over 8-8-8. If nothing matches or nothing fits a slot, it reports
 * through NativeSubclass.handleGraphicsError and returns null.
 */
package com.lannenix.googleplay.shufflepuck;

import android.opengl.EGL14;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;

final class PixelConfigChooser implements EglConfigChooser2 {
    /**
     * Shared by every getConfigAttrib call; each query overwrites it before it is read.
     */
    private int[] attribBuffer = new int[1];

    PixelConfigChooser() {
    }

    /**
     * A failed query returns 0. A failed depth or stencil query therefore fails the filter, while
     * a failed alpha query reads as no alpha.
     */
    private int getConfigAttrib(EGL10 egl, EGLDisplay display, EGLConfig config, int attribute) {
        return egl.eglGetConfigAttrib(display, config, attribute, attribBuffer) ? attribBuffer[0] : 0;
    }

    @Override
    public final EGLConfig chooseConfig(EGL10 egl, EGLDisplay display) {
        int[] configCount = new int[1];
        // These are minimum sizes, not exact ones. Alpha is not listed, so configs with alpha come
        // back and the loop filter removes them.
        int[] configSpec = new int[]{
                EGL10.EGL_RED_SIZE, 4,
                EGL10.EGL_GREEN_SIZE, 4,
                EGL10.EGL_BLUE_SIZE, 4,
                EGL10.EGL_DEPTH_SIZE, 16,
                EGL10.EGL_STENCIL_SIZE, 8,
                EGL10.EGL_SURFACE_TYPE, EGL10.EGL_WINDOW_BIT,
                EGL10.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
                EGL10.EGL_NONE
        };

        // Passing a null array only returns the match count, which sizes the array for the second
        // call.
        egl.eglChooseConfig(display, configSpec, null, 0, configCount);
        int numConfigs = configCount[0];
        EGLConfig chosenConfig = null;

        // Zero means no config meets the spec at all.
        if (numConfigs <= 0) {
            NativeSubclass.handleGraphicsError();
        } else {
            EGLConfig[] configs = new EGLConfig[numConfigs];

            egl.eglChooseConfig(display, configSpec, configs, numConfigs, configCount);

            EGLConfig renderRGB888_DeepDepthConfig = null;
            EGLConfig renderRGB565_32DepthConfig = null;
            EGLConfig renderRGB565_24DepthConfig = null;
            EGLConfig renderRGB565_16DepthConfig = null;
            EGLConfig renderRGB565_DeepDepthConfig = null;
            EGLConfig renderRGB888_32DepthConfig = null;
            EGLConfig renderRGB888_24DepthConfig = null;
            EGLConfig renderRGB888_16DepthConfig = null;

            for (EGLConfig config : configs) {
                int red = getConfigAttrib(egl, display, config, EGL10.EGL_RED_SIZE);
                int green = getConfigAttrib(egl, display, config, EGL10.EGL_GREEN_SIZE);
                int blue = getConfigAttrib(egl, display, config, EGL10.EGL_BLUE_SIZE);
                int alpha = getConfigAttrib(egl, display, config, EGL10.EGL_ALPHA_SIZE);
                int depth = getConfigAttrib(egl, display, config, EGL10.EGL_DEPTH_SIZE);
                int stencil = getConfigAttrib(egl, display, config, EGL10.EGL_STENCIL_SIZE);
                int surfaceType = getConfigAttrib(egl, display, config, EGL10.EGL_SURFACE_TYPE);
                int renderType = getConfigAttrib(egl, display, config, EGL10.EGL_RENDERABLE_TYPE);

                // Keeps configs with depth of at least 16, stencil of at least 8, no alpha, window
                // support and ES 2 rendering; the else-if chain then gives each one to the first
                // empty slot it fits.
                if ((depth >= 16) && (stencil >= 8) && (alpha <= 0) && ((surfaceType & EGL10.EGL_WINDOW_BIT) != 0) && ((renderType & EGL14.EGL_OPENGL_ES2_BIT) != 0)) {
                    // Filled slots are skipped. A second 5-6-5 config with depth 32 and stencil 8
                    // therefore falls through to the deep-depth slot. A 5-6-5 config with depth 24
                    // and stencil 16 fits no slot, because the first three 5-6-5 slots need
                    // stencil exactly 8.
                    if ((renderRGB565_32DepthConfig == null) && (red == 5) && (green == 6) && (blue == 5) && (alpha == 0) && (depth == 32) && (stencil == 8)) {
                        renderRGB565_32DepthConfig = config;
                    } else if ((renderRGB565_24DepthConfig == null) && (red == 5) && (green == 6) && (blue == 5) && (alpha == 0) && (depth == 24) && (stencil == 8)) {
                        renderRGB565_24DepthConfig = config;
                    } else if ((renderRGB565_16DepthConfig == null) && (red == 5) && (green == 6) && (blue == 5) && (alpha == 0) && (depth == 16) && (stencil == 8)) {
                        renderRGB565_16DepthConfig = config;
                    } else if ((renderRGB565_DeepDepthConfig == null) && (red == 5) && (green == 6) && (blue == 5) && (alpha == 0) && (depth > 24) && (stencil >= 8)) {
                        renderRGB565_DeepDepthConfig = config;
                    } else if ((renderRGB888_32DepthConfig == null) && (red == 8) && (green == 8) && (blue == 8) && (alpha == 0) && (depth == 32) && (stencil >= 8)) {
                        renderRGB888_32DepthConfig = config;
                    } else if ((renderRGB888_24DepthConfig == null) && (red == 8) && (green == 8) && (blue == 8) && (alpha == 0) && (depth == 24) && (stencil >= 8)) {
                        renderRGB888_24DepthConfig = config;
                    } else if ((renderRGB888_16DepthConfig == null) && (red == 8) && (green == 8) && (blue == 8) && (alpha == 0) && (depth == 16) && (stencil >= 8)) {
                        renderRGB888_16DepthConfig = config;
                    } else if ((renderRGB888_DeepDepthConfig == null) && (red == 8) && (green == 8) && (blue == 8) && (alpha == 0) && (depth > 24) && (stencil >= 8)) {
                        renderRGB888_DeepDepthConfig = config;
                    }
                }
            }

            // Prefer RGB565 (24-bit depth first), then RGB888
            if (renderRGB565_24DepthConfig != null) {
                chosenConfig = renderRGB565_24DepthConfig;
            } else if (renderRGB565_32DepthConfig != null) {
                chosenConfig = renderRGB565_32DepthConfig;
            } else if (renderRGB565_16DepthConfig != null) {
                chosenConfig = renderRGB565_16DepthConfig;
            } else if (renderRGB565_DeepDepthConfig != null) {
                chosenConfig = renderRGB565_DeepDepthConfig;
            } else if (renderRGB888_24DepthConfig != null) {
                chosenConfig = renderRGB888_24DepthConfig;
            } else if (renderRGB888_32DepthConfig != null) {
                chosenConfig = renderRGB888_32DepthConfig;
            } else if (renderRGB888_16DepthConfig != null) {
                chosenConfig = renderRGB888_16DepthConfig;
            } else if (renderRGB888_DeepDepthConfig != null) {
                chosenConfig = renderRGB888_DeepDepthConfig;
            }

            // Reached when configs met the spec but none passed the filter or fit a slot, for
            // example when a device offers only 8-8-8-8 configs with alpha.
            if (chosenConfig == null) {
                NativeSubclass.handleGraphicsError();
            }
        }

        return chosenConfig;
    }
}
