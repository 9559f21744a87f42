/*
 * Stand-in for the Play Store's in-app billing v3 service, answering as a store where nothing was
 * paid: billing is supported, nothing is owned, SKU details come only from the catalogue that a run
 * or test gives (putSku), only its items can be bought, and the purchase screen answers cancelled unless a test sets a purchase
 * (setPurchase) to be answered instead. purchaseScreenAnswer() gives that answer, for the run or
 * test to deliver to the activity, e.g. shadowOf(activity).callOnActivityResult(10001, code, data).
 */
package com.android.vending.billing;

import android.app.Activity;
import android.app.Instrumentation;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public final class PlayStoreStandIn extends IInAppBillingService.Stub {
    /** The intent that the buy intent stands for: the store's purchase screen. */
    public static final String ACTION_PURCHASE = "com.android.vending.billing.PURCHASE";

    private final Context context;
    // sku -> price text
    private final Map<String, String> catalogue = new LinkedHashMap<String, String>();
    // purchase data -> signature, of the items owned
    private final Map<String, String> owned = new LinkedHashMap<String, String>();
    private String purchaseData;
    private String purchaseSignature;

    public PlayStoreStandIn(Context context) {
        this.context = context;
    }

    /** Puts a SKU in the catalogue with the store's price text for it. */
    public synchronized void putSku(String sku, String price) {
        catalogue.put(sku, price);
    }

    /** Sets the purchase (data JSON and signature) that the purchase screen answers; null data answers cancelled. */
    public synchronized void setPurchase(String data, String signature) {
        purchaseData = data;
        purchaseSignature = signature;
    }

    /**
     * The purchase screen's answer: cancelled, or the purchase that a test set, which is then
     * owned until consumed.
     */
    public synchronized Instrumentation.ActivityResult purchaseScreenAnswer() {
        Intent data = new Intent();
        if (purchaseData == null) {
            data.putExtra("RESPONSE_CODE", 1);
            return new Instrumentation.ActivityResult(Activity.RESULT_CANCELED, data);
        }
        owned.put(purchaseData, purchaseSignature);
        data.putExtra("RESPONSE_CODE", 0);
        data.putExtra("INAPP_PURCHASE_DATA", purchaseData);
        data.putExtra("INAPP_DATA_SIGNATURE", purchaseSignature);
        return new Instrumentation.ActivityResult(Activity.RESULT_OK, data);
    }

    @Override
    public int isBillingSupported(int apiVersion, String packageName, String type) {
        return apiVersion >= 3 && "inapp".equals(type) ? 0 : 3;
    }

    @Override
    public synchronized Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle) {
        ArrayList<String> details = new ArrayList<String>();
        for (String sku : skusBundle.getStringArrayList("ITEM_ID_LIST")) {
            String price = catalogue.get(sku);
            if (price != null) {
                try {
                    details.add(new JSONObject().put("productId", sku).put("type", type).put("price", price).toString());
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        Bundle answer = new Bundle();
        answer.putInt("RESPONSE_CODE", 0);
        answer.putStringArrayList("DETAILS_LIST", details);
        return answer;
    }

    @Override
    public synchronized Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) {
        Intent intent = new Intent(ACTION_PURCHASE);
        Bundle answer = new Bundle();
        // ITEM_UNAVAILABLE for what the catalogue lacks
        answer.putInt("RESPONSE_CODE", catalogue.containsKey(sku) ? 0 : 4);
        answer.putParcelable("BUY_INTENT", PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE));
        return answer;
    }

    @Override
    public synchronized Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
        ArrayList<String> items = new ArrayList<String>();
        ArrayList<String> dataList = new ArrayList<String>();
        ArrayList<String> signatures = new ArrayList<String>();
        for (Map.Entry<String, String> e : owned.entrySet()) {
            items.add(field(e.getKey(), "productId"));
            dataList.add(e.getKey());
            signatures.add(e.getValue());
        }
        Bundle answer = new Bundle();
        answer.putInt("RESPONSE_CODE", 0);
        answer.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", items);
        answer.putStringArrayList("INAPP_PURCHASE_DATA_LIST", dataList);
        answer.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", signatures);
        return answer;
    }

    @Override
    public synchronized int consumePurchase(int apiVersion, String packageName, String purchaseToken) {
        for (String data : owned.keySet()) {
            if (purchaseToken != null && purchaseToken.equals(field(data, "purchaseToken"))) {
                owned.remove(data);
                return 0;
            }
        }
        // ITEM_NOT_OWNED
        return 8;
    }

    private static String field(String json, String name) {
        try {
            return new JSONObject(json).optString(name);
        } catch (JSONException e) {
            return "";
        }
    }
}
