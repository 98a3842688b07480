// Stand-in for the Paymob Accept SDK's payment screen, which needs Paymob's servers: it never takes a payment and always answers unpaid.
package com.paymob.acceptsdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Started for a result with the payment key and display extras. It finishes at once with the
 * result code for a payment the user cancelled, or for a missing argument when no payment key was
 * given; the result always carries an Intent, because the caller reads its extras first.
 */
public class PayActivity extends Activity {

    private static final int USER_CANCELED = 1;
    private static final int MISSING_ARGUMENT = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent result = new Intent();
        String paymentKey = getIntent().getStringExtra("payment_key");
        if (paymentKey == null || paymentKey.isEmpty()) {
            result.putExtra("missing_argument_value", "payment_key");
            setResult(MISSING_ARGUMENT, result);
        } else {
            setResult(USER_CANCELED, result);
        }
        finish();
    }
}
