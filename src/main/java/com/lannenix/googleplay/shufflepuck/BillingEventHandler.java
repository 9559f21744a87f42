/*
 * Relays billing callbacks to NativeLib, converting enums to their ordinals. When billing is
 * reported unsupported, it also asks the owner's activity to show dialog 2.
 */
package com.lannenix.googleplay.shufflepuck;

import android.app.Activity;

import com.lannenix.googleplay.shufflepuck.billing2.ProductType;

import app.model.PurchaseState;
import app.ui.IntentStarter;

/**
 *  Forwards the billing events to the native library
 */
final class BillingEventHandler extends IntentStarter {

	// neccessary elements from the billing manager
	final BillingManager2 owner;

	BillingEventHandler(BillingManager2 someOwner, Activity anActivity) {
                   super(anActivity);
                           owner = someOwner;
	}

    /**
     * A connection needs no forwarding, so nothing happens here.
     */
    @Override
    public final void onConnected() {
    }

    /**
     * Enum values reach native code as ordinal positions, so reordering the ProductType or
     * PurchaseState constants changes what the native side receives.
     */
    @Override
    public final void onPurchaseStateChanged(ProductType productType) {
    	NativeLib.methodB4(productType.ordinal());
    }

    @Override
    public final void onItemPurchased(String sku, ProductType productType) {
    	NativeLib.methodB3(sku, productType.ordinal());
    }

    @Override
    public final void onItemDetails(String sku, PurchaseState purchaseState) {
    	NativeLib.methodB2(sku, purchaseState.ordinal());
    }

    @Override
    public final void onBillingSupportChanged(boolean supported) {
    	NativeLib.methodB1(supported);

    	// The native library is told first; the dialog is requested only after methodB1 returns.
    	if(supported == false) {
			owner.activity.showDialog(2);
		}

    }
}
