package app.billing;

// told when a query of owned items and SKU details has finished
public interface InventoryFinishedListener {
	void onQueryInventoryFinished(IabResult result, Inventory inventory);
}
