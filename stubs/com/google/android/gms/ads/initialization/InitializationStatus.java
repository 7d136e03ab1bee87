// Stand-in for the ads SDK's initialisation status, which no registry here serves; it holds nothing.
package com.google.android.gms.ads.initialization;

/**
 * Declares no methods, unlike the SDK's, which reports each adapter's status.
 */
public interface InitializationStatus {
}
