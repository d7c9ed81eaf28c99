// Stand-in for the Criteo events SDK (com.criteo.events); not the real library.
package com.criteo.events;

import com.criteo.events.product.BasketProduct;

public class TransactionConfirmationEvent extends Event {
    private final String transactionId;
    private final BasketProduct[] products;

    public TransactionConfirmationEvent(String transactionId, BasketProduct... products) {
        this.transactionId = transactionId;
        this.products = products;
    }
}
