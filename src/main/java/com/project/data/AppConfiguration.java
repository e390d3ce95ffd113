/*
 * Reads the app's configuration from Android resources through AppData's Resources: file names,
 * links, keys, point values, ad switches and layout settings. Each accessor looks its value up on
 * every call, so nothing is cached and AppData must hold resources before any accessor is used. A
 * few values are derived: keys are built by appending suffixes, the full-ad countdown is converted
 * from minutes to milliseconds, and the banner height is turned from a percentage into a fraction.
 */
package com.project.data;

import android.content.res.Resources;
import android.util.TypedValue;

import ba.mygames.flags_quiz_master.R;

import com.sollatia.framework.AppData;

public class AppConfiguration {

	
	/**
	 * Fixed in code, unlike appName, which comes from the string resource and may differ from it.
	 */
	public final static String APP_NAME="Logo Quiz Football Teams";	
	
	/**
	 * Shared by every accessor. It asks AppData each time, so it follows whatever resources
	 * AppData currently returns.
	 */
	private static Resources resources() {
		return AppData.singleton().getResources();
	}
	

	public static String appName() {
		return resources().getString(R.string.app_name);
	}
	
	
	public static String xmlFileName() {
		return resources().getString(R.string.xmlFileName);
	}
	
	public static String orderFileName() {
		return resources().getString(R.string.ordersFileName);
	}
	
	
	public static String appLink() {
		return resources().getString(R.string.app_link);
	}
	
	public static String allAppsLink() {
		return resources().getString(R.string.all_apps_link);
	}
	
	public static String likeLink() {
		return resources().getString(R.string.likeLink);
	}
	
	public static String premiumID() {
		return resources().getString(R.string.premiumID);
	}
	
	public static String analyticsPropertyId() {
		return resources().getString(R.string.analyticsPropertyId);
	}
	
	
	public static String coins1000() {
		return resources().getString(R.string.coins_1000);
	}
	
	public static int watchVideoPoints() {		
		return resources().getInteger(R.integer.watchVideoPoints);
	}
	

	public static int buyPoints1() {
		return resources().getInteger(R.integer.buyPoints1);
	}
	
	public static int downloadPoints() {
		
		return resources().getInteger(R.integer.downloadPoints);
	}
	
	public static int likePoints() {
		
		return resources().getInteger(R.integer.likePoints);
	}
	

	public static int giftPoints() {
		return resources().getInteger(R.integer.giftPoints);
	}
	
	public static int answerQuestionPoints() {
		return resources().getInteger(R.integer.answerQuestionPoints);
	}
	

	public static int removeLetterPoints() {
		return resources().getInteger(R.integer.removeLetterPoints);
	}
	

	public static int showLetterPoints() {
		return resources().getInteger(R.integer.showLetterPoints);
	}
	
	public static int defaultLifelines() {
		return resources().getInteger(R.integer.defaultLifelines);
	}
	
	public static int defaultPointsValue() {		
		return resources().getInteger(R.integer.defaultPointsValue);
	}
	
	/**
	 * Reads the same integer resource as ColorConfiguration.resultInvalidtTextColor.
	 */
	public static int resultInvalidtTextColor() {
		
		return resources().getInteger(R.integer.resultInvalidtTextColor);
	}
	
	public static int correctAnswerPoints() {
		return resources().getInteger(R.integer.correctAnswerPoints);
	}
	
	public static String gameInterstitialUnitId() {
		return resources().getString(R.string.gameInterstitialUnitId);
	}
	
	public static String gameSmartBanner() {	
		return resources().getString(R.string.gameSmartBanner);
	}
	
	public static String appKey() {
		return resources().getString(R.string.appKey);
	}
	
	/**
	 * Built as appKey followed by the premium suffix string; appRecommanOtherGameKey follows the
	 * same pattern.
	 */
	public static String appPremiumKey() {
		return appKey()+resources().getString(R.string.premium);
	}
	
	public static String appRecommanOtherGameKey() {
		return appKey()+resources().getString(R.string.recommandOtherGame);
	}
	
	public static boolean orderedQuiz() {
		return resources().getBoolean(R.bool.orderedQuiz);
	}
	
	public static boolean showAds() {
		return resources().getBoolean(R.bool.showAds);
	}
	
	public static boolean useAdPreloading() {
		return resources().getBoolean(R.bool.useAdPreloading);
	}
	
	
	// The countdown resource is given in minutes; result is in milliseconds
	public static long fullAdCountdown() {		
		TypedValue tv=new TypedValue();		
		// testMode picks the test countdown resource instead of the normal one. The value is read
		// as a float with references resolved.
		resources().getValue(testMode() ? R.dimen.fullAdCountdownTest : R.dimen.fullAdCountdown, tv, true);		
		float factor=tv.getFloat();
		
		// Minutes times 60 times 1000, truncated to a long: 1.5 gives 90000 ms and 0.25 gives
		// 15000 ms.
		return (long)(factor*60*1000);
	}	

	
	public static boolean useAdmob() {
		return resources().getBoolean(R.bool.useAdmob);
	}
	
	
	public static boolean debugMode() {
		return resources().getBoolean(R.bool.debugMode);
	}
	
	public static boolean supportLanguages() {		
		return resources().getBoolean(R.bool.supportLanguages);
	}
	
	
	/**
	 * Also decides which countdown resource fullAdCountdown reads.
	 */
	public static boolean testMode() {
		return resources().getBoolean(R.bool.testMode);
	}
	
	
	/**
	 * When true, showBanner hides banners just as it does for a premium user.
	 */
	public static boolean debugPremiumMode() {
		return resources().getBoolean(R.bool.debugPremiumMode);
	}
	
	public static int maxLettersInAnswersRow() {
		return resources().getInteger(R.integer.maxLettersInAnswersRow);
	}
	

	public static boolean useModes() {
		return resources().getBoolean(R.bool.useModes);
	}
	
	public static boolean showShareFacebookIcon() {
		return resources().getBoolean(R.bool.showShareFacebookIcon);
	}
	
	
	public static boolean useQuadratImage() {
		return resources().getBoolean(R.bool.useQuadratImage);
	}
	
	
	public static boolean showBottomBanner() {
		return resources().getBoolean(R.bool.showBottomBanner);
	}
	
	public static boolean showTopBanner() {
		return resources().getBoolean(R.bool.showTopBanner);
	}
	
	public static boolean showBanner() {
		// A banner is shown only when the user is not premium, premium debugging is off, a network
		// is connected, and at least one of the top or bottom banners is enabled.
		return !AppData.singleton().isPremium() && !debugPremiumMode() && AppData.singleton().isNetworkConnected() && (showTopBanner() || showBottomBanner());
	}
	
	public static float bannerHeightPercentage() {		
		// Stored as a whole percent and divided as a float: 15 gives 0.15.
		return resources().getInteger(R.integer.bannerHeightPercentage)/100f;
		
	}
	
	public static String app1_name() {
		return resources().getString(R.string.app1_name);
	}
	
	public static String app2_name() {
		return resources().getString(R.string.app2_name);
	}
	
	
	public static String resetGameDataText() {		
		return resources().getString(R.string.resetGameDataText);
	}
	
	public static String resetGameDataTextOnFinish() {
		return resources().getString(R.string.resetGameDataTextOnFinish);
	}
	
}
