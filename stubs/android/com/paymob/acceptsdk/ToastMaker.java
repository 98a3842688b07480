// Stand-in for the Paymob Accept SDK's toast helper: shows the message in a short Toast.
package com.paymob.acceptsdk;

import android.content.Context;
import android.widget.Toast;

public class ToastMaker {

    private ToastMaker() {
    }

    public static void displayShortToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
