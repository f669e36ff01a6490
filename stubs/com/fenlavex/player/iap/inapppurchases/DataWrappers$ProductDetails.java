package com.fenlavex.player.iap.inapppurchases;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Stand-in for the in-app billing wrapper's DataWrappers.ProductDetails (a product's price as the
 * wrapper reports it; the code names it by its binary name). The constructor is the Kotlin one
 * with default arguments (a bit mask of the arguments left out, then a marker), as the code calls
 * it. The billing stand-in loads no products, so it never makes one.
 */
public final class DataWrappers$ProductDetails {
    public final String title;
    public final String description;
    public final String price;
    public final Double priceAmount;
    public final String priceCurrencyCode;
    public final Integer billingCycleCount;
    public final String billingPeriod;
    public final Integer recurrenceMode;
    public final String formattedPrice;
    public final Integer discount;
    public final String offerToken;

    public DataWrappers$ProductDetails(String title, String description, String price, Double priceAmount, String priceCurrencyCode,
            Integer billingCycleCount, String billingPeriod, Integer recurrenceMode, String formattedPrice, Integer discount,
            String offerToken, int defaultsMask, DefaultConstructorMarker marker) {
        this.title = title;
        this.description = description;
        this.price = price;
        this.priceAmount = priceAmount;
        this.priceCurrencyCode = priceCurrencyCode;
        this.billingCycleCount = billingCycleCount;
        this.billingPeriod = billingPeriod;
        this.recurrenceMode = recurrenceMode;
        this.formattedPrice = formattedPrice;
        this.discount = discount;
        this.offerToken = offerToken;
    }

    @Override
    public String toString() {
        return "ProductDetails(title=" + title + ", price=" + price + ", billingPeriod=" + billingPeriod + ", discount=" + discount + ")";
    }
}
