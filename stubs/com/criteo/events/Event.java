// Stand-in for the Criteo events SDK (com.criteo.events); not the real library.
// Common base type of the events EventService.send(...) accepts.
package com.criteo.events;

public abstract class Event {
}
