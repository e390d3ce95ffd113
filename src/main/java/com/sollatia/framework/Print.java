package com.sollatia.framework;

import android.util.Log;

/**
 * Log lines of the app, one tag a kind.
 */
public class Print {

	public static void OUT_ADVERTISE_DEBUGGING(String message){
		Log.d("ADVERTISE", message);
	}
	
	public static void OUT_LOGIC(String message){
		Log.d("LOGIC", message);
	}
}
