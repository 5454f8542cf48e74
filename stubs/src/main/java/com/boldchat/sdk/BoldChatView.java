// Stand-in for the BoldChat SDK's BoldChatView (com.boldchat.sdk), which is not served.
package com.boldchat.sdk;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.boldchat.visitor.api.Form;
import com.boldchat.visitor.api.FormField;

/**
 * The chat screen's view: the pre-chat form, whose edits go back into the form, and a line per
 * chat event.
 */
public class BoldChatView extends LinearLayout {

    public BoldChatView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public BoldChatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    void showForm(Form form) {
        for (final FormField field : form.getFormFields()) {
            EditText input = new EditText(getContext());
            input.setHint(field.getName());
            input.setText(field.getValue());
            input.setOnFocusChangeListener((view, hasFocus) -> {
                if (!hasFocus) {
                    field.setValue(((EditText) view).getText().toString());
                }
            });
            addView(input);
        }
    }

    void showLine(String text) {
        TextView line = new TextView(getContext());
        line.setText(text);
        addView(line);
    }
}
