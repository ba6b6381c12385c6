/*
 * Nothing outside can make an instance, so callers can only pass null.
 */
package util;

/** Marks the synthetic constructor of a companion, as kotlin.jvm.internal.DefaultConstructorMarker does. */
public final class ConstructorMarker {

    private ConstructorMarker() {
    }
}
