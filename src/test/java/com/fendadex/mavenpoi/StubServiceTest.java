package com.fendadex.mavenpoi;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.fendadex.mavenpoi.poi_common.RetrofitClient;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.ServiceStub;

/**
 * Runs each test against a fresh service stand-in, which the app reaches through its base-URL
 * setting.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class StubServiceTest {

    protected ServiceStub stub;

    @Before
    public void startStub() throws Exception {
        stub = new ServiceStub(0);
        System.setProperty(RetrofitClient.BASE_URL_PROPERTY, stub.baseUrl());
    }

    @After
    public void stopStub() {
        System.clearProperty(RetrofitClient.BASE_URL_PROPERTY);
        stub.stop();
    }

    /** Runs the main looper, where the service's answers arrive, until the condition holds. */
    protected static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /** The next activity that the given one starts, once it has started one. */
    protected static Intent awaitStarted(Activity activity) {
        Intent[] started = new Intent[1];
        await(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }
}
