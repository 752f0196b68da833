/*
 * Holds an int r and a list of SSCell, where the list is created on the first addCell and emptied,
 * not dropped, by dispose.
 */
package com.syrotro.canvas.ss;

import java.util.ArrayList;
import java.util.List;

public class Data {
	
	private int r;
	private List<SSCell> cells;
	
	public int getR(){
		return r;
	}
	public void setR(int r){
		this.r =r;
	}
	public List<SSCell> getCells(){
		return cells;
	}
	public void addCell(SSCell ssCell){
		if(cells == null){
			cells = new ArrayList<SSCell>();
		}
		cells.add(ssCell);
	}
	public void dispose(){
		r =0;
		if(cells != null){
			cells.clear();
		}
		
	}
}
