package com.android.billingclient.api;

/**
 * Stand-in for Google Play Billing's QueryPurchasesParams (com.android.billingclient:billing, not rebuilt here).
 * There is no store: the client connects at once and answers as for a user who bought nothing.
 */
public final class QueryPurchasesParams {
    private final String productType;

    private QueryPurchasesParams(String productType) {
        this.productType = productType;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getProductType() {
        return productType;
    }

    public static final class Builder {
        private String productType;

        public Builder setProductType(String productType) {
            this.productType = productType;
            return this;
        }

        public QueryPurchasesParams build() {
            // Builds with a null type; the library's build() throws when no product type is set.
            return new QueryPurchasesParams(productType);
        }
    }
}
