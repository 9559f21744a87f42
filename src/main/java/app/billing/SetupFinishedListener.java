package app.billing;

// told when the connection to the billing service has been set up, or has failed to be
public interface SetupFinishedListener {
	void onSetupFinished(IabResult result);
}
