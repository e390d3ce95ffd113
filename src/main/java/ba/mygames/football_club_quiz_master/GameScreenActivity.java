package ba.mygames.football_club_quiz_master;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import ba.mygames.flags_quiz_master.R;

import com.google.android.gms.ads.InterstitialAd;
import com.project.data.AppConfiguration;
import com.project.data.GameInfo;
import com.project.data.MonetisationLogic;
import com.project.layout.MainMenuLayoutManager;
import com.sollatia.framework.AppData;

/*
 * The one screen of the game: the main menu and, after play, the game part
 */
public class GameScreenActivity extends Activity {

	private ProgressDialog adLoadingDialog = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppData.singleton().setActivity(this);
		GameInfo.initializeSingleton();
		MonetisationLogic.initializeSingleton();

		setContentView(R.layout.game_screen);
		MainMenuLayoutManager.setMainMenuLayout();
		GameInfo.singleton().updateStatistic();

		MonetisationLogic.singleton().init(this);
		MonetisationLogic.singleton().onCreate();
	}

	@Override
	protected void onStart() {
		super.onStart();
		MonetisationLogic.singleton().onStart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		MonetisationLogic.singleton().onResume();
	}

	@Override
	protected void onPause() {
		GameInfo.singleton().save();
		MonetisationLogic.singleton().onPause();
		super.onPause();
	}

	@Override
	protected void onStop() {
		MonetisationLogic.singleton().onStop();
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		MonetisationLogic.singleton().onDestroy();
		super.onDestroy();
	}

	/*
	 * The ad network may close its own view first,
	 * the game returns to the main menu, the main menu leaves
	 */
	@Override
	public void onBackPressed() {
		if (MonetisationLogic.singleton().onBackPressed())
			return;

		if (findViewById(R.id.gameLayout).getVisibility() == View.VISIBLE) {
			showMainMenu();
			MonetisationLogic.singleton().showMainMenuFullAdd(false, R.id.gameLayout);
		}
		else {
			super.onBackPressed();
		}
	}

	/*
	 * Play button: leave the main menu for the game
	 */
	public void startGame(View view) {
		findViewById(R.id.maineMenuLayout).setVisibility(View.GONE);
		findViewById(R.id.gameLayout).setVisibility(View.VISIBLE);
		GameInfo.singleton().updateStatistic();
	}

	private void showMainMenu() {
		findViewById(R.id.gameLayout).setVisibility(View.GONE);
		findViewById(R.id.maineMenuLayout).setVisibility(View.VISIBLE);
	}

	/*
	 * Mode icons: the icon's tag names its mode, the icon of the mode in use changes nothing
	 */
	public void switchMode(View view) {
		if (view.getTag() != GameInfo.singleton().quizMode())
			GameInfo.singleton().switchGameMode();
	}

	/*
	 * Reset icon: ask first
	 */
	public void resetGame(View view) {
		new AlertDialog.Builder(this)
			.setMessage(AppConfiguration.resetGameDataText())
			.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					GameInfo.singleton().resetStatistic();
					GameInfo.singleton().save();
				}
			})
			.setNegativeButton(android.R.string.no, null)
			.show();
	}

	/*
	 * The last lifeline is gone: show the round's points and start over from the main menu
	 */
	public void multipleModeGameFinished() {
		Toast.makeText(this, getString(R.string.roundPoints, GameInfo.singleton().multipleModePoints()), Toast.LENGTH_LONG).show();
		GameInfo.singleton().resetStatistic();
		showMainMenu();
	}

	public InterstitialAd getNewInterstitialAd() {
		return new InterstitialAd(this);
	}

	/*
	 * Last known location for the ad requests, null when none is known or allowed
	 */
	public Location getLocation() {
		LocationManager manager = (LocationManager) getSystemService(LOCATION_SERVICE);
		try {
			return manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
		}
		catch (SecurityException e) {
			return null;
		}
	}

	public void showAdLoadingDialog() {
		adLoadingDialog = ProgressDialog.show(this, null, getString(R.string.adLoading), true);
	}

	public void cancelAdLoadingDialog() {
		if (adLoadingDialog != null)
			adLoadingDialog.cancel();
	}
}
