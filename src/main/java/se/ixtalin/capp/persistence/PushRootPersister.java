/*
 * Persists a PushRootEntity, wrapped in PushRootManager, under one fixed file name through
 * ObjectPersister.
 */
package se.ixtalin.capp.persistence;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

import se.ixtalin.capp.interfaces.Persistable;
import se.ixtalin.data.api.entity.response.push.PushRootEntity;

public class PushRootPersister extends ObjectPersister<PushRootPersister.PushRootManager> {

    public static final String FILE_NAME = "se.ixtalin.push_root";

    public PushRootPersister(Context context) {
        super(context, PushRootManager.class);
    }

    @Override
    protected String getFilename() {
        return FILE_NAME;
    }

    public static class PushRootManager implements Persistable {

        private static final long serialVersionUID = 8923318691228080355L;

        /**
         * Pins the JSON key, so renaming the field keeps older files readable.
         */
        @SerializedName("entity")
        private PushRootEntity entity;

        public PushRootManager(PushRootEntity entity) {
            this.entity = entity;
        }

        public PushRootEntity getEntity() {
            return entity;
        }

        @Override
        public boolean isValid() {
            // The null check short-circuits, so isValid is never called on a missing entity; both
            // must hold.
            return entity != null
                    && entity.isValid();
        }
    }
}
