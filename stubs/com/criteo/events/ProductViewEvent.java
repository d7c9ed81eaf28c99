// Stand-in for the Criteo events SDK (com.criteo.events); not the real library.
package com.criteo.events;

import java.util.Currency;

public class ProductViewEvent extends Event {
    private final String productId;
    private final double price;
    private Currency currency;

    public ProductViewEvent(String productId, double price) {
        this.productId = productId;
        this.price = price;
    }

    public Currency getCurrency() {
        return currency;
    }

    public void setCurrency(Currency currency) {
        this.currency = currency;
    }
}
