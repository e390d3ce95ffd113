package com.project.data;

import com.sollatia.framework.AppData;
import com.sollatia.framework.Print;
import com.tapjoy.TJPlacement;
import com.tapjoy.Tapjoy;

/*
 * Wrapper of the Tapjoy video ads
 */
public class MyTapjoy {

	private static MyTapjoy singleton = null;

	private TJPlacement videoPlacement = null;

	public static MyTapjoy singleton(){
		if(singleton == null)
			singleton = new MyTapjoy();

		return singleton;
	}

	/*
	 * Connect Tapjoy with the app's activity
	 */
	public void startTapjoy(){
		Tapjoy.connect(AppData.singleton().getActivity(), "YOUR_TAPJOY_SDK_KEY");
	}

	/*
	 * Request a new video
	 */
	public void initVideoAd(){
		videoPlacement = Tapjoy.getPlacement("Video");
		videoPlacement.requestContent();
	}

	/*
	 * Show the video when it is ready, otherwise request one
	 */
	public void showVideo(){
		if(videoPlacement != null && videoPlacement.isContentReady()){
			videoPlacement.showContent();
		}
		else{
			Print.OUT_ADVERTISE_DEBUGGING("MyTapjoy video not ready, requesting one");
			initVideoAd();
		}
	}
}
