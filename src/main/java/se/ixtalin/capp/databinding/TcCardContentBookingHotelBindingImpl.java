/*
 * Binds a BookingHotelCardViewModel onto a hotel booking card of 29 views. Setting the model,
 * directly or through setVariable with id 45, marks dirty bit 0x1 and schedules a rebind.
 * executeBindings later copies and clears the dirty bits under the instance lock, reads every
 * model property and pushes texts, visibilities, click listeners, the rating and the map marker
 * onto the views. Bit 0x2, set by invalidateAll during construction, also runs one-time setup that
 * links each expandable view to its toggle, collapses both and disables map interaction. Four
 * small listener classes hold the current model and forward clicks to it.
 */
package se.ixtalin.capp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mapbox.mapboxsdk.geometry.LatLng;

import se.ixtalin.capp.R;
import se.ixtalin.capp.viewmodels.booking.hotelcard.BookingHotelCardViewModel;
import se.ixtalin.capp.viewmodels.booking.hotelcard.FactsViewModel;
import se.ixtalin.capp.viewmodels.booking.hotelcard.HotelContactInfoViewModel;
import se.ixtalin.capp.viewmodels.map.SimpleMapViewModel;
import se.ixtalin.capp.widget.expandable.ExpandableViewListener;

/**
 * Concrete binding for the hotel card; the view fields it fills (name, rating, mapview and the
 * rest) come from the superclass, which receives them through the private constructor.
 */
public class TcCardContentBookingHotelBindingImpl extends TcCardContentBookingHotelBinding  {

    /**
     * Always null after the static block, so the layout has no included sub-layouts for
     * mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Maps layout ids to slots in the bindings array, for views that mapBindings finds by id
     * rather than by binding tag.
     */
    @Nullable
    private static final android.util.SparseIntArray VIEWS_WITH_IDS;

    /**
     * Public entry point: collects the layout's views into an array and hands it to the private
     * constructor, which then casts each slot.
     */
    public TcCardContentBookingHotelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 29 gives the size of the bindings array, slots 0 to 28; slot 0 becomes the root
        // layout and slot 28 is the calendar image registered in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, INCLUDES, VIEWS_WITH_IDS));
    }

    static {
        INCLUDES = null;
        VIEWS_WITH_IDS = new android.util.SparseIntArray();
        // The calendar image is the only view registered here, and it lands in slot 28; the other
        // slots are filled from binding tags.
        VIEWS_WITH_IDS.put(R.id.image_calendar, 28);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // OnClickListener
    private OnClickListenerImpl3 shareClickListener;
    // OnClickListener
    private OnClickListenerImpl2 mapClickListener;
    // OnClickListener
    private OnClickListenerImpl1 galleryClickListener;
    // OnClickListener
    private OnClickListenerImpl hyswLinkClickListener;
    /**
     * Starts with every bit set; the constructor's invalidateAll call replaces it with 0x2. Bit
     * 0x1 means the card view model changed, and bit 0x2 means a full rebind with one-time setup.
     * Higher bits are set only inside executeBindings to record which branch each condition took.
     * All access goes through synchronized(this).
     */
    private long dirtyFlags = -1;

    /**
     * Casts each bindings slot to the view type the superclass expects, clears the tags, then
     * requests the first rebind. The slot numbers must match the order in which mapBindings stores
     * the views, or the casts fail or land on the wrong views.
     */
    private TcCardContentBookingHotelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields this binding watches, which is why
        // onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[17]
            , (se.ixtalin.capp.widget.TcTextView) bindings[2]
            , (se.ixtalin.capp.widget.TcTextView) bindings[6]
            , (se.ixtalin.capp.widget.booking.hotelcard.HotelContactInfoView) bindings[14]
            , (se.ixtalin.capp.widget.expandable.ExpandableView) bindings[15]
            , (se.ixtalin.capp.widget.booking.BookingCardExpandToggle) bindings[26]
            , (se.ixtalin.capp.widget.booking.hotelcard.FactsView) bindings[18]
            , (se.ixtalin.capp.widget.TcTextView) bindings[20]
            , (se.ixtalin.capp.widget.expandable.ExpandableView) bindings[19]
            , (se.ixtalin.capp.widget.booking.BookingCardExpandToggle) bindings[21]
            , (se.ixtalin.capp.widget.TcTextView) bindings[16]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[7]
            , (se.ixtalin.capp.widget.TcBookingCardButton) bindings[27]
            , (se.ixtalin.capp.widget.BrandedCompoundDrawableTextView) bindings[23]
            , (android.view.View) bindings[25]
            , (se.ixtalin.capp.widget.BrandedCompoundDrawableTextView) bindings[24]
            , (android.widget.LinearLayout) bindings[22]
            , (se.ixtalin.capp.widget.map.TcMapView) bindings[13]
            , (android.view.View) bindings[4]
            , (se.ixtalin.capp.widget.TcTextView) bindings[12]
            , (se.ixtalin.capp.widget.TcTextView) bindings[1]
            , (se.ixtalin.capp.widget.RatingView) bindings[3]
            , (se.ixtalin.capp.widget.TcTextView) bindings[9]
            );
        // Each view's tag is cleared once mapBindings has used it to locate the view, so the tag
        // no longer holds binding data.
        this.aboutHotelFactDivider.setTag(null);
        this.areaAndCountry.setTag(null);
        this.checkinDate.setTag(null);
        this.contactInfo.setTag(null);
        this.expandableView.setTag(null);
        this.expandableViewToggle.setTag(null);
        // The double semicolon is only an empty statement and has no effect; the same holds on the
        // lines below that end with two.
        this.facts.setTag(null);;
        this.hotelDescription.setTag(null);
        this.hotelDescriptionExpandableView.setTag(null);
        this.hotelDescriptionExpandableViewToggle.setTag(null);
        this.hotelFactsTitle.setTag(null);
        this.imageMeals.setTag(null);;
        this.imageRooms.setTag(null);;
        this.layoutCheckinDates.setTag(null);
        this.layoutMeals.setTag(null);;
        this.layoutRooms.setTag(null);
        this.linkHyswButton.setTag(null);
        this.linkImages.setTag(null);
        this.linkImagesDivider.setTag(null);
        this.linkShare.setTag(null);
        this.linksContainer.setTag(null);
        this.mapview.setTag(null);
        this.mapviewDivider.setTag(null);
        // The root LinearLayout is not passed to the superclass, so this class keeps it in its own
        // field.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mealRows.setTag(null);
        this.name.setTag(null);
        this.rating.setTag(null);
        this.roomRows.setTag(null);
        // Associates this binding with the root view, so the binding can later be looked up from
        // the inflated layout.
        setRootTag(root);
        // Sets bit 0x2, so the first executeBindings applies all values and also runs the one-time
        // toggle and map setup.
        invalidateAll();
    }

    /**
     * Forces a full rebind. Any pending bits are overwritten rather than combined, which is
     * harmless because 0x2 alone makes executeBindings apply everything.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all pending bits with 0x2 instead of ORing it in.
                dirtyFlags = 0x2L;
        }
        // Only schedules the rebind; the views change when executeBindings runs.
        requestRebind();
    }

    /**
     * Reports whether any dirty bit is still set. It is true right after construction and after
     * every setter, until executeBindings clears the bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic setter used by the binding framework. Only id 45 is handled, and any other id
     * returns false without changing state.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The cast throws ClassCastException if a non-null object of another type is passed under
        // id 45.
        if (45 == variableId) {
            setCardViewModel((se.ixtalin.capp.viewmodels.booking.hotelcard.BookingHotelCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model and marks bit 0x1, so the next rebind re-reads every property but skips the
     * one-time setup. Passing null is allowed: the rebind then leaves all texts and listeners
     * null, hides every conditional view and shows a rating of 0.0.
     */
    @Override
    public void setCardViewModel(@Nullable se.ixtalin.capp.viewmodels.booking.hotelcard.BookingHotelCardViewModel CardViewModel) {
        // Assigned outside the lock; executeBindings reads this field after taking and clearing
        // the flags.
        this.mCardViewModel = CardViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Reports property 45, the same id setVariable accepts, to observers of this binding.
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    /**
     * No observable fields are registered with the superclass, so there is no local field id to
     * handle, and this returns false for any input.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Runs the pending rebind. It takes and clears the dirty bits atomically, reads the model into
     * locals, derives visibilities, then writes to views. Example: setCardViewModel(vm) with
     * showMeals true yields flags 0x1. The read block runs, 0x800 is ORed in, layoutMeals becomes
     * VISIBLE, and the 0x2 block is skipped, so the expanded state of both toggles survives a
     * model change.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing under the lock means a setter called during this pass sets fresh bits and
        // schedules another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Reads the field once, so the whole pass works on one model even if it is replaced
        // meanwhile.
        BookingHotelCardViewModel cardViewModel = mCardViewModel;
        // Defaults used when the model is null: no rating, null texts, false flags, which map to
        // GONE below, and null listeners.
        float rating_getRating = 0.0f;
        HotelContactInfoViewModel cardViewModelContactInfoViewModel = null;
        FactsViewModel cardViewModelFactsViewModel = null;
        ExpandableViewListener cardViewModelExpandableViewListener = null;
        SimpleMapViewModel cardViewModelMapViewModel = null;
        LatLng cardViewModelMapViewModelCenterPoint = null;
        String cardViewModelCheckinCheckoutDates = null;
        String cardViewModelDisplayAreaAndCountry = null;
        String cardViewModelShareHotelText = null;
        String cardViewModelRoomsLabel = null;
        String cardViewModelName = null;
        String cardViewModelRoomsText = null;
        String cardViewModelReadLessText = null;
        String cardViewModelShowMoreText = null;
        String cardViewModelHotelDescriptionText = null;
        String cardViewModelViewImagesText = null;
        String cardViewModelShowLessText = null;
        String cardViewModelReadMoreText = null;
        CharSequence cardViewModelFactsTitle = null;
        CharSequence cardViewModelHyswLinkText = null;
        CharSequence cardViewModelMealsLabel = null;
        CharSequence cardViewModelMealsText = null;
        boolean cardViewModelShowMeals = false;
        boolean cardViewModelHasFacts = false;
        boolean cardViewModelHasMap = false;
        boolean cardViewModelShowCheckinCheckoutDates = false;
        boolean cardViewModelShowRooms = false;
        boolean cardViewModelShowHotelShareLink = false;
        boolean cardViewModelShowHotelImageLink = false;
        boolean cardViewModelShowHyswLink = false;
        boolean cardViewModelMapViewModelJavaLangObjectNotNull = false;
        int cardViewModelShowMealsViewVISIBLEViewGONE = 0;
        int cardViewModelHasFactsViewVISIBLEViewGONE = 0;
        int cardViewModelHasMapViewVISIBLEViewGONE = 0;
        int cardViewModelShowCheckinCheckoutDatesViewVISIBLEViewGONE = 0;
        int cardViewModelShowRoomsViewVISIBLEViewGONE = 0;
        int cardViewModelShowHotelShareLinkViewVISIBLEViewGONE = 0;
        int cardViewModelShowHotelImageLinkViewVISIBLEViewGONE = 0;
        int cardViewModelShowHyswLinkViewVISIBLEViewGONE = 0;
        OnClickListenerImpl cardViewModelHyswLinkClickListener = null;
        OnClickListenerImpl1 cardViewModelGalleryClickListener = null;
        OnClickListenerImpl2 cardViewModelMapClickListener = null;
        OnClickListenerImpl3 cardViewModelShareClickListener = null;

        // Bits 0x1 and 0x2 both require re-reading the model; with neither set, no view property
        // is written in this pass.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model every local keeps its default, and the listener caches are
                // neither created nor retargeted.
                if (cardViewModel != null) {
                    // read cardViewModel.checkinCheckoutDates
                    cardViewModelCheckinCheckoutDates = cardViewModel.getCheckinCheckoutDates();
                    // read cardViewModel.displayAreaAndCountry
                    cardViewModelDisplayAreaAndCountry = cardViewModel.getDisplayAreaAndCountry();
                    // read cardViewModel.showMeals
                    cardViewModelShowMeals = cardViewModel.showMeals();
                    // read cardViewModel.hasFacts
                    cardViewModelHasFacts = cardViewModel.hasFacts();
                    // read cardViewModel.hasMap
                    cardViewModelHasMap = cardViewModel.hasMap();
                    // read cardViewModel.expandableViewListener
                    cardViewModelExpandableViewListener = cardViewModel.getExpandableViewListener();
                    // read cardViewModel.shareHotelText
                    cardViewModelShareHotelText = cardViewModel.getShareHotelText();
                    // read cardViewModel.mapViewModel
                    cardViewModelMapViewModel = cardViewModel.getMapViewModel();
                    // read cardViewModel.roomsLabel
                    cardViewModelRoomsLabel = cardViewModel.getRoomsLabel();
                    // read cardViewModel.factsTitle
                    cardViewModelFactsTitle = cardViewModel.getFactsTitle();
                    // read cardViewModel.showCheckinCheckoutDates
                    cardViewModelShowCheckinCheckoutDates = cardViewModel.showCheckinCheckoutDates();
                    // cardViewModel::onHyswLinkClicked, reusing the cached listener
                    if (hyswLinkClickListener == null) {
                        // Each listener object is created on the first bind with a non-null model
                        // and reused afterwards, so a rebind retargets it instead of allocating a
                        // new one.
                        hyswLinkClickListener = new OnClickListenerImpl();
                    }
                    // setValue returns the listener itself here, because the model was checked as
                    // non-null above.
                    cardViewModelHyswLinkClickListener = hyswLinkClickListener.setValue(cardViewModel);
                    // read cardViewModel.name
                    cardViewModelName = cardViewModel.getName();
                    // read cardViewModel.roomsText
                    cardViewModelRoomsText = cardViewModel.getRoomsText();
                    // read cardViewModel.showRooms
                    cardViewModelShowRooms = cardViewModel.showRooms();
                    // cardViewModel::onGalleryClicked, reusing the cached listener
                    if (galleryClickListener == null) {
                        galleryClickListener = new OnClickListenerImpl1();
                    }
                    cardViewModelGalleryClickListener = galleryClickListener.setValue(cardViewModel);
                    // read cardViewModel.hyswLinkText
                    cardViewModelHyswLinkText = cardViewModel.getHyswLinkText();
                    // read cardViewModel.readLessText
                    cardViewModelReadLessText = cardViewModel.getReadLessText();
                    // read cardViewModel.showMoreText
                    cardViewModelShowMoreText = cardViewModel.getShowMoreText();
                    // read cardViewModel.contactInfoViewModel
                    cardViewModelContactInfoViewModel = cardViewModel.getContactInfoViewModel();
                    // read cardViewModel.factsViewModel
                    cardViewModelFactsViewModel = cardViewModel.getFactsViewModel();
                    // read cardViewModel.showHotelShareLink
                    cardViewModelShowHotelShareLink = cardViewModel.isShowHotelShareLink();
                    // read cardViewModel.mealsLabel
                    cardViewModelMealsLabel = cardViewModel.getMealsLabel();
                    // read cardViewModel.showHotelImageLink
                    cardViewModelShowHotelImageLink = cardViewModel.showHotelImageLink();
                    // read cardViewModel.hotelDescriptionText
                    cardViewModelHotelDescriptionText = cardViewModel.getHotelDescriptionText();
                    // read cardViewModel.rating
                    rating_getRating = cardViewModel.getRating();
                    // cardViewModel::onMapClicked, reusing the cached listener
                    if (mapClickListener == null) {
                        mapClickListener = new OnClickListenerImpl2();
                    }
                    cardViewModelMapClickListener = mapClickListener.setValue(cardViewModel);
                    // cardViewModel::onShareClicked, reusing the cached listener
                    if (shareClickListener == null) {
                        shareClickListener = new OnClickListenerImpl3();
                    }
                    cardViewModelShareClickListener = shareClickListener.setValue(cardViewModel);
                    // read cardViewModel.mealsText
                    cardViewModelMealsText = cardViewModel.getMealsText();
                    // read cardViewModel.viewImagesText
                    cardViewModelViewImagesText = cardViewModel.getViewImagesText();
                    // read cardViewModel.showLessText
                    cardViewModelShowLessText = cardViewModel.getShowLessText();
                    // read cardViewModel.showHyswLink
                    cardViewModelShowHyswLink = cardViewModel.showHyswLink();
                    // read cardViewModel.readMoreText
                    cardViewModelReadMoreText = cardViewModel.getReadMoreText();
                }
            // Each of the following blocks records the outcome of one boolean as a pair of bits.
            // For example, showMeals true sets 0x800 and false sets 0x400, and hasFacts true sets
            // 0x20 and false sets 0x10.
            if ((dirtyFlags & 0x3L) != 0) {
                if(cardViewModelShowMeals) {
                        dirtyFlags |= 0x800L;
                } else {
                        dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if(cardViewModelHasFacts) {
                        dirtyFlags |= 0x20L;
                } else {
                        dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if(cardViewModelHasMap) {
                        dirtyFlags |= 0x80000L;
                } else {
                        dirtyFlags |= 0x40000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if(cardViewModelShowCheckinCheckoutDates) {
                        dirtyFlags |= 0x80L;
                } else {
                        dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if(cardViewModelShowRooms) {
                        dirtyFlags |= 0x20000L;
                } else {
                        dirtyFlags |= 0x10000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if(cardViewModelShowHotelShareLink) {
                        dirtyFlags |= 0x2000L;
                } else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if(cardViewModelShowHotelImageLink) {
                        dirtyFlags |= 0x200L;
                } else {
                        dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if(cardViewModelShowHyswLink) {
                        dirtyFlags |= 0x8L;
                } else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read cardViewModel.showMeals.View.VISIBLE::View.GONE
                cardViewModelShowMealsViewVISIBLEViewGONE = ((cardViewModelShowMeals) ? (View.VISIBLE) : (View.GONE));
                // read cardViewModel.hasFacts.View.VISIBLE::View.GONE
                cardViewModelHasFactsViewVISIBLEViewGONE = ((cardViewModelHasFacts) ? (View.VISIBLE) : (View.GONE));
                // read cardViewModel.hasMap.View.VISIBLE::View.GONE
                cardViewModelHasMapViewVISIBLEViewGONE = ((cardViewModelHasMap) ? (View.VISIBLE) : (View.GONE));
                // read cardViewModel.mapViewModel != null
                cardViewModelMapViewModelJavaLangObjectNotNull = (cardViewModelMapViewModel) != (null);
                // read cardViewModel.showCheckinCheckoutDates.View.VISIBLE::View.GONE
                cardViewModelShowCheckinCheckoutDatesViewVISIBLEViewGONE = ((cardViewModelShowCheckinCheckoutDates) ? (View.VISIBLE) : (View.GONE));
                // read cardViewModel.showRooms.View.VISIBLE::View.GONE
                cardViewModelShowRoomsViewVISIBLEViewGONE = ((cardViewModelShowRooms) ? (View.VISIBLE) : (View.GONE));
                // read cardViewModel.showHotelShareLink.View.VISIBLE::View.GONE
                cardViewModelShowHotelShareLinkViewVISIBLEViewGONE = ((cardViewModelShowHotelShareLink) ? (View.VISIBLE) : (View.GONE));
                // read cardViewModel.showHotelImageLink.View.VISIBLE::View.GONE
                cardViewModelShowHotelImageLinkViewVISIBLEViewGONE = ((cardViewModelShowHotelImageLink) ? (View.VISIBLE) : (View.GONE));
                // read cardViewModel.showHyswLink.View.VISIBLE::View.GONE
                cardViewModelShowHyswLinkViewVISIBLEViewGONE = ((cardViewModelShowHyswLink) ? (View.VISIBLE) : (View.GONE));
            // A non-null map view model sets 0x8000, which permits the centerPoint read below; a
            // null one sets 0x4000.
            if ((dirtyFlags & 0x3L) != 0) {
                if(cardViewModelMapViewModelJavaLangObjectNotNull) {
                        dirtyFlags |= 0x8000L;
                } else {
                        dirtyFlags |= 0x4000L;
                }
            }
        }
        // read cardViewModel.mapViewModel.centerPoint
        if ((dirtyFlags & 0x8000L) != 0 && cardViewModelMapViewModel != null) {
            // The center point is read only when the model supplies a map view model in this same
            // pass.
            cardViewModelMapViewModelCenterPoint = cardViewModelMapViewModel.getCenterPoint();
        }
        // Passes without a model re-read, or with no map view model, leave the marker position
        // null, so the stale point from an earlier model is not kept.
        if ((dirtyFlags & 0x3L) == 0 || !cardViewModelMapViewModelJavaLangObjectNotNull) {
            cardViewModelMapViewModelCenterPoint = null;
        }
        // Applies every read value to its view in one place. Views sharing a flag stay in step:
        // the map and its divider both follow hasMap, and the links container and image-link
        // divider both follow showHotelImageLink.
        if ((dirtyFlags & 0x3L) != 0) {
            // Only the divider above the facts follows hasFacts; the facts view itself receives
            // its view model unconditionally.
            this.aboutHotelFactDivider.setVisibility(cardViewModelHasFactsViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.areaAndCountry, cardViewModelDisplayAreaAndCountry);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.checkinDate, cardViewModelCheckinCheckoutDates);
            this.contactInfo.setContactInfoViewModel(cardViewModelContactInfoViewModel);
            // The same expandable-view listener is given to both expandable sections below.
            this.expandableView.setListener(cardViewModelExpandableViewListener);
            this.expandableViewToggle.setCollapsedText(cardViewModelShowMoreText);
            this.expandableViewToggle.setExpandedText(cardViewModelShowLessText);
            this.facts.setFactsViewModel(cardViewModelFactsViewModel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hotelDescription, cardViewModelHotelDescriptionText);
            // Both expandable views report through the one model listener, so the model sees
            // events from either section.
            this.hotelDescriptionExpandableView.setListener(cardViewModelExpandableViewListener);
            this.hotelDescriptionExpandableViewToggle.setCollapsedText(cardViewModelReadMoreText);
            this.hotelDescriptionExpandableViewToggle.setExpandedText(cardViewModelReadLessText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hotelFactsTitle, cardViewModelFactsTitle);
            this.layoutCheckinDates.setVisibility(cardViewModelShowCheckinCheckoutDatesViewVISIBLEViewGONE);
            this.layoutMeals.setVisibility(cardViewModelShowMealsViewVISIBLEViewGONE);
            this.layoutRooms.setVisibility(cardViewModelShowRoomsViewVISIBLEViewGONE);
            // A null listener here, when no model is set, removes any click handler the button
            // held.
            this.linkHyswButton.setOnClickListener(cardViewModelHyswLinkClickListener);
            this.linkHyswButton.setText(cardViewModelHyswLinkText);
            this.linkHyswButton.setVisibility(cardViewModelShowHyswLinkViewVISIBLEViewGONE);
            this.linkImages.setOnClickListener(cardViewModelGalleryClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.linkImages, cardViewModelViewImagesText);
            this.linkImagesDivider.setVisibility(cardViewModelShowHotelImageLinkViewVISIBLEViewGONE);
            this.linkShare.setOnClickListener(cardViewModelShareClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.linkShare, cardViewModelShareHotelText);
            this.linkShare.setVisibility(cardViewModelShowHotelShareLinkViewVISIBLEViewGONE);
            // The whole links container hides when the image link is not shown, even if the share
            // link's own flag is true.
            this.linksContainer.setVisibility(cardViewModelShowHotelImageLinkViewVISIBLEViewGONE);
            this.mapview.setOnClickListener(cardViewModelMapClickListener);
            this.mapview.setVisibility(cardViewModelHasMapViewVISIBLEViewGONE);
            // The marker is placed from the center point, which is null when the model has no map
            // view model.
            se.ixtalin.capp.adapters.databinding.TcBindingAdapters.setHotelMarker(this.mapview, cardViewModelMapViewModelCenterPoint);
            this.mapviewDivider.setVisibility(cardViewModelHasMapViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mealRows, cardViewModelMealsText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, cardViewModelName);
            this.rating.setRating(rating_getRating);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.roomRows, cardViewModelRoomsText);
            // read Build.VERSION.SDK_INT GE 4
            if (getBuildSdkInt() >= 4) {
                // Content descriptions for the meals and rooms icons are set only when the SDK
                // level is at least 4; the labels serve as the images' descriptions.
                this.imageMeals.setContentDescription(cardViewModelMealsLabel);
                this.imageRooms.setContentDescription(cardViewModelRoomsLabel);
            }
        }
        // Bit 0x2 is set only by invalidateAll, so this block runs at construction and on explicit
        // full invalidation, but not when only the model changes.
        if ((dirtyFlags & 0x2L) != 0) {
            // Connects each expandable view to its toggle before the toggle is reset to collapsed
            // on the next line.
            se.ixtalin.capp.adapters.databinding.TcBindingAdapters.setExpandToggle(this.expandableView, this.expandableViewToggle);
            // Both sections start collapsed on every full rebind, which discards any state the
            // user expanded.
            this.expandableViewToggle.setExpanded(false);
            se.ixtalin.capp.adapters.databinding.TcBindingAdapters.setExpandToggle(this.hotelDescriptionExpandableView, this.hotelDescriptionExpandableViewToggle);
            this.hotelDescriptionExpandableViewToggle.setExpanded(false);
            // The map is made non-interactive once here; taps still reach the model through the
            // click listener set above.
            mapview.setMapInteractionDisabled(true);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The model whose onHyswLinkClicked is called. Rebinding replaces it, and one instance is
         * shared across rebinds.
         */
        private se.ixtalin.capp.viewmodels.booking.hotelcard.BookingHotelCardViewModel value;
        /**
         * Returns null for a null model, so a view never receives a listener that would
         * dereference null on click.
         */
        public OnClickListenerImpl setValue(se.ixtalin.capp.viewmodels.booking.hotelcard.BookingHotelCardViewModel value) {
            this.value = value;
            return value == null ? null : this;}
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view. This is only reached when setValue stored a non-null
            // model and returned this listener.
            this.value.onHyswLinkClicked(arg0);
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, forwarding to onGalleryClicked. The view-images link
     * carries it.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private se.ixtalin.capp.viewmodels.booking.hotelcard.BookingHotelCardViewModel value;
        public OnClickListenerImpl1 setValue(se.ixtalin.capp.viewmodels.booking.hotelcard.BookingHotelCardViewModel value) {
            this.value = value;
            return value == null ? null : this;}
        @Override
        public void onClick(android.view.View arg0) {
            // The model is non-null here because setValue returns null, and so no listener is
            // installed, for a null model.
            this.value.onGalleryClicked(arg0);
        }
    }
    /**
     * Same pattern, forwarding taps on the map view to onMapClicked.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private se.ixtalin.capp.viewmodels.booking.hotelcard.BookingHotelCardViewModel value;
        public OnClickListenerImpl2 setValue(se.ixtalin.capp.viewmodels.booking.hotelcard.BookingHotelCardViewModel value) {
            this.value = value;
            return value == null ? null : this;}
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onMapClicked(arg0);
        }
    }
    /**
     * Same pattern, forwarding taps on the share link to onShareClicked.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private se.ixtalin.capp.viewmodels.booking.hotelcard.BookingHotelCardViewModel value;
        public OnClickListenerImpl3 setValue(se.ixtalin.capp.viewmodels.booking.hotelcard.BookingHotelCardViewModel value) {
            this.value = value;
            return value == null ? null : this;}
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onShareClicked(arg0);
        }
    }
}
