package app.model;

// possible state of a purchase
public enum PurchaseState {
	/**
	 * Declaration order fixes the ordinals sent to NativeLib and read by fromOrdinal, so
	 * reordering changes their meaning.
	 */
	PURCHASED, CANCELLED, REFUNDED, EXPIRED;

	// maps an ordinal to a state, falling back to CANCELLED when out of range
	public static PurchaseState fromOrdinal(int ordinal) {
		PurchaseState[] values = values();
		return (ordinal >= 0 && ordinal < values.length) ? values[ordinal] : CANCELLED;
	}
}
