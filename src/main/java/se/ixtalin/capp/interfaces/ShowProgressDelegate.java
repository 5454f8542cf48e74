package se.ixtalin.capp.interfaces;

/**
 * A simple but intentionally semantic interface for showing and hiding progress bars.
 */
public interface ShowProgressDelegate {
    /**
     * Takes no arguments; pair each showProgress with a hideProgress.
     */
    void showProgress();
    void hideProgress();
}
