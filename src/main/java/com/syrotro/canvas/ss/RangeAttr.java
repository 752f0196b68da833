/*
 * Describes how a range is filled: a type code plus a colour string, an image string or an AWT
 * Paint, any of which may be null.
 */
package com.syrotro.canvas.ss;

import java.awt.Paint;

public class RangeAttr {

	private int fillType ;
	private String fillColor;
	
	private String fillImg;
	
	private Paint gradient;

	public int getFillType() {
		return fillType;
	}

	public void setFillType(int fillType) {
		this.fillType = fillType;
	}

	public String getFillColor() {
		return fillColor;
	}

	public void setFillColor(String fillColor) {
		this.fillColor = fillColor;
	}

	public String getFillImg() {
		return fillImg;
	}

	public void setFillImg(String fillImg) {
		this.fillImg = fillImg;
	}

	public Paint getGradient() {
		return gradient;
	}

	public void setGradient(Paint gradient) {
		this.gradient = gradient;
	}
	
	/**
	 * 是否需要背景
	 * @return
	 */
	public boolean need(){
		// fillType is not checked, so only the three fill sources decide; all of them null means
		// no background.
		if(this.fillColor==null && this.fillImg==null && this.gradient==null){
			return false;
		}
		return true;
	}
}
