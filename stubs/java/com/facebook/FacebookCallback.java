// Stand-in for the Facebook Android SDK's FacebookCallback; no registry here serves the SDK.
package com.facebook;

public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
