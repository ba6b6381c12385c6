/*
 * Checks the height and weight converters, and the BMI the user profile derives from height and
 * weight given in either unit system.
 */
package app.util;

import com.ralvovan.workout.abs.buttock.model.UnitHeight;
import com.ralvovan.workout.abs.buttock.model.UnitWeight;
import com.ralvovan.workout.abs.buttock.model.UserInfo;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class UnitConversionTest {

    @Test
    public void heightConvertsBetweenInchesAndCentimetres() {
        // 65 in × 2.54 = 165.1 cm, and the conversion back lands within 1e-9; 90 cm ÷ 2.54 ≈
        // 35.433 in.
        assertEquals(165.1, Rounding.Companion.inchToCm(65), 1e-9);
        assertEquals(65.0, Rounding.Companion.cmToInch(165.1), 1e-9);
        assertEquals(35.43, Rounding.Companion.cmToInch(90), 0.01);
    }

    @Test
    public void weightConvertsBetweenPoundsAndKilograms() {
        // 60 lb × 0.45359237 ≈ 27.2155 kg, and 60 kg ≈ 132.277 lb.
        assertEquals(27.2155, RoundingUtils.Rounding.lbToKg(60), 1e-4);
        assertEquals(132.277, RoundingUtils.Rounding.kgToLb(60), 1e-3);
    }

    @Test
    public void bmiTakesTheProfileInCentimetresAndKilograms() {
        UserInfo user = new UserInfo();
        user.setHeight(170);
        user.setHeightUnit(UnitHeight.CM.getValue());
        user.setWeight(65);
        user.setWeightUnit(UnitWeight.KG.getValue());
        // 65 / 1.70² = 65 / 2.89 ≈ 22.49, and the exact 22.5 shows the result is rounded to one
        // decimal.
        assertEquals(22.5, user.getBMI(), 1e-9);
        user.setHeight(67);
        user.setHeightUnit(UnitHeight.IN.getValue());
        user.setWeight(143);
        user.setWeightUnit(UnitWeight.LB.getValue());
        // 67 in is 170.18 cm and 143 lb is about 64.86 kg, which gives about 22.40, so imperial
        // inputs are converted before the formula.
        assertEquals(22.4, user.getBMI(), 1e-9);
    }
}
