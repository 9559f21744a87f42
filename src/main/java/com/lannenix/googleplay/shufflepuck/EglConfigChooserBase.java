package com.lannenix.googleplay.shufflepuck;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;

/**
 * Asks EGL for the configs that meet configSpec and lets the subclass pick one of them.
 */
abstract class EglConfigChooserBase implements EglConfigChooser2 {
    protected int[] configSpec;

    EglConfigChooserBase(GLSurfaceView view, int[] configSpec) {
        this.configSpec = configSpec;
    }

    @Override
    public EGLConfig chooseConfig(EGL10 egl, EGLDisplay display) {
        // The first call only counts the matches; the second fills an array of that size.
        int[] configCount = new int[1];
        egl.eglChooseConfig(display, configSpec, null, 0, configCount);
        EGLConfig[] configs = new EGLConfig[configCount[0]];
        egl.eglChooseConfig(display, configSpec, configs, configs.length, configCount);
        return selectConfig(egl, display, configs);
    }

    public abstract EGLConfig selectConfig(EGL10 egl, EGLDisplay display, EGLConfig[] configs);
}
