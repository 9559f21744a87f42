/*
 * Exercises the v2 billing path of BillingHelper and BillingService against MarketStandIn.
 * MarketStandIn is bound for BIND_ACTION on MARKET_PACKAGE. The Market answers by broadcast, and
 * deliver() repeatedly idles the looper and runs each BillingService those broadcasts start until
 * none is queued. The engine sees the outcomes as NativeLib calls prefixed methodB1, methodB2,
 * methodB3 and methodB4.
 */
package com.lannenix.googleplay.shufflepuck.billing2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import app.store.PurchaseManager;

import com.android.vending.billing.MarketStandIn;
import com.lannenix.googleplay.shufflepuck.NativeLib;
import com.lannenix.googleplay.shufflepuck.NativeSubclass;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

// Market billing v2 with the Market stand-in bound and no v3 service, also as v3's fallback
@RunWith(RobolectricTestRunner.class)
public class MarketBillingTest {
	private MarketStandIn market;
	private ActivityController<NativeSubclass> c;

	@Before
	public void setUp() throws Exception {
		NativeLib.clearCalls();
		// BillingHelper's static binder, connection and request queues outlive a test, so each
		// test must start unbound and empty.
		BillingHelper.service = null;
		BillingHelper.connection = null;
		BillingHelper.pending.clear();
		BillingHelper.purchaseRequests.clear();
		BillingHelper.restoreRequests.clear();
		// set by an earlier test's v3 setup; package-private in app.store
		Field setupComplete = PurchaseManager.class.getDeclaredField("setupComplete");
		setupComplete.setAccessible(true);
		// The field is static, hence the null target.
		setupComplete.setBoolean(null, false);
		Application app = RuntimeEnvironment.getApplication();
		market = new MarketStandIn(app);
		Intent bind = new Intent(BillingHelper.BIND_ACTION).setPackage(BillingHelper.MARKET_PACKAGE);
		// Any bindService with this intent now connects to market, with the given component name.
		shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, new ComponentName(BillingHelper.MARKET_PACKAGE, "MarketBillingService"), market);
	}

	@After
	public void tearDown() {
		// Each test assigns c itself; tearDown relies on every test having built the activity.
		c.pause().stop().destroy();
	}

	// delivers the Market's broadcasts and runs the services they start, until none is left
	private void deliver() {
		Application app = RuntimeEnvironment.getApplication();
		for (;;) {
			// Idling first delivers pending broadcasts, which may queue the service starts read
			// next.
			shadowOf(Looper.getMainLooper()).idle();
			Intent next = shadowOf(app).getNextStartedService();
			if (next == null) {
				return;
			}
			// Flags 0 and start id 1; each queued intent gets a freshly created service.
			Robolectric.buildService(BillingService.class, next).create().startCommand(0, 1);
		}
	}

	private void assertNoCall(String prefix) {
		for (String call : NativeLib.calls()) {
			// The call itself is the failure message, so a failed assertion names the offending
			// call.
			assertFalse(call, call.startsWith(prefix));
		}
	}

	@Test
	public void purchaseWithoutV3GoesToMarketAndEndsCancelled() {
		c = Robolectric.buildActivity(NativeSubclass.class).setup();
		// no v3 service: setup failed without telling the engine
		assertFalse(PurchaseManager.isSetupComplete());
		assertNoCall("methodB1");
		// the first purchase binds the Market, the second finds it bound
		for (String sku : new String[] { "trophy", "tokens1" }) {
			NativeSubclass.purchase(sku);
			deliver();
			// The PURCHASE_INTENT from REQUEST_PURCHASE was launched as an IntentSender.
			assertNotNull(shadowOf(c.get()).getLastIntentSenderRequest());
			assertEquals(sku, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("ITEM_ID"));
			// 1 is the RESULT_USER_CANCELED that MarketStandIn broadcasts for every purchase.
			assertTrue(NativeLib.calls().contains("methodB3(" + sku + ", 1)"));
		}
		// CHECK_BILLING_SUPPORTED was answered RESULT_OK, so the engine heard true.
		assertTrue(NativeLib.calls().contains("methodB1(true)"));
	}

	@Test
	public void restoreEndsOkAndUnsignedStateGrantsNothing() {
		c = Robolectric.buildActivity(NativeSubclass.class).setup();
		NativeSubclass.restorePurchases();
		deliver();
		// 0 is the RESULT_OK broadcast for RESTORE_TRANSACTIONS.
		assertTrue(NativeLib.calls().contains("methodB4(0)"));
		assertNoCall("methodB2");
		// purchase data carrying the restore's own nonce, with a bad signature and with none
		long nonce = 0;
		// Keeps the NONCE of the last RESTORE_TRANSACTIONS request, so the data matches the nonce
		// the helper sent.
		for (Bundle request : market.requests()) {
			if ("RESTORE_TRANSACTIONS".equals(request.getString("BILLING_REQUEST"))) {
				nonce = request.getLong("NONCE");
			}
		}
		String data = "{\"nonce\":" + nonce + ",\"orders\":[{\"productId\":\"trophy\",\"purchaseState\":0,\"developerPayload\":\"shufflepuck\"}]}";
		// One signature that does not verify and one null signature; neither may produce a
		// methodB2 grant.
		market.sendPurchaseStateChanged(data, "c2ln");
		market.sendPurchaseStateChanged(data, null);
		deliver();
		assertNoCall("methodB2");
	}

	@Test
	public void billingUnavailableTellsEngineAndShowsDialog() {
		// Set before the activity is built, so the first billing check already answers
		// RESULT_BILLING_UNAVAILABLE.
		market.setBillingSupported(false);
		c = Robolectric.buildActivity(NativeSubclass.class).setup();
		NativeSubclass.purchase("trophy");
		deliver();
		assertTrue(NativeLib.calls().contains("methodB1(false)"));
		// The unavailable case shows dialog id 2.
		assertEquals(Integer.valueOf(2), shadowOf(c.get()).getLastShownDialogId());
	}
}
