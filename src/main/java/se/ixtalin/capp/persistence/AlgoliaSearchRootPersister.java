/*
 * Persists an AlgoliaSearchRootEntity through ObjectPersister by wrapping it in
 * AlgoliaSearchRootManager and storing it under a fixed file name.
 */
package se.ixtalin.capp.persistence;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

import se.ixtalin.capp.interfaces.Persistable;
import se.ixtalin.data.api.entity.response.search.AlgoliaSearchRootEntity;

public class AlgoliaSearchRootPersister extends ObjectPersister<AlgoliaSearchRootPersister.AlgoliaSearchRootManager> {

    public static final String ROOT_FILE_NAME = "se.ixtalin.algolia-search.root";

    public AlgoliaSearchRootPersister(Context context) {
        super(context, AlgoliaSearchRootManager.class);
    }

    @Override
    protected String getFilename() {
        return ROOT_FILE_NAME;
    }

    /**
     * Persistable wrapper; the entity is stored under the JSON key "entity".
     */
    public static class AlgoliaSearchRootManager implements Persistable {

        private static final long serialVersionUID = 8923318691228080355L;

        @SerializedName("entity")
        private AlgoliaSearchRootEntity entity;

        public AlgoliaSearchRootManager(AlgoliaSearchRootEntity entity) {
            this.entity = entity;
        }

        public AlgoliaSearchRootEntity getEntity() {
            return entity;
        }

        /**
         * A missing entity is invalid; otherwise validity is delegated to the entity itself.
         */
        @Override
        public boolean isValid() {
            return entity != null && entity.isValid();
        }
    }
}
