/*
 * Heading row holding a single title string.
 */
package se.ixtalin.capp.adapters.checklist;

public class ChecklistTitleItem implements ChecklistAdapterItem {
    private String mTitle;

    public ChecklistTitleItem(String title) {
        mTitle = title;
    }

    public String getTitle() {
        return mTitle;
    }

    @Override
    public boolean isSameItemAs(ChecklistAdapterItem other) {
        // Any two headings count as the same row; only the text comparison below decides whether a
        // heading is rebound.
        return other.getType() == getType();
    }

    @Override
    public boolean hasSameContentsAsItem(ChecklistAdapterItem other) {
        return other.getType() == getType() && this.mTitle.equals(((ChecklistTitleItem) other).getTitle());
    }

    @Override
    public int getType() {
        return ChecklistAdapter.TITLE;
    }
}
