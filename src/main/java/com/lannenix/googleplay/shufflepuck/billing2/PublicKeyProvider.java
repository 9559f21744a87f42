package com.lannenix.googleplay.shufflepuck.billing2;

// gives the Base64 encoded public key that Market purchase data is verified with
public interface PublicKeyProvider {

	String getPublicKey();
}
