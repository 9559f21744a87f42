package app.util;

import java.security.SecureRandom;
import java.util.HashSet;

/**
 * Nonces live in a static set shared by every caller; HashSet is unsynchronized, so callers on
 * several threads need outside locking.
 */
public final class NonceGenerator {
	
	// nonces issued so far, kept so that responses can be checked against them
    private static final SecureRandom random = new SecureRandom();
    /**
     * Grows with each generated nonce until forgetNonce removes it.
     */
    private static HashSet<Long> issuedNonces = new HashSet<Long>();

    /** Generates a new nonce (number used once) */
    public static long generateNonce() {
    	// generate the nonce
    	long nonce = random.nextLong();
    	// store for validation later
    	issuedNonces.add(nonce);
    	// A repeated value only re-adds the same entry, so one forgetNonce clears it.
    	return nonce;
    }
    
    /** Returns true if the nonce has been issued for use in a previous request */
    public static boolean isNonceIssued(long nonce) {
    	return issuedNonces.contains(nonce);
    }
    
	/** Removes a nonce from the set of issued nonces */
    public static void forgetNonce(long nonce) {
    	issuedNonces.remove(nonce);
    }
}
