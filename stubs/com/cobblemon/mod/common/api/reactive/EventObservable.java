// Stand-in for Cobblemon's event observables: handlers kept in priority order, each run with the
// event when it is posted.
package com.cobblemon.mod.common.api.reactive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Consumer;

import com.cobblemon.mod.common.api.Priority;

public class EventObservable<T> {
    private final List<Handler<T>> handlers = new ArrayList<>();

    public void subscribe(Priority priority, Consumer<T> handler) {
        handlers.add(new Handler<>(priority, handler));
        handlers.sort(Comparator.comparing(Handler::priority));
    }

    /** Runs every handler with the event and returns it, for the caller to read what they did. */
    public T post(T event) {
        handlers.forEach(h -> h.handler.accept(event));
        return event;
    }

    private record Handler<T>(Priority priority, Consumer<T> handler) {}
}
