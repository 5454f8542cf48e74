package se.ixtalin.capp.models.ui.profile;

/**
 * Single field result of single field validation.<br>
 * Contains edited data and result of validation.
 */
public class ValidatedInputField extends MutableDataHolder<SingleInputFieldData>
{
    /**
     * Fixed at construction; replacing the data later does not recompute it.
     */
    private final boolean isValid;

    public ValidatedInputField(SingleInputFieldData data, boolean isValid, boolean wasChanged)
    {
        super(data);
        // The change flag can still be altered later through setWasChanged.
        setWasChanged(wasChanged);
        this.isValid = isValid;
    }

    public boolean isValid()
    {
        return isValid;
    }
}
