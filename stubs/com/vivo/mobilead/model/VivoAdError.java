/* Stand-in for the vivo ad SDK's ad error: no ad server is reached, so none is reported. */
package com.vivo.mobilead.model;

public class VivoAdError {
}
