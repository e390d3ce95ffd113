package com.sollatia.framework;

/**
 * A view's size and margins in pixels, given as percentages of the screen (width of its width,
 * height and top margin of its height) or, with fixed true, in pixels. A width of -1 is the
 * whole width.
 */
public class ViewDisplay {
	
	private float width;
	
	private float height;
	
	float marginTop;
	
	float marginLeft;
	
	public ViewDisplay(float width, float height){
		this(width<0 ? width : percentOf(AppData.singleton().displayWidth, width), WindowConfiguration.calculateHeight(height), true);
	}
	
	public ViewDisplay(float width, float height, boolean fixed){
		this.width=width<0 ? AppData.singleton().displayWidth : width;
		this.height=height;
	}
	
	static float percentOf(int size, float percent){
		return size*percent/100.0f;
	}
	
	public void setMarginTop(float percent){
		marginTop=WindowConfiguration.calculateHeight(percent);
	}
	
	public void setMarginLeft(float percent){
		marginLeft=percentOf(AppData.singleton().displayWidth, percent);
	}
	
	public void setMarginTopFixed(float pixels){
		marginTop=pixels;
	}
	
	public void setMarginLeftFixed(float pixels){
		marginLeft=pixels;
	}
	
	public void initMargins(){
		marginTop=0;
		marginLeft=0;
	}
	
	public int getWidth(){
		return (int) width;
	}
	
	public int getHeight(){
		return (int) height;
	}
}
