/*
 * Keeps letters A to V in a lazily created shared instance that can be reset or cleared.
 */
package com.sollatia.framework;

import java.util.ArrayList;

public class AlphabetManager {
	private static AlphabetManager singleton=null;
	ArrayList<String> alphabets=new ArrayList<String>();
	
	public static AlphabetManager singleton(){
		if(singleton==null)
            singleton=new AlphabetManager();
	    return singleton;    
	}
	
	public static void initializeSingleton(){
		singleton=new AlphabetManager();
	}
	
	/**
	 * singleton() then builds a new instance.
	 */
	public static void deleteSingleton(){
		singleton=null;
	}
	
	public static boolean isSingletonInitialised(){
		return singleton!=null;
	}
	
	public AlphabetManager(){
		String loadString="A;B;C;D;E;F;G;H;I;J;K;L;M;N;O;P;Q;R;S;T;U;V;";
		// split drops the trailing empty entry, so the list gets 22 letters.
		String[] chars=loadString.split(";");
		for(int i=0;i<chars.length;i++){
			alphabets.add(chars[i]);
		}

	}
	
	public ArrayList<String> getAlphabet(){
		// Callers get a fresh list, so changing it leaves the stored letters untouched.
		ArrayList<String> list=new ArrayList<String>();
		for(int i=0;i<alphabets.size();i++)
			list.add(alphabets.get(i));
		return list;
	}
}
