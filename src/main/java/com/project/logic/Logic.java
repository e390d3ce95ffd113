package com.project.logic;

import java.util.Random;

/**
 * Random choices of the game logic.
 */
public class Logic {
	private static Logic singleton=null;
	
	private Random random=new Random();
	
	public static Logic singleton(){
		if(singleton==null)
            singleton=new Logic();
	    return singleton;    
	}
	
	/**
	 * A random number from 0 up to, not including, bound.
	 */
	public int next(int bound){
		return random.nextInt(bound);
	}
}
