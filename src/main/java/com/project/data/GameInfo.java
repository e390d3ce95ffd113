package com.project.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Vibrator;
import android.widget.Button;
import android.widget.ImageButton;

import ba.mygames.flags_quiz_master.R;
import ba.mygames.football_club_quiz_master.GameScreenActivity;

import com.project.layout.GameLayoutManager;
import com.sollatia.framework.AppData;
import com.sollatia.framework.Print;

/*
 * Contains current game configuration
 * and game statistic
 */
public class GameInfo {
    
    /*
     * Question mode
     * SINGLE_QUESTION_MODE - progress and points are saved in shared preferences
     * MULTIPLE_QUESTION_MODE - separate points and questions, game ends when lifelines run out
     */
    public enum GameMode{
        SINGLE_QUESTION_MODE,
        MULTIPLE_QUESTION_MODE
    };
    
    //singleton of my class
    private static GameInfo singleton = null;
    
    /*
     * current question index
     */
    private int currentQuestion;
    
    /*
     * Current points of user (value is preloaded from shared prefernces)
     */
    private int points;
    
    /*
     * Number of questions that user has alredy answered
     */
    private int answeredQuestions;
    
    /*
     * Key for saving current user question number
     */
    private String QUESTION_KEY = ".gamequestion";
    
    /*
     * Key for saving current user points
     */
    private String POINTS_KEY = ".gamepoints";
    
    /*
     * Key for saving current quiz mode
     */
    private String QUIZ_MODE_KEY = ".quizMode";
    
    /*
     * Game time
     */
    private long gameTime;
    
    //current game quiz mode
    private GameMode quizMode;
    
    /*
     * lifelines in multiple mode
     */
    private int lifelines;
    
    private int multipleModePoints;
    
    private int multipleCurrentQuestion;
    
    /*
     * Method for getting myself
     */
    public static GameInfo singleton(){
        if(singleton == null)
            singleton = new GameInfo();
        
        return singleton;
    }
    
    /*
     * Create a new singleton instance
     */
    public static void initializeSingleton(){
        //all other values will be set in ctor initialisation
        singleton = new GameInfo();
    }
    
    public static boolean isSingletonInitialised(){
        return singleton != null;
    }
    
    /*
     * Ctor package-private for singleton purpose
     */
    GameInfo(){
        SharedPreferences pref = AppData.singleton().getShared();
        String appKey = AppConfiguration.appKey();
        
        // Prefixing each key with the app key keeps the saved progress of each app apart.
        setAnsweredQuestions(pref.getInt( appKey+QUESTION_KEY,  0));
        setPoints( pref.getInt( appKey+POINTS_KEY, AppConfiguration.defaultPointsValue() ));
        // A missing entry defaults to 1, which is single mode. Any stored value other than 1 maps
        // to multiple mode.
        quizMode = modeFromInt(pref.getInt(appKey+QUIZ_MODE_KEY, 1));
        gameTime = System.currentTimeMillis();
        setLifelines(AppConfiguration.defaultLifelines());
        // Multiple mode counters are never written to preferences, so every new instance starts
        // them at zero.
        multipleModePoints =0;
        multipleCurrentQuestion = 0;
    }
    
    /*
     * Save game into shared preferences
     */
    public void save(){
        SharedPreferences pref = AppData.singleton().getShared();
        String appkey = AppConfiguration.appKey();
        
        // Each value gets its own editor and a synchronous commit on the calling thread.
        pref.edit().putInt(appkey +POINTS_KEY, points).commit();
        pref.edit().putInt(appkey +QUESTION_KEY, answeredQuestions).commit();
        pref.edit().putInt(appkey +QUIZ_MODE_KEY, modeToInt()).commit();
    }
    
    /*
     * Reset statisctic
     * and start new game with current settings
     */
    public void resetStatistic(){
        if(isSingleQuizMode()){
            SharedPreferences pref = AppData.singleton().getShared();
            String appkey = AppConfiguration.appKey();
            
            // Only single mode progress lives in preferences, so only this branch resets stored
            // values.
            pref.edit().putInt(appkey +POINTS_KEY, AppConfiguration.defaultPointsValue()).commit();
            pref.edit().putInt(appkey +QUESTION_KEY, 0).commit();
            pref.edit().putInt(appkey +QUIZ_MODE_KEY, modeToInt()).commit();
            
            setPoints(AppConfiguration.defaultPointsValue());
            setAnsweredQuestions(0);
        }
        else{
            multipleCurrentQuestion = 0;
            multipleModePoints = 0;
            lifelines = AppConfiguration.defaultLifelines();
        }
        
        // The current activity must be a GameScreenActivity containing these views, otherwise the
        // cast or setText fails.
        updateStatistic();
    }
    
    /*
     * Return number of minutes passed from game
     */
    public int minutesFromStart(){ 
        long currentTime = System.currentTimeMillis();
        
        // Fractional minutes are truncated, so 150000 ms (2.5 minutes) reports 2. The start time
        // is taken only in the constructor, so initializeSingleton() restarts this clock.
        int minutes = (int) ((double) (currentTime - gameTime)/60000.0f);
        
        return minutes;
    }
    
    public int points(){
        return points;
    }
    
    public int multipleModePoints(){
        return multipleModePoints;
    }
    
    /*
     * Set new current user points
     */
    public void setPoints(int value){
        points = value;
    }
    
    /*
     * Convert int value for saving in shared preferences
     */
    public GameMode modeFromInt(int mode){
        return mode  ==1  ? GameMode.SINGLE_QUESTION_MODE : GameMode.MULTIPLE_QUESTION_MODE;
    }
    
    /*
     * Conver mode to int value in order to 
     * save it in shared preferences easy
     */
    public int modeToInt(){
        // These values must stay paired with modeFromInt: 1 for single mode, 2 for multiple mode.
        return quizMode == GameMode.SINGLE_QUESTION_MODE ? 1 : 2;
    }
    
    /*
     * Switch game mode
     * if SINGLE mode -> switch to MULTIPLE
     * and otherwise
     */
    public void switchGameMode(){
        GameMode mode = GameInfo.singleton().quizMode();
        
        if( mode == GameMode.SINGLE_QUESTION_MODE)
            setQuizMode(GameMode.MULTIPLE_QUESTION_MODE);
        else 
            setQuizMode(GameMode.SINGLE_QUESTION_MODE);
        
        GameLayoutManager.updateLayoutFromMode();
    }
    
    /*
     * Set new current quiz mode
     * and upade UI informations
     */
    public void setQuizMode(GameMode newMode){
        quizMode = newMode; 
        // Changing the mode also updates the icons, so the activity must already be showing.
        updateQuizMode();
    }
    
    /*
     * current quiz mode
     */
    public GameMode quizMode()
    {
        return quizMode;
    }
    
    /*
     * Decrease user points (ignored in test mode)
     */
    public void decreasePoints(int value){
        // No lower bound is applied, so points can drop below zero.
        if( !AppConfiguration.testMode())
            points -= value;
    }
    
    /*
     * Return number of answered questions
     */
    public int answeredQuestions(){
        return answeredQuestions;
    }
    
    /* 
     * Get current question
     */
    public int currentQuestion(){
        // Single mode returns a 1-based number, while multiple mode returns the zero-based
        // counter.
        return isSingleQuizMode() ? currentQuestion : multipleCurrentQuestion;
    }
    
    /*
     * Set passed number of questions
     * as answered
     */
    public void setAnsweredQuestions(int questions){
        answeredQuestions = questions;
        
        // The current question is one past the answered count, so 4 answered questions make
        // question 5 current.
        currentQuestion = answeredQuestions +1;
    }
    
    
    public void increasePoints(int newPoints){
        points += newPoints;
        updateStatistic();
    }
    
    /*
     * OnCorrect user picked correct answer
     */
    public void correctAnswer(boolean increasePoints){
        Print.OUT_LOGIC("Correct question, increasing answered questions ");
        
        // This neither refreshes the display nor saves, so the caller must call updateStatistic()
        // and save() if needed.
        if(isSingleQuizMode()){
            answeredQuestions++;
            currentQuestion = answeredQuestions +1;
            
            if(increasePoints)
                points += AppConfiguration.correctAnswerPoints();
        }
        else{
            multipleCurrentQuestion++;
            
            if(increasePoints)
                multipleModePoints += AppConfiguration.correctAnswerPoints();
        }
    }
    
    
    /*
     * User picked wrong answer
     * decrease lifelines, finish game when none are left,
     * and vibrate in multiple mode
     */
    public void wrongAnswer(){
        // In test mode a wrong answer costs no lifeline and gives no vibration.
        if( !AppConfiguration.testMode())
        {
            if(isMultipleQuizMode())
                lifelines -= 1;
            GameScreenActivity activity = ((GameScreenActivity)AppData.singleton().getActivity());
            
            // Only multiple mode spends lifelines, so only its round ends when the value drops below 1.
            if(lifelines < 1)
                activity.multipleModeGameFinished();
            
            if(isMultipleQuizMode()){
                //vibrate
                Vibrator v = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
    
                // Vibrates for 100 ms, which needs the VIBRATE permission.
                v.vibrate(100);
            }
        }
    }
    
    /*
     * Update all buttons for statistic informations
     */
    public void updateStatistic(){
        GameScreenActivity activity = ((GameScreenActivity)AppData.singleton().getActivity());
        Button btn = activity.findViewById(R.id.question);
        
        if( isSingleQuizMode() ){
            btn.setText(""+currentQuestion);
        }
        else{
            // The multiple mode counter starts at 0, so 1 is added to display it 1-based, as the
            // single mode value already is.
            btn.setText(""+(multipleCurrentQuestion + 1));
        }

        btn = activity.findViewById(R.id.moneyCount);
        if( isSingleQuizMode() )
            btn.setText(""+points);
        else
            btn.setText(""+multipleModePoints);
        
        btn = activity.findViewById(R.id.mainGameStatusInfo);
        btn.setText(""+currentQuestion);
    }
    
    public boolean isSingleQuizMode(){
        return quizMode == GameMode.SINGLE_QUESTION_MODE;
    }
    
    public boolean isMultipleQuizMode(){
        return quizMode == GameMode.MULTIPLE_QUESTION_MODE;
    }
    
    /*
     * Update all buttons for current mode
     */
    public void updateQuizMode(){
        GameScreenActivity activity = ((GameScreenActivity)AppData.singleton().getActivity());
        
        //dim slow mode button in multiple mode
        ImageButton imgBtn = activity.findViewById(R.id.slowModeIcon);
        if( isMultipleQuizMode() )
            imgBtn.setAlpha(100);
        else
            imgBtn.setAlpha(255);
        
        //dim fast mode button in single mode
        imgBtn = activity.findViewById(R.id.fastModeIcon);
        if( isSingleQuizMode() )
            imgBtn.setAlpha(100);
        else
            imgBtn.setAlpha(255);
    }

    public int getLifelines() {
        return lifelines;
    }

    public void setLifelines(int lifelines) {
        this.lifelines = lifelines;
    } 
}
