package com.lannenix.googleplay.shufflepuck;

import android.app.Application;

import app.security.Verifier;

import com.lannenix.googleplay.shufflepuck.billing2.BillingHelper;

/**
 * The application class. It holds the billing public key and the developer payload; the key
 * ships empty, so no purchase can be verified by this build.
 */
public final class NativeApplication extends Application {
    private static final String PUBLIC_KEY = "";
    private static final String PAYLOAD = "shufflepuck";

    @Override
    public final void onCreate() {
        super.onCreate();
        BillingHelper.setVerifier(new Verifier(new ApplicationKeyProvider(this)));
    }

    // the billing public key
    public static String a() {
        return PUBLIC_KEY;
    }

    // the developer payload sent with a purchase
    public static String b() {
        return PAYLOAD;
    }

    public static String getPublicKey() {
        return a();
    }

    public static String getAction() {
        return b();
    }
}
