/*
 * Builds the full set of feedback screen texts by resolving string resources through a
 * LocalizationProvider that is first loaded with the given localizations. Title, subtitle and
 * input placeholder come from the optional topic when it supplies them, and otherwise fall back to
 * the general feedback strings. Every other text is always the general one. The single-argument
 * map is the case with no topic.
 */
package se.ixtalin.capp.models.business.mapper.feedback;

import androidx.annotation.Nullable;

import se.ixtalin.capi.models.LocalizationsModel;
import se.ixtalin.capp.R;
import se.ixtalin.capp.interactor.base.LocalizationProvider;
import se.ixtalin.capp.models.business.feedback.FeedbackLocalizationsModel;
import se.ixtalin.capp.models.business.feedback.FeedbackTopicModel;
import se.ixtalin.capp.models.business.mapper.Mapper;

public class FeedbackLocalizationMapper implements Mapper<LocalizationsModel, FeedbackLocalizationsModel>{

    /**
     * Shared provider whose state map replaces with new data on every call, so its lookups reflect
     * the most recent localizations passed in.
     */
    private final LocalizationProvider provider;

    public FeedbackLocalizationMapper(LocalizationProvider provider) {
        this.provider = provider;
    }

    @Override
    public FeedbackLocalizationsModel map(LocalizationsModel data) {
        // Passing null selects the general title, subtitle and placeholder.
        return map(data, null);
    }

    public FeedbackLocalizationsModel map(LocalizationsModel data, @Nullable FeedbackTopicModel topicModel) {
        // This must run before any getLocalization call below so that the lookups resolve against
        // this data.
        provider.setupLocalizations(data);

        boolean hasTopicModel = topicModel != null;
        // Each of the three fields falls back on its own. A topic with a title but no feedback
        // hint gets its own title and the general placeholder.
        String title = hasTopicModel && topicModel.hasTitle() ? provider.getLocalization(topicModel.getTitleRes()) : provider.getLocalization(R.string.tc_localized_feedback_general_title);
        String subTitle = hasTopicModel && topicModel.hasSubTitle() ? provider.getLocalization(topicModel.getSubTitleRes()) : provider.getLocalization(R.string.tc_localized_feedback_general_subtitle);
        String feedbackPlaceholder = hasTopicModel && topicModel.hasFeedbackHint() ? provider.getLocalization(topicModel.getFeedbackHintTextRes()) : provider.getLocalization(R.string.tc_localized_feedback_general_placeholder);

        // The remaining texts ignore the topic and always use the general feedback and
        // no-connection strings.
        return new FeedbackLocalizationsModel.Builder()
                .title(title)
                .subTitle(subTitle)
                .feedbackPlaceholder(feedbackPlaceholder)
                .switchDescAnonTitle(provider.getLocalization(R.string.tc_localized_feedback_general_anonymous_title))
                .switchDescAnonDesc(provider.getLocalization(R.string.tc_localized_feedback_general_anonymous_description))
                .emailTitle(provider.getLocalization(R.string.tc_localized_feedback_general_email_title))
                .emailPlaceholder(provider.getLocalization(R.string.tc_localized_feedback_general_email_placeholder))
                .submitText(provider.getLocalization(R.string.tc_localized_feedback_general_button_submit))
                .privacyPolicyText(provider.getLocalization(R.string.tc_localized_feedback_general_privacy_policy_placeholder))
                .contactTitle(provider.getLocalization(R.string.tc_localized_feedback_general_contact_title))
                .contactSubtitle(provider.getLocalization(R.string.tc_localized_feedback_general_contact_subtitle))
                .noInternetConnectionText(provider.getLocalization(R.string.tc_localized_general_texts_no_internet_connection))
                .build();
    }

}
