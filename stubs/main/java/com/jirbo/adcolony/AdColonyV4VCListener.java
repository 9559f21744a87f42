/*
 * Stand-in for the AdColony video ad SDK's AdColonyV4VCListener: told the reward (currency name
 * and amount) that a watched video earned.
 */
package com.jirbo.adcolony;

public interface AdColonyV4VCListener {
    void onV4VCResult(boolean success, String name, int amount);
}
