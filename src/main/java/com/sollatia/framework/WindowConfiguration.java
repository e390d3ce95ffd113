/*
 * Applies ViewDisplay pixel sizes to view layout parameters and measures text against such a box.
 * Percentages are resolved against the display size that AppData records in setActivity, so that
 * call must come first.
 */
package com.sollatia.framework;

import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

/**
 * Applies ViewDisplay sizes to views and fits text into them.
 */
public class WindowConfiguration {

	/**
	 * Truncates toward zero: 10 percent of a 1920-pixel display gives 192.
	 */
	public static int calculateHeight(float percent){
		return (int) ViewDisplay.percentOf(AppData.singleton().displayHeight, percent);
	}
	
	public static void setLinearLayout(LinearLayout layout, ViewDisplay display){
		setView(layout, display);
	}
	
	public static void setButton(Button button, ViewDisplay display){
		setView(button, display);
	}
	
	public static void setImageButton(ImageButton button, ViewDisplay display){
		setView(button, display);
	}
	
	public static void setImageButtonBackground(ImageButton button, int drawableId, ViewDisplay display){
		button.setBackgroundDrawable(ImageCreator.getDrawable(drawableId, display));
	}
	
	/**
	 * The view's layout parameters must already be margin parameters, as inside a LinearLayout.
	 * Only the left and top margins are set; the others stay as they were.
	 */
	private static void setView(View view, ViewDisplay display){
		ViewGroup.MarginLayoutParams params=(ViewGroup.MarginLayoutParams) view.getLayoutParams();
		params.width=display.getWidth();
		params.height=display.getHeight();
		params.leftMargin=(int) display.marginLeft;
		params.topMargin=(int) display.marginTop;
		view.setLayoutParams(params);
	}
	
	/**
	 * The largest text size, in sp as TextView.setTextSize takes it, at which the text fits the box
	 * on one line.
	 */
	public static int getMaxTextSize(String text, ViewDisplay display){
		float scaledDensity=AppData.singleton().getResources().getDisplayMetrics().scaledDensity;
		Paint paint=new Paint();
		// Tries one sp more each round and keeps the last size that still fitted the width, the
		// line height and the box height. The box-height check alone ends the loop, so a 40-pixel
		// box at scaledDensity 2 returns at most 20, and 1 comes back even when nothing fits.
		int size=1;
		while(true){
			paint.setTextSize((size+1)*scaledDensity);
			Paint.FontMetrics metrics=paint.getFontMetrics();
			if(paint.measureText(text)>display.getWidth() || metrics.descent-metrics.ascent>display.getHeight() || (size+1)*scaledDensity>display.getHeight())
				return size;
			size++;
		}
	}
	
	/**
	 * Width the children take, margins included, from their layout parameters.
	 */
	public static int getAllChildsWidth(LinearLayout layout){
		int width=0;
		for(int i=0;i<layout.getChildCount();i++){
			ViewGroup.MarginLayoutParams params=(ViewGroup.MarginLayoutParams) layout.getChildAt(i).getLayoutParams();
			width+=params.width+params.leftMargin+params.rightMargin;
		}
		return width;
	}
}
