package app.util;

/** Kotlin class metadata kept in the shape of kotlin.Metadata; nothing reads it. */
public @interface oO0OO {
    int k() default 1;

    int[] mv() default {};

    int[] bv() default {};

    String[] d1() default {};

    String[] d2() default {};
}
