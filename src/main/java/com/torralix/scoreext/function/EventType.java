package com.torralix.scoreext.function;

/**
 * The player events that run function tags. The index is the position of the event's entry in
 * FunctionEvents, so it must follow the order that list is filled in.
 */
public enum EventType {
    JOIN(0),
    LOAD(1),
    RESPAWN(2),
    END_CONQUERED(3),
    LEAVE_DIM(4),
    CANCEL_LEAVE_DIM(5),
    ENTER_DIM(6),
    CANCEL_ENTER_DIM(7);

    private final int index;

    EventType(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
