/*
 * Holds the app's current RootModel, can be saved by Java serialization or, through its Gson
 * annotation, as JSON, and tells registered listeners when the model is replaced. Listeners are
 * left out of the saved form and start empty again after reading.
 */
package se.ixtalin.capp.root;

import com.google.gson.annotations.SerializedName;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import se.ixtalin.capi.models.RootModel;
import se.ixtalin.capp.interfaces.Persistable;

public class RootModelManager implements Serializable, Persistable {
    private static final long serialVersionUID = -7795632670218044289L;
    /**
     * Gson writes this field as root and reads it back from either root or mRootModel.
     */
    @SerializedName(value="root", alternate = { "mRootModel" })
    private RootModel mRootModel;
    private transient List<RootModelChangeListener> mChangeListeners = new ArrayList<>();
    
    public RootModel getRootModel() {
        return mRootModel;
    }

    public void addChangeListener(RootModelChangeListener rootModelChangeListener) {
        // Adding a listener that is already present does nothing, so each listener is called once
        // per change.
        if (!mChangeListeners.contains(rootModelChangeListener)) {
            mChangeListeners.add(rootModelChangeListener);
        }
    }

    public void removeChangeListener(RootModelChangeListener rootModelChangeListener) {
        mChangeListeners.remove(rootModelChangeListener);
    }

    private void notifyChange() {
        for (RootModelChangeListener rootModelChangeListener : mChangeListeners) {
            rootModelChangeListener.rootModelChanged();
        }
    }

    public interface RootModelChangeListener {
        void rootModelChanged();
    }

    /**
     * Java deserialization does not run field initializers here and leaves the transient list
     * null, so it is recreated; without this, addChangeListener would throw on the null list.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        mChangeListeners = new ArrayList<>();
    }

    public boolean isInitialized() {
        return mRootModel != null;
    }

    public void updateRootModel(RootModel rootModel) {
        updateRootModel(rootModel, true);
    }
    
    /**
     * With notify false the model is swapped silently; otherwise listeners are called
     * synchronously, in the order they were added.
     */
    public void updateRootModel(RootModel rootModel, boolean notify) {
        this.mRootModel = rootModel;
        if (notify) {
            notifyChange();
        }
    }

    @Override
    public boolean isValid() {
        return mRootModel != null && mRootModel.isValid();
    }
    
}
