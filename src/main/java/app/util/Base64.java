package app.util;

// decodes Base64 text (the standard alphabet, with padding)
public final class Base64 {

	// throws Base64DecodingException if the text is not Base64
	public static byte[] decode(String s) throws Base64DecodingException {
		try {
			return java.util.Base64.getDecoder().decode(s);
		}
		catch (IllegalArgumentException e) {
			throw new Base64DecodingException(e.getMessage());
		}
	}
}
