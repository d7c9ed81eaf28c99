// Stand-in for the Criteo events SDK (com.criteo.events); not the real library.
package com.criteo.events;

public class HomeViewEvent extends Event {
    public HomeViewEvent() {
    }
}
