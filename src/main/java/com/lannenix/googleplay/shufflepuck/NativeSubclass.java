/*
 * The static activity field is set only in onCreate, so every static entry needs onCreate to have
 * run first. onCreate builds the games client, the view, billing and ads in that order. onPause
 * and onResume pair the view's own pause and resume with engine events queued on the render
 * thread, and with AdColony. Purchase results reach PurchaseManager first. openWebPage and exitApp
 * act straight on the calling thread rather than posting their work.
 */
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
    static NativeSubclass activity = null;
    public static boolean pageFinished = false;
    public static boolean pageLoadFailed = false;

    BillingManager2 billingManager = null;
    PuckSurfaceView view = null;
    private b_2 gamesClient = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before anything else, as the tasks and helpers built below reach the activity
        // through this field.
        activity = this;

        gamesClient = new b_2(this);
        gamesClient.setListener(this);
        GamesHelper.setActivity(this);

        view = new PuckSurfaceView(this);
        setContentView(view);
        view.initialize(this);

        billingManager = new BillingManager2(this);
        AdManager.init(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The engine's pause event is queued before the render thread itself is paused.
        view.queuePause();
        view.onPause();
        AdColonyManager.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The render thread resumes before the engine's resume event is queued to it.
        view.onResume();
        view.queueResume();
        AdColonyManager.resume(this);
    }

    @Override
    protected void onDestroy() {
        // Purchases, ads and music are torn down before the activity's own teardown.
        PurchaseManager.dispose();
        AdManager.release();
        MusicPlayer.stop();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // PurchaseManager returns false for results that are not its own, and only those go on to
        // the default handling.
        if (!PurchaseManager.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        switch (id) {
            case 0x1234:
                // This dialog cannot be canceled, so the exit button is the only way out of it.
                return new AlertDialog.Builder(this)
                        .setMessage(R.string.graphicsError)
                        .setCancelable(false)
                        .setPositiveButton(R.string.exit, new ExitDialogClickListener(this))
                        .create();
            case 2:
                // Unlike the graphics dialog, this one may be dismissed by cancel or OK.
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
            // An empty string stands for a version that cannot be read.
            return "";
        }
    }

    /**
     * Hands a currency grant to the engine on the render thread.
     */
    public void addCurrency(final int currency, final int amount) {
        // The grant is queued to the render thread; the parameters are final so the runnable can
        // capture them.
        view.queueEvent(new Runnable() {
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
        // Signing out also clears the signed-in state that GamesHelper keeps.
        GamesHelper.clearSignedIn();
    }

    @Override
    public void onSignInSucceeded() {
        GamesHelper.tryAutoSignIn();
    }

    @Override
    public void onSignInFailed() {
        // A failed sign-in clears the same state that signOut clears.
        GamesHelper.clearSignedIn();
    }

    public static void purchase(String productId) {
        activity.runOnUiThread(new PurchaseTask(activity, productId));
    }

    public static void restorePurchases() {
        activity.runOnUiThread(new RestoreTask(activity));
    }

    public static void sendMessage(String message) {
        activity.view.queueEvent(new SendMessageTask(activity, message));
    }

    public static void receiveMessage(String message) {
        activity.view.queueEvent(new ReceiveMessageTask(activity, message));
    }

    public static void requestFrame() {
        activity.runOnUiThread(new DelegateRunnable(activity));
    }

    public static void setLegacyKeyboardRequired(boolean required) {
        activity.runOnUiThread(new ForwardBooleanRunnable(activity, required));
    }

    public static void changeSize(int width, int height) {
        activity.runOnUiThread(new ForwardIntRunnable(activity, width, height));
    }

    public static void openWebPage(String url) {
        // The url goes in the "url" extra, which NativeWebView reads in its onCreate.
        activity.startActivity(new Intent(activity, NativeWebView.class).putExtra("url", url));
    }

    public static void handleGraphicsError() {
        activity.runOnUiThread(new ShowDialogRunnable());
    }

    /**
     * Reached after the engine had the back key: the game goes to the background.
     */
    public static void handleBackPressed() {
        activity.runOnUiThread(new Runnable() {
            // The task moves to the background but the activity is not finished.
            public void run() {activity.moveTaskToBack(true);}
        });
    }

    public static void exitApp() {
        // Unlike the other entries, this does not post to the UI thread.
        activity.finish();
    }
}
