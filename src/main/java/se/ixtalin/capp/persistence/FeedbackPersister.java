/*
 * Persists a single feedback entity, wrapped in FeedbackPersisterManager, to the file named
 * FEEDBACK_NAME.
 */
package se.ixtalin.capp.persistence;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

import se.ixtalin.capp.interfaces.Persistable;
import se.ixtalin.data.api.entity.request.feedback.FeedbackEntityModel;

public class FeedbackPersister extends ObjectPersister<FeedbackPersister.FeedbackPersisterManager>
{

    public static final String FEEDBACK_NAME = "se.ixtalin.feedback";

    public FeedbackPersister(Context context) {
        super(context, FeedbackPersisterManager.class);
    }

    @Override
    protected String getFilename() {
        return FEEDBACK_NAME;
    }

    /**
     * Wrapper that makes the entity Persistable; it counts as valid only when the entity is
     * non-null and itself valid.
     */
    public static class FeedbackPersisterManager implements Persistable {

        private static final long serialVersionUID = 8923318691228080355L;

        /**
         * Gson uses this key rather than the field name, so saved data maps back to this field
         * only while the key stays as written.
         */
        @SerializedName("entity")
        private FeedbackEntityModel entity;

        public FeedbackPersisterManager(FeedbackEntityModel entity) {
            this.entity = entity;
        }

        public FeedbackEntityModel getEntity() {
            return entity;
        }


        @Override
        public boolean isValid() {
            return entity != null && entity.isValid();
        }
    }

}
