/*
 * Stand-in for Instant Run's runtime (not served by any registry): thrown when a reloaded class
 * asks for a method or constructor signature that the running class does not know.
 */
package com.android.tools.fd.runtime;

public class InstantReloadException extends RuntimeException {
    public InstantReloadException(String message) {
        super(message);
    }
}
