/*
 * Robolectric tests of the sign-in screen against the ServiceStub server that StubServiceTest
 * starts for each test. signIn builds LoginActivity, types the pair and taps the button. Each test
 * then runs the main looper with await or awaitStarted until the answer has been handled. The
 * tests cover a good pair, a refused pair, how the login request is built, and an HTTP error
 * status.
 */
package com.fendadex.mavenpoi.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.fendadex.mavenpoi.R;
import com.fendadex.mavenpoi.StubServiceTest;
import com.fendadex.mavenpoi.poi_common.APIUtils;
import com.fendadex.mavenpoi.poi_common.RetrofitClient;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import okhttp3.Request;

public class LoginActivityTest extends StubServiceTest {

    /** Starts the manifest's launcher activity and signs in with the given pair. */
    static LoginActivity signIn(String loginId, String password) {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
        ((EditText) login.findViewById(R.id.et_login_id)).setText(loginId);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        // The click does not finish the sign-in, because the answer is handled on the main looper.
        // Callers must therefore await before they check anything.
        login.findViewById(R.id.btn_login).performClick();
        return login;
    }

    @Test
    public void goodPairKeepsThePoiAndOpensTheForm() {
        LoginActivity login = signIn("fuel01", "diesel@123");

        Intent next = awaitStarted(login);
        assertEquals(FormDataActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(login.isFinishing());
        FormDataActivity form = Robolectric.buildActivity(FormDataActivity.class, next).setup().get();
        assertEquals(11, form.poiId);
        assertEquals(3, form.companyId);
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        LoginActivity login = signIn("fuel01", "wrong");

        // ServiceStub answers a refused pair with status 200, IsSuccess false and this text as
        // ErrorMessage, so the toast shows the server's own message.
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Invalid login ID or password", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void credentialsGoOverHttpsInThePostBody() {
        System.clearProperty(RetrofitClient.BASE_URL_PROPERTY);
        // Only request() is called, and in Retrofit that builds the request without sending it.
        // The cleared property means the app's own base URL is the one checked.
        Request request = APIUtils.getAPIService().savePost("fuel01", "diesel@123").request();

        assertTrue(request.url().isHttps());
        assertEquals("POST", request.method());
        assertFalse(request.url().toString().contains("diesel"));
    }

    @Test
    public void errorStatusShowsItInsteadOfCrashing() {
        // ServiceStub's HttpServer has a context only under /Service.svc/, so every call to
        // Missing.svc gets a 404 with no body.
        System.setProperty(RetrofitClient.BASE_URL_PROPERTY, stub.baseUrl().replace("Service.svc", "Missing.svc"));
        LoginActivity login = signIn("fuel01", "diesel@123");

        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("HTTP 404 Not Found", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
