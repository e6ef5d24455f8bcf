/*
 * Checks that SuccessActivity's add-another button reopens the form for the account that last
 * signed in, even though the intent carries no extras. Waiting for the form to start after signing
 * in as fuel02, whose POI is 12, makes sure the sign-in has finished before SuccessActivity is
 * built.
 */
package com.fendadex.mavenpoi.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.fendadex.mavenpoi.R;
import com.fendadex.mavenpoi.StubServiceTest;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SuccessActivityTest extends StubServiceTest {

    @Test
    public void addAnotherReopensTheFormForTheSignedInPoi() {
        LoginActivity login = LoginActivityTest.signIn("fuel02", "pump@456");
        awaitStarted(login);
        SuccessActivity success = Robolectric.setupActivity(SuccessActivity.class);

        success.findViewById(R.id.addanother).performClick();

        Intent next = awaitStarted(success);
        assertEquals(FormDataActivity.class.getName(), next.getComponent().getClassName());
        assertNull(next.getExtras());
        assertTrue(success.isFinishing());
        FormDataActivity form = Robolectric.buildActivity(FormDataActivity.class, next).setup().get();
        // A non-empty bus list shows that the form fetched the buses of POI 12's company from the
        // server.
        await(() -> !form.busList.isEmpty());
        assertEquals(12, form.poiId);
        assertEquals("MH12XY4321", form.busList.get(0).getBusNumber());
    }
}
