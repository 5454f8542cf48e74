// Stand-in for the BoldChat SDK's FormField (com.boldchat.visitor.api), which is not served.
package com.boldchat.visitor.api;

/**
 * One field of the pre-chat form, by name, with the value the visitor or the app filled in.
 */
public class FormField {
    private final String name;
    private String value;

    public FormField(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
