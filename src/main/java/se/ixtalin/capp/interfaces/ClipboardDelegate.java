/*
 * Copies text to the clipboard and returns a boolean outcome.
 */
package se.ixtalin.capp.interfaces;

public interface ClipboardDelegate {
    boolean copyToClipboard(String content);
}
