/*
 * Static Companion helpers convert whole inches and pounds to metric and compute a BMI rounded to
 * one decimal; the nested Rounding class converts fractional weights both ways.
 */
package app.util;

/** Unit conversions of height and weight, and the body mass index. */
public final class RoundingUtils {
    public static final RoundingUtils.Companion Companion = new RoundingUtils.Companion();

    private static final double CM_PER_INCH = 2.54;
    private static final double KG_PER_LB = 0.45359237;

    public static final class Companion {
        private Companion() {
        }

        public final double inchToCm(int inch) {
            return inch * CM_PER_INCH;
        }

        public final double lbToKg(int lb) {
            // KG_PER_LB is the exact international pound, so 150 lb gives 68.0388555 kg.
            return lb * KG_PER_LB;
        }

        /** kg / m², rounded to one decimal. */
        public final double calculateBmi(double kg, double cm) {
            double metre = cm / 100.0;
            // Example: 70 kg at 175 cm is 70 / 3.0625 = 22.857; times 10 that rounds to 229,
            // giving 22.9.
            return Math.round(kg / (metre * metre) * 10.0) / 10.0;
        }
    }

    /** The weight conversions on fractional values. */
    public static final class Rounding {
        public static double lbToKg(double lb) {
            return lb * KG_PER_LB;
        }

        public static double kgToLb(double kg) {
            return kg / KG_PER_LB;
        }
    }
}
