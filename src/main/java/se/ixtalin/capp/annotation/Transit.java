/*
 * Source-retained marker annotation with no members, dropped at compile time.
 */
package se.ixtalin.capp.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface Transit {
}
