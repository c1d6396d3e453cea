/* Stand-in for the vivo ad SDK's splash error. */
package com.vivo.ad.model;

public class AdError {
    private final String message;

    public AdError(String message) { this.message = message; }

    @Override
    public String toString() { return "AdError: " + message; }
}
