/*
 * Layer subclass that carries one integer ref through plain accessors.
 */
package com.syrotro.canvas.wp;

public class Ref extends Layer{	
	int ref;
	
	public int getRef() {
		return ref;
	}

	public void setRef(int ref) {
		this.ref = ref;
	}
	
}
