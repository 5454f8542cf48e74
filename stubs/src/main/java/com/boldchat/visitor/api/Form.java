// Stand-in for the BoldChat SDK's Form (com.boldchat.visitor.api), which is not served.
package com.boldchat.visitor.api;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The pre-chat form shown before a chat starts.
 */
public class Form {
    private final List<FormField> fields;

    public Form(FormField... fields) {
        this.fields = new ArrayList<>(Arrays.asList(fields));
    }

    /** The field with this name, or null when the form has none. */
    public FormField getFormField(String name) {
        for (FormField field : fields) {
            if (field.getName().equals(name)) {
                return field;
            }
        }
        return null;
    }

    public List<FormField> getFormFields() {
        return fields;
    }
}
