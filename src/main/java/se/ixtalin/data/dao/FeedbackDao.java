package se.ixtalin.data.dao;

import se.ixtalin.data.api.entity.request.feedback.FeedbackEntityModel;

/**
 * Dao storing one FeedbackEntityModel through the generic Dao operations.
 */
public interface FeedbackDao extends Dao<FeedbackEntityModel> {
}
