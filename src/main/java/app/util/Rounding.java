package app.util;

/** The height conversions on fractional values: roundUp takes inches to centimetres, roundDown centimetres to inches. */
public final class Rounding {
    public static final Rounding.Companion Companion = new Rounding.Companion();

    private static final double CM_PER_INCH = 2.54;

    public static final class Companion {
        private Companion() {
        }

        public final double roundUp(double inch) {
            return inch * CM_PER_INCH;
        }

        public final double roundDown(double cm) {
            return cm / CM_PER_INCH;
        }
    }
}
