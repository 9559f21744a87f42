package app.billing;

import java.util.HashMap;
import java.util.Map;

// the owned purchases and SKU details that a query found
public final class Inventory {
	private final Map<String,SkuDetails> skuMap = new HashMap<String,SkuDetails>();
	private final Map<String,PurchaseRecord> purchaseMap = new HashMap<String,PurchaseRecord>();

	// null if the store gave no details for the SKU
	public SkuDetails getSkuDetails(String sku) {
		return skuMap.get(sku);
	}

	// null if the SKU is not owned
	public PurchaseRecord getPurchase(String sku) {
		return purchaseMap.get(sku);
	}

	void addSkuDetails(SkuDetails details) {
		skuMap.put(details.sku, details);
	}

	void addPurchase(PurchaseRecord purchase) {
		purchaseMap.put(purchase.sku, purchase);
	}
}
