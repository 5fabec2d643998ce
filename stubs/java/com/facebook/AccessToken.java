// Stand-in for the Facebook Android SDK's AccessToken; no registry here serves the SDK.
package com.facebook;

public final class AccessToken {
    private final String token;

    public AccessToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
