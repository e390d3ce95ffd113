/*
 * Drives the game screen under Robolectric as a player would: switching between menu and game, the
 * two quiz modes with their separate counters, lifelines ending a multiple-mode round, saving on
 * pause and the reset dialog. GameInfo is a singleton that onCreate re-initialises, so after a
 * restart the counters come from what onPause saved.
 */
package ba.mygames.football_club_quiz_master;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import ba.mygames.flags_quiz_master.R;

import com.project.data.AppConfiguration;
import com.project.data.GameInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameFlowTest {

    private ActivityController<GameScreenActivity> controller;
    private GameScreenActivity activity;

    @Before
    public void start() {
        // setup runs create, start and resume, so GameInfo and the main menu are ready before each
        // test.
        controller = Robolectric.buildActivity(GameScreenActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void clearSettings() {
        // The bool overrides are static and would leak into the next test if they were not
        // emptied.
        SettingsGameScreenActivity.bools.clear();
    }

    private String text(int id) {
        return ((Button) activity.findViewById(id)).getText().toString();
    }

    private boolean showsGame() {
        return activity.findViewById(R.id.gameLayout).getVisibility() == View.VISIBLE
                && activity.findViewById(R.id.maineMenuLayout).getVisibility() == View.GONE;
    }

    /**
     * Samples the middle column one sixth of the way down the button's background bitmap. The
     * background must be a BitmapDrawable, or the cast fails.
     */
    private int centreTopColour(View view) {
        Bitmap bitmap = ((BitmapDrawable) view.getBackground()).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 6);
    }

    @Test
    public void playButtonPressesAndStartsTheGame() {
        Button play = activity.findViewById(R.id.playButton);
        // A press alone changes only the colour. The click that starts the game comes with the
        // release ten milliseconds later.
        play.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertEquals(Color.rgb(255, 193, 7), centreTopColour(play));
        assertFalse(showsGame());

        play.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 5, 5, 0));
        assertEquals(Color.rgb(46, 125, 50), centreTopColour(play));
        assertTrue(showsGame());
        // Single mode opens at question 1 with 100 points.
        assertEquals("1", text(R.id.question));
        assertEquals("100", text(R.id.moneyCount));
    }

    @Test
    public void backReturnsFromGameToMenuThenLeaves() {
        activity.startGame(null);
        // From the game, back returns to the menu without finishing. Only a second back, from the
        // menu, reaches the default handler and finishes the activity.
        activity.onBackPressed();
        assertFalse(showsGame());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.maineMenuLayout).getVisibility());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void modeIconSwitchesToItsModeOnly() {
        ImageButton slow = activity.findViewById(R.id.slowModeIcon);
        ImageButton fast = activity.findViewById(R.id.fastModeIcon);
        // Going by the assertions, the slow icon selects single mode and the fast icon multiple
        // mode. The active icon is drawn at alpha 255 and the other at 100, and multiple mode
        // shows 0 points.
        slow.performClick();
        assertTrue(GameInfo.singleton().isSingleQuizMode());

        fast.performClick();
        assertTrue(GameInfo.singleton().isMultipleQuizMode());
        assertEquals(100, slow.getImageAlpha());
        assertEquals(255, fast.getImageAlpha());
        assertEquals("0", text(R.id.moneyCount));

        // Clicking the icon of the mode already in use leaves the mode as it is.
        fast.performClick();
        assertTrue(GameInfo.singleton().isMultipleQuizMode());
        slow.performClick();
        assertTrue(GameInfo.singleton().isSingleQuizMode());
        assertEquals("100", text(R.id.moneyCount));
    }

    @Test
    public void singleModeProgressIsSavedOnPauseAndReadAtNextStart() {
        // A true answer adds 5 points and a false one adds none, so 100 + 5 + 0 = 105 after two
        // answered questions, and question 3 is next.
        GameInfo.singleton().correctAnswer(true);
        GameInfo.singleton().correctAnswer(false);
        // Pausing saves GameInfo, and the new activity's onCreate reads it back.
        controller.pause().stop().destroy();

        activity = Robolectric.setupActivity(GameScreenActivity.class);
        assertEquals(2, GameInfo.singleton().answeredQuestions());
        assertEquals("3", text(R.id.mainGameStatusInfo));
        activity.startGame(null);
        assertEquals("3", text(R.id.question));
        assertEquals("105", text(R.id.moneyCount));
    }

    @Test
    public void multipleModeKeepsItsOwnCountersAndWrongAnswersVibrate() {
        GameInfo info = GameInfo.singleton();
        info.switchGameMode();
        info.correctAnswer(true);
        // Refreshes the labels, which now show multiple mode's question 2 and its 5 points, while
        // single mode still has 0 answered questions and 100 points.
        info.updateStatistic();
        assertEquals("2", text(R.id.question));
        assertEquals("5", text(R.id.moneyCount));
        assertEquals(0, info.answeredQuestions());
        assertEquals(100, info.points());

        // A wrong answer takes one of the 3 lifelines, leaving 2, and vibrates for 100 ms.
        info.wrongAnswer();
        assertEquals(2, info.getLifelines());
        assertEquals(100L, shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
    }

    @Test
    public void lastLifelineEndsTheRound() {
        GameInfo info = GameInfo.singleton();
        activity.startGame(null);
        info.correctAnswer(true);
        // In single mode, three wrong answers neither leave the game nor change the answered
        // count.
        for (int i = 0; i < 3; i++) {
            info.wrongAnswer();
        }
        assertTrue(showsGame());
        assertEquals(1, info.answeredQuestions());

        info.switchGameMode();
        info.correctAnswer(true);
        info.wrongAnswer();
        info.wrongAnswer();
        assertTrue(showsGame());

        // The third wrong answer of the multiple-mode round ends it. The toast shows the 5 points
        // won, the counters reset to 0 points, question 0 and 3 lifelines, and the menu comes
        // back.
        info.wrongAnswer();
        assertEquals("Round over: 5 points", ShadowToast.getTextOfLatestToast());
        assertEquals(0, info.multipleModePoints());
        assertEquals(0, info.currentQuestion());
        assertEquals(3, info.getLifelines());
        assertFalse(showsGame());
    }

    @Test
    public void testModeCostsNothing() {
        controller.pause().stop().destroy();
        // Set before the activity starts, so its resources report test mode when GameInfo reads
        // them.
        SettingsGameScreenActivity.bools.put(R.bool.testMode, true);
        Robolectric.setupActivity(SettingsGameScreenActivity.class);
        GameInfo info = GameInfo.singleton();

        // In test mode, neither losing points nor a wrong answer costs anything.
        info.decreasePoints(30);
        info.wrongAnswer();
        assertEquals(100, info.points());
        assertEquals(3, info.getLifelines());
    }

    @Test
    public void resetAsksAndResetsOnlyOnYes() {
        GameInfo.singleton().correctAnswer(true);
        activity.findViewById(R.id.resetGameIcon).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(AppConfiguration.resetGameDataText(), shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // The dialog runs its button listener through a message on the main looper, so the looper
        // must idle before the outcome is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(105, GameInfo.singleton().points());

        activity.findViewById(R.id.resetGameIcon).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(100, GameInfo.singleton().points());
        assertEquals("1", text(R.id.mainGameStatusInfo));
        // Re-reading the saved state shows that the reset was also saved, not only held in memory.
        GameInfo.initializeSingleton();
        assertEquals(0, GameInfo.singleton().answeredQuestions());
    }
}
