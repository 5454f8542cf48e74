package se.ixtalin.data.api.entity.response.feedback;

import se.ixtalin.data.api.entity.response.ConsistencyInterface;

/**
 * The answer to a sent feedback. Its body carries nothing the app reads, so any JSON object
 * counts as valid.
 */
public class FeedbackThanksResponse implements ConsistencyInterface {

    @Override
    public boolean isValid() {
        return true;
    }
}
