/*
 * Builds view-binding objects for this app's bound layouts and answers the reverse lookups that go
 * with them. A static SparseIntArray turns each registered R.layout id into a dense internal id
 * from 1 to 143. getDataBinder reads the root view's tag, sends the internal id to one of three
 * switch helpers by block, and builds the binding class whose tag string matches exactly, throwing
 * when none does. getLayoutId maps a tag string back to its R.layout id, and convertBrIdToString
 * maps a numeric id to a property name, both through lazily built tables in nested classes.
 * Unregistered layouts yield null or 0.
 */
package se.ixtalin.capp;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import se.ixtalin.capp.databinding.TcActivityBookingPanelDestinationBindingImpl;
import se.ixtalin.capp.databinding.TcActivityBookingPanelDurationBindingImpl;
import se.ixtalin.capp.databinding.TcActivityBookingPanelFromBindingImpl;
import se.ixtalin.capp.databinding.TcActivityBookingPanelGuestsBindingImpl;
import se.ixtalin.capp.databinding.TcActivityBookingPanelWhenBindingImpl;
import se.ixtalin.capp.databinding.TcActivityClimateGuideBindingImpl;
import se.ixtalin.capp.databinding.TcActivityFreeTextSearchBindingImpl;
import se.ixtalin.capp.databinding.TcActivityHolidayplannerBindingImpl;
import se.ixtalin.capp.databinding.TcActivityResortInformationBindingImpl;
import se.ixtalin.capp.databinding.TcActivityTripBindingImpl;
import se.ixtalin.capp.databinding.TcActivityUserOnboardingBindingImpl;
import se.ixtalin.capp.databinding.TcActivityWebviewBindingImpl;
import se.ixtalin.capp.databinding.TcBaseDataBindingFragmentBindingImpl;
import se.ixtalin.capp.databinding.TcBookTripBoldchatListItemBindingImpl;
import se.ixtalin.capp.databinding.TcBookTripListItemBindingImpl;
import se.ixtalin.capp.databinding.TcCalendarCellBindingImpl;
import se.ixtalin.capp.databinding.TcCardBookingInfoBindingImpl;
import se.ixtalin.capp.databinding.TcCardContentBookingCruiseRouteBindingImpl;
import se.ixtalin.capp.databinding.TcCardContentBookingCruiseShipBindingImpl;
import se.ixtalin.capp.databinding.TcCardContentBookingFlightPassengerSeatRowBindingImpl;
import se.ixtalin.capp.databinding.TcCardContentBookingHolidayPlannerBindingImpl;
import se.ixtalin.capp.databinding.TcCardContentBookingHolidayPlannerUpcomingItemBindingImpl;
import se.ixtalin.capp.databinding.TcCardContentBookingHotelBindingImpl;
import se.ixtalin.capp.databinding.TcCardContentHotelRoomKeyBindingImpl;
import se.ixtalin.capp.databinding.TcCardContentResortBindingImpl;
import se.ixtalin.capp.databinding.TcCardFlightBindingImpl;
import se.ixtalin.capp.databinding.TcCardFlightBookSeatingBindingImpl;
import se.ixtalin.capp.databinding.TcCardHeaderTitleBindingImpl;
import se.ixtalin.capp.databinding.TcCardHeaderTitleBindingLargeImpl;
import se.ixtalin.capp.databinding.TcCardHeaderTitleBindingNormalImpl;
import se.ixtalin.capp.databinding.TcCardHeaderTitleBindingSmallImpl;
import se.ixtalin.capp.databinding.TcCardLegalInfoBindingImpl;
import se.ixtalin.capp.databinding.TcCardPaymentBindingImpl;
import se.ixtalin.capp.databinding.TcCardSimplePaymentBindingImpl;
import se.ixtalin.capp.databinding.TcCardWeatherBindingImpl;
import se.ixtalin.capp.databinding.TcDataBindingToolbarBindingImpl;
import se.ixtalin.capp.databinding.TcDestinationBookingPanelHeaderItemBindingImpl;
import se.ixtalin.capp.databinding.TcDestinationBookingPanelItemBindingImpl;
import se.ixtalin.capp.databinding.TcDetailsItemBindingImpl;
import se.ixtalin.capp.databinding.TcDropdownLayoutItemBindingImpl;
import se.ixtalin.capp.databinding.TcEditProfileFragmentBindingImpl;
import se.ixtalin.capp.databinding.TcFragmentAddBookedTripBindingImpl;
import se.ixtalin.capp.databinding.TcFragmentBoardingPassBindingImpl;
import se.ixtalin.capp.databinding.TcFragmentBoldChatBindingImpl;
import se.ixtalin.capp.databinding.TcFragmentBookableExtrasBindingImpl;
import se.ixtalin.capp.databinding.TcFragmentBookingPanelBindingImpl;
import se.ixtalin.capp.databinding.TcFragmentBookingTabBindingImpl;
import se.ixtalin.capp.databinding.TcFragmentFeedbackScreenBindingImpl;
import se.ixtalin.capp.databinding.TcFragmentFlightDetailsBindingImpl;
import se.ixtalin.capp.databinding.TcFragmentFreeTextSearchResultsBindingImpl;
import se.ixtalin.capp.databinding.TcFragmentHolidayPlannerScheduleBindingImpl;
import se.ixtalin.capp.databinding.TcFragmentLoginEmailBindingImpl;
import se.ixtalin.capp.databinding.TcFragmentLoginStartBindingImpl;
import se.ixtalin.capp.databinding.TcFragmentMyTripsBindingImpl;
import se.ixtalin.capp.databinding.TcFragmentOpenDoorBindingImpl;
import se.ixtalin.capp.databinding.TcFragmentPersonalizedPromotionsBindingImpl;
import se.ixtalin.capp.databinding.TcFragmentProfileBindingImpl;
import se.ixtalin.capp.databinding.TcFragmentQrcodeBindingImpl;
import se.ixtalin.capp.databinding.TcFragmentRegisterBindingImpl;
import se.ixtalin.capp.databinding.TcFragmentResetPasswordBindingImpl;
import se.ixtalin.capp.databinding.TcFragmentResortInformationItemBindingImpl;
import se.ixtalin.capp.databinding.TcFragmentSevenDayWeatherForecastBindingImpl;
import se.ixtalin.capp.databinding.TcFragmentTabLinkButtonsBindingImpl;
import se.ixtalin.capp.databinding.TcFragmentTripHistoryBindingImpl;
import se.ixtalin.capp.databinding.TcFragmentUserOnboardingSlideBindingImpl;
import se.ixtalin.capp.databinding.TcFragmentWishlistBindingImpl;
import se.ixtalin.capp.databinding.TcIconBarItemBindingImpl;
import se.ixtalin.capp.databinding.TcIncludeAddBookedTripStartFormBindingImpl;
import se.ixtalin.capp.databinding.TcLinkButtonsHeaderViewBindingImpl;
import se.ixtalin.capp.databinding.TcMyTripsEmptyNotLoggedInBindingImpl;
import se.ixtalin.capp.databinding.TcMyTripsHistoryTripBindingImpl;
import se.ixtalin.capp.databinding.TcMyTripsHistoryTripInfoBindingImpl;
import se.ixtalin.capp.databinding.TcMyTripsIconBarBindingImpl;
import se.ixtalin.capp.databinding.TcMyTripsLoginButtonItemBindingImpl;
import se.ixtalin.capp.databinding.TcMyTripsNoUpcomingTripsBindingImpl;
import se.ixtalin.capp.databinding.TcMyTripsUpcomingTripBindingImpl;
import se.ixtalin.capp.databinding.TcNoInternetMessageBindingImpl;
import se.ixtalin.capp.databinding.TcPersonalizedPromotionAdvancedPushItemBindingImpl;
import se.ixtalin.capp.databinding.TcPersonalizedPromotionAlertMessageboxItemBindingImpl;
import se.ixtalin.capp.databinding.TcPersonalizedPromotionCustomImageItemBindingImpl;
import se.ixtalin.capp.databinding.TcPersonalizedPromotionDynamicSinglePushItemBindingImpl;
import se.ixtalin.capp.databinding.TcPersonalizedPromotionSectionHeaderBindingImpl;
import se.ixtalin.capp.databinding.TcPersonalizedPromotionSimplePushItemBindingImpl;
import se.ixtalin.capp.databinding.TcProgressButtonBindingImpl;
import se.ixtalin.capp.databinding.TcProgressOverlayBindingImpl;
import se.ixtalin.capp.databinding.TcRecentSearchesItemBindingImpl;
import se.ixtalin.capp.databinding.TcResortCardTileItemBindingImpl;
import se.ixtalin.capp.databinding.TcSearchArticleBindingImpl;
import se.ixtalin.capp.databinding.TcSearchCategoryHeaderBindingImpl;
import se.ixtalin.capp.databinding.TcSearchFaqBindingImpl;
import se.ixtalin.capp.databinding.TcSearchHotelBindingImpl;
import se.ixtalin.capp.databinding.TcSearchNoInternetBindingImpl;
import se.ixtalin.capp.databinding.TcSearchNoResultsBindingImpl;
import se.ixtalin.capp.databinding.TcSearchResortItemBindingImpl;
import se.ixtalin.capp.databinding.TcSearchShowMoreLinkBindingImpl;
import se.ixtalin.capp.databinding.TcSearchSimpleFaqBindingImpl;
import se.ixtalin.capp.databinding.TcSearchSimpleImageTitleBindingImpl;
import se.ixtalin.capp.databinding.TcSevenDayWeatherForecastItemBindingImpl;
import se.ixtalin.capp.databinding.TcSingleRadiobuttonLayoutItemBindingImpl;
import se.ixtalin.capp.databinding.TcTextInputLayoutItemBindingImpl;
import se.ixtalin.capp.databinding.TcToolbarFreeTextSearchBindingImpl;
import se.ixtalin.capp.databinding.TcToolbarWebBindingImpl;
import se.ixtalin.capp.databinding.TcWidgetAlertBarBindingImpl;
import se.ixtalin.capp.databinding.TcWidgetBoardingpassDeliveryBindingImpl;
import se.ixtalin.capp.databinding.TcWidgetBookingCruiseRouteItineraryBindingImpl;
import se.ixtalin.capp.databinding.TcWidgetBookingFlightCheckInBindingImpl;
import se.ixtalin.capp.databinding.TcWidgetBookingFlightInfoBindingImpl;
import se.ixtalin.capp.databinding.TcWidgetBookingFlightSeatingViewBindingImpl;
import se.ixtalin.capp.databinding.TcWidgetBookingPanelDurationItemBindingImpl;
import se.ixtalin.capp.databinding.TcWidgetBookingPanelHeaderItemBindingImpl;
import se.ixtalin.capp.databinding.TcWidgetBookingPanelItemBindingImpl;
import se.ixtalin.capp.databinding.TcWidgetBookingPanelRecentItemsBindingImpl;
import se.ixtalin.capp.databinding.TcWidgetBookingPanelSearchItemBindingImpl;
import se.ixtalin.capp.databinding.TcWidgetContactCardBindingImpl;
import se.ixtalin.capp.databinding.TcWidgetContactInfoAddressItemBindingImpl;
import se.ixtalin.capp.databinding.TcWidgetContactInfoBindingImpl;
import se.ixtalin.capp.databinding.TcWidgetContactInfoBodyBindingImpl;
import se.ixtalin.capp.databinding.TcWidgetContactInfoContactItemBindingImpl;
import se.ixtalin.capp.databinding.TcWidgetContactInfoHeaderBindingImpl;
import se.ixtalin.capp.databinding.TcWidgetContactInfoMapItemBindingImpl;
import se.ixtalin.capp.databinding.TcWidgetExpandableViewBindingImpl;
import se.ixtalin.capp.databinding.TcWidgetFlightDetailsHeaderItemBindingImpl;
import se.ixtalin.capp.databinding.TcWidgetFlightDetailsItemBindingImpl;
import se.ixtalin.capp.databinding.TcWidgetFlightDetailsLayoverItemBindingImpl;
import se.ixtalin.capp.databinding.TcWidgetFlightDetailsPassengerHeaderItemBindingImpl;
import se.ixtalin.capp.databinding.TcWidgetFromBookingPanelItemBindingImpl;
import se.ixtalin.capp.databinding.TcWidgetGalleryViewBindingImpl;
import se.ixtalin.capp.databinding.TcWidgetGalleryViewBindingLandImpl;
import se.ixtalin.capp.databinding.TcWidgetGalleryViewFooterBindingImpl;
import se.ixtalin.capp.databinding.TcWidgetGalleryViewFooterBindingLandImpl;
import se.ixtalin.capp.databinding.TcWidgetGuestsCounterBindingImpl;
import se.ixtalin.capp.databinding.TcWidgetGuestsFilterAddRoomBindingImpl;
import se.ixtalin.capp.databinding.TcWidgetGuestsFilterItemBindingImpl;
import se.ixtalin.capp.databinding.TcWidgetHolidayPlannerFilterItemBindingImpl;
import se.ixtalin.capp.databinding.TcWidgetHolidayPlannerListItemBindingImpl;
import se.ixtalin.capp.databinding.TcWidgetHolidayPlannerLocalTimesLabelBindingImpl;
import se.ixtalin.capp.databinding.TcWidgetHolidayPlannerNoActivitiesBindingImpl;
import se.ixtalin.capp.databinding.TcWidgetNoContentBindingImpl;
import se.ixtalin.capp.databinding.TcWidgetRateAppFeedbackDialogBindingImpl;
import se.ixtalin.capp.databinding.TcWidgetSevenDayFooterItemBindingImpl;
import se.ixtalin.capp.databinding.TcWidgetTimerBindingImpl;
import se.ixtalin.capp.databinding.TcWidgetTimerDaysAndLabelsBindingImpl;
import se.ixtalin.capp.databinding.TcWidgetUserOnboardingDotBindingImpl;
import se.ixtalin.capp.databinding.TcWidgetWeatherforecastCurrentItemBindingImpl;
import se.ixtalin.capp.databinding.TcWidgetWeatherforecastItemBindingImpl;
import se.ixtalin.capp.databinding.TcWishlistEmptyBindingImpl;
import se.ixtalin.capp.databinding.TcWishlistExpiredItemBindingImpl;
import se.ixtalin.capp.databinding.TcWishlistItemBindingImpl;

/**
 * Holds no instance state: every table is a static field, so all instances share the same lookups
 * and behave the same. The constants below are the internal ids that tie the three structures
 * together: the put calls in the static block, the case labels in the three helpers, and the
 * dispatch arithmetic in getDataBinder. The ids must stay dense and start at 1 for that arithmetic
 * to land each id in the helper that holds its case.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not
   * hold, and getDataBinder treats 0 as "not registered". A layout given internal id 0 would be
   * indistinguishable from an unknown layout and would never reach its case, so any new layout
   * needs a fresh positive id.
   */
  private static final int LAYOUT_TCACTIVITYBOOKINGPANELDESTINATION = 1;

  /**
   * Ids rise by exactly one per layout in alphabetical order of layout name, so the position of a
   * layout in this list decides which helper must hold its case: id n goes to block (n − 1) / 50,
   * and block 0 covers ids 1 to 50.
   */
  private static final int LAYOUT_TCACTIVITYBOOKINGPANELDURATION = 2;

  private static final int LAYOUT_TCACTIVITYBOOKINGPANELFROM = 3;

  private static final int LAYOUT_TCACTIVITYBOOKINGPANELGUESTS = 4;

  private static final int LAYOUT_TCACTIVITYBOOKINGPANELWHEN = 5;

  private static final int LAYOUT_TCACTIVITYCLIMATEGUIDE = 6;

  private static final int LAYOUT_TCACTIVITYFREETEXTSEARCH = 7;

  private static final int LAYOUT_TCACTIVITYHOLIDAYPLANNER = 8;

  private static final int LAYOUT_TCACTIVITYRESORTINFORMATION = 9;

  private static final int LAYOUT_TCACTIVITYTRIP = 10;

  private static final int LAYOUT_TCACTIVITYUSERONBOARDING = 11;

  private static final int LAYOUT_TCACTIVITYWEBVIEW = 12;

  /**
   * Id 13 gives (13 − 1) / 50 = 0 in getDataBinder, so like every id up to 50 its case lives in
   * internalGetViewDataBinding0.
   */
  private static final int LAYOUT_TCBASEDATABINDINGFRAGMENT = 13;

  private static final int LAYOUT_TCBOOKTRIPBOLDCHATLISTITEM = 14;

  private static final int LAYOUT_TCBOOKTRIPLISTITEM = 15;

  private static final int LAYOUT_TCCALENDARCELL = 16;

  private static final int LAYOUT_TCCARDBOOKINGINFO = 17;

  private static final int LAYOUT_TCCARDCONTENTBOOKINGCRUISEROUTE = 18;

  private static final int LAYOUT_TCCARDCONTENTBOOKINGCRUISESHIP = 19;

  private static final int LAYOUT_TCCARDCONTENTBOOKINGFLIGHTPASSENGERSEATROW = 20;

  private static final int LAYOUT_TCCARDCONTENTBOOKINGHOLIDAYPLANNER = 21;

  private static final int LAYOUT_TCCARDCONTENTBOOKINGHOLIDAYPLANNERUPCOMINGITEM = 22;

  private static final int LAYOUT_TCCARDCONTENTBOOKINGHOTEL = 23;

  private static final int LAYOUT_TCCARDCONTENTHOTELROOMKEY = 24;

  private static final int LAYOUT_TCCARDCONTENTRESORT = 25;

  private static final int LAYOUT_TCCARDFLIGHT = 26;

  private static final int LAYOUT_TCCARDFLIGHTBOOKSEATING = 27;

  /**
   * A single internal id serves all four screen-size variants of the card header title layout. The
   * case for 28 compares the view's tag against four strings and picks a different binding class
   * for each, so the layout id alone does not decide the class.
   */
  private static final int LAYOUT_TCCARDHEADERTITLE = 28;

  private static final int LAYOUT_TCCARDLEGALINFO = 29;

  private static final int LAYOUT_TCCARDPAYMENT = 30;

  private static final int LAYOUT_TCCARDSIMPLEPAYMENT = 31;

  private static final int LAYOUT_TCCARDWEATHER = 32;

  private static final int LAYOUT_TCDATABINDINGTOOLBAR = 33;

  private static final int LAYOUT_TCDESTINATIONBOOKINGPANELHEADERITEM = 34;

  private static final int LAYOUT_TCDESTINATIONBOOKINGPANELITEM = 35;

  private static final int LAYOUT_TCDETAILSITEM = 36;

  private static final int LAYOUT_TCDROPDOWNLAYOUTITEM = 37;

  /**
   * The only internal id that the View[] overload of getDataBinder handles. Its binding class is
   * built from a View array on both paths; the single-view path wraps its one view in a
   * one-element array before calling the same constructor.
   */
  private static final int LAYOUT_TCEDITPROFILEFRAGMENT = 38;

  private static final int LAYOUT_TCFRAGMENTADDBOOKEDTRIP = 39;

  private static final int LAYOUT_TCFRAGMENTBOARDINGPASS = 40;

  private static final int LAYOUT_TCFRAGMENTBOLDCHAT = 41;

  private static final int LAYOUT_TCFRAGMENTBOOKABLEEXTRAS = 42;

  private static final int LAYOUT_TCFRAGMENTBOOKINGPANEL = 43;

  private static final int LAYOUT_TCFRAGMENTBOOKINGTAB = 44;

  private static final int LAYOUT_TCFRAGMENTFEEDBACKSCREEN = 45;

  private static final int LAYOUT_TCFRAGMENTFLIGHTDETAILS = 46;

  private static final int LAYOUT_TCFRAGMENTFREETEXTSEARCHRESULTS = 47;

  private static final int LAYOUT_TCFRAGMENTHOLIDAYPLANNERSCHEDULE = 48;

  private static final int LAYOUT_TCFRAGMENTLOGINEMAIL = 49;

  /**
   * Id 50 is the last of the first block: (50 − 1) / 50 = 49 / 50 = 0 in integer division, so its
   * case sits at the end of internalGetViewDataBinding0.
   */
  private static final int LAYOUT_TCFRAGMENTLOGINSTART = 50;

  /**
   * Id 51 starts the second block: (51 − 1) / 50 = 1, so its case must live in
   * internalGetViewDataBinding1 and not in the first helper, even though the name sorts right
   * after the login layouts.
   */
  private static final int LAYOUT_TCFRAGMENTMYTRIPS = 51;

  private static final int LAYOUT_TCFRAGMENTOPENDOOR = 52;

  private static final int LAYOUT_TCFRAGMENTPERSONALIZEDPROMOTIONS = 53;

  private static final int LAYOUT_TCFRAGMENTPROFILE = 54;

  private static final int LAYOUT_TCFRAGMENTQRCODE = 55;

  private static final int LAYOUT_TCFRAGMENTREGISTER = 56;

  private static final int LAYOUT_TCFRAGMENTRESETPASSWORD = 57;

  private static final int LAYOUT_TCFRAGMENTRESORTINFORMATIONITEM = 58;

  private static final int LAYOUT_TCFRAGMENTSEVENDAYWEATHERFORECAST = 59;

  private static final int LAYOUT_TCFRAGMENTTABLINKBUTTONS = 60;

  private static final int LAYOUT_TCFRAGMENTTRIPHISTORY = 61;

  private static final int LAYOUT_TCFRAGMENTUSERONBOARDINGSLIDE = 62;

  private static final int LAYOUT_TCFRAGMENTWISHLIST = 63;

  private static final int LAYOUT_TCICONBARITEM = 64;

  private static final int LAYOUT_TCINCLUDEADDBOOKEDTRIPSTARTFORM = 65;

  private static final int LAYOUT_TCLINKBUTTONSHEADERVIEW = 66;

  private static final int LAYOUT_TCMYTRIPSEMPTYNOTLOGGEDIN = 67;

  /**
   * Id 68 gives (68 − 1) / 50 = 67 / 50 = 1, placing this case in internalGetViewDataBinding1 with
   * the other my-trips layouts.
   */
  private static final int LAYOUT_TCMYTRIPSHISTORYTRIP = 68;

  private static final int LAYOUT_TCMYTRIPSHISTORYTRIPINFO = 69;

  private static final int LAYOUT_TCMYTRIPSICONBAR = 70;

  private static final int LAYOUT_TCMYTRIPSLOGINBUTTONITEM = 71;

  private static final int LAYOUT_TCMYTRIPSNOUPCOMINGTRIPS = 72;

  private static final int LAYOUT_TCMYTRIPSUPCOMINGTRIP = 73;

  private static final int LAYOUT_TCNOINTERNETMESSAGE = 74;

  private static final int LAYOUT_TCPERSONALIZEDPROMOTIONADVANCEDPUSHITEM = 75;

  private static final int LAYOUT_TCPERSONALIZEDPROMOTIONALERTMESSAGEBOXITEM = 76;

  private static final int LAYOUT_TCPERSONALIZEDPROMOTIONCUSTOMIMAGEITEM = 77;

  private static final int LAYOUT_TCPERSONALIZEDPROMOTIONDYNAMICSINGLEPUSHITEM = 78;

  private static final int LAYOUT_TCPERSONALIZEDPROMOTIONSECTIONHEADER = 79;

  private static final int LAYOUT_TCPERSONALIZEDPROMOTIONSIMPLEPUSHITEM = 80;

  private static final int LAYOUT_TCPROGRESSBUTTON = 81;

  private static final int LAYOUT_TCPROGRESSOVERLAY = 82;

  private static final int LAYOUT_TCRECENTSEARCHESITEM = 83;

  private static final int LAYOUT_TCRESORTCARDTILEITEM = 84;

  private static final int LAYOUT_TCSEARCHARTICLE = 85;

  private static final int LAYOUT_TCSEARCHCATEGORYHEADER = 86;

  private static final int LAYOUT_TCSEARCHFAQ = 87;

  private static final int LAYOUT_TCSEARCHHOTEL = 88;

  private static final int LAYOUT_TCSEARCHNOINTERNET = 89;

  private static final int LAYOUT_TCSEARCHNORESULTS = 90;

  private static final int LAYOUT_TCSEARCHRESORTITEM = 91;

  private static final int LAYOUT_TCSEARCHSHOWMORELINK = 92;

  private static final int LAYOUT_TCSEARCHSIMPLEFAQ = 93;

  private static final int LAYOUT_TCSEARCHSIMPLEIMAGETITLE = 94;

  private static final int LAYOUT_TCSEVENDAYWEATHERFORECASTITEM = 95;

  private static final int LAYOUT_TCSINGLERADIOBUTTONLAYOUTITEM = 96;

  private static final int LAYOUT_TCTEXTINPUTLAYOUTITEM = 97;

  private static final int LAYOUT_TCTOOLBARFREETEXTSEARCH = 98;

  private static final int LAYOUT_TCTOOLBARWEB = 99;

  /**
   * Id 100 is the last of the second block: (100 − 1) / 50 = 99 / 50 = 1, so its case closes
   * internalGetViewDataBinding1.
   */
  private static final int LAYOUT_TCWIDGETALERTBAR = 100;

  /**
   * Id 101 starts the third block: (101 − 1) / 50 = 2, so this and every later id are served by
   * internalGetViewDataBinding2.
   */
  private static final int LAYOUT_TCWIDGETBOARDINGPASSDELIVERY = 101;

  private static final int LAYOUT_TCWIDGETBOOKINGCRUISEROUTEITINERARY = 102;

  private static final int LAYOUT_TCWIDGETBOOKINGFLIGHTCHECKIN = 103;

  private static final int LAYOUT_TCWIDGETBOOKINGFLIGHTINFO = 104;

  private static final int LAYOUT_TCWIDGETBOOKINGFLIGHTSEATINGVIEW = 105;

  private static final int LAYOUT_TCWIDGETBOOKINGPANELDURATIONITEM = 106;

  private static final int LAYOUT_TCWIDGETBOOKINGPANELHEADERITEM = 107;

  private static final int LAYOUT_TCWIDGETBOOKINGPANELITEM = 108;

  private static final int LAYOUT_TCWIDGETBOOKINGPANELRECENTITEMS = 109;

  private static final int LAYOUT_TCWIDGETBOOKINGPANELSEARCHITEM = 110;

  private static final int LAYOUT_TCWIDGETCONTACTCARD = 111;

  private static final int LAYOUT_TCWIDGETCONTACTINFO = 112;

  private static final int LAYOUT_TCWIDGETCONTACTINFOADDRESSITEM = 113;

  private static final int LAYOUT_TCWIDGETCONTACTINFOBODY = 114;

  private static final int LAYOUT_TCWIDGETCONTACTINFOCONTACTITEM = 115;

  private static final int LAYOUT_TCWIDGETCONTACTINFOHEADER = 116;

  private static final int LAYOUT_TCWIDGETCONTACTINFOMAPITEM = 117;

  private static final int LAYOUT_TCWIDGETEXPANDABLEVIEW = 118;

  private static final int LAYOUT_TCWIDGETFLIGHTDETAILSHEADERITEM = 119;

  private static final int LAYOUT_TCWIDGETFLIGHTDETAILSITEM = 120;

  private static final int LAYOUT_TCWIDGETFLIGHTDETAILSLAYOVERITEM = 121;

  private static final int LAYOUT_TCWIDGETFLIGHTDETAILSPASSENGERHEADERITEM = 122;

  private static final int LAYOUT_TCWIDGETFROMBOOKINGPANELITEM = 123;

  /**
   * Two orientation variants share this id; the gallery case tells them apart by a "layout/"
   * versus "layout-land/" tag prefix and builds a different binding class for each.
   */
  private static final int LAYOUT_TCWIDGETGALLERYVIEW = 124;

  /**
   * Like the gallery view, the footer has a default and a landscape variant under one id, resolved
   * by tag in internalGetViewDataBinding2.
   */
  private static final int LAYOUT_TCWIDGETGALLERYVIEWFOOTER = 125;

  private static final int LAYOUT_TCWIDGETGUESTSCOUNTER = 126;

  private static final int LAYOUT_TCWIDGETGUESTSFILTERADDROOM = 127;

  private static final int LAYOUT_TCWIDGETGUESTSFILTERITEM = 128;

  private static final int LAYOUT_TCWIDGETHOLIDAYPLANNERFILTERITEM = 129;

  private static final int LAYOUT_TCWIDGETHOLIDAYPLANNERLISTITEM = 130;

  private static final int LAYOUT_TCWIDGETHOLIDAYPLANNERLOCALTIMESLABEL = 131;

  private static final int LAYOUT_TCWIDGETHOLIDAYPLANNERNOACTIVITIES = 132;

  private static final int LAYOUT_TCWIDGETNOCONTENT = 133;

  private static final int LAYOUT_TCWIDGETRATEAPPFEEDBACKDIALOG = 134;

  private static final int LAYOUT_TCWIDGETSEVENDAYFOOTERITEM = 135;

  private static final int LAYOUT_TCWIDGETTIMER = 136;

  private static final int LAYOUT_TCWIDGETTIMERDAYSANDLABELS = 137;

  private static final int LAYOUT_TCWIDGETUSERONBOARDINGDOT = 138;

  private static final int LAYOUT_TCWIDGETWEATHERFORECASTCURRENTITEM = 139;

  private static final int LAYOUT_TCWIDGETWEATHERFORECASTITEM = 140;

  private static final int LAYOUT_TCWISHLISTEMPTY = 141;

  private static final int LAYOUT_TCWISHLISTEXPIREDITEM = 142;

  /**
   * Highest internal id: (143 − 1) / 50 = 2. Ids 144 to 150 would still map to block 2 and need a
   * case in internalGetViewDataBinding2; an id of 151 or more would compute block 3, for which
   * getDataBinder's dispatch switch has no case, so it would return null for that layout.
   */
  private static final int LAYOUT_TCWISHLISTITEM = 143;

  /**
   * Keys are R.layout ids and values the internal ids above; the initial capacity of 143 matches
   * the number of put calls, one per layout. The array keeps its keys sorted and get searches them
   * by binary search, returning 0 for any key that was never put.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(143);

  static {
    // The static block runs once, when the class is initialized, so the table is full before any
    // method can read it. A layout left out of this block makes get return 0 and getDataBinder
    // return null for it, even if its case exists in a helper below.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tc_activity_booking_panel_destination, LAYOUT_TCACTIVITYBOOKINGPANELDESTINATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tc_activity_booking_panel_duration, LAYOUT_TCACTIVITYBOOKINGPANELDURATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tc_activity_booking_panel_from, LAYOUT_TCACTIVITYBOOKINGPANELFROM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tc_activity_booking_panel_guests, LAYOUT_TCACTIVITYBOOKINGPANELGUESTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tc_activity_booking_panel_when, LAYOUT_TCACTIVITYBOOKINGPANELWHEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tc_activity_climate_guide, LAYOUT_TCACTIVITYCLIMATEGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tc_activity_free_text_search, LAYOUT_TCACTIVITYFREETEXTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tc_activity_holidayplanner, LAYOUT_TCACTIVITYHOLIDAYPLANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tc_activity_resort_information, LAYOUT_TCACTIVITYRESORTINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tc_activity_trip, LAYOUT_TCACTIVITYTRIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tc_activity_user_onboarding, LAYOUT_TCACTIVITYUSERONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tc_activity_webview, LAYOUT_TCACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tc_base_data_binding_fragment, LAYOUT_TCBASEDATABINDINGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tc_book_trip_boldchat_list_item, LAYOUT_TCBOOKTRIPBOLDCHATLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tc_book_trip_list_item, LAYOUT_TCBOOKTRIPLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tc_calendar_cell, LAYOUT_TCCALENDARCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tc_card_booking_info, LAYOUT_TCCARDBOOKINGINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tc_card_content_booking_cruise_route, LAYOUT_TCCARDCONTENTBOOKINGCRUISEROUTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tc_card_content_booking_cruise_ship, LAYOUT_TCCARDCONTENTBOOKINGCRUISESHIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tc_card_content_booking_flight_passenger_seat_row, LAYOUT_TCCARDCONTENTBOOKINGFLIGHTPASSENGERSEATROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tc_card_content_booking_holiday_planner, LAYOUT_TCCARDCONTENTBOOKINGHOLIDAYPLANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tc_card_content_booking_holiday_planner_upcoming_item, LAYOUT_TCCARDCONTENTBOOKINGHOLIDAYPLANNERUPCOMINGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tc_card_content_booking_hotel, LAYOUT_TCCARDCONTENTBOOKINGHOTEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tc_card_content_hotel_room_key, LAYOUT_TCCARDCONTENTHOTELROOMKEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tc_card_content_resort, LAYOUT_TCCARDCONTENTRESORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tc_card_flight, LAYOUT_TCCARDFLIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tc_card_flight_book_seating, LAYOUT_TCCARDFLIGHTBOOKSEATING);
    // Registered once although four tagged variants exist: all four share one R.layout id, and the
    // tag, not this table, picks among the Large, Normal, default and Small binding classes.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tc_card_header_title, LAYOUT_TCCARDHEADERTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tc_card_legal_info, LAYOUT_TCCARDLEGALINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tc_card_payment, LAYOUT_TCCARDPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tc_card_simple_payment, LAYOUT_TCCARDSIMPLEPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tc_card_weather, LAYOUT_TCCARDWEATHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tc_data_binding_toolbar, LAYOUT_TCDATABINDINGTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tc_destination_booking_panel_header_item, LAYOUT_TCDESTINATIONBOOKINGPANELHEADERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tc_destination_booking_panel_item, LAYOUT_TCDESTINATIONBOOKINGPANELITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tc_details_item, LAYOUT_TCDETAILSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tc_dropdown_layout_item, LAYOUT_TCDROPDOWNLAYOUTITEM);
    // This entry lets both getDataBinder overloads find the edit-profile layout; without it the
    // View[] overload would return null before reaching its switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tc_edit_profile_fragment, LAYOUT_TCEDITPROFILEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tc_fragment_add_booked_trip, LAYOUT_TCFRAGMENTADDBOOKEDTRIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tc_fragment_boarding_pass, LAYOUT_TCFRAGMENTBOARDINGPASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tc_fragment_bold_chat, LAYOUT_TCFRAGMENTBOLDCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tc_fragment_bookable_extras, LAYOUT_TCFRAGMENTBOOKABLEEXTRAS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tc_fragment_booking_panel, LAYOUT_TCFRAGMENTBOOKINGPANEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tc_fragment_booking_tab, LAYOUT_TCFRAGMENTBOOKINGTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tc_fragment_feedback_screen, LAYOUT_TCFRAGMENTFEEDBACKSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tc_fragment_flight_details, LAYOUT_TCFRAGMENTFLIGHTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tc_fragment_free_text_search_results, LAYOUT_TCFRAGMENTFREETEXTSEARCHRESULTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tc_fragment_holiday_planner_schedule, LAYOUT_TCFRAGMENTHOLIDAYPLANNERSCHEDULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tc_fragment_login_email, LAYOUT_TCFRAGMENTLOGINEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tc_fragment_login_start, LAYOUT_TCFRAGMENTLOGINSTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tc_fragment_my_trips, LAYOUT_TCFRAGMENTMYTRIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tc_fragment_open_door, LAYOUT_TCFRAGMENTOPENDOOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tc_fragment_personalized_promotions, LAYOUT_TCFRAGMENTPERSONALIZEDPROMOTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tc_fragment_profile, LAYOUT_TCFRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tc_fragment_qrcode, LAYOUT_TCFRAGMENTQRCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tc_fragment_register, LAYOUT_TCFRAGMENTREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tc_fragment_reset_password, LAYOUT_TCFRAGMENTRESETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tc_fragment_resort_information_item, LAYOUT_TCFRAGMENTRESORTINFORMATIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tc_fragment_seven_day_weather_forecast, LAYOUT_TCFRAGMENTSEVENDAYWEATHERFORECAST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tc_fragment_tab_link_buttons, LAYOUT_TCFRAGMENTTABLINKBUTTONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tc_fragment_trip_history, LAYOUT_TCFRAGMENTTRIPHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tc_fragment_user_onboarding_slide, LAYOUT_TCFRAGMENTUSERONBOARDINGSLIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tc_fragment_wishlist, LAYOUT_TCFRAGMENTWISHLIST);
    // The entries keep the same order as the constants, so reading down both lists shows each
    // R.layout id paired with its internal id; order does not matter to the SparseIntArray itself,
    // which sorts its keys on insert.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tc_icon_bar_item, LAYOUT_TCICONBARITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tc_include_add_booked_trip_start_form, LAYOUT_TCINCLUDEADDBOOKEDTRIPSTARTFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tc_link_buttons_header_view, LAYOUT_TCLINKBUTTONSHEADERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tc_my_trips_empty_not_logged_in, LAYOUT_TCMYTRIPSEMPTYNOTLOGGEDIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tc_my_trips_history_trip, LAYOUT_TCMYTRIPSHISTORYTRIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tc_my_trips_history_trip_info, LAYOUT_TCMYTRIPSHISTORYTRIPINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tc_my_trips_icon_bar, LAYOUT_TCMYTRIPSICONBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tc_my_trips_login_button_item, LAYOUT_TCMYTRIPSLOGINBUTTONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tc_my_trips_no_upcoming_trips, LAYOUT_TCMYTRIPSNOUPCOMINGTRIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tc_my_trips_upcoming_trip, LAYOUT_TCMYTRIPSUPCOMINGTRIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tc_no_internet_message, LAYOUT_TCNOINTERNETMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tc_personalized_promotion_advanced_push_item, LAYOUT_TCPERSONALIZEDPROMOTIONADVANCEDPUSHITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tc_personalized_promotion_alert_messagebox_item, LAYOUT_TCPERSONALIZEDPROMOTIONALERTMESSAGEBOXITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tc_personalized_promotion_custom_image_item, LAYOUT_TCPERSONALIZEDPROMOTIONCUSTOMIMAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tc_personalized_promotion_dynamic_single_push_item, LAYOUT_TCPERSONALIZEDPROMOTIONDYNAMICSINGLEPUSHITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tc_personalized_promotion_section_header, LAYOUT_TCPERSONALIZEDPROMOTIONSECTIONHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tc_personalized_promotion_simple_push_item, LAYOUT_TCPERSONALIZEDPROMOTIONSIMPLEPUSHITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tc_progress_button, LAYOUT_TCPROGRESSBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tc_progress_overlay, LAYOUT_TCPROGRESSOVERLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tc_recent_searches_item, LAYOUT_TCRECENTSEARCHESITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tc_resort_card_tile_item, LAYOUT_TCRESORTCARDTILEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tc_search_article, LAYOUT_TCSEARCHARTICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tc_search_category_header, LAYOUT_TCSEARCHCATEGORYHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tc_search_faq, LAYOUT_TCSEARCHFAQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tc_search_hotel, LAYOUT_TCSEARCHHOTEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tc_search_no_internet, LAYOUT_TCSEARCHNOINTERNET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tc_search_no_results, LAYOUT_TCSEARCHNORESULTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tc_search_resort_item, LAYOUT_TCSEARCHRESORTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tc_search_show_more_link, LAYOUT_TCSEARCHSHOWMORELINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tc_search_simple_faq, LAYOUT_TCSEARCHSIMPLEFAQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tc_search_simple_image_title, LAYOUT_TCSEARCHSIMPLEIMAGETITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tc_seven_day_weather_forecast_item, LAYOUT_TCSEVENDAYWEATHERFORECASTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tc_single_radiobutton_layout_item, LAYOUT_TCSINGLERADIOBUTTONLAYOUTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tc_text_input_layout_item, LAYOUT_TCTEXTINPUTLAYOUTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tc_toolbar_free_text_search, LAYOUT_TCTOOLBARFREETEXTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tc_toolbar_web, LAYOUT_TCTOOLBARWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tc_widget_alert_bar, LAYOUT_TCWIDGETALERTBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tc_widget_boardingpass_delivery, LAYOUT_TCWIDGETBOARDINGPASSDELIVERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tc_widget_booking_cruise_route_itinerary, LAYOUT_TCWIDGETBOOKINGCRUISEROUTEITINERARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tc_widget_booking_flight_check_in, LAYOUT_TCWIDGETBOOKINGFLIGHTCHECKIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tc_widget_booking_flight_info, LAYOUT_TCWIDGETBOOKINGFLIGHTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tc_widget_booking_flight_seating_view, LAYOUT_TCWIDGETBOOKINGFLIGHTSEATINGVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tc_widget_booking_panel_duration_item, LAYOUT_TCWIDGETBOOKINGPANELDURATIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tc_widget_booking_panel_header_item, LAYOUT_TCWIDGETBOOKINGPANELHEADERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tc_widget_booking_panel_item, LAYOUT_TCWIDGETBOOKINGPANELITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tc_widget_booking_panel_recent_items, LAYOUT_TCWIDGETBOOKINGPANELRECENTITEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tc_widget_booking_panel_search_item, LAYOUT_TCWIDGETBOOKINGPANELSEARCHITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tc_widget_contact_card, LAYOUT_TCWIDGETCONTACTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tc_widget_contact_info, LAYOUT_TCWIDGETCONTACTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tc_widget_contact_info_address_item, LAYOUT_TCWIDGETCONTACTINFOADDRESSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tc_widget_contact_info_body, LAYOUT_TCWIDGETCONTACTINFOBODY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tc_widget_contact_info_contact_item, LAYOUT_TCWIDGETCONTACTINFOCONTACTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tc_widget_contact_info_header, LAYOUT_TCWIDGETCONTACTINFOHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tc_widget_contact_info_map_item, LAYOUT_TCWIDGETCONTACTINFOMAPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tc_widget_expandable_view, LAYOUT_TCWIDGETEXPANDABLEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tc_widget_flight_details_header_item, LAYOUT_TCWIDGETFLIGHTDETAILSHEADERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tc_widget_flight_details_item, LAYOUT_TCWIDGETFLIGHTDETAILSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tc_widget_flight_details_layover_item, LAYOUT_TCWIDGETFLIGHTDETAILSLAYOVERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tc_widget_flight_details_passenger_header_item, LAYOUT_TCWIDGETFLIGHTDETAILSPASSENGERHEADERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tc_widget_from_booking_panel_item, LAYOUT_TCWIDGETFROMBOOKINGPANELITEM);
    // One entry covers both the default and landscape gallery layouts, since they share an
    // R.layout id; internalGetViewDataBinding2 separates them by tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tc_widget_gallery_view, LAYOUT_TCWIDGETGALLERYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tc_widget_gallery_view_footer, LAYOUT_TCWIDGETGALLERYVIEWFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tc_widget_guests_counter, LAYOUT_TCWIDGETGUESTSCOUNTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tc_widget_guests_filter_add_room, LAYOUT_TCWIDGETGUESTSFILTERADDROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tc_widget_guests_filter_item, LAYOUT_TCWIDGETGUESTSFILTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tc_widget_holiday_planner_filter_item, LAYOUT_TCWIDGETHOLIDAYPLANNERFILTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tc_widget_holiday_planner_list_item, LAYOUT_TCWIDGETHOLIDAYPLANNERLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tc_widget_holiday_planner_local_times_label, LAYOUT_TCWIDGETHOLIDAYPLANNERLOCALTIMESLABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tc_widget_holiday_planner_no_activities, LAYOUT_TCWIDGETHOLIDAYPLANNERNOACTIVITIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tc_widget_no_content, LAYOUT_TCWIDGETNOCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tc_widget_rate_app_feedback_dialog, LAYOUT_TCWIDGETRATEAPPFEEDBACKDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tc_widget_seven_day_footer_item, LAYOUT_TCWIDGETSEVENDAYFOOTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tc_widget_timer, LAYOUT_TCWIDGETTIMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tc_widget_timer_days_and_labels, LAYOUT_TCWIDGETTIMERDAYSANDLABELS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tc_widget_user_onboarding_dot, LAYOUT_TCWIDGETUSERONBOARDINGDOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tc_widget_weatherforecast_current_item, LAYOUT_TCWIDGETWEATHERFORECASTCURRENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tc_widget_weatherforecast_item, LAYOUT_TCWIDGETWEATHERFORECASTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tc_wishlist_empty, LAYOUT_TCWISHLISTEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tc_wishlist_expired_item, LAYOUT_TCWISHLISTEXPIREDITEM);
    // Last of the 143 entries; a new layout needs a put here, a new constant, and a case in the
    // helper whose block matches its id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tc_wishlist_item, LAYOUT_TCWISHLISTITEM);
  }

  /**
   * Builds the binding for internal ids 1 to 50. Each case accepts one or more exact tag strings
   * and constructs the matching binding class with the given component and view; a tag that fits
   * none of a case's strings raises IllegalArgumentException naming both the layout and the tag
   * received. The method is private and only reached from getDataBinder after the tag has been
   * checked to be non-null.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Switches on the internal id rather than the R.layout id, so the case labels are small dense
    // constants that the three helpers can divide between them.
    switch(internalId) {
      // First case of the first block. Every case follows the same pattern: compare the tag,
      // construct on a match, otherwise throw, so no case falls through into the next.
      case  LAYOUT_TCACTIVITYBOOKINGPANELDESTINATION: {
        // equals is called on the string literal, so a tag that is not a String simply compares
        // false and leads to the throw below instead of a ClassCastException. The expected form is
        // "layout/", the layout name and "_0".
        if ("layout/tc_activity_booking_panel_destination_0".equals(tag)) {
          return new TcActivityBookingPanelDestinationBindingImpl(component, view);
        }
        // Reached when the view carries a tag for some other layout or variant, for example a view
        // inflated from a different layout but passed with this layoutId; the call fails with the
        // received tag in the message rather than returning a binding for the wrong view tree.
        throw new IllegalArgumentException("The tag for tc_activity_booking_panel_destination is invalid. Received: " + tag);
      }
      case  LAYOUT_TCACTIVITYBOOKINGPANELDURATION: {
        if ("layout/tc_activity_booking_panel_duration_0".equals(tag)) {
          return new TcActivityBookingPanelDurationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tc_activity_booking_panel_duration is invalid. Received: " + tag);
      }
      case  LAYOUT_TCACTIVITYBOOKINGPANELFROM: {
        if ("layout/tc_activity_booking_panel_from_0".equals(tag)) {
          return new TcActivityBookingPanelFromBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tc_activity_booking_panel_from is invalid. Received: " + tag);
      }
      case  LAYOUT_TCACTIVITYBOOKINGPANELGUESTS: {
        if ("layout/tc_activity_booking_panel_guests_0".equals(tag)) {
          return new TcActivityBookingPanelGuestsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tc_activity_booking_panel_guests is invalid. Received: " + tag);
      }
      case  LAYOUT_TCACTIVITYBOOKINGPANELWHEN: {
        if ("layout/tc_activity_booking_panel_when_0".equals(tag)) {
          return new TcActivityBookingPanelWhenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tc_activity_booking_panel_when is invalid. Received: " + tag);
      }
      case  LAYOUT_TCACTIVITYCLIMATEGUIDE: {
        if ("layout/tc_activity_climate_guide_0".equals(tag)) {
          return new TcActivityClimateGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tc_activity_climate_guide is invalid. Received: " + tag);
      }
      case  LAYOUT_TCACTIVITYFREETEXTSEARCH: {
        if ("layout/tc_activity_free_text_search_0".equals(tag)) {
          return new TcActivityFreeTextSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tc_activity_free_text_search is invalid. Received: " + tag);
      }
      case  LAYOUT_TCACTIVITYHOLIDAYPLANNER: {
        if ("layout/tc_activity_holidayplanner_0".equals(tag)) {
          return new TcActivityHolidayplannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tc_activity_holidayplanner is invalid. Received: " + tag);
      }
      case  LAYOUT_TCACTIVITYRESORTINFORMATION: {
        if ("layout/tc_activity_resort_information_0".equals(tag)) {
          return new TcActivityResortInformationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tc_activity_resort_information is invalid. Received: " + tag);
      }
      case  LAYOUT_TCACTIVITYTRIP: {
        if ("layout/tc_activity_trip_0".equals(tag)) {
          return new TcActivityTripBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tc_activity_trip is invalid. Received: " + tag);
      }
      case  LAYOUT_TCACTIVITYUSERONBOARDING: {
        if ("layout/tc_activity_user_onboarding_0".equals(tag)) {
          return new TcActivityUserOnboardingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tc_activity_user_onboarding is invalid. Received: " + tag);
      }
      case  LAYOUT_TCACTIVITYWEBVIEW: {
        if ("layout/tc_activity_webview_0".equals(tag)) {
          return new TcActivityWebviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tc_activity_webview is invalid. Received: " + tag);
      }
      // Id 13; same single-variant pattern: one accepted tag, one binding class.
      case  LAYOUT_TCBASEDATABINDINGFRAGMENT: {
        if ("layout/tc_base_data_binding_fragment_0".equals(tag)) {
          return new TcBaseDataBindingFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tc_base_data_binding_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_TCBOOKTRIPBOLDCHATLISTITEM: {
        if ("layout/tc_book_trip_boldchat_list_item_0".equals(tag)) {
          return new TcBookTripBoldchatListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tc_book_trip_boldchat_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_TCBOOKTRIPLISTITEM: {
        if ("layout/tc_book_trip_list_item_0".equals(tag)) {
          return new TcBookTripListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tc_book_trip_list_item is invalid. Received: " + tag);
      }
      // Id 16. The tag check is exact and case-sensitive, so "layout/tc_calendar_cell_0" matches
      // but a tag with any other qualifier prefix or suffix falls to the throw.
      case  LAYOUT_TCCALENDARCELL: {
        if ("layout/tc_calendar_cell_0".equals(tag)) {
          return new TcCalendarCellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tc_calendar_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_TCCARDBOOKINGINFO: {
        if ("layout/tc_card_booking_info_0".equals(tag)) {
          return new TcCardBookingInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tc_card_booking_info is invalid. Received: " + tag);
      }
      case  LAYOUT_TCCARDCONTENTBOOKINGCRUISEROUTE: {
        if ("layout/tc_card_content_booking_cruise_route_0".equals(tag)) {
          return new TcCardContentBookingCruiseRouteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tc_card_content_booking_cruise_route is invalid. Received: " + tag);
      }
      case  LAYOUT_TCCARDCONTENTBOOKINGCRUISESHIP: {
        if ("layout/tc_card_content_booking_cruise_ship_0".equals(tag)) {
          return new TcCardContentBookingCruiseShipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tc_card_content_booking_cruise_ship is invalid. Received: " + tag);
      }
      case  LAYOUT_TCCARDCONTENTBOOKINGFLIGHTPASSENGERSEATROW: {
        if ("layout/tc_card_content_booking_flight_passenger_seat_row_0".equals(tag)) {
          return new TcCardContentBookingFlightPassengerSeatRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tc_card_content_booking_flight_passenger_seat_row is invalid. Received: " + tag);
      }
      case  LAYOUT_TCCARDCONTENTBOOKINGHOLIDAYPLANNER: {
        if ("layout/tc_card_content_booking_holiday_planner_0".equals(tag)) {
          return new TcCardContentBookingHolidayPlannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tc_card_content_booking_holiday_planner is invalid. Received: " + tag);
      }
      case  LAYOUT_TCCARDCONTENTBOOKINGHOLIDAYPLANNERUPCOMINGITEM: {
        if ("layout/tc_card_content_booking_holiday_planner_upcoming_item_0".equals(tag)) {
          return new TcCardContentBookingHolidayPlannerUpcomingItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tc_card_content_booking_holiday_planner_upcoming_item is invalid. Received: " + tag);
      }
      case  LAYOUT_TCCARDCONTENTBOOKINGHOTEL: {
        if ("layout/tc_card_content_booking_hotel_0".equals(tag)) {
          return new TcCardContentBookingHotelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tc_card_content_booking_hotel is invalid. Received: " + tag);
      }
      case  LAYOUT_TCCARDCONTENTHOTELROOMKEY: {
        if ("layout/tc_card_content_hotel_room_key_0".equals(tag)) {
          return new TcCardContentHotelRoomKeyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tc_card_content_hotel_room_key is invalid. Received: " + tag);
      }
      case  LAYOUT_TCCARDCONTENTRESORT: {
        if ("layout/tc_card_content_resort_0".equals(tag)) {
          return new TcCardContentResortBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tc_card_content_resort is invalid. Received: " + tag);
      }
      case  LAYOUT_TCCARDFLIGHT: {
        if ("layout/tc_card_flight_0".equals(tag)) {
          return new TcCardFlightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tc_card_flight is invalid. Received: " + tag);
      }
      case  LAYOUT_TCCARDFLIGHTBOOKSEATING: {
        if ("layout/tc_card_flight_book_seating_0".equals(tag)) {
          return new TcCardFlightBookSeatingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tc_card_flight_book_seating is invalid. Received: " + tag);
      }
      // The card header title is the one layout in this helper with several tagged variants, so
      // this case checks four tags before giving up.
      case  LAYOUT_TCCARDHEADERTITLE: {
        // The four tags checked here are distinct strings, so the order of the checks decides
        // nothing about which class wins; exactly one can match. For a view tagged
        // "layout-small/tc_card_header_title_0" the first three checks fail and the fourth builds
        // the Small binding.
        if ("layout-large/tc_card_header_title_0".equals(tag)) {
          return new TcCardHeaderTitleBindingLargeImpl(component, view);
        }
        if ("layout-normal/tc_card_header_title_0".equals(tag)) {
          return new TcCardHeaderTitleBindingNormalImpl(component, view);
        }
        // The unqualified "layout/" variant is checked third; it builds the plain binding class,
        // separate from the Large, Normal and Small ones.
        if ("layout/tc_card_header_title_0".equals(tag)) {
          return new TcCardHeaderTitleBindingImpl(component, view);
        }
        if ("layout-small/tc_card_header_title_0".equals(tag)) {
          return new TcCardHeaderTitleBindingSmallImpl(component, view);
        }
        // Thrown only after all four variant tags have failed to match; the message names the
        // layout but not the variant expected.
        throw new IllegalArgumentException("The tag for tc_card_header_title is invalid. Received: " + tag);
      }
      case  LAYOUT_TCCARDLEGALINFO: {
        if ("layout/tc_card_legal_info_0".equals(tag)) {
          return new TcCardLegalInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tc_card_legal_info is invalid. Received: " + tag);
      }
      case  LAYOUT_TCCARDPAYMENT: {
        if ("layout/tc_card_payment_0".equals(tag)) {
          return new TcCardPaymentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tc_card_payment is invalid. Received: " + tag);
      }
      case  LAYOUT_TCCARDSIMPLEPAYMENT: {
        if ("layout/tc_card_simple_payment_0".equals(tag)) {
          return new TcCardSimplePaymentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tc_card_simple_payment is invalid. Received: " + tag);
      }
      case  LAYOUT_TCCARDWEATHER: {
        if ("layout/tc_card_weather_0".equals(tag)) {
          return new TcCardWeatherBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tc_card_weather is invalid. Received: " + tag);
      }
      case  LAYOUT_TCDATABINDINGTOOLBAR: {
        if ("layout/tc_data_binding_toolbar_0".equals(tag)) {
          return new TcDataBindingToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tc_data_binding_toolbar is invalid. Received: " + tag);
      }
      case  LAYOUT_TCDESTINATIONBOOKINGPANELHEADERITEM: {
        if ("layout/tc_destination_booking_panel_header_item_0".equals(tag)) {
          return new TcDestinationBookingPanelHeaderItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tc_destination_booking_panel_header_item is invalid. Received: " + tag);
      }
      case  LAYOUT_TCDESTINATIONBOOKINGPANELITEM: {
        if ("layout/tc_destination_booking_panel_item_0".equals(tag)) {
          return new TcDestinationBookingPanelItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tc_destination_booking_panel_item is invalid. Received: " + tag);
      }
      case  LAYOUT_TCDETAILSITEM: {
        if ("layout/tc_details_item_0".equals(tag)) {
          return new TcDetailsItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tc_details_item is invalid. Received: " + tag);
      }
      case  LAYOUT_TCDROPDOWNLAYOUTITEM: {
        if ("layout/tc_dropdown_layout_item_0".equals(tag)) {
          return new TcDropdownLayoutItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tc_dropdown_layout_item is invalid. Received: " + tag);
      }
      // Id 38, the edit-profile layout, which the View[] overload of getDataBinder also handles.
      case  LAYOUT_TCEDITPROFILEFRAGMENT: {
        if ("layout/tc_edit_profile_fragment_0".equals(tag)) {
          // Unlike the other cases, this constructor takes a View array, so the single view is
          // wrapped in a one-element array; both getDataBinder overloads thereby build this
          // binding through the same constructor.
          return new TcEditProfileFragmentBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for tc_edit_profile_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_TCFRAGMENTADDBOOKEDTRIP: {
        if ("layout/tc_fragment_add_booked_trip_0".equals(tag)) {
          return new TcFragmentAddBookedTripBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tc_fragment_add_booked_trip is invalid. Received: " + tag);
      }
      case  LAYOUT_TCFRAGMENTBOARDINGPASS: {
        if ("layout/tc_fragment_boarding_pass_0".equals(tag)) {
          return new TcFragmentBoardingPassBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tc_fragment_boarding_pass is invalid. Received: " + tag);
      }
      case  LAYOUT_TCFRAGMENTBOLDCHAT: {
        if ("layout/tc_fragment_bold_chat_0".equals(tag)) {
          return new TcFragmentBoldChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tc_fragment_bold_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_TCFRAGMENTBOOKABLEEXTRAS: {
        if ("layout/tc_fragment_bookable_extras_0".equals(tag)) {
          return new TcFragmentBookableExtrasBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tc_fragment_bookable_extras is invalid. Received: " + tag);
      }
      case  LAYOUT_TCFRAGMENTBOOKINGPANEL: {
        if ("layout/tc_fragment_booking_panel_0".equals(tag)) {
          return new TcFragmentBookingPanelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tc_fragment_booking_panel is invalid. Received: " + tag);
      }
      case  LAYOUT_TCFRAGMENTBOOKINGTAB: {
        if ("layout/tc_fragment_booking_tab_0".equals(tag)) {
          return new TcFragmentBookingTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tc_fragment_booking_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_TCFRAGMENTFEEDBACKSCREEN: {
        if ("layout/tc_fragment_feedback_screen_0".equals(tag)) {
          return new TcFragmentFeedbackScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tc_fragment_feedback_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_TCFRAGMENTFLIGHTDETAILS: {
        if ("layout/tc_fragment_flight_details_0".equals(tag)) {
          return new TcFragmentFlightDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tc_fragment_flight_details is invalid. Received: " + tag);
      }
      case  LAYOUT_TCFRAGMENTFREETEXTSEARCHRESULTS: {
        if ("layout/tc_fragment_free_text_search_results_0".equals(tag)) {
          return new TcFragmentFreeTextSearchResultsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tc_fragment_free_text_search_results is invalid. Received: " + tag);
      }
      case  LAYOUT_TCFRAGMENTHOLIDAYPLANNERSCHEDULE: {
        if ("layout/tc_fragment_holiday_planner_schedule_0".equals(tag)) {
          return new TcFragmentHolidayPlannerScheduleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tc_fragment_holiday_planner_schedule is invalid. Received: " + tag);
      }
      case  LAYOUT_TCFRAGMENTLOGINEMAIL: {
        if ("layout/tc_fragment_login_email_0".equals(tag)) {
          return new TcFragmentLoginEmailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tc_fragment_login_email is invalid. Received: " + tag);
      }
      // Id 50, the last case of this helper; id 51 onward belongs to internalGetViewDataBinding1.
      case  LAYOUT_TCFRAGMENTLOGINSTART: {
        if ("layout/tc_fragment_login_start_0".equals(tag)) {
          return new TcFragmentLoginStartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tc_fragment_login_start is invalid. Received: " + tag);
      }
    }
    // Every id from 1 to 50 has a case above that either returns or throws, so from getDataBinder
    // this line is reached only if the helper is called with an id outside that range; the result
    // is then null, the same as for an unregistered layout.
    return null;
  }

  /**
   * Builds the binding for internal ids 51 to 100, using the same match-or-throw pattern as the
   * first helper. getDataBinder calls it when (id − 1) / 50 equals 1.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Id 51, the first case of this block: (51 − 1) / 50 = 1.
      case  LAYOUT_TCFRAGMENTMYTRIPS: {
        if ("layout/tc_fragment_my_trips_0".equals(tag)) {
          return new TcFragmentMyTripsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tc_fragment_my_trips is invalid. Received: " + tag);
      }
      case  LAYOUT_TCFRAGMENTOPENDOOR: {
        if ("layout/tc_fragment_open_door_0".equals(tag)) {
          return new TcFragmentOpenDoorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tc_fragment_open_door is invalid. Received: " + tag);
      }
      case  LAYOUT_TCFRAGMENTPERSONALIZEDPROMOTIONS: {
        if ("layout/tc_fragment_personalized_promotions_0".equals(tag)) {
          return new TcFragmentPersonalizedPromotionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tc_fragment_personalized_promotions is invalid. Received: " + tag);
      }
      case  LAYOUT_TCFRAGMENTPROFILE: {
        if ("layout/tc_fragment_profile_0".equals(tag)) {
          return new TcFragmentProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tc_fragment_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_TCFRAGMENTQRCODE: {
        if ("layout/tc_fragment_qrcode_0".equals(tag)) {
          return new TcFragmentQrcodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tc_fragment_qrcode is invalid. Received: " + tag);
      }
      case  LAYOUT_TCFRAGMENTREGISTER: {
        if ("layout/tc_fragment_register_0".equals(tag)) {
          return new TcFragmentRegisterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tc_fragment_register is invalid. Received: " + tag);
      }
      case  LAYOUT_TCFRAGMENTRESETPASSWORD: {
        if ("layout/tc_fragment_reset_password_0".equals(tag)) {
          return new TcFragmentResetPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tc_fragment_reset_password is invalid. Received: " + tag);
      }
      case  LAYOUT_TCFRAGMENTRESORTINFORMATIONITEM: {
        if ("layout/tc_fragment_resort_information_item_0".equals(tag)) {
          return new TcFragmentResortInformationItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tc_fragment_resort_information_item is invalid. Received: " + tag);
      }
      case  LAYOUT_TCFRAGMENTSEVENDAYWEATHERFORECAST: {
        if ("layout/tc_fragment_seven_day_weather_forecast_0".equals(tag)) {
          return new TcFragmentSevenDayWeatherForecastBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tc_fragment_seven_day_weather_forecast is invalid. Received: " + tag);
      }
      case  LAYOUT_TCFRAGMENTTABLINKBUTTONS: {
        if ("layout/tc_fragment_tab_link_buttons_0".equals(tag)) {
          return new TcFragmentTabLinkButtonsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tc_fragment_tab_link_buttons is invalid. Received: " + tag);
      }
      case  LAYOUT_TCFRAGMENTTRIPHISTORY: {
        if ("layout/tc_fragment_trip_history_0".equals(tag)) {
          return new TcFragmentTripHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tc_fragment_trip_history is invalid. Received: " + tag);
      }
      // Id 62. A view whose tag is null never gets here, since getDataBinder throws
      // RuntimeException first; a non-null tag that is not this exact string throws
      // IllegalArgumentException below.
      case  LAYOUT_TCFRAGMENTUSERONBOARDINGSLIDE: {
        if ("layout/tc_fragment_user_onboarding_slide_0".equals(tag)) {
          return new TcFragmentUserOnboardingSlideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tc_fragment_user_onboarding_slide is invalid. Received: " + tag);
      }
      case  LAYOUT_TCFRAGMENTWISHLIST: {
        if ("layout/tc_fragment_wishlist_0".equals(tag)) {
          return new TcFragmentWishlistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tc_fragment_wishlist is invalid. Received: " + tag);
      }
      case  LAYOUT_TCICONBARITEM: {
        if ("layout/tc_icon_bar_item_0".equals(tag)) {
          return new TcIconBarItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tc_icon_bar_item is invalid. Received: " + tag);
      }
      // Id 65. Each case is independent, so adding or removing one does not shift any other; what
      // matters is that its id falls within 51 to 100.
      case  LAYOUT_TCINCLUDEADDBOOKEDTRIPSTARTFORM: {
        if ("layout/tc_include_add_booked_trip_start_form_0".equals(tag)) {
          return new TcIncludeAddBookedTripStartFormBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tc_include_add_booked_trip_start_form is invalid. Received: " + tag);
      }
      case  LAYOUT_TCLINKBUTTONSHEADERVIEW: {
        if ("layout/tc_link_buttons_header_view_0".equals(tag)) {
          return new TcLinkButtonsHeaderViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tc_link_buttons_header_view is invalid. Received: " + tag);
      }
      case  LAYOUT_TCMYTRIPSEMPTYNOTLOGGEDIN: {
        if ("layout/tc_my_trips_empty_not_logged_in_0".equals(tag)) {
          return new TcMyTripsEmptyNotLoggedInBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tc_my_trips_empty_not_logged_in is invalid. Received: " + tag);
      }
      case  LAYOUT_TCMYTRIPSHISTORYTRIP: {
        if ("layout/tc_my_trips_history_trip_0".equals(tag)) {
          return new TcMyTripsHistoryTripBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tc_my_trips_history_trip is invalid. Received: " + tag);
      }
      case  LAYOUT_TCMYTRIPSHISTORYTRIPINFO: {
        if ("layout/tc_my_trips_history_trip_info_0".equals(tag)) {
          return new TcMyTripsHistoryTripInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tc_my_trips_history_trip_info is invalid. Received: " + tag);
      }
      case  LAYOUT_TCMYTRIPSICONBAR: {
        if ("layout/tc_my_trips_icon_bar_0".equals(tag)) {
          return new TcMyTripsIconBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tc_my_trips_icon_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_TCMYTRIPSLOGINBUTTONITEM: {
        if ("layout/tc_my_trips_login_button_item_0".equals(tag)) {
          return new TcMyTripsLoginButtonItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tc_my_trips_login_button_item is invalid. Received: " + tag);
      }
      case  LAYOUT_TCMYTRIPSNOUPCOMINGTRIPS: {
        if ("layout/tc_my_trips_no_upcoming_trips_0".equals(tag)) {
          return new TcMyTripsNoUpcomingTripsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tc_my_trips_no_upcoming_trips is invalid. Received: " + tag);
      }
      case  LAYOUT_TCMYTRIPSUPCOMINGTRIP: {
        if ("layout/tc_my_trips_upcoming_trip_0".equals(tag)) {
          return new TcMyTripsUpcomingTripBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tc_my_trips_upcoming_trip is invalid. Received: " + tag);
      }
      case  LAYOUT_TCNOINTERNETMESSAGE: {
        if ("layout/tc_no_internet_message_0".equals(tag)) {
          return new TcNoInternetMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tc_no_internet_message is invalid. Received: " + tag);
      }
      // Id 75: (75 − 1) / 50 = 74 / 50 = 1, which is why getDataBinder routes this layout here.
      case  LAYOUT_TCPERSONALIZEDPROMOTIONADVANCEDPUSHITEM: {
        if ("layout/tc_personalized_promotion_advanced_push_item_0".equals(tag)) {
          return new TcPersonalizedPromotionAdvancedPushItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tc_personalized_promotion_advanced_push_item is invalid. Received: " + tag);
      }
      case  LAYOUT_TCPERSONALIZEDPROMOTIONALERTMESSAGEBOXITEM: {
        if ("layout/tc_personalized_promotion_alert_messagebox_item_0".equals(tag)) {
          return new TcPersonalizedPromotionAlertMessageboxItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tc_personalized_promotion_alert_messagebox_item is invalid. Received: " + tag);
      }
      case  LAYOUT_TCPERSONALIZEDPROMOTIONCUSTOMIMAGEITEM: {
        if ("layout/tc_personalized_promotion_custom_image_item_0".equals(tag)) {
          return new TcPersonalizedPromotionCustomImageItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tc_personalized_promotion_custom_image_item is invalid. Received: " + tag);
      }
      case  LAYOUT_TCPERSONALIZEDPROMOTIONDYNAMICSINGLEPUSHITEM: {
        if ("layout/tc_personalized_promotion_dynamic_single_push_item_0".equals(tag)) {
          return new TcPersonalizedPromotionDynamicSinglePushItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tc_personalized_promotion_dynamic_single_push_item is invalid. Received: " + tag);
      }
      case  LAYOUT_TCPERSONALIZEDPROMOTIONSECTIONHEADER: {
        if ("layout/tc_personalized_promotion_section_header_0".equals(tag)) {
          return new TcPersonalizedPromotionSectionHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tc_personalized_promotion_section_header is invalid. Received: " + tag);
      }
      case  LAYOUT_TCPERSONALIZEDPROMOTIONSIMPLEPUSHITEM: {
        if ("layout/tc_personalized_promotion_simple_push_item_0".equals(tag)) {
          return new TcPersonalizedPromotionSimplePushItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tc_personalized_promotion_simple_push_item is invalid. Received: " + tag);
      }
      // Id 81. The binding class is constructed fresh on every call; nothing is cached, so two
      // calls with the same view produce two binding objects.
      case  LAYOUT_TCPROGRESSBUTTON: {
        if ("layout/tc_progress_button_0".equals(tag)) {
          return new TcProgressButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tc_progress_button is invalid. Received: " + tag);
      }
      case  LAYOUT_TCPROGRESSOVERLAY: {
        if ("layout/tc_progress_overlay_0".equals(tag)) {
          return new TcProgressOverlayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tc_progress_overlay is invalid. Received: " + tag);
      }
      case  LAYOUT_TCRECENTSEARCHESITEM: {
        if ("layout/tc_recent_searches_item_0".equals(tag)) {
          return new TcRecentSearchesItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tc_recent_searches_item is invalid. Received: " + tag);
      }
      case  LAYOUT_TCRESORTCARDTILEITEM: {
        if ("layout/tc_resort_card_tile_item_0".equals(tag)) {
          return new TcResortCardTileItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tc_resort_card_tile_item is invalid. Received: " + tag);
      }
      case  LAYOUT_TCSEARCHARTICLE: {
        if ("layout/tc_search_article_0".equals(tag)) {
          return new TcSearchArticleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tc_search_article is invalid. Received: " + tag);
      }
      case  LAYOUT_TCSEARCHCATEGORYHEADER: {
        if ("layout/tc_search_category_header_0".equals(tag)) {
          return new TcSearchCategoryHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tc_search_category_header is invalid. Received: " + tag);
      }
      case  LAYOUT_TCSEARCHFAQ: {
        if ("layout/tc_search_faq_0".equals(tag)) {
          return new TcSearchFaqBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tc_search_faq is invalid. Received: " + tag);
      }
      case  LAYOUT_TCSEARCHHOTEL: {
        if ("layout/tc_search_hotel_0".equals(tag)) {
          return new TcSearchHotelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tc_search_hotel is invalid. Received: " + tag);
      }
      case  LAYOUT_TCSEARCHNOINTERNET: {
        if ("layout/tc_search_no_internet_0".equals(tag)) {
          return new TcSearchNoInternetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tc_search_no_internet is invalid. Received: " + tag);
      }
      case  LAYOUT_TCSEARCHNORESULTS: {
        if ("layout/tc_search_no_results_0".equals(tag)) {
          return new TcSearchNoResultsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tc_search_no_results is invalid. Received: " + tag);
      }
      case  LAYOUT_TCSEARCHRESORTITEM: {
        if ("layout/tc_search_resort_item_0".equals(tag)) {
          return new TcSearchResortItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tc_search_resort_item is invalid. Received: " + tag);
      }
      case  LAYOUT_TCSEARCHSHOWMORELINK: {
        if ("layout/tc_search_show_more_link_0".equals(tag)) {
          return new TcSearchShowMoreLinkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tc_search_show_more_link is invalid. Received: " + tag);
      }
      case  LAYOUT_TCSEARCHSIMPLEFAQ: {
        if ("layout/tc_search_simple_faq_0".equals(tag)) {
          return new TcSearchSimpleFaqBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tc_search_simple_faq is invalid. Received: " + tag);
      }
      case  LAYOUT_TCSEARCHSIMPLEIMAGETITLE: {
        if ("layout/tc_search_simple_image_title_0".equals(tag)) {
          return new TcSearchSimpleImageTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tc_search_simple_image_title is invalid. Received: " + tag);
      }
      case  LAYOUT_TCSEVENDAYWEATHERFORECASTITEM: {
        if ("layout/tc_seven_day_weather_forecast_item_0".equals(tag)) {
          return new TcSevenDayWeatherForecastItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tc_seven_day_weather_forecast_item is invalid. Received: " + tag);
      }
      case  LAYOUT_TCSINGLERADIOBUTTONLAYOUTITEM: {
        if ("layout/tc_single_radiobutton_layout_item_0".equals(tag)) {
          return new TcSingleRadiobuttonLayoutItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tc_single_radiobutton_layout_item is invalid. Received: " + tag);
      }
      case  LAYOUT_TCTEXTINPUTLAYOUTITEM: {
        if ("layout/tc_text_input_layout_item_0".equals(tag)) {
          return new TcTextInputLayoutItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tc_text_input_layout_item is invalid. Received: " + tag);
      }
      case  LAYOUT_TCTOOLBARFREETEXTSEARCH: {
        if ("layout/tc_toolbar_free_text_search_0".equals(tag)) {
          return new TcToolbarFreeTextSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tc_toolbar_free_text_search is invalid. Received: " + tag);
      }
      case  LAYOUT_TCTOOLBARWEB: {
        if ("layout/tc_toolbar_web_0".equals(tag)) {
          return new TcToolbarWebBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tc_toolbar_web is invalid. Received: " + tag);
      }
      // Id 100, the last case of this block: (100 − 1) / 50 = 1.
      case  LAYOUT_TCWIDGETALERTBAR: {
        if ("layout/tc_widget_alert_bar_0".equals(tag)) {
          return new TcWidgetAlertBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tc_widget_alert_bar is invalid. Received: " + tag);
      }
    }
    // Every id from 51 to 100 has a case above, so this null is returned only for an id outside
    // that range.
    return null;
  }

  /**
   * Builds the binding for internal ids 101 to 143, the last and smallest block with 43 cases;
   * getDataBinder calls it when (id − 1) / 50 equals 2. Two cases here accept both a default and a
   * landscape tag.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Id 101, the first case of this block: (101 − 1) / 50 = 2.
      case  LAYOUT_TCWIDGETBOARDINGPASSDELIVERY: {
        if ("layout/tc_widget_boardingpass_delivery_0".equals(tag)) {
          return new TcWidgetBoardingpassDeliveryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tc_widget_boardingpass_delivery is invalid. Received: " + tag);
      }
      case  LAYOUT_TCWIDGETBOOKINGCRUISEROUTEITINERARY: {
        if ("layout/tc_widget_booking_cruise_route_itinerary_0".equals(tag)) {
          return new TcWidgetBookingCruiseRouteItineraryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tc_widget_booking_cruise_route_itinerary is invalid. Received: " + tag);
      }
      case  LAYOUT_TCWIDGETBOOKINGFLIGHTCHECKIN: {
        if ("layout/tc_widget_booking_flight_check_in_0".equals(tag)) {
          return new TcWidgetBookingFlightCheckInBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tc_widget_booking_flight_check_in is invalid. Received: " + tag);
      }
      case  LAYOUT_TCWIDGETBOOKINGFLIGHTINFO: {
        if ("layout/tc_widget_booking_flight_info_0".equals(tag)) {
          return new TcWidgetBookingFlightInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tc_widget_booking_flight_info is invalid. Received: " + tag);
      }
      case  LAYOUT_TCWIDGETBOOKINGFLIGHTSEATINGVIEW: {
        if ("layout/tc_widget_booking_flight_seating_view_0".equals(tag)) {
          return new TcWidgetBookingFlightSeatingViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tc_widget_booking_flight_seating_view is invalid. Received: " + tag);
      }
      case  LAYOUT_TCWIDGETBOOKINGPANELDURATIONITEM: {
        if ("layout/tc_widget_booking_panel_duration_item_0".equals(tag)) {
          return new TcWidgetBookingPanelDurationItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tc_widget_booking_panel_duration_item is invalid. Received: " + tag);
      }
      case  LAYOUT_TCWIDGETBOOKINGPANELHEADERITEM: {
        if ("layout/tc_widget_booking_panel_header_item_0".equals(tag)) {
          return new TcWidgetBookingPanelHeaderItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tc_widget_booking_panel_header_item is invalid. Received: " + tag);
      }
      case  LAYOUT_TCWIDGETBOOKINGPANELITEM: {
        if ("layout/tc_widget_booking_panel_item_0".equals(tag)) {
          return new TcWidgetBookingPanelItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tc_widget_booking_panel_item is invalid. Received: " + tag);
      }
      case  LAYOUT_TCWIDGETBOOKINGPANELRECENTITEMS: {
        if ("layout/tc_widget_booking_panel_recent_items_0".equals(tag)) {
          return new TcWidgetBookingPanelRecentItemsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tc_widget_booking_panel_recent_items is invalid. Received: " + tag);
      }
      case  LAYOUT_TCWIDGETBOOKINGPANELSEARCHITEM: {
        if ("layout/tc_widget_booking_panel_search_item_0".equals(tag)) {
          return new TcWidgetBookingPanelSearchItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tc_widget_booking_panel_search_item is invalid. Received: " + tag);
      }
      case  LAYOUT_TCWIDGETCONTACTCARD: {
        if ("layout/tc_widget_contact_card_0".equals(tag)) {
          return new TcWidgetContactCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tc_widget_contact_card is invalid. Received: " + tag);
      }
      // Id 112. Tag and class name differ only by suffix pattern from the neighbouring
      // contact-info cases, so a view tagged for the address, body or header item layouts throws
      // here rather than being bound as the container.
      case  LAYOUT_TCWIDGETCONTACTINFO: {
        if ("layout/tc_widget_contact_info_0".equals(tag)) {
          return new TcWidgetContactInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tc_widget_contact_info is invalid. Received: " + tag);
      }
      case  LAYOUT_TCWIDGETCONTACTINFOADDRESSITEM: {
        if ("layout/tc_widget_contact_info_address_item_0".equals(tag)) {
          return new TcWidgetContactInfoAddressItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tc_widget_contact_info_address_item is invalid. Received: " + tag);
      }
      case  LAYOUT_TCWIDGETCONTACTINFOBODY: {
        if ("layout/tc_widget_contact_info_body_0".equals(tag)) {
          return new TcWidgetContactInfoBodyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tc_widget_contact_info_body is invalid. Received: " + tag);
      }
      case  LAYOUT_TCWIDGETCONTACTINFOCONTACTITEM: {
        if ("layout/tc_widget_contact_info_contact_item_0".equals(tag)) {
          return new TcWidgetContactInfoContactItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tc_widget_contact_info_contact_item is invalid. Received: " + tag);
      }
      case  LAYOUT_TCWIDGETCONTACTINFOHEADER: {
        if ("layout/tc_widget_contact_info_header_0".equals(tag)) {
          return new TcWidgetContactInfoHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tc_widget_contact_info_header is invalid. Received: " + tag);
      }
      case  LAYOUT_TCWIDGETCONTACTINFOMAPITEM: {
        if ("layout/tc_widget_contact_info_map_item_0".equals(tag)) {
          return new TcWidgetContactInfoMapItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tc_widget_contact_info_map_item is invalid. Received: " + tag);
      }
      case  LAYOUT_TCWIDGETEXPANDABLEVIEW: {
        if ("layout/tc_widget_expandable_view_0".equals(tag)) {
          return new TcWidgetExpandableViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tc_widget_expandable_view is invalid. Received: " + tag);
      }
      case  LAYOUT_TCWIDGETFLIGHTDETAILSHEADERITEM: {
        if ("layout/tc_widget_flight_details_header_item_0".equals(tag)) {
          return new TcWidgetFlightDetailsHeaderItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tc_widget_flight_details_header_item is invalid. Received: " + tag);
      }
      case  LAYOUT_TCWIDGETFLIGHTDETAILSITEM: {
        if ("layout/tc_widget_flight_details_item_0".equals(tag)) {
          return new TcWidgetFlightDetailsItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tc_widget_flight_details_item is invalid. Received: " + tag);
      }
      case  LAYOUT_TCWIDGETFLIGHTDETAILSLAYOVERITEM: {
        if ("layout/tc_widget_flight_details_layover_item_0".equals(tag)) {
          return new TcWidgetFlightDetailsLayoverItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tc_widget_flight_details_layover_item is invalid. Received: " + tag);
      }
      case  LAYOUT_TCWIDGETFLIGHTDETAILSPASSENGERHEADERITEM: {
        if ("layout/tc_widget_flight_details_passenger_header_item_0".equals(tag)) {
          return new TcWidgetFlightDetailsPassengerHeaderItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tc_widget_flight_details_passenger_header_item is invalid. Received: " + tag);
      }
      case  LAYOUT_TCWIDGETFROMBOOKINGPANELITEM: {
        if ("layout/tc_widget_from_booking_panel_item_0".equals(tag)) {
          return new TcWidgetFromBookingPanelItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tc_widget_from_booking_panel_item is invalid. Received: " + tag);
      }
      // The gallery view is built by one of two classes depending on orientation; the tag carries
      // the "layout-land/" prefix for the landscape variant.
      case  LAYOUT_TCWIDGETGALLERYVIEW: {
        // The default tag is checked first and the landscape one second; since the strings differ,
        // either order yields the same result.
        if ("layout/tc_widget_gallery_view_0".equals(tag)) {
          return new TcWidgetGalleryViewBindingImpl(component, view);
        }
        // A view tagged "layout-land/tc_widget_gallery_view_0" fails the default check above and
        // gets the Land binding class here.
        if ("layout-land/tc_widget_gallery_view_0".equals(tag)) {
          return new TcWidgetGalleryViewBindingLandImpl(component, view);
        }
        // Thrown when the tag is neither the default nor the landscape form, for instance a
        // size-qualified variant that this case does not list.
        throw new IllegalArgumentException("The tag for tc_widget_gallery_view is invalid. Received: " + tag);
      }
      // Same two-variant pattern as the gallery view, for its footer: default tag first, landscape
      // tag second.
      case  LAYOUT_TCWIDGETGALLERYVIEWFOOTER: {
        if ("layout/tc_widget_gallery_view_footer_0".equals(tag)) {
          return new TcWidgetGalleryViewFooterBindingImpl(component, view);
        }
        // Builds the Land footer binding; its tag shares the layout name with the default one and
        // differs only in the "layout-land/" prefix.
        if ("layout-land/tc_widget_gallery_view_footer_0".equals(tag)) {
          return new TcWidgetGalleryViewFooterBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tc_widget_gallery_view_footer is invalid. Received: " + tag);
      }
      case  LAYOUT_TCWIDGETGUESTSCOUNTER: {
        if ("layout/tc_widget_guests_counter_0".equals(tag)) {
          return new TcWidgetGuestsCounterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tc_widget_guests_counter is invalid. Received: " + tag);
      }
      case  LAYOUT_TCWIDGETGUESTSFILTERADDROOM: {
        if ("layout/tc_widget_guests_filter_add_room_0".equals(tag)) {
          return new TcWidgetGuestsFilterAddRoomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tc_widget_guests_filter_add_room is invalid. Received: " + tag);
      }
      case  LAYOUT_TCWIDGETGUESTSFILTERITEM: {
        if ("layout/tc_widget_guests_filter_item_0".equals(tag)) {
          return new TcWidgetGuestsFilterItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tc_widget_guests_filter_item is invalid. Received: " + tag);
      }
      case  LAYOUT_TCWIDGETHOLIDAYPLANNERFILTERITEM: {
        if ("layout/tc_widget_holiday_planner_filter_item_0".equals(tag)) {
          return new TcWidgetHolidayPlannerFilterItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tc_widget_holiday_planner_filter_item is invalid. Received: " + tag);
      }
      case  LAYOUT_TCWIDGETHOLIDAYPLANNERLISTITEM: {
        if ("layout/tc_widget_holiday_planner_list_item_0".equals(tag)) {
          return new TcWidgetHolidayPlannerListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tc_widget_holiday_planner_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_TCWIDGETHOLIDAYPLANNERLOCALTIMESLABEL: {
        if ("layout/tc_widget_holiday_planner_local_times_label_0".equals(tag)) {
          return new TcWidgetHolidayPlannerLocalTimesLabelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tc_widget_holiday_planner_local_times_label is invalid. Received: " + tag);
      }
      case  LAYOUT_TCWIDGETHOLIDAYPLANNERNOACTIVITIES: {
        if ("layout/tc_widget_holiday_planner_no_activities_0".equals(tag)) {
          return new TcWidgetHolidayPlannerNoActivitiesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tc_widget_holiday_planner_no_activities is invalid. Received: " + tag);
      }
      case  LAYOUT_TCWIDGETNOCONTENT: {
        if ("layout/tc_widget_no_content_0".equals(tag)) {
          return new TcWidgetNoContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tc_widget_no_content is invalid. Received: " + tag);
      }
      case  LAYOUT_TCWIDGETRATEAPPFEEDBACKDIALOG: {
        if ("layout/tc_widget_rate_app_feedback_dialog_0".equals(tag)) {
          return new TcWidgetRateAppFeedbackDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tc_widget_rate_app_feedback_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_TCWIDGETSEVENDAYFOOTERITEM: {
        if ("layout/tc_widget_seven_day_footer_item_0".equals(tag)) {
          return new TcWidgetSevenDayFooterItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tc_widget_seven_day_footer_item is invalid. Received: " + tag);
      }
      // Id 136. The timer and the timer days-and-labels layouts have separate ids and tags, so
      // each builds only its own binding class.
      case  LAYOUT_TCWIDGETTIMER: {
        if ("layout/tc_widget_timer_0".equals(tag)) {
          return new TcWidgetTimerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tc_widget_timer is invalid. Received: " + tag);
      }
      case  LAYOUT_TCWIDGETTIMERDAYSANDLABELS: {
        if ("layout/tc_widget_timer_days_and_labels_0".equals(tag)) {
          return new TcWidgetTimerDaysAndLabelsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tc_widget_timer_days_and_labels is invalid. Received: " + tag);
      }
      case  LAYOUT_TCWIDGETUSERONBOARDINGDOT: {
        if ("layout/tc_widget_user_onboarding_dot_0".equals(tag)) {
          return new TcWidgetUserOnboardingDotBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tc_widget_user_onboarding_dot is invalid. Received: " + tag);
      }
      case  LAYOUT_TCWIDGETWEATHERFORECASTCURRENTITEM: {
        if ("layout/tc_widget_weatherforecast_current_item_0".equals(tag)) {
          return new TcWidgetWeatherforecastCurrentItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tc_widget_weatherforecast_current_item is invalid. Received: " + tag);
      }
      case  LAYOUT_TCWIDGETWEATHERFORECASTITEM: {
        if ("layout/tc_widget_weatherforecast_item_0".equals(tag)) {
          return new TcWidgetWeatherforecastItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tc_widget_weatherforecast_item is invalid. Received: " + tag);
      }
      case  LAYOUT_TCWISHLISTEMPTY: {
        if ("layout/tc_wishlist_empty_0".equals(tag)) {
          return new TcWishlistEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tc_wishlist_empty is invalid. Received: " + tag);
      }
      case  LAYOUT_TCWISHLISTEXPIREDITEM: {
        if ("layout/tc_wishlist_expired_item_0".equals(tag)) {
          return new TcWishlistExpiredItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tc_wishlist_expired_item is invalid. Received: " + tag);
      }
      // Id 143, the highest internal id and the last case: (143 − 1) / 50 = 2.
      case  LAYOUT_TCWISHLISTITEM: {
        if ("layout/tc_wishlist_item_0".equals(tag)) {
          return new TcWishlistItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tc_wishlist_item is invalid. Received: " + tag);
      }
    }
    // Every id from 101 to 143 has a case above, so null is returned here only for an id outside
    // that range.
    return null;
  }

  /**
   * Translates the caller's R.layout id to an internal id, rejects unregistered layouts with null,
   * requires a non-null tag on the view, then picks the helper by block. Worked example: internal
   * id 75 gives (75 − 1) / 50 = 1 and goes to internalGetViewDataBinding1; internal id 101 gives
   * 100 / 50 = 2 and goes to internalGetViewDataBinding2.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // get returns 0 for any R.layout id not put in the static block, which is why internal ids
    // start at 1.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Layouts this mapper does not know are left to other mappers: the method returns null without
    // touching the view or its tag.
    if(localizedLayoutId > 0) {
      // The view is only dereferenced for registered layouts; a null view with a registered
      // layoutId throws NullPointerException here.
      final Object tag = view.getTag();
      // The tag is what decides the binding class, so a registered layout whose root view has no
      // tag cannot be bound and the call fails at once.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // the lookup is split into blocks of 50 layouts each
      int index = (localizedLayoutId - 1) / 50;
      // With internal ids running from 1 to 143 the index can only be 0, 1 or 2; each helper
      // covers exactly one block of 50 ids, with the last block holding 43.
      switch(index) {
        case 0 : {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1 : {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        case 2 : {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for unregistered layouts, and also if the index fell outside 0 to 2, which the
    // current id range rules out.
    return null;
  }

  /**
   * Binds a layout whose views arrive as an array, using the tag of the first view only; the other
   * views are handed to the constructor without being inspected. Only the edit-profile layout is
   * handled; any other registered layout falls through the switch and returns null, as does an
   * unregistered one.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup, so views[0] below is always in bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first element's tag is checked; a null first element throws NullPointerException
      // here, while null later elements are passed on unchecked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Switches on the internal id directly, without the block arithmetic, since this overload
      // has a single case.
      switch(localizedLayoutId) {
        case  LAYOUT_TCEDITPROFILEFRAGMENT: {
          if ("layout/tc_edit_profile_fragment_0".equals(tag)) {
            // The whole array, not just its first view, goes to the constructor, the same one the
            // single-view overload reaches by wrapping its view.
            return new TcEditProfileFragmentBindingImpl(component, views);
          }
          // Thrown when the first view's tag is not the single accepted edit-profile tag.
          throw new IllegalArgumentException("The tag for tc_edit_profile_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Returned for unregistered layouts and for every registered layout other than edit profile.
    return null;
  }

  /**
   * Maps a tag string back to its R.layout id, the reverse of the tag checks in the helpers.
   * Several tags can map to the same id: the four card-header variants share one, as do the two
   * gallery and the two gallery-footer variants.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching InnerLayoutIdLookup, so that nested class and its
    // table are not initialized by a null lookup.
    if (tag == null) {
      return 0;
    }
    // The first access to sKeys initializes InnerLayoutIdLookup and fills its map; later calls
    // only read it. For "layout-land/tc_widget_gallery_view_0" the result equals the one for
    // "layout/tc_widget_gallery_view_0".
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unknown tags give null from the map and are returned as 0, the same "none" value the null
    // check above uses.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a numeric id into its property name through InnerBrLookup. Ids 0 to 202 are known: 0
   * gives "_all" and 79 gives "viewModel". Any other id, such as 203 or a negative number, gives
   * null, since SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call initializes InnerBrLookup and fills its table; later calls only read it.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list holding one new mapper instance on every call; this class keeps no
   * reference to either. The list's capacity of 1 matches its single entry.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The mapper from androidx's base adapters module is the one dependency listed, so layouts it
    // knows about are answered by it and not by this class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Kept in a nested class so its table is built on first use rather than when
   * DataBinderMapperImpl itself is initialized; the JVM runs this static block once, when sKeys is
   * first read.
   */
  private static class InnerBrLookup {
    /**
     * Keys are numeric ids and values property names. The capacity of 204 is only an initial size;
     * 203 entries, keys 0 to 202, are stored.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(204);

    static {
      // Id 0 maps to "_all" rather than to a property name.
      sKeys.put(0, "_all");
      sKeys.put(1, "flexibleLabel");
      sKeys.put(2, "noInternetMessageVisibility");
      sKeys.put(3, "resetButtonViewModel");
      sKeys.put(4, "snapHelper");
      sKeys.put(5, "removeButtonVisibility");
      sKeys.put(6, "rightActionButtonDrawable");
      sKeys.put(7, "bookSeatsInfoText");
      sKeys.put(8, "optInTextColor");
      sKeys.put(9, "deleteVisibility");
      sKeys.put(10, "searchButtonEnabled");
      sKeys.put(11, "dayCounterLabelVisible");
      sKeys.put(12, "cancelableView");
      sKeys.put(13, "dayCounterLabel");
      sKeys.put(14, "pageChangeListener");
      // Id 15 "headerTitleVisible" and id 19 "headerSubtitleVisibility" follow different suffix
      // styles; names are matched exactly, so each keeps its own id.
      sKeys.put(15, "headerTitleVisible");
      sKeys.put(16, "profileImageUrl");
      // Id 17 "progressOverlayVisible" and id 157 "progressOverlayVisibility" are separate names
      // with separate ids; a lookup returns whichever was registered for the given number.
      sKeys.put(17, "progressOverlayVisible");
      sKeys.put(18, "buttonText");
      sKeys.put(19, "headerSubtitleVisibility");
      sKeys.put(20, "hintTypeface");
      sKeys.put(21, "adapter");
      sKeys.put(22, "editButtonAccessoryIconColor");
      sKeys.put(23, "viewAddRoomModel");
      sKeys.put(24, "spinnerVisibility");
      sKeys.put(25, "imageLoader");
      sKeys.put(26, "hasKeyLargeLayoutVisibility");
      sKeys.put(27, "headerSubtitle");
      sKeys.put(28, "termsAndConditionVisibility");
      sKeys.put(29, "helperMessage");
      sKeys.put(30, "lastUpdatedSubtitle");
      sKeys.put(31, "flexible");
      sKeys.put(32, "headerTitle");
      sKeys.put(33, "offlineString");
      sKeys.put(34, "imeOptions");
      sKeys.put(35, "imageLink");
      sKeys.put(36, "offline");
      sKeys.put(37, "rightActionButtonLabel");
      sKeys.put(38, "contactDestinationCardVisible");
      sKeys.put(39, "tabsVisibility");
      sKeys.put(40, "getKeySubtitleText");
      sKeys.put(41, "daysCounter");
      sKeys.put(42, "email");
      sKeys.put(43, "mainButtonVisibility");
      sKeys.put(44, "datePickerViewModel");
      sKeys.put(45, "cardViewModel");
      sKeys.put(46, "signUpLayoutVisibility");
      sKeys.put(47, "leftActionButtonLabel");
      sKeys.put(48, "editButtonIconColor");
      sKeys.put(49, "manageCheckInVisibility");
      // Id 50 "progress" is distinct from id 65 "progressVisibility" and id 133 "progressVisible";
      // the three names map to three ids.
      sKeys.put(50, "progress");
      sKeys.put(51, "termsAndConditionsCheckBoxVisibility");
      sKeys.put(52, "galleryText");
      sKeys.put(53, "currentPage");
      sKeys.put(54, "infoTitle");
      sKeys.put(55, "rightActionButtonShown");
      sKeys.put(56, "offlineMessage");
      sKeys.put(57, "onQueryTextListener");
      sKeys.put(58, "facebookBtnVisibility");
      sKeys.put(59, "hotelLogoVisibility");
      sKeys.put(60, "buttonTextStyle");
      sKeys.put(61, "startIndex");
      sKeys.put(62, "view");
      sKeys.put(63, "contactSupportCardViewModel");
      sKeys.put(64, "privacyPolicyText");
      sKeys.put(65, "progressVisibility");
      sKeys.put(66, "contactCardTitle");
      sKeys.put(67, "daySelectionListener");
      sKeys.put(68, "chooseEnabled");
      sKeys.put(69, "progressButtonViewModel");
      sKeys.put(70, "visibility");
      sKeys.put(71, "constraintResId");
      sKeys.put(72, "dayCounterVisible");
      sKeys.put(73, "anonymousFeedbackVisibility");
      sKeys.put(74, "phoneNumber");
      sKeys.put(75, "toolbarTitle");
      sKeys.put(76, "newsletterEnabled");
      sKeys.put(77, "weekDays");
      sKeys.put(78, "hint");
      // Id 79 "viewModel" is one of several view-model names here; "cardViewModel",
      // "baseViewModel" and "cellViewModel" each have their own ids.
      sKeys.put(79, "viewModel");
      sKeys.put(80, "lastUpdatedTitle");
      sKeys.put(81, "feedbackEnabled");
      sKeys.put(82, "noConnectionBarText");
      sKeys.put(83, "rotating");
      sKeys.put(84, "contactCardsVisibility");
      sKeys.put(85, "webChromeClient");
      sKeys.put(86, "itemLabels");
      sKeys.put(87, "drawableClickListener");
      sKeys.put(88, "getKeyIconVisibility");
      sKeys.put(89, "contactDestinationInfo");
      sKeys.put(90, "title");
      sKeys.put(91, "offlineVisibility");
      sKeys.put(92, "childrenSectionVisibility");
      sKeys.put(93, "bookButtonText");
      sKeys.put(94, "passwordToggleTint");
      sKeys.put(95, "expanded");
      sKeys.put(96, "emailSwitchChecked");
      sKeys.put(97, "imageUrl");
      sKeys.put(98, "webViewClient");
      sKeys.put(99, "childAges");
      sKeys.put(100, "swipeToRefreshEnabled");
      sKeys.put(101, "fullName");
      sKeys.put(102, "toolBarViewModel");
      sKeys.put(103, "message");
      // Ids 102 "toolBarViewModel" and 104 "toolbarViewModel" differ only in the case of one
      // letter; they are separate keys with separate names, so convertBrIdToString returns the
      // exact spelling for each.
      sKeys.put(104, "toolbarViewModel");
      sKeys.put(105, "arrowIcon");
      sKeys.put(106, "lastUpdatedDate");
      sKeys.put(107, "layoutManager");
      sKeys.put(108, "plusTintColor");
      sKeys.put(109, "swipeRefreshing");
      sKeys.put(110, "minusTintColor");
      sKeys.put(111, "container");
      sKeys.put(112, "loginBtnEnabled");
      sKeys.put(113, "scrollDirection");
      sKeys.put(114, "deleteProgress");
      sKeys.put(115, "expandIndicatorIconRotation");
      sKeys.put(116, "onEditorActionListener");
      sKeys.put(117, "mainImageChecked");
      sKeys.put(118, "context");
      sKeys.put(119, "menuId");
      sKeys.put(120, "text");
      sKeys.put(121, "decoration");
      sKeys.put(122, "okButtonViewModel");
      sKeys.put(123, "queryHint");
      sKeys.put(124, "galleryButtonVisibility");
      // Id 125 "loading" and id 126 "isLoading" are distinct entries; the two names map to two
      // adjacent ids.
      sKeys.put(125, "loading");
      sKeys.put(126, "isLoading");
      sKeys.put(127, "getKeyTitleText");
      sKeys.put(128, "offlineText");
      sKeys.put(129, "acceptedTermsAndConditions");
      sKeys.put(130, "actualCount");
      sKeys.put(131, "setupPosition");
      sKeys.put(132, "noContentViewModel");
      sKeys.put(133, "progressVisible");
      sKeys.put(134, "doneButtonTitle");
      sKeys.put(135, "leftActionButtonDrawable");
      sKeys.put(136, "enabled");
      sKeys.put(137, "exploreDestinationText");
      sKeys.put(138, "dateOfBirthString");
      sKeys.put(139, "buttonEnabled");
      sKeys.put(140, "alertBarViewModel");
      sKeys.put(141, "emptyResultVisibility");
      sKeys.put(142, "listeners");
      sKeys.put(143, "getKeyIconColor");
      sKeys.put(144, "airportSelected");
      sKeys.put(145, "getKeySubtitleVisibility");
      sKeys.put(146, "pastTripText");
      sKeys.put(147, "baseViewModel");
      sKeys.put(148, "feedbackText");
      sKeys.put(149, "destinationsVisibility");
      sKeys.put(150, "getKeyIconDrawable");
      sKeys.put(151, "hasKeySmallLayoutVisibility");
      sKeys.put(152, "getKeyTitleVisibility");
      sKeys.put(153, "drawableRight");
      sKeys.put(154, "privacyPolicyVisible");
      sKeys.put(155, "imageVisibility");
      sKeys.put(156, "getKeyLayoutVisibility");
      sKeys.put(157, "progressOverlayVisibility");
      sKeys.put(158, "rightActionButtonEnabled");
      sKeys.put(159, "monthLabel");
      sKeys.put(160, "passwordToggleVisible");
      sKeys.put(161, "shown");
      sKeys.put(162, "backgroundColorRes");
      sKeys.put(163, "checked");
      sKeys.put(164, "editEnabled");
      sKeys.put(165, "helperMessageStyle");
      sKeys.put(166, "contactCardViewModels");
      sKeys.put(167, "isPastTrip");
      sKeys.put(168, "selected");
      sKeys.put(169, "visible");
      sKeys.put(170, "chooseLabel");
      sKeys.put(171, "cellViewModel");
      sKeys.put(172, "animateCreateMemberForm");
      sKeys.put(173, "filterText");
      sKeys.put(174, "mainImageSelectable");
      sKeys.put(175, "refreshIconVisible");
      sKeys.put(176, "selectedAirportsText");
      sKeys.put(177, "successViewShown");
      sKeys.put(178, "hintStyle");
      sKeys.put(179, "privacyPolicyVisibility");
      sKeys.put(180, "dotResource");
      sKeys.put(181, "drawablePadding");
      sKeys.put(182, "checkboxLabel");
      sKeys.put(183, "btnContentDescription");
      sKeys.put(184, "imageLabelVisibility");
      sKeys.put(185, "contactSupportCardVisible");
      sKeys.put(186, "sentButtonViewModel");
      sKeys.put(187, "pagerAdapter");
      sKeys.put(188, "registerBtnEnabled");
      sKeys.put(189, "pageIndicator");
      sKeys.put(190, "titleClickable");
      sKeys.put(191, "lastUpdatedRefreshIconVisibility");
      sKeys.put(192, "leftActionButtonEnabled");
      sKeys.put(193, "enabledUserInteraction");
      sKeys.put(194, "leftActionButtonShown");
      sKeys.put(195, "collapsingTitleTextFont");
      sKeys.put(196, "refreshing");
      sKeys.put(197, "passwordToggleDrawable");
      sKeys.put(198, "iconColor");
      sKeys.put(199, "online");
      sKeys.put(200, "searchButtonTitle");
      sKeys.put(201, "smallButtonVisibility");
      // Id 202 is the highest key; convertBrIdToString returns null for anything above it.
      sKeys.put(202, "lastUpdatedVisibility");
    }
  }

  /**
   * Kept in a nested class so the map is built only when getLayoutId first looks up a non-null
   * tag. Keys are tag strings exactly as the helpers compare them; values are R.layout ids.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The capacity of 148 matches the number of entries: 143 layouts, plus three extra card-header
     * tags and two extra landscape tags for layouts that have more than one variant.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(148);

    static {
      // Each key matches the tag literal that the corresponding helper case compares, so a tag
      // that getLayoutId resolves to an R.layout id is one that getDataBinder accepts for that
      // same id.
      sKeys.put("layout/tc_activity_booking_panel_destination_0", se.ixtalin.capp.R.layout.tc_activity_booking_panel_destination);
      sKeys.put("layout/tc_activity_booking_panel_duration_0", se.ixtalin.capp.R.layout.tc_activity_booking_panel_duration);
      sKeys.put("layout/tc_activity_booking_panel_from_0", se.ixtalin.capp.R.layout.tc_activity_booking_panel_from);
      sKeys.put("layout/tc_activity_booking_panel_guests_0", se.ixtalin.capp.R.layout.tc_activity_booking_panel_guests);
      sKeys.put("layout/tc_activity_booking_panel_when_0", se.ixtalin.capp.R.layout.tc_activity_booking_panel_when);
      sKeys.put("layout/tc_activity_climate_guide_0", se.ixtalin.capp.R.layout.tc_activity_climate_guide);
      sKeys.put("layout/tc_activity_free_text_search_0", se.ixtalin.capp.R.layout.tc_activity_free_text_search);
      sKeys.put("layout/tc_activity_holidayplanner_0", se.ixtalin.capp.R.layout.tc_activity_holidayplanner);
      sKeys.put("layout/tc_activity_resort_information_0", se.ixtalin.capp.R.layout.tc_activity_resort_information);
      sKeys.put("layout/tc_activity_trip_0", se.ixtalin.capp.R.layout.tc_activity_trip);
      sKeys.put("layout/tc_activity_user_onboarding_0", se.ixtalin.capp.R.layout.tc_activity_user_onboarding);
      sKeys.put("layout/tc_activity_webview_0", se.ixtalin.capp.R.layout.tc_activity_webview);
      sKeys.put("layout/tc_base_data_binding_fragment_0", se.ixtalin.capp.R.layout.tc_base_data_binding_fragment);
      sKeys.put("layout/tc_book_trip_boldchat_list_item_0", se.ixtalin.capp.R.layout.tc_book_trip_boldchat_list_item);
      sKeys.put("layout/tc_book_trip_list_item_0", se.ixtalin.capp.R.layout.tc_book_trip_list_item);
      sKeys.put("layout/tc_calendar_cell_0", se.ixtalin.capp.R.layout.tc_calendar_cell);
      sKeys.put("layout/tc_card_booking_info_0", se.ixtalin.capp.R.layout.tc_card_booking_info);
      sKeys.put("layout/tc_card_content_booking_cruise_route_0", se.ixtalin.capp.R.layout.tc_card_content_booking_cruise_route);
      sKeys.put("layout/tc_card_content_booking_cruise_ship_0", se.ixtalin.capp.R.layout.tc_card_content_booking_cruise_ship);
      sKeys.put("layout/tc_card_content_booking_flight_passenger_seat_row_0", se.ixtalin.capp.R.layout.tc_card_content_booking_flight_passenger_seat_row);
      sKeys.put("layout/tc_card_content_booking_holiday_planner_0", se.ixtalin.capp.R.layout.tc_card_content_booking_holiday_planner);
      sKeys.put("layout/tc_card_content_booking_holiday_planner_upcoming_item_0", se.ixtalin.capp.R.layout.tc_card_content_booking_holiday_planner_upcoming_item);
      sKeys.put("layout/tc_card_content_booking_hotel_0", se.ixtalin.capp.R.layout.tc_card_content_booking_hotel);
      sKeys.put("layout/tc_card_content_hotel_room_key_0", se.ixtalin.capp.R.layout.tc_card_content_hotel_room_key);
      sKeys.put("layout/tc_card_content_resort_0", se.ixtalin.capp.R.layout.tc_card_content_resort);
      sKeys.put("layout/tc_card_flight_0", se.ixtalin.capp.R.layout.tc_card_flight);
      sKeys.put("layout/tc_card_flight_book_seating_0", se.ixtalin.capp.R.layout.tc_card_flight_book_seating);
      // The four card-header tags that follow all map to the same R.layout id, so getLayoutId
      // cannot tell them apart; only the tag check in internalGetViewDataBinding0 does.
      sKeys.put("layout-large/tc_card_header_title_0", se.ixtalin.capp.R.layout.tc_card_header_title);
      sKeys.put("layout-normal/tc_card_header_title_0", se.ixtalin.capp.R.layout.tc_card_header_title);
      sKeys.put("layout/tc_card_header_title_0", se.ixtalin.capp.R.layout.tc_card_header_title);
      sKeys.put("layout-small/tc_card_header_title_0", se.ixtalin.capp.R.layout.tc_card_header_title);
      sKeys.put("layout/tc_card_legal_info_0", se.ixtalin.capp.R.layout.tc_card_legal_info);
      sKeys.put("layout/tc_card_payment_0", se.ixtalin.capp.R.layout.tc_card_payment);
      sKeys.put("layout/tc_card_simple_payment_0", se.ixtalin.capp.R.layout.tc_card_simple_payment);
      sKeys.put("layout/tc_card_weather_0", se.ixtalin.capp.R.layout.tc_card_weather);
      sKeys.put("layout/tc_data_binding_toolbar_0", se.ixtalin.capp.R.layout.tc_data_binding_toolbar);
      sKeys.put("layout/tc_destination_booking_panel_header_item_0", se.ixtalin.capp.R.layout.tc_destination_booking_panel_header_item);
      sKeys.put("layout/tc_destination_booking_panel_item_0", se.ixtalin.capp.R.layout.tc_destination_booking_panel_item);
      sKeys.put("layout/tc_details_item_0", se.ixtalin.capp.R.layout.tc_details_item);
      sKeys.put("layout/tc_dropdown_layout_item_0", se.ixtalin.capp.R.layout.tc_dropdown_layout_item);
      // The edit-profile tag is listed once, although both getDataBinder overloads accept it.
      sKeys.put("layout/tc_edit_profile_fragment_0", se.ixtalin.capp.R.layout.tc_edit_profile_fragment);
      sKeys.put("layout/tc_fragment_add_booked_trip_0", se.ixtalin.capp.R.layout.tc_fragment_add_booked_trip);
      sKeys.put("layout/tc_fragment_boarding_pass_0", se.ixtalin.capp.R.layout.tc_fragment_boarding_pass);
      sKeys.put("layout/tc_fragment_bold_chat_0", se.ixtalin.capp.R.layout.tc_fragment_bold_chat);
      sKeys.put("layout/tc_fragment_bookable_extras_0", se.ixtalin.capp.R.layout.tc_fragment_bookable_extras);
      sKeys.put("layout/tc_fragment_booking_panel_0", se.ixtalin.capp.R.layout.tc_fragment_booking_panel);
      sKeys.put("layout/tc_fragment_booking_tab_0", se.ixtalin.capp.R.layout.tc_fragment_booking_tab);
      sKeys.put("layout/tc_fragment_feedback_screen_0", se.ixtalin.capp.R.layout.tc_fragment_feedback_screen);
      sKeys.put("layout/tc_fragment_flight_details_0", se.ixtalin.capp.R.layout.tc_fragment_flight_details);
      sKeys.put("layout/tc_fragment_free_text_search_results_0", se.ixtalin.capp.R.layout.tc_fragment_free_text_search_results);
      sKeys.put("layout/tc_fragment_holiday_planner_schedule_0", se.ixtalin.capp.R.layout.tc_fragment_holiday_planner_schedule);
      sKeys.put("layout/tc_fragment_login_email_0", se.ixtalin.capp.R.layout.tc_fragment_login_email);
      sKeys.put("layout/tc_fragment_login_start_0", se.ixtalin.capp.R.layout.tc_fragment_login_start);
      sKeys.put("layout/tc_fragment_my_trips_0", se.ixtalin.capp.R.layout.tc_fragment_my_trips);
      sKeys.put("layout/tc_fragment_open_door_0", se.ixtalin.capp.R.layout.tc_fragment_open_door);
      sKeys.put("layout/tc_fragment_personalized_promotions_0", se.ixtalin.capp.R.layout.tc_fragment_personalized_promotions);
      sKeys.put("layout/tc_fragment_profile_0", se.ixtalin.capp.R.layout.tc_fragment_profile);
      sKeys.put("layout/tc_fragment_qrcode_0", se.ixtalin.capp.R.layout.tc_fragment_qrcode);
      sKeys.put("layout/tc_fragment_register_0", se.ixtalin.capp.R.layout.tc_fragment_register);
      sKeys.put("layout/tc_fragment_reset_password_0", se.ixtalin.capp.R.layout.tc_fragment_reset_password);
      sKeys.put("layout/tc_fragment_resort_information_item_0", se.ixtalin.capp.R.layout.tc_fragment_resort_information_item);
      sKeys.put("layout/tc_fragment_seven_day_weather_forecast_0", se.ixtalin.capp.R.layout.tc_fragment_seven_day_weather_forecast);
      sKeys.put("layout/tc_fragment_tab_link_buttons_0", se.ixtalin.capp.R.layout.tc_fragment_tab_link_buttons);
      sKeys.put("layout/tc_fragment_trip_history_0", se.ixtalin.capp.R.layout.tc_fragment_trip_history);
      sKeys.put("layout/tc_fragment_user_onboarding_slide_0", se.ixtalin.capp.R.layout.tc_fragment_user_onboarding_slide);
      sKeys.put("layout/tc_fragment_wishlist_0", se.ixtalin.capp.R.layout.tc_fragment_wishlist);
      sKeys.put("layout/tc_icon_bar_item_0", se.ixtalin.capp.R.layout.tc_icon_bar_item);
      sKeys.put("layout/tc_include_add_booked_trip_start_form_0", se.ixtalin.capp.R.layout.tc_include_add_booked_trip_start_form);
      sKeys.put("layout/tc_link_buttons_header_view_0", se.ixtalin.capp.R.layout.tc_link_buttons_header_view);
      sKeys.put("layout/tc_my_trips_empty_not_logged_in_0", se.ixtalin.capp.R.layout.tc_my_trips_empty_not_logged_in);
      sKeys.put("layout/tc_my_trips_history_trip_0", se.ixtalin.capp.R.layout.tc_my_trips_history_trip);
      sKeys.put("layout/tc_my_trips_history_trip_info_0", se.ixtalin.capp.R.layout.tc_my_trips_history_trip_info);
      sKeys.put("layout/tc_my_trips_icon_bar_0", se.ixtalin.capp.R.layout.tc_my_trips_icon_bar);
      sKeys.put("layout/tc_my_trips_login_button_item_0", se.ixtalin.capp.R.layout.tc_my_trips_login_button_item);
      sKeys.put("layout/tc_my_trips_no_upcoming_trips_0", se.ixtalin.capp.R.layout.tc_my_trips_no_upcoming_trips);
      sKeys.put("layout/tc_my_trips_upcoming_trip_0", se.ixtalin.capp.R.layout.tc_my_trips_upcoming_trip);
      sKeys.put("layout/tc_no_internet_message_0", se.ixtalin.capp.R.layout.tc_no_internet_message);
      sKeys.put("layout/tc_personalized_promotion_advanced_push_item_0", se.ixtalin.capp.R.layout.tc_personalized_promotion_advanced_push_item);
      sKeys.put("layout/tc_personalized_promotion_alert_messagebox_item_0", se.ixtalin.capp.R.layout.tc_personalized_promotion_alert_messagebox_item);
      sKeys.put("layout/tc_personalized_promotion_custom_image_item_0", se.ixtalin.capp.R.layout.tc_personalized_promotion_custom_image_item);
      sKeys.put("layout/tc_personalized_promotion_dynamic_single_push_item_0", se.ixtalin.capp.R.layout.tc_personalized_promotion_dynamic_single_push_item);
      sKeys.put("layout/tc_personalized_promotion_section_header_0", se.ixtalin.capp.R.layout.tc_personalized_promotion_section_header);
      sKeys.put("layout/tc_personalized_promotion_simple_push_item_0", se.ixtalin.capp.R.layout.tc_personalized_promotion_simple_push_item);
      sKeys.put("layout/tc_progress_button_0", se.ixtalin.capp.R.layout.tc_progress_button);
      sKeys.put("layout/tc_progress_overlay_0", se.ixtalin.capp.R.layout.tc_progress_overlay);
      sKeys.put("layout/tc_recent_searches_item_0", se.ixtalin.capp.R.layout.tc_recent_searches_item);
      sKeys.put("layout/tc_resort_card_tile_item_0", se.ixtalin.capp.R.layout.tc_resort_card_tile_item);
      sKeys.put("layout/tc_search_article_0", se.ixtalin.capp.R.layout.tc_search_article);
      sKeys.put("layout/tc_search_category_header_0", se.ixtalin.capp.R.layout.tc_search_category_header);
      sKeys.put("layout/tc_search_faq_0", se.ixtalin.capp.R.layout.tc_search_faq);
      sKeys.put("layout/tc_search_hotel_0", se.ixtalin.capp.R.layout.tc_search_hotel);
      sKeys.put("layout/tc_search_no_internet_0", se.ixtalin.capp.R.layout.tc_search_no_internet);
      sKeys.put("layout/tc_search_no_results_0", se.ixtalin.capp.R.layout.tc_search_no_results);
      sKeys.put("layout/tc_search_resort_item_0", se.ixtalin.capp.R.layout.tc_search_resort_item);
      sKeys.put("layout/tc_search_show_more_link_0", se.ixtalin.capp.R.layout.tc_search_show_more_link);
      sKeys.put("layout/tc_search_simple_faq_0", se.ixtalin.capp.R.layout.tc_search_simple_faq);
      sKeys.put("layout/tc_search_simple_image_title_0", se.ixtalin.capp.R.layout.tc_search_simple_image_title);
      sKeys.put("layout/tc_seven_day_weather_forecast_item_0", se.ixtalin.capp.R.layout.tc_seven_day_weather_forecast_item);
      sKeys.put("layout/tc_single_radiobutton_layout_item_0", se.ixtalin.capp.R.layout.tc_single_radiobutton_layout_item);
      sKeys.put("layout/tc_text_input_layout_item_0", se.ixtalin.capp.R.layout.tc_text_input_layout_item);
      sKeys.put("layout/tc_toolbar_free_text_search_0", se.ixtalin.capp.R.layout.tc_toolbar_free_text_search);
      sKeys.put("layout/tc_toolbar_web_0", se.ixtalin.capp.R.layout.tc_toolbar_web);
      sKeys.put("layout/tc_widget_alert_bar_0", se.ixtalin.capp.R.layout.tc_widget_alert_bar);
      sKeys.put("layout/tc_widget_boardingpass_delivery_0", se.ixtalin.capp.R.layout.tc_widget_boardingpass_delivery);
      sKeys.put("layout/tc_widget_booking_cruise_route_itinerary_0", se.ixtalin.capp.R.layout.tc_widget_booking_cruise_route_itinerary);
      sKeys.put("layout/tc_widget_booking_flight_check_in_0", se.ixtalin.capp.R.layout.tc_widget_booking_flight_check_in);
      sKeys.put("layout/tc_widget_booking_flight_info_0", se.ixtalin.capp.R.layout.tc_widget_booking_flight_info);
      sKeys.put("layout/tc_widget_booking_flight_seating_view_0", se.ixtalin.capp.R.layout.tc_widget_booking_flight_seating_view);
      sKeys.put("layout/tc_widget_booking_panel_duration_item_0", se.ixtalin.capp.R.layout.tc_widget_booking_panel_duration_item);
      sKeys.put("layout/tc_widget_booking_panel_header_item_0", se.ixtalin.capp.R.layout.tc_widget_booking_panel_header_item);
      sKeys.put("layout/tc_widget_booking_panel_item_0", se.ixtalin.capp.R.layout.tc_widget_booking_panel_item);
      sKeys.put("layout/tc_widget_booking_panel_recent_items_0", se.ixtalin.capp.R.layout.tc_widget_booking_panel_recent_items);
      sKeys.put("layout/tc_widget_booking_panel_search_item_0", se.ixtalin.capp.R.layout.tc_widget_booking_panel_search_item);
      sKeys.put("layout/tc_widget_contact_card_0", se.ixtalin.capp.R.layout.tc_widget_contact_card);
      sKeys.put("layout/tc_widget_contact_info_0", se.ixtalin.capp.R.layout.tc_widget_contact_info);
      sKeys.put("layout/tc_widget_contact_info_address_item_0", se.ixtalin.capp.R.layout.tc_widget_contact_info_address_item);
      sKeys.put("layout/tc_widget_contact_info_body_0", se.ixtalin.capp.R.layout.tc_widget_contact_info_body);
      sKeys.put("layout/tc_widget_contact_info_contact_item_0", se.ixtalin.capp.R.layout.tc_widget_contact_info_contact_item);
      sKeys.put("layout/tc_widget_contact_info_header_0", se.ixtalin.capp.R.layout.tc_widget_contact_info_header);
      sKeys.put("layout/tc_widget_contact_info_map_item_0", se.ixtalin.capp.R.layout.tc_widget_contact_info_map_item);
      sKeys.put("layout/tc_widget_expandable_view_0", se.ixtalin.capp.R.layout.tc_widget_expandable_view);
      sKeys.put("layout/tc_widget_flight_details_header_item_0", se.ixtalin.capp.R.layout.tc_widget_flight_details_header_item);
      sKeys.put("layout/tc_widget_flight_details_item_0", se.ixtalin.capp.R.layout.tc_widget_flight_details_item);
      sKeys.put("layout/tc_widget_flight_details_layover_item_0", se.ixtalin.capp.R.layout.tc_widget_flight_details_layover_item);
      sKeys.put("layout/tc_widget_flight_details_passenger_header_item_0", se.ixtalin.capp.R.layout.tc_widget_flight_details_passenger_header_item);
      sKeys.put("layout/tc_widget_from_booking_panel_item_0", se.ixtalin.capp.R.layout.tc_widget_from_booking_panel_item);
      sKeys.put("layout/tc_widget_gallery_view_0", se.ixtalin.capp.R.layout.tc_widget_gallery_view);
      // The landscape gallery tag maps to the same R.layout id as the default one above it.
      sKeys.put("layout-land/tc_widget_gallery_view_0", se.ixtalin.capp.R.layout.tc_widget_gallery_view);
      sKeys.put("layout/tc_widget_gallery_view_footer_0", se.ixtalin.capp.R.layout.tc_widget_gallery_view_footer);
      // Likewise the landscape footer tag shares its R.layout id with the default footer tag.
      sKeys.put("layout-land/tc_widget_gallery_view_footer_0", se.ixtalin.capp.R.layout.tc_widget_gallery_view_footer);
      sKeys.put("layout/tc_widget_guests_counter_0", se.ixtalin.capp.R.layout.tc_widget_guests_counter);
      sKeys.put("layout/tc_widget_guests_filter_add_room_0", se.ixtalin.capp.R.layout.tc_widget_guests_filter_add_room);
      sKeys.put("layout/tc_widget_guests_filter_item_0", se.ixtalin.capp.R.layout.tc_widget_guests_filter_item);
      sKeys.put("layout/tc_widget_holiday_planner_filter_item_0", se.ixtalin.capp.R.layout.tc_widget_holiday_planner_filter_item);
      sKeys.put("layout/tc_widget_holiday_planner_list_item_0", se.ixtalin.capp.R.layout.tc_widget_holiday_planner_list_item);
      sKeys.put("layout/tc_widget_holiday_planner_local_times_label_0", se.ixtalin.capp.R.layout.tc_widget_holiday_planner_local_times_label);
      sKeys.put("layout/tc_widget_holiday_planner_no_activities_0", se.ixtalin.capp.R.layout.tc_widget_holiday_planner_no_activities);
      sKeys.put("layout/tc_widget_no_content_0", se.ixtalin.capp.R.layout.tc_widget_no_content);
      sKeys.put("layout/tc_widget_rate_app_feedback_dialog_0", se.ixtalin.capp.R.layout.tc_widget_rate_app_feedback_dialog);
      sKeys.put("layout/tc_widget_seven_day_footer_item_0", se.ixtalin.capp.R.layout.tc_widget_seven_day_footer_item);
      sKeys.put("layout/tc_widget_timer_0", se.ixtalin.capp.R.layout.tc_widget_timer);
      sKeys.put("layout/tc_widget_timer_days_and_labels_0", se.ixtalin.capp.R.layout.tc_widget_timer_days_and_labels);
      sKeys.put("layout/tc_widget_user_onboarding_dot_0", se.ixtalin.capp.R.layout.tc_widget_user_onboarding_dot);
      sKeys.put("layout/tc_widget_weatherforecast_current_item_0", se.ixtalin.capp.R.layout.tc_widget_weatherforecast_current_item);
      sKeys.put("layout/tc_widget_weatherforecast_item_0", se.ixtalin.capp.R.layout.tc_widget_weatherforecast_item);
      sKeys.put("layout/tc_wishlist_empty_0", se.ixtalin.capp.R.layout.tc_wishlist_empty);
      sKeys.put("layout/tc_wishlist_expired_item_0", se.ixtalin.capp.R.layout.tc_wishlist_expired_item);
      // Last entry; a new layout or variant needs its tag added here to be found by getLayoutId,
      // in addition to its put in the static block and its case in a helper.
      sKeys.put("layout/tc_wishlist_item_0", se.ixtalin.capp.R.layout.tc_wishlist_item);
    }
  }
}
