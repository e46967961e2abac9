package net.idik.yinxiang.utils;

/**
 * Simple field validation utilities.
 */
public final class Checker {

    /**
     * Assures that an argument is valid. Can be used for both input and state.
     *
     * @param expression An expression that evaluates to true if the argument is valid.
     * @param message    Message to be used in the thrown exception.
     * @throws IllegalArgumentException if expression is false.
     */
    public static void checkArgument(boolean expression, Object message) {
        // String.valueOf turns a null message into the text "null" instead of throwing.
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
    }
}
