package com.fenlavex.player.iap.inapppurchases;

/**
 * Stand-in for the in-app billing wrapper's DataWrappers.PurchaseInfo (the vendored billing
 * wrapper library, not rebuilt here; the code names it by its binary name): one purchase as the
 * wrapper reports it. The billing stand-in never makes one by itself; only a test's own call does.
 */
public final class DataWrappers$PurchaseInfo {
    private final int purchaseState;
    private final String orderId;
    private final String purchaseToken;
    private final long purchaseTime;
    private final String sku;

    public DataWrappers$PurchaseInfo(int purchaseState, String orderId, String purchaseToken, long purchaseTime, String sku) {
        this.purchaseState = purchaseState;
        this.orderId = orderId;
        this.purchaseToken = purchaseToken;
        this.purchaseTime = purchaseTime;
        this.sku = sku;
    }

    public int getPurchaseState() {
        return purchaseState;
    }

    public String getSku() {
        return sku;
    }

    @Override
    public String toString() {
        return "PurchaseInfo(purchaseState=" + purchaseState + ", orderId=" + orderId + ", purchaseTime=" + purchaseTime + ", sku=" + sku + ")";
    }
}
