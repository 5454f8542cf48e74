/*
 * Contract each checklist row implements so the adapter and DiffUtil can compare rows.
 */
package se.ixtalin.capp.adapters.checklist;

public interface ChecklistAdapterItem {
    boolean isSameItemAs(ChecklistAdapterItem other);

    boolean hasSameContentsAsItem(ChecklistAdapterItem other);

    int getType();
}
