/*
 * Simple MutableData holding one value and a changed flag that starts false. setData leaves the
 * flag untouched, so callers must call setWasChanged themselves to record a change.
 */
package se.ixtalin.capp.models.ui.profile;

public class MutableDataHolder<Type> implements MutableData<Type>
{
    private Type data;
    private boolean wasChanged;

    public MutableDataHolder(Type data)
    {
        this.data = data;
    }

    @Override
    public Type getMutableData()
    {
        return data;
    }

    @Override
    public boolean wasChanged()
    {
        return wasChanged;
    }

    public void setData(Type data)
    {
        this.data = data;
    }

    public void setWasChanged(boolean wasChanged)
    {
        this.wasChanged = wasChanged;
    }
}
