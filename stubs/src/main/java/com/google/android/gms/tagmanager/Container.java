// Stand-in for Google Tag Manager's Container (com.google.android.gms.tagmanager): the served
// play-services-analytics 8.4.0 does not run beside play-services-basement 17.
package com.google.android.gms.tagmanager;

/**
 * A loaded container. Without a Tag Manager server, every container is the default one from the
 * app's raw resource.
 */
public final class Container {
    private final boolean isDefault;

    Container(boolean isDefault) {
        this.isDefault = isDefault;
    }

    public boolean isDefault() {
        return isDefault;
    }
}
