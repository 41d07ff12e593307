/*
 * Compile-only stand-in for the device's hidden telephony interface, declaring just the endCall()
 * that CallBarring calls. At run time the platform's own ITelephony is loaded instead; ending a
 * call is the device's part and does not happen on Robolectric.
 */
package com.android.internal.telephony;

public interface ITelephony {
    boolean endCall();
}
