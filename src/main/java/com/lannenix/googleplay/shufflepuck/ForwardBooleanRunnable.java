package com.lannenix.googleplay.shufflepuck;

final class ForwardBooleanRunnable implements Runnable
{
	final NativeSubclass outer;
	final boolean firstFlag;
	final boolean secondFlag;
	/**
	 * firstFlag is always false; only the second flag varies.
	 */
	ForwardBooleanRunnable(NativeSubclass outer, boolean flag){this.outer = outer; firstFlag = false; secondFlag = flag;}

	public final void run(){outer.manager.queueFlags(firstFlag,secondFlag);}
}
