/*
 * With no retention given, Java keeps it at CLASS, out of runtime reflection, and every element
 * has a default.
 */
package shared;

/** Kotlin class metadata kept in the shape of kotlin.Metadata; nothing reads it. */
public @interface Metadata {
    int k() default 1;

    int[] mv() default {};

    int[] bv() default {};

    String[] d1() default {};

    String[] d2() default {};
}
