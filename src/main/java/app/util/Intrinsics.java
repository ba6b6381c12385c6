/*
 * Throws when a value is null, in two families: parameter checks throw NullPointerException naming
 * the parameter, and expression checks throw IllegalStateException naming the expression. Every
 * alias forwards to one of these two, so a change to a message reaches all callers.
 */
package app.util;

/**
 * The app's null checks, in the shape of kotlin.jvm.internal.Intrinsics, under every name the code calls.
 * NullChecks and Preconditions are the same checks under their other names.
 */
public class Intrinsics {

    public static void checkParameterIsNotNull(Object value, String name) {
        if (value == null) {
            // name only shapes the message; a null name prints as "null".
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    public static void checkExpressionValueIsNotNull(Object value, String expression) {
        if (value == null) {
            throw new IllegalStateException(expression + " must not be null");
        }
    }

    public static void checkNotNullParameter(Object value, String name) {
        checkParameterIsNotNull(value, name);
    }

    public static void checkParameterNotNull(Object value, String name) {
        checkParameterIsNotNull(value, name);
    }

    public static void checkParameter(Object value, String name) {
        checkParameterIsNotNull(value, name);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        checkExpressionValueIsNotNull(value, expression);
    }

    public static void checkNotNull(Object value, String message) {
        checkExpressionValueIsNotNull(value, message);
    }

    public static void checkValue(Object value, String expression) {
        checkExpressionValueIsNotNull(value, expression);
    }

    public static void checkValueNotNull(Object value, String expression) {
        checkExpressionValueIsNotNull(value, expression);
    }

    public static boolean areEqual(Object first, Object second) {
        // Null-safe equality: (null, null) is true, (null, x) is false, and otherwise
        // first.equals(second) decides.
        return first == null ? second == null : first.equals(second);
    }

    public static void throwNpe() {
        // Throws with no message.
        throw new NullPointerException();
    }

    public static void throwUninitializedPropertyAccessException(String name) {
        // For the name foo the message reads "lateinit property foo has not been initialized".
        throw new IllegalStateException("lateinit property " + name + " has not been initialized");
    }

    public static void throwUninitialized(String name) {
        throwUninitializedPropertyAccessException(name);
    }

}
