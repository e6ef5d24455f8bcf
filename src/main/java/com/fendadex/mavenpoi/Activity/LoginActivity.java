/*
 * Sends the login id and password to the service. On IsSuccess it copies the POI id and company id
 * of the first returned row into the "login" preferences, then opens FormDataActivity. A refusal
 * or a failed call leaves the user on this screen with a toast.
 */
package com.fendadex.mavenpoi.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fendadex.mavenpoi.Data.Login.Login;
import com.fendadex.mavenpoi.Data.Login.LoginData;
import com.fendadex.mavenpoi.R;
import com.fendadex.mavenpoi.poi_common.APIUtils;
import com.fendadex.mavenpoi.poi_common.LoginService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * The launcher. Signs the fuel point's staff in and keeps the POI's id and company id in the
 * app's preferences, where FormDataActivity reads them again, then opens the form.
 */
public class LoginActivity extends AppCompatActivity {

    /**
     * FormDataActivity reads through these same constants, so changing a value here moves both
     * screens together.
     */
    public static final String PREFS = "login";
    public static final String POI_ID = "poiId";
    public static final String COMPANY_ID = "companyId";

    @BindView(R.id.et_login_id)
    EditText etLoginId;
    @BindView(R.id.et_password)
    EditText etPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        ButterKnife.bind(this);
        setTitle("Login");
    }

    @OnClick(R.id.btn_login)
    public void onLoginClick() {

        LoginService loginService =
                APIUtils.getAPIService();

        // Only the login id is trimmed; the password is sent exactly as typed, spaces included.
        Call<Login> call = loginService
                .savePost(etLoginId.getText().toString().trim(), etPassword.getText().toString());
        call.enqueue(new Callback<Login>() {
            @Override
            public void onResponse(Call<Login> call, Response<Login> response) {

                // An HTTP error leaves the body null. It becomes an HttpException, so the failure
                // toast shows the status message.
                if (response.body() == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                if (response.body().getAPIAPPLoginValidateResult().isIsSuccess()) {
                    // Only the first row of Data is used.
                    LoginData loginData = response.body().getAPIAPPLoginValidateResult().getData().get(0);
                    // apply() writes to disk later but updates the in-memory preferences at once,
                    // so FormDataActivity.onCreate, which starts right after, reads the new ids.
                    getSharedPreferences(PREFS, MODE_PRIVATE).edit()
                            .putInt(POI_ID, loginData.getPOIID())
                            .putInt(COMPANY_ID, loginData.getCompanyID())
                            .apply();

                    startActivity(new Intent(LoginActivity.this, FormDataActivity.class));
                    // finish() drops the login screen, so Back from the form leaves the app
                    // instead of returning here.
                    finish();
                } else {
                    String messageError = response.body().getAPIAPPLoginValidateResult().getErrorMessage();
                    Toast.makeText(getApplicationContext(), messageError, Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<Login> call, Throwable t) {
                Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }
}
