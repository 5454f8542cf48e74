/*
 * Extends the counter to carry a child index. It passes a null listener to the base class and
 * reports changes with the index through its own interface. It also substitutes the placeholder in
 * the title with the 1-based index.
 */
package se.ixtalin.capp.viewmodels.bookingpanel.guests;

import androidx.annotation.NonNull;

public class CounterWithIndexesRoomViewModel extends CounterRoomViewModel {
    private static final String CHILD_INDEX= "{{childIndex}}";
    private int indexChild;
    private CounterWithIndexesInterface listener;

    public CounterWithIndexesRoomViewModel(@NonNull String groupName, @NonNull String valueTitle, int indexChildren, int actualCount, @NonNull CounterWithIndexesInterface listener) {
        super(groupName, valueTitle, actualCount, null);
        this.indexChild = indexChildren;
        this.listener = listener;
    }

    @Override
    public void onPlusClicked() {
        // Checked here because the base listener is null, so the base class would return without
        // reporting the error.
        if (errorPlusButton != null) {
            listener.showError(errorPlusButton);
            return;
        }
        // The base call changes and binds the count, and the listener then receives the updated
        // value with this row's index.
        super.onPlusClicked();
        listener.onCountChanged(indexChild, actualCount);

    }

    @Override
    public void onMinusClicked() {
        if (errorMinusButton != null) {
            listener.showError(errorMinusButton);
            return;
        }
        super.onMinusClicked();
        listener.onCountChanged(indexChild, actualCount);
    }

    @Override
    public String getTitle() {
        if (title == null) {
            return null;
        }

        // With indexChild 0, "Child {{childIndex}}" becomes "Child 1".
        return title.replace(CHILD_INDEX, String.valueOf(indexChild + 1));
    }

    interface CounterWithIndexesInterface {
        void onCountChanged(int childIndex, int actualCount);

        void showError(GuestFilterErrorProvider.Error error);
    }
}
