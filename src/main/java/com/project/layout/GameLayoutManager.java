package com.project.layout;

import com.project.data.GameInfo;

/**
 * Keeps the game screen in line with the game state.
 */
public class GameLayoutManager {

	/**
	 * After a mode switch, shows the question number and points of the new mode.
	 */
	public static void updateLayoutFromMode(){
		GameInfo.singleton().updateStatistic();
	}
}
