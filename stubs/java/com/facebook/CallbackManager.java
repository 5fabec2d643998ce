// Stand-in for the Facebook Android SDK's CallbackManager; no registry here serves the SDK.
package com.facebook;

import android.content.Intent;
import com.facebook.internal.CallbackManagerImpl;

/** Hands an activity result to the callback registered for its request code. */
public interface CallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            return new CallbackManagerImpl();
        }
    }
}
