package app.billing;

// told when the consumption of a purchase has finished
public interface ConsumeFinishedListener {
	void onConsumeFinished(PurchaseRecord purchase, IabResult result);
}
