/*
 * Resolves a string value to a drawable resource id through ImageDrawable, logging an error when
 * the lookup returns -1.
 */
package com.project.logic;

import android.util.Log;

import com.sollatia.common.ImageDrawable;
import com.sollatia.framework.Print;

public class FindDrawable {

    public static int id(String value) {
        int res= ImageDrawable.id(value);
        // A result of -1 means no match; it is still returned, so callers must check for it.
        if (res==-1){
            Log.e("ImageDrawable Error","Error occured, NO VALUE FOUND for value "+value);
        }
        Print.OUT_LOGIC("Found image for "+value);
        return res;
    }

}
