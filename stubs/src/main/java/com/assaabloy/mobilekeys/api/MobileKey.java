// Stand-in for the mobile-keys SDK's key (com.assaabloy.mobilekeys.api.MobileKey), which is not
// served: one key held by the endpoint, known to the app by its label (the room).
package com.assaabloy.mobilekeys.api;

public class MobileKey {

    private final String label;

    public MobileKey(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
