package com.sollatia.framework;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;

/**
 * Makes the drawables that views are given as backgrounds.
 */
public class ImageCreator {

	/**
	 * A rounded gradient, the first colour at the bottom.
	 */
	public static GradientDrawable getGradientDrawableBT(int[] colors, int radius){
		GradientDrawable drawable=new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, colors);
		drawable.setCornerRadius(radius);
		return drawable;
	}
	
	/**
	 * The image scaled to the display's pixel size.
	 */
	public static BitmapDrawable getDrawable(int drawableId, ViewDisplay display){
		Resources resources=AppData.singleton().getResources();
		Bitmap bitmap=BitmapFactory.decodeResource(resources, drawableId);
		return new BitmapDrawable(resources, Bitmap.createScaledBitmap(bitmap, display.getWidth(), display.getHeight(), true));
	}
}
