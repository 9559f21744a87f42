/*
 * Tests the game's Play billing v3 path under Robolectric, with a PlayStoreStandIn bound as the
 * Play Store's billing service. Each test clears the PurchaseManager statics and NativeLib's
 * recorded calls. It then builds NativeSubclass and waits for the inventory query to finish. The
 * tests check what native code receives: methodB1 for setup and methodB3 with a sku and a code
 * when a purchase ends. No methodB2 call appears in these cases. The purchase screen's result is
 * handed back by hand through onActivityResult under request code 10001.
 */
package app.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Looper;

import app.util.Base64;
import app.util.Base64DecodingException;

import com.android.vending.billing.PlayStoreStandIn;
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

// Play billing v3 with the Play Store stand-in bound: setup, SKU details, purchases
@RunWith(RobolectricTestRunner.class)
public class PlayBillingTest {
	private PlayStoreStandIn store;
	private ActivityController<NativeSubclass> c;

	@Before
	public void setUp() throws InterruptedException {
		NativeLib.clearCalls();
		// PurchaseManager keeps its state in statics, so each test resets them. Otherwise the
		// previous test's setup flag, inventory or pending sku would carry over.
		PurchaseManager.setupComplete = false;
		PurchaseManager.inventoryMap = null;
		PurchaseManager.pendingSku = null;
		Application app = RuntimeEnvironment.getApplication();
		// The catalogue entries and prices that getSkuDetail is later expected to return.
		store = new PlayStoreStandIn(app);
		store.putSku("trophy", "0,99 €");
		store.putSku("tokens1", "1,99 €");
		// the host's part: the Play Store answers the bind intent with the stand-in
		Intent bind = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending");
		// Registering a ResolveInfo for the bind intent makes resolving it find a service in the
		// Play Store package.
		ResolveInfo info = new ResolveInfo();
		info.serviceInfo = new ServiceInfo();
		info.serviceInfo.packageName = "com.android.vending";
		info.serviceInfo.name = "InAppBillingService";
		shadowOf(app.getPackageManager()).addResolveInfoForIntent(bind, info);
		// A bindService call with that intent now connects to store, so billing calls reach it.
		shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, new ComponentName("com.android.vending", "InAppBillingService"), store);
		c = Robolectric.buildActivity(NativeSubclass.class).setup();
		// the inventory query runs on its own thread and posts its result to the UI thread
		long end = System.currentTimeMillis() + 5000;
		// Polls for up to 5 s, idling the main looper each round so the posted inventory result
		// can run. A timeout is not reported here; the tests' own asserts fail instead.
		while (PurchaseManager.inventoryMap == null && System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(5);
		}
	}

	@After
	public void tearDown() {
		// Takes the activity through the rest of its lifecycle so each test builds a new one.
		c.pause().stop().destroy();
	}

	// buys sku through the engine's entry and gives the store's answer to the purchase screen
	private void buy(String sku) {
		NativeSubclass.purchase(sku);
		// The purchase screen must have been launched as an intent sender for result under 10001.
		// That is the code the answer is later returned with.
		assertEquals(10001, shadowOf(c.get()).getLastIntentSenderRequest().requestCode);
		Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(PlayStoreStandIn.ACTION_PURCHASE, started.getAction());
		// The store's prepared answer goes back under the same request code, the way the system
		// would return it.
		Instrumentation.ActivityResult answer = store.purchaseScreenAnswer();
		shadowOf(c.get()).callOnActivityResult(10001, answer.getResultCode(), answer.getResultData());
	}

	@Test
	public void startReachesSetupAndGivesStoreSkuDetails() {
		// Setup must have reported success to native code before any sku details are read.
		assertTrue(NativeLib.calls().contains("methodB1(true)"));
		assertTrue(PurchaseManager.isSetupComplete());
		assertEquals("0,99 €", PurchaseManager.getSkuDetail("trophy"));
		assertEquals("1,99 €", PurchaseManager.getSkuDetail("tokens1"));
		// an item of the game that the store's catalogue lacks
		assertNull(PurchaseManager.getSkuDetail("credits5"));
	}

	@Test
	public void purchasesEndCancelledOrUnverified() {
		for (String sku : new String[] { "tokens1", "trophy" }) {
			// With no purchase data set in the store, the test expects the purchase to end with
			// code 1 for that sku.
			store.setPurchase(null, null);
			buy(sku);
			assertTrue(NativeLib.calls().contains("methodB3(" + sku + ", 1)"));
			// paid by the store, but the empty key verifies nothing
			store.setPurchase("{\"productId\":\"" + sku + "\",\"developerPayload\":\"shufflepuck\",\"purchaseToken\":\"t" + sku + "\"}", "c2ln");
			// The second round uses a purchase JSON and a well-formed Base64 signature, and
			// expects code 6.
			buy(sku);
			assertTrue(NativeLib.calls().contains("methodB3(" + sku + ", 6)"));
		}
		// None of the four purchases may make any call starting with methodB2.
		for (String call : NativeLib.calls()) {
			assertFalse(call, call.startsWith("methodB2"));
		}
	}

	@Test
	public void refusedPurchaseLetsTheNextOneStart() {
		// the store's catalogue lacks credits5, so its buy intent is refused
		NativeSubclass.purchase("credits5");
		// The refused buy intent ends at once with code 6 and opens no purchase screen. The trophy
		// buy that follows shows no pending sku is left blocking it.
		assertTrue(NativeLib.calls().contains("methodB3(credits5, 6)"));
		store.setPurchase(null, null);
		buy("trophy");
		assertTrue(NativeLib.calls().contains("methodB3(trophy, 1)"));
	}

	@Test
	public void otherScreensResultsLeaveThePurchaseAlone() {
		NativeSubclass.purchase("trophy");
		// the leaderboard screen (9002) comes back while the purchase screen is open
		shadowOf(c.get()).callOnActivityResult(9002, Activity.RESULT_CANCELED, null);
		// A result under another request code must not end the open purchase; the purchase ends
		// only when the 10001 result arrives.
		assertFalse(NativeLib.calls().toString().contains("methodB3"));
		Instrumentation.ActivityResult answer = store.purchaseScreenAnswer();
		shadowOf(c.get()).callOnActivityResult(10001, answer.getResultCode(), answer.getResultData());
		assertTrue(NativeLib.calls().contains("methodB3(trophy, 1)"));
	}

	@Test
	public void base64RejectsWhatIsNotBase64() throws Base64DecodingException {
		assertEquals("sig", new String(Base64.decode("c2ln")));
		// Each input must throw Base64DecodingException: spaces and '!', '*' outside the alphabet,
		// and surplus padding. fail(bad) is reached only if decode accepts it.
		for (String bad : new String[] { "not base64!", "c2l*", "c2ln====" }) {
			try {
				Base64.decode(bad);
				fail(bad);
			}
			catch (Base64DecodingException expected) {
			}
		}
	}
}
