/*
 * Downloads a JSON configuration in the background. It fetches FrameRunner.configPath plus ".js"
 * over HTTP GET, parses the body with Gson and stores the object in FrameRunner.config. Every
 * failure is swallowed, and FrameRunner.notifyConfigFetched runs afterwards in all cases, so
 * whatever it notifies must check config itself. The returned value is always zero.
 */
package com.lannenix.googleplay.shufflepuck;

import android.os.AsyncTask;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

final class ConfigFetchTask extends AsyncTask
{
	ConfigFetchTask(){}

	@Override
	protected final Object doInBackground(Object[] unused) {
		return fetchConfig();
	}
	
    private static Long fetchConfig() {
    	try{
    		URL url;
    		// A malformed URL leaves url null and skips straight to the notification.
    		try{url = new URL("http","appjson.example",FrameRunner.configPath + ".js");}
    		catch(Exception ex){url = null;}
        	if(url != null){
        		HttpURLConnection connection;
        		try{connection = (HttpURLConnection) url.openConnection();}
        		catch(Exception ex){connection = null;}
        		if(connection != null){
		        	try{
						connection.setRequestMethod("GET");
						connection.setDoOutput(false);
						connection.setUseCaches(false);
						// Connecting and reading may each wait up to 60 seconds.
						connection.setConnectTimeout(60000);
						connection.setReadTimeout(60000);
						connection.connect();
		        		// disconnect runs after reading even when readResponse throws.
		        		try{readResponse(connection);}
		        		catch(Exception ex){}
						finally{connection.disconnect();}
		        	}
		        	catch(Exception ex){}
        		}
        	}
    	}
    	catch(Exception ex){}
        // Notify whether or not the fetch succeeded
        FrameRunner.notifyConfigFetched();
        return Long.valueOf(0);
    }
    
    private static void readResponse(HttpURLConnection connection) {
    	int length = 0;
    	try{
    		byte[] holder = new byte[16384];
    		byte[] buffer = new byte[1024];
    		InputStream stream = new BufferedInputStream(connection.getInputStream());
            int readCount;
            // Stops at end of stream (-1) or on a zero-length read. length counts the bytes
            // gathered in holder, which doubles when it is full.
            while((readCount = stream.read(buffer)) > 0){
            	// Each read is at most 1024 bytes and holder starts at 16384, so one doubling
            	// always makes room. For example, with 16000 bytes held and 1024 read, 17024
            	// exceeds 16384 and holder grows to 32768.
            	if(length + readCount > holder.length){holder = java.util.Arrays.copyOf(holder,holder.length * 2);}
            	System.arraycopy(buffer,0,holder,length,readCount);
            	length += readCount;
            }
            // An empty body leaves FrameRunner.config unchanged. A body that is not a JSON object
            // throws, which is ignored, and also leaves it unchanged.
            if(length > 0){
        		byte[] raw = new byte[length];
         		System.arraycopy(holder,0,raw,0,length);
        		// The bytes are decoded with the platform default charset.
        		String str = new String(raw);
        		JsonObject json = (new JsonParser()).parse(str).getAsJsonObject();
            	FrameRunner.config = json;
            }
        }
		catch(Exception ex){}
    }
}
