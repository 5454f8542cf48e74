/*
 * Pushes a fragment, optionally onto the back stack, using default styling, custom animations or a
 * transition.
 */
package se.ixtalin.capp.interfaces;

import androidx.annotation.AnimRes;
import androidx.fragment.app.Fragment;

public interface FragmentPusher {
    void pushFragment(Fragment fragment, boolean addToBackStack);

    /**
     * The four animation resource ids are for enter, exit, pop enter and pop exit, in that order.
     */
    void pushFragment(Fragment fragment, boolean addToStack, @AnimRes int enterAnim, @AnimRes int exitAnim, @AnimRes int popEnterAnim, @AnimRes int popExitAnim);

    void pushFragment(Fragment fragment, boolean addToStack, int transition);
}
