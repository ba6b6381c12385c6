/*
 * Checks that a MediumEditText starts with the app's shared medium typeface and keeps that same
 * object even after another typeface is set on it.
 */
package com.ralvovan.workout.abs.buttock.view;

import android.graphics.Typeface;

import app.util.AppTypefaces;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
public class MediumEditTextTest {

    @Test
    public void keepsTheMediumTypeface() {
        MediumEditText text = new MediumEditText(RuntimeEnvironment.getApplication());
        assertSame(AppTypefaces.INSTANCE.getMediumTypeface(), text.getTypeface());
        // assertSame compares identity, so the view must ignore or replace SERIF rather than adopt
        // it.
        text.setTypeface(Typeface.SERIF);
        assertSame(AppTypefaces.INSTANCE.getMediumTypeface(), text.getTypeface());
    }
}
