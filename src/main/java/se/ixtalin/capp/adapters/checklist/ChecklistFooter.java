/*
 * Marks the end of the checklist. Any two footers count as the same row with equal contents, so a
 * footer is never rebound.
 */
package se.ixtalin.capp.adapters.checklist;

public class ChecklistFooter implements ChecklistAdapterItem {

    @Override
    public boolean isSameItemAs(ChecklistAdapterItem other) {
        return other.getType() == getType();
    }

    @Override
    public boolean hasSameContentsAsItem(ChecklistAdapterItem other) {
        return other.getType() == getType();
    }

    @Override
    public int getType() {
        return ChecklistAdapter.CHECKLIST_FOOTER;
    }
}
