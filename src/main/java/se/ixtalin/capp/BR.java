/*
 * Gives each data-binding property name its own int id, which is how Android data binding names
 * properties in notifyPropertyChanged and ViewDataBinding.setVariable. Every field is a static
 * final int constant, so code that reads one has the number copied in when it is compiled.
 * Changing a value here therefore needs callers to be rebuilt as well.
 */
package se.ixtalin.capp;

public class BR {
  /**
   * In Android data binding, id 0 stands for every property at once. BaseObservable.notifyChange
   * reports this id so that listeners refresh all of their bindings.
   */
  public static final int _all = 0;

  /**
   * Property ids start at 1 and rise by one for each field with no gaps or repeats, up to 202.
   * Each value therefore picks out exactly one name: a change raised with id 1 matches only
   * flexibleLabel.
   */
  public static final int flexibleLabel = 1;

  public static final int noInternetMessageVisibility = 2;

  public static final int resetButtonViewModel = 3;

  public static final int snapHelper = 4;

  public static final int removeButtonVisibility = 5;

  public static final int rightActionButtonDrawable = 6;

  public static final int bookSeatsInfoText = 7;

  public static final int optInTextColor = 8;

  public static final int deleteVisibility = 9;

  public static final int searchButtonEnabled = 10;

  public static final int dayCounterLabelVisible = 11;

  public static final int cancelableView = 12;

  public static final int dayCounterLabel = 13;

  public static final int pageChangeListener = 14;

  public static final int headerTitleVisible = 15;

  public static final int profileImageUrl = 16;

  /**
   * progressOverlayVisible (17) and progressOverlayVisibility (157) are different ids. A listener
   * waiting for one of them is not notified by a change to the other.
   */
  public static final int progressOverlayVisible = 17;

  public static final int buttonText = 18;

  public static final int headerSubtitleVisibility = 19;

  public static final int hintTypeface = 20;

  public static final int adapter = 21;

  public static final int editButtonAccessoryIconColor = 22;

  public static final int viewAddRoomModel = 23;

  public static final int spinnerVisibility = 24;

  public static final int imageLoader = 25;

  public static final int hasKeyLargeLayoutVisibility = 26;

  public static final int headerSubtitle = 27;

  public static final int termsAndConditionVisibility = 28;

  public static final int helperMessage = 29;

  public static final int lastUpdatedSubtitle = 30;

  public static final int flexible = 31;

  public static final int headerTitle = 32;

  public static final int offlineString = 33;

  public static final int imeOptions = 34;

  public static final int imageLink = 35;

  /**
   * offline, offlineString (33), offlineMessage (56), offlineVisibility (91) and offlineText (128)
   * are five separate ids. A change raised under one does not refresh bindings that read another.
   */
  public static final int offline = 36;

  public static final int rightActionButtonLabel = 37;

  public static final int contactDestinationCardVisible = 38;

  public static final int tabsVisibility = 39;

  public static final int getKeySubtitleText = 40;

  public static final int daysCounter = 41;

  public static final int email = 42;

  public static final int mainButtonVisibility = 43;

  public static final int datePickerViewModel = 44;

  public static final int cardViewModel = 45;

  public static final int signUpLayoutVisibility = 46;

  public static final int leftActionButtonLabel = 47;

  public static final int editButtonIconColor = 48;

  public static final int manageCheckInVisibility = 49;

  public static final int progress = 50;

  public static final int termsAndConditionsCheckBoxVisibility = 51;

  public static final int galleryText = 52;

  public static final int currentPage = 53;

  public static final int infoTitle = 54;

  public static final int rightActionButtonShown = 55;

  public static final int offlineMessage = 56;

  public static final int onQueryTextListener = 57;

  public static final int facebookBtnVisibility = 58;

  public static final int hotelLogoVisibility = 59;

  public static final int buttonTextStyle = 60;

  public static final int startIndex = 61;

  public static final int view = 62;

  public static final int contactSupportCardViewModel = 63;

  public static final int privacyPolicyText = 64;

  /**
   * progressVisibility (65) and progressVisible (133) are separate properties with separate ids.
   */
  public static final int progressVisibility = 65;

  public static final int contactCardTitle = 66;

  public static final int daySelectionListener = 67;

  public static final int chooseEnabled = 68;

  public static final int progressButtonViewModel = 69;

  /**
   * visibility (70) and visible (169) are distinct ids, so each needs its own change notification.
   */
  public static final int visibility = 70;

  public static final int constraintResId = 71;

  public static final int dayCounterVisible = 72;

  public static final int anonymousFeedbackVisibility = 73;

  public static final int phoneNumber = 74;

  public static final int toolbarTitle = 75;

  public static final int newsletterEnabled = 76;

  public static final int weekDays = 77;

  public static final int hint = 78;

  /**
   * For example, setVariable(BR.viewModel, model) passes 79, and the binding uses that number to
   * decide which variable receives the model.
   */
  public static final int viewModel = 79;

  public static final int lastUpdatedTitle = 80;

  public static final int feedbackEnabled = 81;

  public static final int noConnectionBarText = 82;

  public static final int rotating = 83;

  public static final int contactCardsVisibility = 84;

  public static final int webChromeClient = 85;

  public static final int itemLabels = 86;

  public static final int drawableClickListener = 87;

  public static final int getKeyIconVisibility = 88;

  public static final int contactDestinationInfo = 89;

  public static final int title = 90;

  public static final int offlineVisibility = 91;

  public static final int childrenSectionVisibility = 92;

  public static final int bookButtonText = 93;

  public static final int passwordToggleTint = 94;

  public static final int expanded = 95;

  public static final int emailSwitchChecked = 96;

  public static final int imageUrl = 97;

  public static final int webViewClient = 98;

  public static final int childAges = 99;

  public static final int swipeToRefreshEnabled = 100;

  public static final int fullName = 101;

  /**
   * Java names are case-sensitive, so toolBarViewModel (102) and toolbarViewModel (104) are two
   * properties with two ids.
   */
  public static final int toolBarViewModel = 102;

  public static final int message = 103;

  public static final int toolbarViewModel = 104;

  public static final int arrowIcon = 105;

  public static final int lastUpdatedDate = 106;

  public static final int layoutManager = 107;

  public static final int plusTintColor = 108;

  public static final int swipeRefreshing = 109;

  public static final int minusTintColor = 110;

  public static final int container = 111;

  public static final int loginBtnEnabled = 112;

  public static final int scrollDirection = 113;

  public static final int deleteProgress = 114;

  public static final int expandIndicatorIconRotation = 115;

  public static final int onEditorActionListener = 116;

  public static final int mainImageChecked = 117;

  public static final int context = 118;

  public static final int menuId = 119;

  public static final int text = 120;

  public static final int decoration = 121;

  public static final int okButtonViewModel = 122;

  public static final int queryHint = 123;

  public static final int galleryButtonVisibility = 124;

  /**
   * loading (125) and isLoading (126) are separate ids, one after the other.
   */
  public static final int loading = 125;

  public static final int isLoading = 126;

  public static final int getKeyTitleText = 127;

  public static final int offlineText = 128;

  public static final int acceptedTermsAndConditions = 129;

  public static final int actualCount = 130;

  public static final int setupPosition = 131;

  public static final int noContentViewModel = 132;

  public static final int progressVisible = 133;

  public static final int doneButtonTitle = 134;

  public static final int leftActionButtonDrawable = 135;

  public static final int enabled = 136;

  public static final int exploreDestinationText = 137;

  public static final int dateOfBirthString = 138;

  public static final int buttonEnabled = 139;

  public static final int alertBarViewModel = 140;

  public static final int emptyResultVisibility = 141;

  public static final int listeners = 142;

  public static final int getKeyIconColor = 143;

  public static final int airportSelected = 144;

  public static final int getKeySubtitleVisibility = 145;

  public static final int pastTripText = 146;

  public static final int baseViewModel = 147;

  public static final int feedbackText = 148;

  public static final int destinationsVisibility = 149;

  public static final int getKeyIconDrawable = 150;

  public static final int hasKeySmallLayoutVisibility = 151;

  public static final int getKeyTitleVisibility = 152;

  public static final int drawableRight = 153;

  /**
   * privacyPolicyVisible (154) and privacyPolicyVisibility (179) are different ids.
   */
  public static final int privacyPolicyVisible = 154;

  public static final int imageVisibility = 155;

  public static final int getKeyLayoutVisibility = 156;

  public static final int progressOverlayVisibility = 157;

  public static final int rightActionButtonEnabled = 158;

  public static final int monthLabel = 159;

  public static final int passwordToggleVisible = 160;

  public static final int shown = 161;

  public static final int backgroundColorRes = 162;

  public static final int checked = 163;

  public static final int editEnabled = 164;

  public static final int helperMessageStyle = 165;

  public static final int contactCardViewModels = 166;

  public static final int isPastTrip = 167;

  public static final int selected = 168;

  public static final int visible = 169;

  public static final int chooseLabel = 170;

  public static final int cellViewModel = 171;

  public static final int animateCreateMemberForm = 172;

  public static final int filterText = 173;

  public static final int mainImageSelectable = 174;

  public static final int refreshIconVisible = 175;

  public static final int selectedAirportsText = 176;

  public static final int successViewShown = 177;

  public static final int hintStyle = 178;

  public static final int privacyPolicyVisibility = 179;

  public static final int dotResource = 180;

  public static final int drawablePadding = 181;

  public static final int checkboxLabel = 182;

  public static final int btnContentDescription = 183;

  public static final int imageLabelVisibility = 184;

  public static final int contactSupportCardVisible = 185;

  public static final int sentButtonViewModel = 186;

  public static final int pagerAdapter = 187;

  public static final int registerBtnEnabled = 188;

  public static final int pageIndicator = 189;

  public static final int titleClickable = 190;

  public static final int lastUpdatedRefreshIconVisibility = 191;

  public static final int leftActionButtonEnabled = 192;

  public static final int enabledUserInteraction = 193;

  public static final int leftActionButtonShown = 194;

  public static final int collapsingTitleTextFont = 195;

  public static final int refreshing = 196;

  public static final int passwordToggleDrawable = 197;

  public static final int iconColor = 198;

  public static final int online = 199;

  public static final int searchButtonTitle = 200;

  public static final int smallButtonVisibility = 201;

  /**
   * This is the highest id. Any value added here must differ from all of 0 to 202 to keep ids
   * unique.
   */
  public static final int lastUpdatedVisibility = 202;
}
