/*
 * Callback through which ResortInformationViewModel sets the screen's toolbar title.
 */
package se.ixtalin.capp.viewmodels.booking.resortcard;

public interface ResortInformationDelegate {

    void setToolbarTitle(String title);
    
}
