/*
 * Holds one purchase's details in public mutable fields, with a field-by-field copy and a string
 * form built from the order id.
 */
package app.model;

// represents one purchase
public final class Purchase {
	public String orderId;
	public String packageName;
	public String sku;
	public PurchaseState state;
	public String developerPayload;
	public long purchaseTime;
	public String token;

	public Purchase() {
		// empty constructor
	}
	
	private Purchase(String orderId, String packageName, String sku,
			PurchaseState state, String developerPayload, long purchaseTime,
			String token) {
		super();
		this.orderId = orderId;
		this.packageName = packageName;
		this.sku = sku;
		this.state = state;
		this.developerPayload = developerPayload;
		this.purchaseTime = purchaseTime;
		this.token = token;
	}
	
	@Override
	public Object clone() {
		// Copies through the private constructor instead of super.clone, so Cloneable is not
		// needed; the copy shares the same field references.
		return new Purchase(this.orderId, this.packageName, this.sku, this.state, this.developerPayload, this.purchaseTime, this.token);
	}

	@Override
	public String toString() {
		// String.valueOf yields "null" rather than throwing when orderId is unset.
		return String.valueOf(this.orderId);
	}
}
