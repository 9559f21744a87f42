package app.util;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.content.IntentSender;

import java.lang.reflect.Method;

// calls Activity.startIntentSender through reflection, as the method may not be available on every platform
public final class IntentSenderCompat {

	// for use when calling startService command
	public static int startNotSticky;
	static {
		try {
			// Read reflectively first; if the lookup fails, the compile-time constant is used
			// instead.
			startNotSticky = Service.class.getField("START_NOT_STICKY").getInt(null);
		}
		catch (Exception e) {
			startNotSticky = Service.START_NOT_STICKY;
		}
	}

	// capture arguments so we don't have to re-alloc these everytime an intent is started
	private static final Class[] startIntentSenderParamTypes =
		new Class[]{IntentSender.class, Intent.class, int.class, int.class, int.class};
	
	// try to get Activity.startIntentSender method on dynamic / reflectable system
	private static Method startIntentSenderMethod =
		getStartIntentSenderMethod();

	// try to get Activity.startIntentSender method on dynamic / reflectable system
	private static Method getStartIntentSenderMethod() {
		try {
			// Looked up once at class load; null means the method was not found and later calls do
			// nothing.
			return Activity.class.getMethod("startIntentSender", startIntentSenderParamTypes);
		}
		catch (SecurityException e) {
		}
		catch (NoSuchMethodException e) {
		}
		return null;
	}

	// replacement method for starting intents where Activity.startIntentSender can't be called directly
	public static void startIntentSender(Activity activity, IntentSender intentSender) {
		// Without the method nothing is started and the caller is not told;
		// isStartIntentSenderAvailable reports this.
		if (startIntentSenderMethod != null) {
			// fill-in the arguments for invocation
			Object[] args = new Object[5];
			args[0] = intentSender;
			// No fill-in intent, and zero flag mask, flag values and extra flags, autoboxed to fit
			// the reflected int parameters.
			args[1] = null;
			args[2] = 0;
			args[3] = 0;
			args[4] = 0;

			try {
				// invoke the 'startIntentSender' method on the reflected object
				startIntentSenderMethod.invoke(activity, args);
			}
			// any failure to invoke is ignored
			catch (Exception e) {
			}
		}
	}
	
	/**
	 * True only when the class-load lookup found the method.
	 */
	public static boolean isStartIntentSenderAvailable() {
		return (startIntentSenderMethod != null);
	}
}
