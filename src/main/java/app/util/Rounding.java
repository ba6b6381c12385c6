/*
 * Converts a height between inches and centimetres through the Companion singleton, using exactly
 * 2.54 cm per inch.
 */
package app.util;

/** The height conversions on fractional values, inches to centimetres and back. */
public final class Rounding {
    public static final Rounding.Companion Companion = new Rounding.Companion();

    private static final double CM_PER_INCH = 2.54;

    public static final class Companion {
        private Companion() {
        }

        public final double inchToCm(double inch) {
            // Example: 70.5 in gives 179.07 cm, and cmToInch divides by the same factor to undo
            // it.
            return inch * CM_PER_INCH;
        }

        public final double cmToInch(double cm) {
            return cm / CM_PER_INCH;
        }
    }
}
