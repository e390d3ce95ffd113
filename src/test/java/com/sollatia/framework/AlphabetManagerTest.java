/*
 * Checks that the initialized AlphabetManager singleton hands out the 22 letters A through V.
 */
package com.sollatia.framework;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;

import org.junit.Test;

public class AlphabetManagerTest {

    @Test
    public void handsOutLettersAToVInAFreshCopy() {
        AlphabetManager.initializeSingleton();
        ArrayList<String> letters = AlphabetManager.singleton().getAlphabet();
        assertEquals(22, letters.size());
        assertEquals("A", letters.get(0));
        assertEquals("V", letters.get(21));

        // Clearing the returned list must leave the next call's list whole.
        letters.clear();
        assertEquals(22, AlphabetManager.singleton().getAlphabet().size());
    }
}
