/*
 * Groups an HTML image element with its load state and a path string.
 */
package com.syrotro.canvas.wp;

import org.w3c.dom.html.HTMLImageElement;

public class RemoteImageData{
	HTMLImageElement  htmlImageElement ;
    LoadState state ;
   String path;
}
