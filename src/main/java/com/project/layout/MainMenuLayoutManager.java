/*
 * Sizes and fills the main menu's views at runtime from screen percentages, using ViewDisplay and
 * WindowConfiguration, and adds an AdMob smart banner. setMainMenuLayout is the entry point. It
 * builds the banner first, shrinks the menu by the banner's configured height, lays out the title
 * row, and then sizes the info box, the play row and the other-apps row. Each method takes the
 * current GameScreenActivity from the AppData singleton and looks up views by id, so the
 * activity's layout with these ids must already be inflated. AppConfiguration flags such as
 * showBanner decide both whether the banner exists and how much room the other rows get.
 */
package com.project.layout;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import ba.mygames.flags_quiz_master.R;
import ba.mygames.football_club_quiz_master.GameScreenActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.project.ad.network.MyAdmobAdListener;
import com.project.data.AppConfiguration;
import com.project.data.ColorConfiguration;
import com.project.data.GameInfo;
import com.sollatia.framework.AppData;
import com.sollatia.framework.ImageCreator;
import com.sollatia.framework.ViewDisplay;
import com.sollatia.framework.WindowConfiguration;

/**
 * Holds only static methods; every layout value is recomputed from AppData and AppConfiguration on
 * each call.
 */
public class MainMenuLayoutManager {

    /**
     * Does nothing when banners are off, so bannerLayout keeps its inflated state. The banner
     * takes 10% of the screen height, or 11% when display density is at most 1.0.
     */
    public static void setBottomBannerLayout(){
        if(AppConfiguration.showBanner()) {
            GameScreenActivity gameActivity = (GameScreenActivity) AppData.singleton().getActivity();
            boolean isTopBanner = AppConfiguration.showTopBanner();
            LinearLayout bannerLayout = gameActivity.findViewById(R.id.bannerLayout);
            bannerLayout.setVisibility(View.VISIBLE);

            float addsPercentage = 10;
            if(AppData.singleton().displayDensity<=1.0f){
                addsPercentage = 11;
            }
            // The width is the full display width, and calculateHeight turns the percentage into a
            // height.
            ViewDisplay viewConfig = new ViewDisplay(AppData.singleton().displayWidth, WindowConfiguration.calculateHeight(addsPercentage), true);
            // A bottom banner is pushed down by the rest of the screen, for example a 90% top
            // margin for a 10% banner, so it ends at the screen's bottom edge.
            if(!isTopBanner){
                viewConfig.setMarginTop(100.0f - addsPercentage);
            }
            WindowConfiguration.setLinearLayout(bannerLayout, viewConfig);
            if(AppConfiguration.debugMode()){
                bannerLayout.setBackgroundColor(Color.RED);
            }

            AdView bannerAd = new AdView(gameActivity);
            bannerAd.setAdUnitId(AppConfiguration.gameSmartBanner());
            bannerAd.setAdSize(AdSize.SMART_BANNER);
            bannerLayout.addView(bannerAd);
            bannerLayout.setVisibility(View.VISIBLE);
            // The ad view takes the banner box's width but wraps its own height.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(viewConfig.getWidth(), LinearLayout.LayoutParams.WRAP_CONTENT);
            bannerAd.setLayoutParams(layoutParams);
            bannerAd.setBottom(0);
            if(AppConfiguration.debugMode()){
                bannerAd.setBackgroundColor(Color.YELLOW);
            }

            // The request carries the activity's location and registers a few device ids as test
            // devices, so those devices receive test ads.
            AdRequest adRequest = new AdRequest.Builder()
                    .setLocation(gameActivity.getLocation())
                    .addTestDevice("C159ED5E6CB091BA105A930DFF3E57E0")
                    .addTestDevice("F7B09B97744FE217484AB4D671F8DF3A")
                    .addTestDevice("C2C2E4F635327B9138543E30E42B962E")
                    .build();
            bannerAd.loadAd(adRequest);
            bannerAd.setAdListener(new MyAdmobAdListener("SmartBanner", MyAdmobAdListener.AdmobType.BANNER));
        }
    }

	/**
	 * Calls the banner setup before anything else, then sizes the rest of the menu around the
	 * height the banner is configured to take.
	 */
	public static void setMainMenuLayout() {
        MainMenuLayoutManager.setBottomBannerLayout();
        GameScreenActivity gameActivity = (GameScreenActivity) AppData.singleton().getActivity();
        float bannerHeightPercentage = AppConfiguration.bannerHeightPercentage();
        // With banners off, the main menu layout gets the full 100% of the height.
        if(!AppConfiguration.showBanner()){
            bannerHeightPercentage = 0;
        }
        LinearLayout mainMenuLayout = gameActivity.findViewById(R.id.maineMenuLayout);
        ViewDisplay mainMenuDisplay = new ViewDisplay(-1.0f, 100.0f - bannerHeightPercentage);
        WindowConfiguration.setLinearLayout(mainMenuLayout, mainMenuDisplay);

        float topRowsHeigthPercentage = 7;
        ViewDisplay topRow = new ViewDisplay(-1.0f, topRowsHeigthPercentage);
        LinearLayout topBox = gameActivity.findViewById(R.id.topMainBox);
        WindowConfiguration.setLinearLayout(topBox, topRow);
        topBox.setBackgroundDrawable(gameActivity.getResources().getDrawable(com.sollatia.flagsquiz_data.R.drawable.background_top_row));

        float appNameWidthPercentage = 90;
        float appNameHeigthPercentage = 5;
        float appNameMarginLeft = 5;
        float appNameMarginTop = 1;
        // The margins are 5 + 90 + 5 = 100% of the width, which centres the title, with 1% above
        // it inside the 7% top row.
        ViewDisplay topMainButton = new ViewDisplay(appNameWidthPercentage, appNameHeigthPercentage);
        topMainButton.setMarginLeft(appNameMarginLeft);
        topMainButton.setMarginTop(appNameMarginTop);
        Button appNameButton = gameActivity.findViewById(R.id.topMainButton);
        WindowConfiguration.setButton(appNameButton, topMainButton);
        appNameButton.setBackgroundColor(Color.RED);

        appNameButton.setBackgroundDrawable(ImageCreator.getGradientDrawableBT(ColorConfiguration.moneyInfoBackgrounColor(), 10));

        String appName = AppConfiguration.appName();
        // Picks the largest font size at which the app name fits the title's display.
        int textSize = WindowConfiguration.getMaxTextSize(appName, topMainButton);
        appNameButton.setTextSize(textSize);
        appNameButton.setText(appName);
        appNameButton.setTextColor(Color.WHITE);
        appNameButton.setTypeface(null, Typeface.BOLD);

        // Sizes the rows below the title. Each method reads the activity again and works on its
        // own views.
        setMainInfoBoxLayout();
        setPlayBoxLayout();
        setOtherAppsLayout();
	}
	
	/**
	 * Lays out one row as app 1 box, reset box, app 2 box, with widths and margins 5 + 25, 16 + 8
	 * and 16 + 25, which adds up to 95% of the screen width.
	 */
	public static void setOtherAppsLayout(){
        GameScreenActivity gameActivity = (GameScreenActivity) AppData.singleton().getActivity();
        int otherAppsHeightPercentage = 7;
        float otherAppsMarginTop = 19;
        // Without a banner, the row moves down by the banner's configured share, so the freed
        // space ends up above this row.
        if(!AppConfiguration.showBanner()){
            otherAppsMarginTop += AppConfiguration.bannerHeightPercentage();
        }
        LinearLayout otherAppLayout = gameActivity.findViewById(R.id.otherAppsBox);
        ViewDisplay otherAppsLayout = new ViewDisplay(-1.0f, otherAppsHeightPercentage);
        otherAppsLayout.setMarginTop(otherAppsMarginTop);
        WindowConfiguration.setLinearLayout(otherAppLayout, otherAppsLayout);

        int appBoxWidth = 25;
        int marginLeft = 5;
        setSingleAppLayout(otherAppsHeightPercentage, appBoxWidth, marginLeft, 1);

        int resetBoxWidth = 8;
        marginLeft = 16;

        // The reset box is 80% of the 7% row, which is 5.6, with a 0.7 margin, so it sits centred.
        // Its icon is 80% of that, which is 4.48, with 0.56 above it.
        float marginTop = otherAppsHeightPercentage*0.1f;
        float textHeightPercentage = otherAppsHeightPercentage*.8f;
        ViewDisplay resetAppsBox = new ViewDisplay(resetBoxWidth, textHeightPercentage);
        resetAppsBox.setMarginLeft(marginLeft);
        resetAppsBox.setMarginTop(marginTop);
        LinearLayout resetGameBox = gameActivity.findViewById(R.id.resetGameBox);
        WindowConfiguration.setLinearLayout(resetGameBox, resetAppsBox);

        float resetBoxIamgeSize = (float) (textHeightPercentage*0.8);
        ViewDisplay resetGameIcon = new ViewDisplay(resetBoxWidth, resetBoxIamgeSize);
        resetGameIcon.setMarginTop(textHeightPercentage*0.1f);

        ImageButton resetGameIconButton = gameActivity.findViewById(R.id.resetGameIcon);
        WindowConfiguration.setImageButton(resetGameIconButton, resetGameIcon);
        resetGameIconButton.setBackgroundDrawable(gameActivity.getResources().getDrawable(R.drawable.reset));

        marginLeft = 16;
        setSingleAppLayout(otherAppsHeightPercentage, appBoxWidth, marginLeft, 2);
    }

    /**
     * When currentApp is 1, the method uses app 1's box, icon, drawable, text view and name. Any
     * other value uses app 2's.
     */
    public static void setSingleAppLayout(int boxHeightParam, int appBoxWidth, int marginLeft, int currentApp){
        GameScreenActivity gameActivity = (GameScreenActivity) AppData.singleton().getActivity();
        float appBoxHeightPercentage = boxHeightParam;
        // The 10% top margin plus the 80% box leaves 10% below, so the box is vertically centred
        // in a row of boxHeightParam percent.
        float appBoxMarginTop = appBoxHeightPercentage*0.1f;
        float textHeightPercentage = appBoxHeightPercentage*.8f;

        int appBoxId = R.id.app2Box;
        if(currentApp==1){
            appBoxId = R.id.app1Box;
        }

        LinearLayout appBox = gameActivity.findViewById(appBoxId);
        ViewDisplay appsLayout = new ViewDisplay(appBoxWidth, textHeightPercentage);
        appsLayout.setMarginTop(appBoxMarginTop);
        appsLayout.setMarginLeft(marginLeft);
        WindowConfiguration.setLinearLayout(appBox, appsLayout);
        appBox.setBackgroundDrawable(ImageCreator.getGradientDrawableBT(ColorConfiguration.moneyInfoBackgrounColor(), 10));

        // From here on, the sizes come from the box's computed width and height rather than from
        // screen percentages.
        int appBoxWidthFixed = appsLayout.getWidth();
        int appBoxHeigtFixed = appsLayout.getHeight();

        int iconId = R.id.app2Icon;
        if(currentApp==1){
            iconId = R.id.app1Icon;
        }
        ImageButton appIcon = gameActivity.findViewById(iconId);
        // The icon is a square 80% of the box height, with margins of 10% of its side. For an
        // 84-pixel box that gives a 67.2 icon with 6.72 margins.
        float iconSizeFixed = appBoxHeigtFixed*0.8f;
        ViewDisplay appIconViewDisplay = new ViewDisplay(iconSizeFixed, iconSizeFixed, true);
        appIconViewDisplay.setMarginTopFixed(iconSizeFixed*0.1f);
        appIconViewDisplay.setMarginLeftFixed(iconSizeFixed*0.1f);
        WindowConfiguration.setImageButton(appIcon, appIconViewDisplay);

        int appIconImage = R.drawable.app2;
        if(currentApp==1){
            appIconImage = R.drawable.app1;
        }
        appIcon.setBackgroundDrawable(gameActivity.getResources().getDrawable(appIconImage));

        // The text gets the box width left after the icon and its left margin.
        int textBoxWidth = (int) (appBoxWidthFixed - iconSizeFixed*1.1f);
        // For a 270-wide box and a 67.2 icon, this is 270 - 73.92 = 196.08, truncated to 196. The
        // text height matches the icon side.
        ViewDisplay textBox = new ViewDisplay(textBoxWidth, iconSizeFixed, true);
        textBox.setMarginTopFixed(iconSizeFixed*0.1f);

        int textViewId = R.id.app2Text;
        if(currentApp==1){
            textViewId = R.id.app1Text;
        }

        Button appText = gameActivity.findViewById(textViewId);
        WindowConfiguration.setButton(appText, textBox);
        String text = AppConfiguration.app2_name();
        if(currentApp==1){
            text = AppConfiguration.app1_name();
        }
        int textSize = WindowConfiguration.getMaxTextSize(text, textBox);
        appText.setTextSize(textSize);
        appText.setText(text);
        // Keeps two lines of room for the name even when it fits on one, so both app boxes keep
        // the same text height.
        appText.setMinLines(2);
        appText.setTextColor(Color.WHITE);
    }

    /**
     * Sizes a square play button centred in its row and, when modes are on, a mode switch to its
     * right.
     */
    public static void setPlayBoxLayout(){
        GameScreenActivity gameActivity = (GameScreenActivity) AppData.singleton().getActivity();

        float playBoxWidth = 100;
        float playBoxHeight = 25;
        // This display is used only to measure. The pixel height of 25% of the screen becomes the
        // square's side, and marginLeft centres it. For a width of 1080 and a side of 480, the
        // margin is (1080 - 480) / 2 = 300.
        ViewDisplay displySize = new ViewDisplay(playBoxWidth, playBoxHeight);
        int iconSetWidth = displySize.getHeight();
        int marginLeft = (displySize.getWidth()-iconSetWidth)/2;

        float playBoxMarginTop = 10;
        // The row is exactly one button side tall and sits 10% below the previous row.
        ViewDisplay playBoxViewDieplay = new ViewDisplay(-1.0f, iconSetWidth, true);
        playBoxViewDieplay.setMarginTop(playBoxMarginTop);
        LinearLayout playRowBox = gameActivity.findViewById(R.id.playRowBox);
        WindowConfiguration.setLinearLayout(playRowBox, playBoxViewDieplay);

        ViewDisplay viewConfig = new ViewDisplay(iconSetWidth, iconSetWidth, true);
        viewConfig.setMarginLeftFixed(marginLeft);
        LinearLayout playButtonBox = gameActivity.findViewById(R.id.playButtonBox);
        WindowConfiguration.setLinearLayout(playButtonBox, viewConfig);

        // The same display is used for the button after initMargins, rather than a new one.
        viewConfig.initMargins();
        Button playButton = gameActivity.findViewById(R.id.playButton);
        WindowConfiguration.setButton(playButton, viewConfig);
        playButton.setBackgroundDrawable(ImageCreator.getDrawable(R.drawable.play, viewConfig));

        // A press swaps in the pressed image. Release restores the normal image and starts the
        // game with a null argument. Other actions return false, so they are left to other
        // handlers.
        playButton.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				boolean eventHandled = true;
                // Fetches the activity and the button again on each event. The image size comes
                // from the viewConfig captured by the listener.
                GameScreenActivity gameActivity = (GameScreenActivity) AppData.singleton().getActivity();
                Button playButton = gameActivity.findViewById(R.id.playButton);
				
				if(event.getAction() == MotionEvent.ACTION_UP) {
                    playButton.setBackgroundDrawable(ImageCreator.getDrawable(R.drawable.play, viewConfig));

					gameActivity.startGame(null);
				}
				else if(event.getAction() == MotionEvent.ACTION_DOWN){
                    playButton.setBackgroundDrawable(ImageCreator.getDrawable(R.drawable.play_clicked, viewConfig));
				}else{
					eventHandled = false;
				}
				return eventHandled;
			}
		});

        // Builds the mode switch only when modes are enabled. Otherwise the switch views and icons
        // keep their inflated state, and updateQuizMode is not called.
        if(AppConfiguration.useModes()){
            int usedWidth = WindowConfiguration.getAllChildsWidth(gameActivity.findViewById(R.id.playRowBox));
            LinearLayout switchModeBox = gameActivity.findViewById(R.id.switchModeBox);
            // The switch is 30% of the button's width and half its height, with a quarter of the
            // height as top margin, so it is vertically centred on the button. For a 480 side this
            // gives 144 by 240 with 120 above.
            ViewDisplay switchModeButton = new ViewDisplay(viewConfig.getWidth()*0.3f, viewConfig.getHeight()/2, true);
            switchModeButton.setMarginTopFixed(viewConfig.getHeight()/4);
            // Puts the switch's right edge at the screen's edge. If usedWidth is 780, the margin
            // is 1080 - 780 - 144 = 156, and 780 + 156 + 144 = 1080.
            switchModeButton.setMarginLeftFixed(AppData.singleton().displayWidth-usedWidth - switchModeButton.getWidth());
            switchModeBox.setBackgroundDrawable(ImageCreator.getGradientDrawableBT(ColorConfiguration.switchModeBackgrounColor(), 5));
            WindowConfiguration.setLinearLayout(switchModeBox, switchModeButton);

            // modeIconHeight is a quarter of the switch height. The variables are reused:
            // playBoxHeight becomes the top gap, 10% of that, and marginLeft 10% of the switch
            // width on each side. For 144 x 240: height 60, gap 6,
            // margin 14, icon width 116.
            iconSetWidth = switchModeButton.getWidth();
            int modeIconHeight = switchModeButton.getHeight()/4;
            float widthMarginPercen = 0.2f;
            float heightMarginPercen = 0.1f;
            playBoxHeight = (int)(modeIconHeight*heightMarginPercen);
            marginLeft = (int)(switchModeButton.getWidth()*widthMarginPercen) / 2;
            iconSetWidth -= marginLeft*2;
            ViewDisplay slowMode = new ViewDisplay(iconSetWidth, modeIconHeight, true);
            slowMode.setMarginTopFixed(playBoxHeight);
            slowMode.setMarginLeftFixed(marginLeft);
            ImageButton slowModeIcon = gameActivity.findViewById(R.id.slowModeIcon);
            WindowConfiguration.setImageButton(slowModeIcon, slowMode);
            WindowConfiguration.setImageButtonBackground(slowModeIcon, R.drawable.slow_quiz_icon, slowMode);
            // The tags store which game mode each icon stands for.
            slowModeIcon.setTag(GameInfo.GameMode.SINGLE_QUESTION_MODE);

            // the fast mode icon reuses the same display, moved to the bottom of the switch box
            slowMode.setMarginTopFixed(switchModeButton.getHeight() - (int)(2*playBoxHeight+modeIconHeight) - slowMode.getHeight());
            ImageButton fastModeIcon = gameActivity.findViewById(R.id.fastModeIcon);
            WindowConfiguration.setImageButton(fastModeIcon, slowMode);
            WindowConfiguration.setImageButtonBackground(fastModeIcon, R.drawable.fast_quiz_icon, slowMode);
            fastModeIcon.setTag(GameInfo.GameMode.MULTIPLE_QUESTION_MODE);


            // Runs last, once both icons are sized and tagged.
            GameInfo.singleton().updateQuizMode();
        }
    }

	/**
	 * Sizes a full-width info box 10% tall, 10% below the previous row, with a centred box holding
	 * one status button.
	 */
	public static void setMainInfoBoxLayout(){
        GameScreenActivity gameActivity = (GameScreenActivity) AppData.singleton().getActivity();
        float mainInfoBoxHeigtPercentage = 10;
        float mainInfoBoxMarginTop = 10;
        float moneyButtonBoxHeigtPercentage = mainInfoBoxHeigtPercentage;
        float moneyButtonsBoxMarginTop = moneyButtonBoxHeigtPercentage*0.1f;
        float textHeightPercentage = mainInfoBoxHeigtPercentage*.8f;

        LinearLayout mainInfoBox = gameActivity.findViewById(R.id.mainInfoBox);
        ViewDisplay mainInfoLayout = new ViewDisplay(-1.0f, mainInfoBoxHeigtPercentage);
        mainInfoLayout.setMarginTop(mainInfoBoxMarginTop);
        WindowConfiguration.setLinearLayout(mainInfoBox, mainInfoLayout);

        float moneyBoxWidth = 13;
        // The widths 43 + 13 + 43 add up to 99%, which leaves the box near the centre. Its height
        // is 8 with a 1 margin, which centres it in the 10% row.
        float marginLeft = 43;
        ViewDisplay moneyButtonsBox = new ViewDisplay(moneyBoxWidth, textHeightPercentage);
        moneyButtonsBox.setMarginTop(moneyButtonsBoxMarginTop);
        moneyButtonsBox.setMarginLeft(marginLeft);
        LinearLayout mainMoneyButtonsBox = gameActivity.findViewById(R.id.mainMoneyButtonsBox);
        WindowConfiguration.setLinearLayout(mainMoneyButtonsBox, moneyButtonsBox);
        mainMoneyButtonsBox.setBackgroundDrawable(ImageCreator.getGradientDrawableBT(ColorConfiguration.helpItemsColors() , 10));


        int buttonWidth = moneyButtonsBox.getWidth();

        ViewDisplay gameStatusInfoViewSize = new ViewDisplay(moneyBoxWidth, textHeightPercentage);
        // Both displays are built from the same 13 by 8 percentages, so the margin is zero unless
        // their computed widths differ.
        int btLeftMArgin  = (buttonWidth - gameStatusInfoViewSize.getWidth() )/2;
        gameStatusInfoViewSize.setMarginLeftFixed(btLeftMArgin);
        Button gameStatusInfo = gameActivity.findViewById(R.id.mainGameStatusInfo);
        WindowConfiguration.setButton(gameStatusInfo, gameStatusInfoViewSize);
        gameStatusInfo.setTextColor(Color.WHITE);
        gameStatusInfo.setGravity(Gravity.CENTER);
        // The font size is fitted to the three-digit placeholder "999", and setSingleLine keeps
        // the value on one line.
        String currentText = "999";
        int textSize = WindowConfiguration.getMaxTextSize(currentText, gameStatusInfoViewSize);
        gameStatusInfo.setText(currentText);
        gameStatusInfo.setTextSize(textSize);
        gameStatusInfo.setSingleLine();
    }

 }
