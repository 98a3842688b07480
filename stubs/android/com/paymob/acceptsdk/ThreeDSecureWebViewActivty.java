// Stand-in for the Paymob Accept SDK's 3-D Secure verification screen, which needs the card issuer's pages: it verifies nothing and answers that the verification was cancelled.
package com.paymob.acceptsdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Finishes at once with the result code for a 3-D Secure verification the user cancelled, so no
 * payment is ever completed through it.
 */
public class ThreeDSecureWebViewActivty extends Activity {

    private static final int USER_CANCELED_3D_SECURE = 9;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(USER_CANCELED_3D_SECURE, new Intent());
        finish();
    }
}
