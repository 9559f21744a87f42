package app.billing;

// told when a purchase flow has finished; on failure the purchase may be null
public interface PurchaseFinishedListener {
	void onIabPurchaseFinished(IabResult result, PurchaseRecord purchase);
}
