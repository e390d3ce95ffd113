package com.sollatia.framework;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.DisplayMetrics;

import com.project.data.AppConfiguration;

/**
 * Holds the running activity, which hands itself over with setActivity, and what the app reads
 * through it: resources, preferences, display size and connectivity.
 */
public class AppData {
	private static AppData singleton=null;
	
	private Activity activity=null;
	
	public int displayWidth;
	
	public int displayHeight;
	
	public float displayDensity;
	
	public static AppData singleton(){
		if(singleton==null)
            singleton=new AppData();
	    return singleton;    
	}
	
	public void setActivity(Activity activity){
		this.activity=activity;
		DisplayMetrics metrics=activity.getResources().getDisplayMetrics();
		displayWidth=metrics.widthPixels;
		displayHeight=metrics.heightPixels;
		displayDensity=metrics.density;
	}
	
	public Activity getActivity(){
		return activity;
	}
	
	public Resources getResources(){
		return activity.getResources();
	}
	
	public SharedPreferences getShared(){
		return activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);
	}
	
	/**
	 * The purchase is only read here: nothing in the app stores it.
	 */
	public boolean isPremium(){
		return getShared().getBoolean(AppConfiguration.appPremiumKey(), false);
	}
	
	public boolean isNetworkConnected(){
		ConnectivityManager manager=(ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info=manager.getActiveNetworkInfo();
		return info!=null && info.isConnected();
	}
}
