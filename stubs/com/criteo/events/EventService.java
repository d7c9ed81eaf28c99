// Stand-in for the Criteo events SDK (com.criteo.events); not the real library.
// Keeps the settings it is given; send() accepts an event and drops it (nothing is reported).
package com.criteo.events;

import android.content.Context;

public class EventService {
    private final Context context;
    private String accountName;
    private String customerId;
    private String email;
    private String country;

    public EventService(Context context) {
        this.context = context;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    /** Accepts the event and drops it. */
    public void send(Event event) {
    }
}
