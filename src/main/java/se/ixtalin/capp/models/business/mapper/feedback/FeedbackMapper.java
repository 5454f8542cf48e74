/*
 * Turns the feedback response entity into a FeedbackModel by running its privacy-policy and
 * contact links through the shared ResponseLinkMapper. A null entity maps to null.
 */
package se.ixtalin.capp.models.business.mapper.feedback;

import se.ixtalin.capp.models.business.feedback.FeedbackModel;
import se.ixtalin.capp.models.business.mapper.Mapper;
import se.ixtalin.capp.models.business.mapper.ResponseLinkMapper;
import se.ixtalin.data.api.entity.request.feedback.FeedbackEntityModel;

public class FeedbackMapper implements Mapper<FeedbackEntityModel, FeedbackModel> {

    private ResponseLinkMapper linkMapper;

    public FeedbackMapper(ResponseLinkMapper linkMapper) {
        this.linkMapper = linkMapper;
    }

    @Override
    public FeedbackModel map(FeedbackEntityModel data) {
        if (data == null) {
            return null;
        }
        // The privacy-policy link is passed first and the contact link second.
        return new FeedbackModel(
                linkMapper.map(data.getPrivacyPolicyLink()),
                linkMapper.map(data.getContactLink())
        );
    }
}
