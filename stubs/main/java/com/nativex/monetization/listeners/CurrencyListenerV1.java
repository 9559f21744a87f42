/*
 * Stand-in for the NativeX ad SDK's CurrencyListenerV1: handed the balances that a redeem took.
 */
package com.nativex.monetization.listeners;

import com.nativex.monetization.business.Balance;

import java.util.List;

public interface CurrencyListenerV1 {
    void onRedeem(List<Balance> balances);
}
