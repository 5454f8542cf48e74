/*
 * Header operations for showing and hiding a hand print.
 */
package se.ixtalin.capp.widget.cardstack;

public interface StackedCardHeader {

    public void showHandPrintWithDelay(int delay);

    public void hideHandPrint();
}
