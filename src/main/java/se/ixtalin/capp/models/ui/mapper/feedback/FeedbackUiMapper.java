/*
 * Assembles the feedback screen's UI model from a LocalizedFeedbackModel. Localized texts are
 * copied as they are. The visibility of the privacy-policy section and of the two contact cards is
 * derived from feature flags, the topic, whether a booking is under way and which links the
 * feedback model holds. Booking contact details are mapped through the injected
 * FeedbackContactInfoUiMapper, which gives an empty list when they are absent. The two placeholder
 * tokens are handed to the UI as plain markers, and the anonymous-title token is also prefixed to
 * the anonymous-switch description.
 */
package se.ixtalin.capp.models.ui.mapper.feedback;

import se.ixtalin.capp.R;
import se.ixtalin.capp.models.business.booking.contactinfo.LocalizedContactInformationModel;
import se.ixtalin.capp.models.business.feedback.FeedbackLocalizationsModel;
import se.ixtalin.capp.models.business.feedback.FeedbackModel;
import se.ixtalin.capp.models.business.feedback.LocalizedFeedbackModel;
import se.ixtalin.capp.models.ui.feedback.FeedbackUiModel;
import se.ixtalin.capp.models.ui.mapper.UiMapper;

public class FeedbackUiMapper implements UiMapper<LocalizedFeedbackModel, FeedbackUiModel> {

    /**
     * These tokens are handed to the UI model alongside the texts; this mapper never replaces them
     * itself.
     */
    private static final String PLACEHOLDER_ANONYMOUS_TITLE = "{{anon-title}}";
    private static final String PLACEHOLDER_PRIVACY_POLICY = "{{privacy-policy}}";
    private FeedbackContactInfoUiMapper contactInfoUiMapper;

    public FeedbackUiMapper(FeedbackContactInfoUiMapper contactInfoUiMapper) {
        this.contactInfoUiMapper = contactInfoUiMapper;
    }

    @Override
    public FeedbackUiModel map(LocalizedFeedbackModel localizedFeedbackModel) {
        // Beyond this check, the localizations object must be non-null, since its getters are
        // called without any guard.
        if (localizedFeedbackModel == null) return null;

        FeedbackLocalizationsModel localizations = localizedFeedbackModel.getFeedbackLocalizationsModel();
        FeedbackModel feedbackModel = localizedFeedbackModel.getFeedbackModel();
        boolean hasTopicModel = localizedFeedbackModel.getTopicModel() != null;
        // A missing topic means no contact details, so neither contact card shows.
        boolean showContactDetails = hasTopicModel && localizedFeedbackModel.getTopicModel().showContactDetails();
        boolean isBookingFlow = localizedFeedbackModel.isBookingOngoing();
        LocalizedContactInformationModel bookingContactInfo = localizedFeedbackModel.getBookingContactInfo();
        // The destination card needs the topic to allow contact details, its flag on, a booking in
        // progress and booking contact info present. The support card below needs the same topic
        // and flag but no booking and a contact link, so the two can never both be true.
        boolean showContactDestination = showContactDetails && localizedFeedbackModel.isContactDestinationCardEnabled()
                && isBookingFlow && bookingContactInfo != null;
        boolean showContactSupport = showContactDetails && localizedFeedbackModel.isContactSupportCardEnabled()
                && !isBookingFlow && feedbackModel != null && feedbackModel.hasContactLink();
        boolean showPrivacyPolicy = localizedFeedbackModel.isPrivacyPolicyEnabled()
                && feedbackModel != null && feedbackModel.hasPrivacyPolicy();

        // The anonymous-switch description is the title token, a space, then the localized text,
        // so "Hidden" becomes "{{anon-title}} Hidden". Link fields are null when the feedback
        // model, its privacy policy or its contact link is absent. The contact title switches to
        // the booking's localized title only when the destination card shows.
        return new FeedbackUiModel.Builder()
                .title(localizations.getTitle())
                .subTitle(localizations.getSubTitle())
                .feedbackPlaceholder(localizations.getFeedbackPlaceholder())
                .placeholderAnonymousTitle(PLACEHOLDER_ANONYMOUS_TITLE)
                .placeholderPrivacyPolicy(PLACEHOLDER_PRIVACY_POLICY)
                .emailPlaceholder(localizations.getEmailPlaceholder())
                .switchDescAnonTitle(localizations.getSwitchDescAnonTitle())
                .switchDescAnonDesc(String.format("%s %s",
                        PLACEHOLDER_ANONYMOUS_TITLE,
                        localizations.getSwitchDescAnonDesc()))
                .switchTextStyle(R.style.tc_Text_Primary_Bold)
                .email(localizedFeedbackModel.getEmail())
                .emailTitle(localizations.getEmailTitle())
                .submitText(localizations.getSubmitText())
                .emptyFeedbackErrorRes(R.string.tc_localized_feedback_general_error_empty_text)
                .noInternetMessage(localizations.getNoInternetConnectionText())
                .privacyPolicyText(localizations.getPrivacyPolicyText())
                .privacyPolicyTextStyle(R.style.tc_Text_Primary_Link)
                .isPrivacyPolicyEnabled(showPrivacyPolicy)
                .privacyPolicyLinkText(feedbackModel == null || !feedbackModel.hasPrivacyPolicy()
                        ? null
                        : feedbackModel.getPrivacyPolicyLink().getTitle())
                .privacyPolicyLink(feedbackModel == null || !feedbackModel.hasPrivacyPolicy()
                        ? null
                        : feedbackModel.getPrivacyPolicyLink().getHref())
                .contactTitle(showContactDestination
                        ? bookingContactInfo.getLocalizations().getTitle()
                        : localizations.getContactTitle())
                .contactSubtitle(localizations.getContactSubtitle())
                .contactImageRes(R.drawable.tc_feedback_contact_card)
                .bookingReservationCode(localizedFeedbackModel.getBookingReservationCode())
                .bookingContactInfo(contactInfoUiMapper.map(localizedFeedbackModel.getBookingContactInfo()))
                .contactLink(feedbackModel == null || !feedbackModel.hasContactLink() ? null
                        : feedbackModel.getContactLink().getHref())
                .isContactDestinationCardEnabled(showContactDestination)
                .isContactSupportCardEnabled(showContactSupport)
                .build();
    }
}
