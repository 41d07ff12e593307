/*
 * Declares one no-argument callback, doBack, for implementers to run when it is invoked.
 */
package com.melralio.callblocker;

public interface OnBackPressedLisener {
    void doBack();
}
