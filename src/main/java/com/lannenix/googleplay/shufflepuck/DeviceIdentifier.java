/*
 * Produces identifier strings. getDeviceId turns the system ANDROID_ID into a name-based UUID, so
 * the same ID yields the same string on each call. If that fails, it falls back to a random UUID
 * saved in the private "keychain" preferences under "did". getInstallId always uses the
 * saved-random path, under "iid". All methods take one reentrant lock, so the nested helper calls
 * do not block.
 */
package com.lannenix.googleplay.shufflepuck;

import android.app.Activity;
import android.content.SharedPreferences;
import android.provider.Settings;

import java.util.UUID;

public final class DeviceIdentifier
{
	private static final Object[] lock = new Object[0];

	public static String getDeviceId(Activity activity) {
		synchronized(lock){
			try{
				String androidId = Settings.Secure.getString(activity.getContentResolver(),Settings.Secure.ANDROID_ID);
				if(androidId != null && !androidId.isEmpty()){
					// UUID.nameUUIDFromBytes builds a version 3, MD5-based UUID from these bytes.
					byte[] b = androidId.getBytes("utf8");
					if(b != null && b.length > 0){
						UUID uuid = UUID.nameUUIDFromBytes(b);
						if(uuid != null){
							String result = uuid.toString();
					        if(result != null){return result;}
						}
					}
				}
			}
			catch(Exception ex){}
			// If that didn't work, fall back to storing and retrieving a previously created random value
	    	return getOrCreateId(activity,"did");
		}
	}

	private static final String getOrCreateId(Activity activity, String name){
		try{
			String result = loadId(activity,name);
			// A missing entry gets a new random UUID, which is stored. Any exception makes the
			// method return null.
			if(result == null){
		    	result = UUID.randomUUID().toString();
		    	storeId(activity,name,result);
			}
			return result;
		}
		catch(Exception ex){}
		return null;
	}
	
	private static synchronized void storeId(Activity activity, String key, String value){
		synchronized(lock){
			try{
		    	SharedPreferences.Editor editor = getPreferences(activity).edit();
		    	editor.putString(key,value);
		    	// commit writes synchronously, so the value is saved before the method returns.
		    	editor.commit();
			}
			catch(Exception ex){}
		}
    }
	
	public static String getInstallId(Activity activity){
		synchronized(lock){
			return getOrCreateId(activity,"iid");
		}
	}

	private static final String loadId(Activity activity, String name){
		String result = null;
		synchronized(lock){
			try{
				SharedPreferences preferences = getPreferences(activity);
				result = preferences.getString(name,null);
			}
			catch(Exception ex){}
		}
	    return result;
	}

	private static final SharedPreferences getPreferences(Activity activity){
		synchronized(lock){
			return activity.getSharedPreferences("keychain",Activity.MODE_PRIVATE);
		}
	}
}
