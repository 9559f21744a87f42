package app.billing;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.android.vending.billing.IInAppBillingService;

// the connection to the billing service: once bound, checks that in-app billing v3 is supported
public final class BillingServiceConnection implements ServiceConnection {
	private final BillingHelper helper;
	private final SetupFinishedListener listener;

	public BillingServiceConnection(BillingHelper helper, SetupFinishedListener listener) {
		this.helper = helper;
		this.listener = listener;
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder binder) {
		helper.service = IInAppBillingService.Stub.asInterface(binder);
		IabResult result;
		try {
			int response = helper.service.isBillingSupported(3, helper.context.getPackageName(), "inapp");
			if (response == 0) {
				// marked before the listener is told, as it goes on to query the inventory
				helper.setupDone = true;
				result = new IabResult(0, "Setup successful.");
			}
			else {
				result = new IabResult(response, "Error checking for billing v3 support.");
			}
		}
		catch (RemoteException e) {
			result = new IabResult(-1001, "RemoteException while setting up in-app billing.");
		}
		listener.onSetupFinished(result);
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
		helper.service = null;
	}
}
