package com.oblerel.andro.monitor;

/**
 * Describes a value change: its colour (an ARGB int), text prefix and direction.
 */
public interface ChangeDirection {

    int getColorId();

    String getPrefix();

    ChangeType getType();

    enum ChangeType {POSITIVE, NEGATIVE, STABLE}
}
