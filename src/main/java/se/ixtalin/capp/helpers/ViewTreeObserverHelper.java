/*
 * Adds or removes a global layout listener on a view's tree observer, doing nothing when the view
 * has no observer.
 */
package se.ixtalin.capp.helpers;

import android.view.View;
import android.view.ViewTreeObserver;

public class ViewTreeObserverHelper {
    public static void removeOnGlobalLayoutListener(View view, ViewTreeObserver.OnGlobalLayoutListener listener) {
        if (view.getViewTreeObserver() != null) view.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
    }

    public static void addOnGlobalLayoutListener(View view, ViewTreeObserver.OnGlobalLayoutListener listener) {
        if (view.getViewTreeObserver() != null) view.getViewTreeObserver().addOnGlobalLayoutListener(listener);
    }
}
