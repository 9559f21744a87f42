/*
 * Runs one view's EGL rendering loop on its own thread, using flags guarded by the shared
 * GLSurfaceView.threadManager monitor. Callers such as onPause, surfaceCreated or setSize set a
 * request flag, call notifyAll, and wait until the loop turns that request into an applied state.
 * The loop makes its decisions while holding the monitor, then releases it to create surfaces, run
 * queued events, call the renderer and swap buffers. The manager's eglOwner records which thread
 * holds the EGL context, and a thread that needs the context can ask the owner to release it. When
 * run ends, its finally block marks the thread exited, which wakes every waiting caller.
 */
package com.lannenix.googleplay.shufflepuck;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGL11;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL;
import javax.microedition.khronos.opengles.GL10;

/* The render thread class */
final class GLThread extends Thread {

		/**
		 * Events from queueEvent run in FIFO order, one per pass, on this thread and before any
		 * rendering on that pass.
		 */
		private ArrayList<Runnable> eventQueue = new ArrayList<Runnable>();

		// Once the thread is started, all accesses to the following member
		// variables are protected by the thread manager lock

		private boolean paused;
		private boolean hasEglContext;
		private boolean eglFailed;
		/**
		 * Set by GLThreadManager.releaseThread when run ends. Every blocking caller checks it, so
		 * none waits forever on a dead thread.
		 */
		boolean exited;
		private boolean renderPaused;
		private boolean pauseRequested;
		private boolean hasSurface;
		private boolean waitingForSurface;
		private boolean renderNeeded;
		private boolean releaseContextRequested;
		private int width;
		private int height;
		private boolean sizeChangePending;
		private EglHelper eglHelper;
		private boolean hasEglSurface;
		private boolean contextReleased;
		private boolean eglReleaseRequested;
		private boolean sizeDone;
		private boolean exitRequested;
		private boolean renderPausedApplied;
		/**
		 * In mode 1, shouldRender is true whenever the other conditions hold; in mode 0, a frame
		 * is drawn only when renderNeeded is set.
		 */
		private int renderMode;

		private WeakReference<GLSurfaceView> glSurfaceViewRef;

		/**
		 * Starts in mode 1 with a size change pending and a render requested, so the first usable
		 * surface triggers onSurfaceChanged and a frame.
		 */
		GLThread(WeakReference<GLSurfaceView> reference) {
			renderMode = 1;
			renderNeeded = true;
			width = 0;
			height = 0;
			sizeChangePending = true;

			glSurfaceViewRef = reference;
		}

		private void stopEglSurface() {
			if (hasEglSurface) {
				hasEglSurface = false;
				eglHelper.destroySurface();
			}
		}

		/**
		 * Must run under the manager's monitor, because forgetThread calls notifyAll without
		 * synchronizing itself.
		 */
		private void stopEglContext() {
			if (hasEglContext) {
				eglHelper.finish();
				hasEglContext = false;
				GLSurfaceView.threadManager.forgetThread(this);
			}
		}

		/**
		 * On each outer pass the thread takes the monitor and steps through state transitions
		 * until it has an event to run or a surface ready to draw. It then releases the monitor to
		 * do the slow EGL and renderer work. The locals below carry decisions out of the locked
		 * phase and across passes.
		 */
		private void guardedRun() throws InterruptedException {
			eglHelper = new EglHelper(glSurfaceViewRef);
			hasEglContext = false;
			hasEglSurface = false;
			boolean sizeChanged = false;
			boolean renderNotification = false;
			boolean releasedEglContext = false;
			int surfaceWidth = 0;
			int surfaceHeight = 0;
			Runnable event = null;
			boolean createEglSurface = false;
			boolean eglContextCreated = false;
			boolean createGlInterface = false;
			boolean eglContextLost = false;
			boolean notifySizeChanged = false;
			try {
				while (true) {
					synchronized (GLSurfaceView.threadManager) {
						while (true) {
							// An exit request takes priority over everything, including queued
							// events, and the finally block then releases EGL.
							if (exitRequested) {
								return;
							}
							// An event is taken before any other state is checked, so a busy queue
							// delays pause and surface handling until the queue drains.
							if (!eventQueue.isEmpty()) {
								event = eventQueue.remove(0);
								break;
							}
							// Comparing the two flags turns a request into a one-time transition:
							// onContextLost fires once and the waiter in requestReleaseContext is
							// woken. The EGL objects are not touched here.
							if (contextReleased != releaseContextRequested) {
								contextReleased = releaseContextRequested;
								GLSurfaceView view = glSurfaceViewRef.get();
								if (view != null) {
									view.renderer.onContextLost();
								}
								GLSurfaceView.threadManager.notifyAll();
							}
							boolean pausing;
							// pausing is true only on the pass where paused changes from false to
							// true; a resume leaves it false, so the teardown below happens once
							// per pause.
							if (paused != pauseRequested) {
								pausing = pauseRequested;
								paused = pauseRequested;
								GLSurfaceView view = glSurfaceViewRef.get();
								if (view != null) {
									view.renderer.onSurfaceStateChanged(paused);
								}
								GLSurfaceView.threadManager.notifyAll();
							} else {
								pausing = false;
							}
							if (renderPausedApplied != renderPaused) {
								renderPausedApplied = renderPaused;
								GLSurfaceView view = glSurfaceViewRef.get();
								if (view != null) {
									view.renderer.onPauseStateChanged(renderPausedApplied);
								}
								GLSurfaceView.threadManager.notifyAll();
							}
							// Another thread set this flag because it needs the context.
							// releasedEglContext then stops this thread from taking the context
							// straight back.
							if (eglReleaseRequested) {
								stopEglSurface();
								stopEglContext();
								eglReleaseRequested = false;
								releasedEglContext = true;
							}
							// Set after a swap reported EGL_CONTEXT_LOST. Tearing down both the
							// surface and the context makes the next render pass create them
							// afresh.
							if (eglContextLost) {
								stopEglSurface();
								stopEglContext();
								eglContextLost = false;
							}
							if (pausing && hasEglSurface) {
								stopEglSurface();
							}
							// The context survives a pause only if the view asks to preserve it
							// and the manager does not limit the driver to one context.
							if (pausing && hasEglContext) {
								GLSurfaceView view = glSurfaceViewRef.get();
								if ((view == null || !view.preserveEglContextOnPause) || GLSurfaceView.threadManager.shouldReleaseContextWhenPausing()) {
									stopEglContext();
								}
							}
							if (pausing && GLSurfaceView.threadManager.shouldTerminateEglWhenPausing()) {
								eglHelper.finish();
							}
							// When the window surface is lost, the EGL surface is dropped and
							// eglFailed is cleared, so a later surface gets a fresh attempt.
							// surfaceDestroyed waits for waitingForSurface to be set here, and
							// surfaceCreated waits for it to be cleared below.
							if (!hasSurface && !waitingForSurface) {
								if (hasEglSurface) {
									stopEglSurface();
								}
								waitingForSurface = true;
								eglFailed = false;
								GLSurfaceView.threadManager.notifyAll();
							}
							if (hasSurface && waitingForSurface) {
								waitingForSurface = false;
								GLSurfaceView.threadManager.notifyAll();
							}
							// One pass after a frame is drawn at a new size, sizeDone is set,
							// which wakes waiters in setSize, onResume and setPaused.
							if (renderNotification) {
								sizeChanged = false;
								sizeDone = true;
								GLSurfaceView.threadManager.notifyAll();
								renderNotification = false;
							}
							if (shouldRender()) {
								if (!hasEglContext) {
									// The first render pass after a requested release skips
									// context creation once, which gives the requesting thread a
									// chance to take the context.
									if (releasedEglContext) {
										releasedEglContext = false;
									} else {
										GLThreadManager glManager = GLSurfaceView.threadManager;
										boolean acquired;
										// If multiple contexts are allowed, this thread goes ahead
										// without becoming the owner; otherwise it asks the
										// current owner to release and waits.
										if (glManager.eglOwner != this && glManager.eglOwner != null) {
											// another thread owns the EGL context: ask it to let go unless sharing is allowed
											glManager.checkGlesVersion();
											if (glManager.multipleContextsAllowed) {
												acquired = true;
											} else {
												if (glManager.eglOwner != null) {
													glManager.eglOwner.eglReleaseRequested = true;
													GLSurfaceView.threadManager.notifyAll();
												}
												acquired = false;
											}
										} else {
											// There is no owner, or this thread already owns the
											// context, so it claims ownership.
											glManager.eglOwner = this;
											glManager.notifyAll();
											acquired = true;
										}
										if (acquired) {
											try {
												// The display, initialization, config and context
												// are created in that order. Any failure throws, and
												// the thread drops ownership before the exception
												// ends it.
												eglHelper.egl = (EGL10) EGLContext.getEGL();
												eglHelper.eglDisplay = eglHelper.egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
												if (eglHelper.eglDisplay == EGL10.EGL_NO_DISPLAY) {
													throw new RuntimeException("eglGetDisplay failed");
												}

												int[] version = new int[2];
												if (!eglHelper.egl.eglInitialize(eglHelper.eglDisplay, version)) {
													throw new RuntimeException("eglInitialize failed");
												}

												GLSurfaceView view = eglHelper.glSurfaceViewRef.get();
												// If the view is gone the context stays null, and
												// the check below turns that into an exception.
												if (view == null) {
													eglHelper.eglConfig = null;
													eglHelper.eglContext = null;
												} else {
													eglHelper.eglConfig = view.configChooser.chooseConfig(eglHelper.egl, eglHelper.eglDisplay);
													eglHelper.eglContext = view.contextFactory.createContext(eglHelper.egl, eglHelper.eglDisplay, eglHelper.eglConfig);
												}

												if (eglHelper.eglContext == null || eglHelper.eglContext == EGL10.EGL_NO_CONTEXT) {
													eglHelper.eglContext = null;
													EglHelper.throwEglError("createContext", eglHelper.egl.eglGetError());
												}
												eglHelper.eglSurface = null;
											} catch (RuntimeException e) {
												GLSurfaceView.threadManager.forgetThread(this);
												throw e;
											}
											// eglContextCreated makes the unlocked phase call
											// onSurfaceCreated once for this new context.
											hasEglContext = true;
											eglContextCreated = true;
											GLSurfaceView.threadManager.notifyAll();
										}
									}
								}
								// A new context, or one whose surface was dropped, needs a window
								// surface, a GL check and a size notification.
								if (hasEglContext && !hasEglSurface) {
									hasEglSurface = true;
									notifySizeChanged = true;
									createEglSurface = true;
									createGlInterface = true;
								}
								if (hasEglSurface) {
									// Width and height are copied into locals because they are
									// used outside the monitor, where setSize may change the
									// fields. For example, setSize(800, 480) leads to
									// onSurfaceChanged(800, 480) on a later pass.
									if (sizeChangePending) {
										notifySizeChanged = true;
										surfaceWidth = width;
										surfaceHeight = height;
										sizeChanged = true;
										createEglSurface = true;
										sizeChangePending = false;
									}
									// A one-shot render request is used up here. In mode 0 the
									// loop then waits after this frame until something sets the
									// request again.
									renderNeeded = false;
									GLSurfaceView.threadManager.notifyAll();
									break;
								}
							}
							// With nothing to do, the thread sleeps until a caller changes state
							// and calls notifyAll.
							GLSurfaceView.threadManager.wait();
						}
					}
					// Events run without the monitor, so they can call methods that take it.
					// continue goes back to the locked phase before any drawing.
					if (event != null) {
						event.run();
						event = null;
						continue;
					}
					// Any existing surface is destroyed before a new one is made, because a resize
					// also reaches this point.
					if (createEglSurface) {
						if (eglHelper.egl == null) {
							throw new RuntimeException("egl not initialized");
						}
						if (eglHelper.eglDisplay == null) {
							throw new RuntimeException("eglDisplay not initialized");
						}
						if (eglHelper.eglConfig == null) {
							throw new RuntimeException("mEglConfig not initialized");
						}
						eglHelper.destroySurface();
						GLSurfaceView view = eglHelper.glSurfaceViewRef.get();
						if (view != null) {
							eglHelper.eglSurface = view.windowSurfaceFactory.createSurface(eglHelper.egl, eglHelper.eglDisplay, eglHelper.eglConfig, view.getHolder());
						} else {
							eglHelper.eglSurface = null;
						}
						boolean madeCurrent;
						if (eglHelper.eglSurface != null && eglHelper.eglSurface != EGL10.EGL_NO_SURFACE) {
							if (!eglHelper.egl.eglMakeCurrent(eglHelper.eglDisplay, eglHelper.eglSurface, eglHelper.eglSurface, eglHelper.eglContext)) {
								eglHelper.egl.eglGetError();
								madeCurrent = false;
							} else {
								madeCurrent = true;
							}
						} else {
							eglHelper.egl.eglGetError();
							madeCurrent = false;
						}
						// Setting eglFailed makes shouldRender false until the window surface goes
						// away and comes back, which clears the flag. createEglSurface stays set
						// for that later attempt.
						if (!madeCurrent) {
							synchronized (GLSurfaceView.threadManager) {
								eglFailed = true;
								GLSurfaceView.threadManager.notifyAll();
							}
							continue;
						}
						createEglSurface = false;
					}
					// If the view's glProvider is set, its GL replaces the context's own GL.
					if (createGlInterface) {
						GL gl = eglHelper.eglContext.getGL();
						GLSurfaceView view = eglHelper.glSurfaceViewRef.get();
						GL10 gl10 = (GL10) (view != null && view.glProvider != null ? view.glProvider.getGL() : gl);
						GLSurfaceView.threadManager.checkGlDriver(gl10);
						createGlInterface = false;
					}
					// Within a pass the renderer callbacks always run in this order:
					// onSurfaceCreated, then onSurfaceChanged, then onDrawFrame.
					if (eglContextCreated) {
						GLSurfaceView view = glSurfaceViewRef.get();
						if (view != null) {
							view.renderer.onSurfaceCreated();
						}
						eglContextCreated = false;
					}
					if (notifySizeChanged) {
						GLSurfaceView view = glSurfaceViewRef.get();
						if (view != null) {
							view.renderer.onSurfaceChanged(surfaceWidth, surfaceHeight);
						}
						notifySizeChanged = false;
					}
					GLSurfaceView view = glSurfaceViewRef.get();
					if (view != null) {
						view.renderer.onDrawFrame();
					}
					// A lost context is handled on the next locked pass by recreating EGL. Any
					// other swap failure sets eglFailed, which stops rendering until the surface
					// is recreated.
					int swapError = eglHelper.egl.eglSwapBuffers(eglHelper.eglDisplay, eglHelper.eglSurface) ? EGL10.EGL_SUCCESS : eglHelper.egl.eglGetError();
					switch (swapError) {
					case EGL10.EGL_SUCCESS:
						break;

					case EGL11.EGL_CONTEXT_LOST:
						eglContextLost = true;
						break;

					default:
						synchronized (GLSurfaceView.threadManager) {
							eglFailed = true;
							GLSurfaceView.threadManager.notifyAll();
						}
						break;
					}
					// The end of a resize is reported on the next locked pass, because sizeDone
					// must be set under the monitor.
					if (sizeChanged) {
						renderNotification = true;
					}
				}
			} finally {
				// Teardown runs under the monitor because stopEglContext notifies through it.
				synchronized (GLSurfaceView.threadManager) {
					stopEglSurface();
					stopEglContext();
				}
			}
		}

		/**
		 * Every condition must hold: not paused, a window surface present, no EGL failure, a
		 * positive width and height, and either a pending request or mode 1. Width and height
		 * start at 0, so nothing is drawn before the first setSize.
		 */
		private boolean shouldRender() {
			if (!paused && hasSurface && !eglFailed && (width > 0 && height > 0 && (renderNeeded || renderMode == 1))) {
				return true;
			} else {
				return false;
			}
		}

		public final int getRenderMode() {
			synchronized (GLSurfaceView.threadManager) {
				return renderMode;
			}
		}

		/**
		 * Only 0 and 1 are accepted; for example, 2 throws IllegalArgumentException and leaves the
		 * mode unchanged.
		 */
		public final void setRenderMode(int mode) {
			if (0 <= mode && mode <= 1) {
				synchronized (GLSurfaceView.threadManager) {
					renderMode = mode;
					GLSurfaceView.threadManager.notifyAll();
				}
			} else {
				throw new IllegalArgumentException("renderMode");
			}
		}

        /**
         * Blocks until a frame has been drawn at the new size, or returns as soon as rendering is
         * not possible, for example when there is no context or surface. An interrupt during the
         * wait is re-asserted on the thread rather than thrown.
         */
        public final void setSize(int width, int height) {
		synchronized (GLSurfaceView.threadManager) {
			this.width = width;
			this.height = height;
			sizeChangePending = true;
			renderNeeded = true;
			sizeDone = false;
			GLSurfaceView.threadManager.notifyAll();
			while (!exited && !paused && !sizeDone && (hasEglContext && hasEglSurface && shouldRender())) {
				try {
					GLSurfaceView.threadManager.wait();
				} catch (InterruptedException e) {
					Thread.currentThread().interrupt();
				}
			}
		}
        }

        /**
         * A null runnable is rejected before the monitor is taken.
         */
        public final void queueEvent(Runnable runnable) {
		if (runnable == null)
			throw new IllegalArgumentException("r must not be null");
		synchronized (GLSurfaceView.threadManager) {
			eventQueue.add(runnable);
			GLSurfaceView.threadManager.notifyAll();
		}
        }

        /**
         * Pausing waits until the loop has applied renderPaused or finished a frame; resuming
         * waits until the loop has cleared the applied flag.
         */
        public final void setPaused(boolean pause) {
		synchronized (GLSurfaceView.threadManager) {
			if (pause) {
				renderPaused = true;
				renderNeeded = true;
				sizeDone = false;
				GLSurfaceView.threadManager.notifyAll();
				while (!exited && !renderPausedApplied && !sizeDone) {
					try {
						GLSurfaceView.threadManager.wait();
					} catch (InterruptedException e) {
						Thread.currentThread().interrupt();
					}
				}
			} else {
				renderPaused = false;
				GLSurfaceView.threadManager.notifyAll();
				while (!exited && renderPausedApplied) {
					try {
						GLSurfaceView.threadManager.wait();
					} catch (InterruptedException e) {
						Thread.currentThread().interrupt();
					}
				}
			}
		}
        }

        /**
         * Returns once releaseThread marks the thread exited, which happens after EGL teardown in
         * guardedRun's finally block.
         */
        public final void requestExitAndWait() {
		// don't call this from GLThread thread or it is a guaranteed
		// deadlock!
		synchronized (GLSurfaceView.threadManager) {
			exitRequested = true;
			GLSurfaceView.threadManager.notifyAll();
			while (!exited) {
				try {
					GLSurfaceView.threadManager.wait();
				} catch (InterruptedException e) {
					Thread.currentThread().interrupt();
				}
			}
		}
        }

        /**
         * Waits until the loop has unpaused or has drawn a frame since the request.
         */
        public final void onResume() {
		synchronized (GLSurfaceView.threadManager) {
			pauseRequested = false;
			renderNeeded = true;
			sizeDone = false;
			GLSurfaceView.threadManager.notifyAll();
			while (!exited && paused && !sizeDone) {
				try {
					GLSurfaceView.threadManager.wait();
				} catch (InterruptedException e) {
					Thread.currentThread().interrupt();
				}
			}
		}
        }

        /**
         * Waits until the loop has applied the pause, together with the surface teardown done on
         * that pass.
         */
        public final void onPause() {
		synchronized (GLSurfaceView.threadManager) {
			pauseRequested = true;
			GLSurfaceView.threadManager.notifyAll();
			while (!exited && !paused) {
				try {
					GLSurfaceView.threadManager.wait();
				} catch (InterruptedException e) {
					Thread.currentThread().interrupt();
				}
			}
		}
        }

        /**
         * Returns once the loop has stopped waiting for a surface, or the thread has exited.
         */
        public final void surfaceCreated()
        {
		synchronized (GLSurfaceView.threadManager) {
			hasSurface = true;
			GLSurfaceView.threadManager.notifyAll();
			while (waitingForSurface && !exited) {
				try {
					GLSurfaceView.threadManager.wait();
				} catch (InterruptedException e) {
					Thread.currentThread().interrupt();
				}
			}
		}
        }

        /**
         * Returns only after the loop is waiting for a surface, by which time it has destroyed its
         * EGL surface.
         */
        public final void surfaceDestroyed() {
		synchronized (GLSurfaceView.threadManager) {
			hasSurface = false;
			GLSurfaceView.threadManager.notifyAll();
			while (!waitingForSurface && !exited) {
				try {
					GLSurfaceView.threadManager.wait();
				} catch (InterruptedException e) {
					Thread.currentThread().interrupt();
				}
			}
		}
        }

        /**
         * Returns after the loop has mirrored the request and called the renderer's onContextLost.
         */
        public final void requestReleaseContext() {
		synchronized (GLSurfaceView.threadManager) {
			releaseContextRequested = true;
			GLSurfaceView.threadManager.notifyAll();
			while (!exited && !contextReleased) {
				try {
					GLSurfaceView.threadManager.wait();
				} catch (InterruptedException e) {
					Thread.currentThread().interrupt();
				}
			}
		}
        }

        @Override
        public final void run() {
		// An interrupt ends the thread quietly. releaseThread in the finally block runs on every
		// way out, including a RuntimeException from EGL setup, so waiting callers are released.
		setName("GLThread " + getId());
		try {
			guardedRun();
		} catch (InterruptedException e) {
			return;
		} finally {
			GLSurfaceView.threadManager.releaseThread(this);
		}
        }

}
