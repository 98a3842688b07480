/*
 * Wraps a plain Dialog that shows the report_dialog layout and exposes its text field, input
 * layout and send button; the caller attaches its own listener to sendBtn. showDialog must run
 * first, since it creates the dialog and finds every view that getText and dismiss use.
 */
package com.project.emlenotes.ui.exams.emle.qbank.mockexam;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;
import android.widget.Button;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.project.emlenotes.R;

public class AlertDialog {
    public Dialog dialog;
    public TextInputEditText text;
    public TextInputLayout  textInput;
    public Button sendBtn ;
    public void showDialog(Activity activity){
        dialog= new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.report_dialog);
        text =  dialog.findViewById(R.id.text);
        textInput = dialog.findViewById(R.id.textInput);
        sendBtn = dialog.findViewById(R.id.sendBtn);

       dialog.show();


    }
    public    String getText(){
        // The blank check trims the input, but non-blank text is returned untrimmed: "  hi "
        // returns "  hi ", while "   " returns an empty string and marks the field with an error.
        if (!text.getText().toString().trim().equals("")){
            return text.getText().toString();
        }else {
            textInput.setError("empty");
            return "";
        }
    }
    public void dismiss(){
        dialog.dismiss();
    }
}
