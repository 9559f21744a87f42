/*
 * Supplies the billing code's public key by delegating to the static
 * NativeApplication.getPublicKey; the stored application instance is not used.
 */
package com.lannenix.googleplay.shufflepuck;

import com.lannenix.googleplay.shufflepuck.billing2.PublicKeyProvider;

final class ApplicationKeyProvider implements PublicKeyProvider {

    final NativeApplication application;
    ApplicationKeyProvider(NativeApplication app) {
                   application = app;
               }

    @Override
    public final String getPublicKey() {
	   return NativeApplication.getPublicKey();
    }
}
