/*
 * Retrofit interface for the backend, turned into a working client by a Retrofit instance such as
 * the one ApiServiceFactory builds. Every method takes its target through @Url, so the caller
 * supplies each endpoint: an absolute URL replaces the base URL, and a relative one is resolved
 * against it. Each method returns a Call that does nothing until it is executed or enqueued.
 * Methods typed ResponseBody skip the converter, so the caller parses or discards the raw body and
 * must close it.
 */
package se.ixtalin.data.api;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Headers;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import se.ixtalin.capi.models.ResetPasswordResponseModel;
import se.ixtalin.data.api.entity.request.authenticate.CreateNewMemberEntity;
import se.ixtalin.data.api.entity.request.authenticate.EmailAuthEntity;
import se.ixtalin.data.api.entity.request.authenticate.FacebookAuthEntity;
import se.ixtalin.data.api.entity.request.authenticate.ResetPasswordEntity;
import se.ixtalin.data.api.entity.request.bookingpanel.form.BookingPanelFormRequestModel;
import se.ixtalin.data.api.entity.request.feedback.FeedbackEntityModel;
import se.ixtalin.data.api.entity.request.feedback.SendFeedbackModel;
import se.ixtalin.data.api.entity.request.mobilekeys.MobileKeysInviteMeRequest;
import se.ixtalin.data.api.entity.request.mobilekeys.MobileKeysUpdateDeviceRequest;
import se.ixtalin.data.api.entity.request.push.PushUpdateDeviceRequest;
import se.ixtalin.data.api.entity.response.LinksWrapper;
import se.ixtalin.data.api.entity.response.UserOnboardingSlidesEntity;
import se.ixtalin.data.api.entity.response.authenticate.RefreshTokenModel;
import se.ixtalin.data.api.entity.response.bookingpanel.BookingPanelResponse;
import se.ixtalin.data.api.entity.response.bookingpanel.form.BookingPanelFormResponseModel;
import se.ixtalin.data.api.entity.response.bookingpanel.search.DestinationsSearchResult;
import se.ixtalin.data.api.entity.response.climateguide.ClimateGuideData;
import se.ixtalin.data.api.entity.response.feedback.FeedbackThanksResponse;
import se.ixtalin.data.api.entity.response.keys.MobileKeysInviteMeEntity;
import se.ixtalin.data.api.entity.response.keys.MobileKeysRootModel;
import se.ixtalin.data.api.entity.response.keys.MobileKeysUpdateDeviceEntity;
import se.ixtalin.data.api.entity.response.killswitch.KillSwitchModel;
import se.ixtalin.data.api.entity.response.lms.LastMinuteRootEntity;
import se.ixtalin.data.api.entity.response.lms.departures.LastMinuteDeparturesEntity;
import se.ixtalin.data.api.entity.response.login.AuthenticateModel;
import se.ixtalin.data.api.entity.response.login.CreateMemberModel;
import se.ixtalin.data.api.entity.response.login.LoginModel;
import se.ixtalin.data.api.entity.response.myaccount.profile.ProfileFormEntity;
import se.ixtalin.data.api.entity.response.myaccount.profile.update.ProfileUpdateEntity;
import se.ixtalin.data.api.entity.response.mytrips.MyTripsEntity;
import se.ixtalin.data.api.entity.response.promotions.PersonalizedPromotionResponse;
import se.ixtalin.data.api.entity.response.promotions.PromotionsResponse;
import se.ixtalin.data.api.entity.response.push.PushRootEntity;
import se.ixtalin.data.api.entity.response.push.PushUpdateDeviceEntity;
import se.ixtalin.data.api.entity.response.search.AlgoliaSearchResultEntity;
import se.ixtalin.data.api.entity.response.search.AlgoliaSearchRootEntity;
import se.ixtalin.data.api.entity.response.tabs.LinkButtonTabModel;
import se.ixtalin.data.api.entity.response.wishlist.WishListEntity;

public interface IxtaLinApi {

    /**
     * Raw body, parsed by the caller instead of the converter.
     */
    @GET
    Call<ResponseBody> getRoot(@Url String endPoint);

    @GET
    Call<ResponseBody> getBackgroundSettingsModel(@Url String endPoint);

    @GET
    Call<ResponseBody> getFeatures(@Url String endPoint);

    /**
     * Response JSON is turned into the named entity by the configured converter.
     */
    @GET
    Call<ProfileFormEntity> getProfileFormModel(@Url String endPoint);

    /**
     * The generic type argument tells the converter to parse the payload inside the wrapper as a
     * LoginModel.
     */
    @GET
    Call<LinksWrapper<LoginModel>> getLoginModel(@Url String endPoint);

    @GET
    Call<AuthenticateModel> getAuthenticateModel(@Url String endPoint);

    @GET
    Call<PushRootEntity> getPushRoot(@Url String endPoint);

    @GET
    Call<ResponseBody> getTabMenu(@Url String endPoint);

    @GET
    Call<ResponseBody> getLocalization(@Url String endPoint);

    @GET
    Call<ResponseBody> getMapSettingsModel(@Url String endPoint);

    @GET
    Call<ResponseBody> getChecklist(@Url String endPoint);

    @GET
    Call<KillSwitchModel> getKillSwitch(@Url String endPoint);

    @GET
    Call<MobileKeysRootModel> getMobileKeysRoot(@Url String endPoint);

    @GET
    Call<FeedbackEntityModel> getFeedback(@Url String endPoint);

    @GET
    Call<CreateMemberModel> getCreateMemberModel(@Url String endPoint);

    @GET
    Call<LinkButtonTabModel> getBookTripTab(@Url String endPoint);

    @GET
    Call<UserOnboardingSlidesEntity> getUserOnboardingSlides(@Url String endPoint);

    @GET
    Call<LinkButtonTabModel> getInspirationTab(@Url String endPoint);

    @GET
    @Streaming
    Call<ResponseBody> downloadFile(@Url String endPoint);

    @GET
    Call<LastMinuteRootEntity> getLastMinute(@Url String endPoint);

    @GET
    Call<LastMinuteDeparturesEntity> getLastMinuteDepartures(@Url String endPoint);

    @GET
    Call<AlgoliaSearchRootEntity> getAlgoliaSearchRoot(@Url String endPoint);

    /**
     * The page response is parsed straight into the nested tab type, not the full search result,
     * so a page carries a single tab's data.
     */
    @GET
    Call<AlgoliaSearchResultEntity.ResultTabEntity> getAlgoliaPagedSearchResults(@Url String endPoint);

    @GET
    Call<AlgoliaSearchResultEntity> getAlgoliaSearchResults(@Url String endPoint);

    @GET
    Call<BookingPanelResponse> getBookingPanel(@Url String endPoint);

    @GET
    Call<MyTripsEntity> getMyTripsModel(@Url String endPoint);

    @GET
    Call<ResponseBody> getMyAccount(@Url String endPoint);

    @GET
    Call<ClimateGuideData> getClimateGuide(@Url String endPoint);

    @GET
    Call<WishListEntity> getWishList(@Url String endPoint);

    @GET
    Call<PromotionsResponse> getPromotions(@Url String endPoint);

    @GET
    Call<PersonalizedPromotionResponse> getPersonalizedPromotions(@Url String endPoint);

    /**
     * The request object is serialized to JSON by the converter and sent as the POST body.
     */
    @POST
    Call<BookingPanelFormResponseModel> postBookingPanelForm(@Url String endPoint,
                                                             @Body BookingPanelFormRequestModel body);

    @HTTP(method = "DELETE", hasBody = true)
    Call<ResponseBody> deleteWishListHotels(@Url String endPoint, @Body Object[] deletedItems);

    /**
     * With Void, only the status code matters and any response body is thrown away.
     */
    @GET
    Call<Void> validateBooking(@Url String endPoint);

    @GET
    Call<DestinationsSearchResult> searchForDestinations(@Url String endPoint,
                                                         @Query("airports") List<String> airports,
                                                         @Query("searchString") String destinationName);

    /**
     * The explicit header sets the body's media type to exactly application/json, in place of the
     * type the converter would set.
     */
    @Headers("Content-Type: application/json")
    @POST
    Call<MobileKeysUpdateDeviceEntity> updateDevice(@Url String endPoint,
                                        @Body MobileKeysUpdateDeviceRequest body);

    @Headers("Content-Type: application/json")
    @POST
    Call<PushUpdateDeviceEntity> pushUpdateDevice(@Url String endPoint,
                                        @Body PushUpdateDeviceRequest body);

    /**
     * No explicit header here, so the body goes out with the converter's own content type.
     */
    @POST
    Call<MobileKeysInviteMeEntity> requestInvite(@Url String endPoint,
                                                 @Body MobileKeysInviteMeRequest body);

    /**
     * Raw response, so the caller reads the result of member creation.
     */
    @POST
    Call<ResponseBody> createMember(@Url String endPoint, @Body CreateNewMemberEntity body);

    @POST
    Call<ResetPasswordResponseModel> resetPassword(@Url String endPoint, @Body ResetPasswordEntity body);

    /**
     * PATCH sends only the profile update entity, serialized as JSON.
     */
    @PATCH
    Call<ResponseBody> updateProfile(@Url String endPoint, @Body ProfileUpdateEntity body);

    @POST
    Call<FeedbackThanksResponse> postFeedback(@Url String endPoint, @Body SendFeedbackModel body);

    /**
     * Raw response, so the caller reads the authentication result.
     */
    @POST
    Call<ResponseBody> authenticateWithEmail(@Url String endPoint, @Body EmailAuthEntity body);

    @POST
    Call<ResponseBody> authenticateWithFacebook(@Url String endPoint, @Body FacebookAuthEntity body);

    /**
     * The map is serialized as a flat JSON object, with each entry written as a string field, such
     * as {"k":"v"}.
     */
    @POST
    Call<RefreshTokenModel> refreshAuthToken(@Url String endPoint,
                                             @Body Map<String, String> requestBody);
}
