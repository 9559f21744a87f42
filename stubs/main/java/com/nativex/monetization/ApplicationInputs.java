/*
 * Stand-in for the NativeX ad SDK's ApplicationInputs: the app's identity, handed to
 * MonetizationManager.initialize.
 */
package com.nativex.monetization;

public final class ApplicationInputs {
    private int appId;
    private String applicationName;
    private String packageName;
    private String publisherUserId;

    public void setAppId(int appId) {this.appId = appId;}
    public void setApplicationName(String applicationName) {this.applicationName = applicationName;}
    public void setPackageName(String packageName) {this.packageName = packageName;}
    public void setPublisherUserId(String publisherUserId) {this.publisherUserId = publisherUserId;}
}
