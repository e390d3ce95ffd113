/*
 * Reads the game's colours and colour switches from Android resources through AppData's Resources,
 * looking each value up on every call. Single colours come from integer resources. Colour sets for
 * backgrounds, letters and answer items come from integer arrays. Several boolean resources carry
 * a UseTopBottom flag that sits beside the matching array.
 */
package com.project.data;

import android.content.res.Resources;

import ba.mygames.flags_quiz_master.R;

import com.sollatia.framework.AppData;

public class ColorConfiguration {

	/**
	 * Same lookup as AppConfiguration.resources, so these accessors also need AppData to hold
	 * resources.
	 */
	private static Resources resources() {
		return AppData.singleton().getResources();
	}
	
	
	public static int gameFinishedBackground() {
		return resources().getInteger(R.integer.gameFinishedBackground);
	}
	
	public static int gameGetCoinsMainBackground() {
		return resources().getInteger(R.integer.gameGetCoinsMainBackground);
	}
	
	/**
	 * Arrays are returned as getIntArray reads them; their length and order are set by the
	 * resource and are not checked here.
	 */
	public static int[] gameGetCoinsBackground() {
		return resources().getIntArray(R.array.gameGetCoinsBackground);
	}
	
	public static int[] gameFinishedNextButtonBackgrounColor() {
		return resources().getIntArray(R.array.gameFinishedNextButtonBackgrounColor);
	}
	
	


	public static int[] resultLetters() {
		
		return resources().getIntArray(R.array.resultLetters);
	}

	public static int[] resultLettersShowCorrect() {
		return resources().getIntArray(R.array.resultLettersShowCorrect);
	}
	
	
	/**
	 * Paired by name with resultLettersShowCorrect. The flag is only read here, and how it is used
	 * is up to the caller.
	 */
	public static boolean resultLetterShowCorrectUseTopBottom() {
		return resources().getBoolean(R.bool.resultLetterShowCorrectUseTopBottom);
	}
	

	public static boolean resultLetterUseTopBottom() {
		return resources().getBoolean(R.bool.resultLetterUseTopBottom);
	}
	
	public static int resultDefaultTextColor() {
		return resources().getInteger(R.integer.resultDefaultTextColor);
	}
	
	/**
	 * Reads the same resource as AppConfiguration.resultInvalidtTextColor, so both return the same
	 * colour.
	 */
	public static int resultInvalidtTextColor() {		
		return resources().getInteger(R.integer.resultInvalidtTextColor);
		
	}
	
	public static int resultCorrectTextColor() {		
		return resources().getInteger(R.integer.resultCorrectTextColor);
	}
	
	
	public static int answerLetterTextColor() {
		return resources().getInteger(R.integer.answerLetterTextColor);
	}

	public static int[] helpItemsColors() {
		return resources().getIntArray(R.array.helpItemsColors);
	}

	public static int[] answerLetters() {
		return resources().getIntArray(R.array.answerLetters);
	}

	
	public static boolean answerLetterUseTopBottom() {
		return resources().getBoolean(R.bool.answerLetterUseTopBottom);
	}

	
	/**
	 * The fast-answer colours come as default, correct and wrong arrays, plus the separate
	 * fastAnswerUseTopBottom flag.
	 */
	public static int[] fastAnswerDefault() {
		return resources().getIntArray(R.array.fastAnswerDefault);
	}

	
	public static int[] fastAnswerCorrect() {
		return resources().getIntArray(R.array.fastAnswerCorrect);
	}


	
	public static int[] fastAnswerWrong() {
		return resources().getIntArray(R.array.fastAnswerWrong);
	}

	
	public static boolean fastAnswerUseTopBottom() {
		return resources().getBoolean(R.bool.fastAnswerUseTopBottom);
	}
	
	public static int[] tasksInfoBackgrounColor() {
		return resources().getIntArray(R.array.tasksInfoBackgrounColor);
	}

	public static int[] topRowBackgrounColor() {		
		return resources().getIntArray(R.array.topRowBackgrounColor);
	}
	

	public static int[] moneyInfoBackgrounColor() {
		return resources().getIntArray(R.array.moneyInfoBackgrounColor);
	}

	public static int[] coinsBoxBackgrounColor() {
		return resources().getIntArray(R.array.coinsBoxBackgrounColor);
	}

	public static int[] switchModeBackgrounColor() {	
		return resources().getIntArray(R.array.switchModeBackgrounColor);
	}

	
	/**
	 * A single colour, read from an integer resource like the text colours above.
	 */
	public static int extraPointsForVideoColor() {
		return resources().getInteger(R.integer.extraPointsForVideoColor);
	}
	
}
