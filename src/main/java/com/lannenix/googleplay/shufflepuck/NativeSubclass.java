package com.lannenix.googleplay.shufflepuck;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.google.android.gms.games.b_2;

import app.store.PurchaseManager;

/**
 * The launcher activity. It shows the game view and joins billing, ads, Play Games and music to
 * it. The public static methods are the engine's entries; each posts its work to the UI thread
 * or, through the view's queueEvent, to the render thread.
 */
public class NativeSubclass extends Activity implements b_2.SignInListener {
    /**
     * The running activity; the static entries and their tasks reach it through this field.
     */
    static NativeSubclass dialogHost = null;
    public static boolean pageFinished = false;
    public static boolean pageLoadFailed = false;

    BillingManager2 billingManager = null;
    PuckSurfaceView manager = null;
    private b_2 gamesClient = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dialogHost = this;

        gamesClient = new b_2(this);
        gamesClient.setListener(this);
        GamesHelper.setActivity(this);

        manager = new PuckSurfaceView(this);
        setContentView(manager);
        manager.initialize(this);

        billingManager = new BillingManager2(this);
        AdManager.init(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        manager.queuePause();
        manager.onPause();
        AdColonyManager.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        manager.onResume();
        manager.queueResume();
        AdColonyManager.resume(this);
    }

    @Override
    protected void onDestroy() {
        PurchaseManager.dispose();
        AdManager.release();
        MusicPlayer.stop();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!PurchaseManager.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        switch (id) {
            case 0x1234:
                return new AlertDialog.Builder(this)
                        .setMessage(R.string.graphicsError)
                        .setCancelable(false)
                        .setPositiveButton(R.string.exit, new ExitDialogClickListener(this))
                        .create();
            case 2:
                return new AlertDialog.Builder(this)
                        .setMessage(R.string.billingNotSupported)
                        .setOnCancelListener(new NoOpDialogCancelListener(this))
                        .setPositiveButton(android.R.string.ok, new NoOpDialogClickListener(this))
                        .create();
            default:
                return super.onCreateDialog(id);
        }
    }

    String getAppVersion() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Hands a currency grant to the engine on the render thread.
     */
    public void addCurrency(final int currency, final int amount) {
        manager.queueEvent(new Runnable() {
            public void run() {NativeLib.methodD1(currency, amount);}
        });
    }

    b_2 getGamesClient() {
        return gamesClient;
    }

    boolean isSignedIn() {
        return gamesClient.isSignedIn();
    }

    void beginUserSignIn() {
        gamesClient.beginUserInitiatedSignIn();
    }

    void signOut() {
        gamesClient.signOut();
        GamesHelper.clearSignedIn();
    }

    @Override
    public void onSignInSucceeded() {
        GamesHelper.tryAutoSignIn();
    }

    @Override
    public void onSignInFailed() {
        GamesHelper.clearSignedIn();
    }

    public static void purchase(String productId) {
        dialogHost.runOnUiThread(new PurchaseTask(dialogHost, productId));
    }

    public static void restorePurchases() {
        dialogHost.runOnUiThread(new RestoreTask(dialogHost));
    }

    public static void sendMessage(String message) {
        dialogHost.manager.queueEvent(new SendMessageTask(dialogHost, message));
    }

    public static void receiveMessage(String message) {
        dialogHost.manager.queueEvent(new ReceiveMessageTask(dialogHost, message));
    }

    public static void requestFrame() {
        dialogHost.runOnUiThread(new DelegateRunnable(dialogHost));
    }

    public static void setLegacyKeyboardRequired(boolean required) {
        dialogHost.runOnUiThread(new ForwardBooleanRunnable(dialogHost, required));
    }

    public static void changeSize(int width, int height) {
        dialogHost.runOnUiThread(new ForwardIntRunnable(dialogHost, width, height));
    }

    public static void openWebPage(String url) {
        dialogHost.startActivity(new Intent(dialogHost, NativeWebView.class).putExtra("url", url));
    }

    public static void handleGraphicsError() {
        dialogHost.runOnUiThread(new ShowDialogRunnable());
    }

    /**
     * Reached after the engine had the back key: the game goes to the background.
     */
    public static void handleBackPressed() {
        dialogHost.runOnUiThread(new Runnable() {
            public void run() {dialogHost.moveTaskToBack(true);}
        });
    }

    public static void exitApp() {
        dialogHost.finish();
    }
}
