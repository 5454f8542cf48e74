package se.ixtalin.capp.models.ui.profile;

/**
 * Holds data whose content can be changed and tells whether it was changed.
 */
public interface MutableData<Type>
{
    Type getMutableData();

    /**
     * The change flag is kept apart from the data itself.
     */
    boolean wasChanged();
}
