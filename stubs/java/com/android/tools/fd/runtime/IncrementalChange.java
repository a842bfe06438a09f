/*
 * Stand-in for Instant Run's runtime (not served by any registry): the interface that a reloaded
 * class version implements. The app's classes hand their calls to it while their static $change
 * field holds one.
 */
package com.android.tools.fd.runtime;

public interface IncrementalChange {
    Object _access$dispatch(String signature, Object... args);
}
