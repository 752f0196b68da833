/*
 * Load-state codes 1 and 2, held as instance fields, not statics.
 */
package com.syrotro.canvas.wp;

final class LoadState {
    int LOADING = 1;
    int READY = 2;
}
