package app.security;

import app.util.Base64;
import app.util.Base64DecodingException;

import com.lannenix.googleplay.shufflepuck.billing2.PublicKeyProvider;

import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

// generates a public key from base64-encoded public key string, and verifies signatures on purchase data
public final class Verifier {

	public PublicKeyProvider helper;
	
	public Verifier(PublicKeyProvider helper) {
		super();
		this.helper = helper;
	}

	// generates a public key from an encoded public key string
	public static PublicKey decodePublicKey(String encodedPublicKey) {
		try {
			byte[] decodedKey = Base64.decode(encodedPublicKey);
			// The decoded bytes must be an X.509 encoded RSA public key, or generatePublic rejects
			// them.
			KeyFactory keyFactory = KeyFactory.getInstance("RSA");
			return keyFactory.generatePublic(new X509EncodedKeySpec(decodedKey));
		}
		catch (NoSuchAlgorithmException e) {
			// Missing RSA support is a platform failure, so it is rethrown unchecked rather than
			// blamed on the input.
			throw new RuntimeException(e);
		}
		catch (InvalidKeySpecException e) {
			// Malformed key bytes or Base64 text are caller errors and surface as
			// IllegalArgumentException.
			throw new IllegalArgumentException(e);
		} 
		catch (Base64DecodingException e) {
			throw new IllegalArgumentException(e);
		}
	}
	
	// true only if the data was signed with the Base64 key; an empty or undecodable key verifies nothing
	public static boolean verify(String encodedPublicKey, String data, String signature) {
		if (encodedPublicKey == null || encodedPublicKey.length() == 0) {
			return false;
		}
		try {
			return verifySignature(decodePublicKey(encodedPublicKey), data, signature);
		}
		catch (IllegalArgumentException e) {
			return false;
		}
	}

	// helper public key verification method; returns true if the data was signed with this key
	public static boolean verifySignature(PublicKey key, String data, String signature) {
		try {
			// verify the data signature
			Signature sigHandler = Signature.getInstance("SHA1withRSA");
			sigHandler.initVerify(key);
			// Bytes come from the platform default charset; they must match the bytes that were
			// signed.
			sigHandler.update(data.getBytes());
			return sigHandler.verify(Base64.decode(signature));
		}
		catch (NoSuchAlgorithmException e) {
		}
		catch (InvalidKeyException e) {
		}
		catch (SignatureException e) {
		}
		catch (Base64DecodingException e) {
		}
		// Each caught failure, including an undecodable signature, is reported as not verified
		// instead of thrown.
		return false;
	}
}
