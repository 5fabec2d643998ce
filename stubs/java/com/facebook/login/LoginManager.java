// Stand-in for the Facebook Android SDK's LoginManager; no registry here serves the SDK.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.internal.CallbackManagerImpl;
import java.util.Collection;

/**
 * A sign-in without a login screen: the account is the access token in the system property facebook.accessToken
 * (default fb-token-lena). As with the real SDK the result reaches the fragment's onActivityResult (request code
 * 0xface), whose CallbackManager passes it to the registered FacebookCallback; an empty token is an error.
 */
public class LoginManager {

    private static final int REQUEST_CODE = 0xface;
    private static final String EXTRA_TOKEN = "com.facebook.LoginFragment:AccessToken";
    private static final LoginManager INSTANCE = new LoginManager();

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void logInWithReadPermissions(final Fragment fragment, Collection<String> permissions) {
        final Intent data = new Intent().putExtra(EXTRA_TOKEN, System.getProperty("facebook.accessToken", "fb-token-lena"));
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fragment.isAdded()) fragment.onActivityResult(REQUEST_CODE, Activity.RESULT_OK, data);
        });
    }

    public void registerCallback(CallbackManager callbackManager, final FacebookCallback<LoginResult> callback) {
        ((CallbackManagerImpl) callbackManager).registerCallback(REQUEST_CODE, (resultCode, data) -> {
            String token = data == null ? null : data.getStringExtra(EXTRA_TOKEN);
            if (token == null || token.isEmpty()) callback.onError(new FacebookException("Log in failed: no access token"));
            else callback.onSuccess(new LoginResult(new AccessToken(token)));
            return true;
        });
    }
}
