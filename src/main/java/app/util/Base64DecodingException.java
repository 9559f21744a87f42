package app.util;

// signals a failure to decode Base64 input
public final class Base64DecodingException extends Exception {

	/**
	 * Checked exception, so every decode caller must catch or declare it.
	 */
	public Base64DecodingException() {
		super();
	}
	
	public Base64DecodingException(String message) {
		super(message);
	}
}
