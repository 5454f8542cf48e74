/*
 * Renders a vertical stack of expandable contact sections, one per ContactInfoUiModel. Each
 * section has a header with an icon and title, and a body with extra information, an optional
 * address, the contact items and an optional map. setContactInfo rebuilds every section from
 * scratch. User actions flow back out: contact item clicks go to delegate.handleContactUri, and
 * map clicks come back through openMap before reaching delegate.openMap. Section expand and
 * collapse starts go to the ExpansionListener. The delegate and the listener are both read when an
 * event fires, so they may be set before or after setContactInfo.
 */
package se.ixtalin.capp.widget.booking.contact;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import java.util.List;

import se.ixtalin.capp.R;
import se.ixtalin.capp.databinding.TcWidgetContactInfoAddressItemBinding;
import se.ixtalin.capp.databinding.TcWidgetContactInfoBinding;
import se.ixtalin.capp.databinding.TcWidgetContactInfoBodyBinding;
import se.ixtalin.capp.databinding.TcWidgetContactInfoContactItemBinding;
import se.ixtalin.capp.databinding.TcWidgetContactInfoHeaderBinding;
import se.ixtalin.capp.databinding.TcWidgetContactInfoMapItemBinding;
import se.ixtalin.capp.helpers.collection.ListUtils;
import se.ixtalin.capp.models.business.booking.Location;
import se.ixtalin.capp.models.business.booking.contactinfo.Type;
import se.ixtalin.capp.models.ui.booking.contact.AddressUiModel;
import se.ixtalin.capp.models.ui.booking.contact.ContactInfoUiModel;
import se.ixtalin.capp.models.ui.booking.contact.ContactUiModel;
import se.ixtalin.capp.models.ui.booking.contact.MapUiModel;
import se.ixtalin.capp.viewmodels.booking.contact.AddressItemViewModelImpl;
import se.ixtalin.capp.viewmodels.booking.contact.ContactBodyViewModelImpl;
import se.ixtalin.capp.viewmodels.booking.contact.ContactHeaderViewModelImpl;
import se.ixtalin.capp.viewmodels.booking.contact.ContactItemViewModelImpl;
import se.ixtalin.capp.viewmodels.booking.contact.MapItemViewModelImpl;
import se.ixtalin.capp.widget.expand.ExpandableLayout;

public class ContactInfoView extends LinearLayout implements MapItemViewModelImpl.OnOpenMapClickListener
{

    /**
     * May be null, in which case contact and map clicks are dropped.
     */
    private ContactInfoDelegate delegate;
    private ExpansionListener expansionListener;
    /**
     * Side paddings for every section's content, read from XML attributes. They stay 0 when the
     * view is built in code or the attribute is absent.
     */
    private int contentPaddingLeft;
    private int contentPaddingRight;

    public ContactInfoView(final Context context)
    {
        super(context);
        init(null);
    }

    public ContactInfoView(final Context context, @Nullable final AttributeSet attrs)
    {
        super(context, attrs);
        init(attrs);
    }

    public ContactInfoView(final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(@Nullable final AttributeSet attrs)
    {
        if (attrs != null)
        {
            final TypedArray styledAttributes =
                    getContext().obtainStyledAttributes(attrs, R.styleable.ContactInfoView);
            // Indexes 0 and 1 follow the order of the attributes declared in the ContactInfoView
            // styleable.
            contentPaddingLeft = styledAttributes.getDimensionPixelOffset(0, 0);
            contentPaddingRight = styledAttributes.getDimensionPixelOffset(1, 0);
            // After recycle the TypedArray must not be read again.
            styledAttributes.recycle();
        }

        setOrientation(VERTICAL);
        // Dividers are drawn only between sections, never before the first or after the last.
        setShowDividers(SHOW_DIVIDER_MIDDLE);
        setDividerDrawable(ContextCompat.getDrawable(getContext(), R.drawable.tc_divider_horizontal_light));
    }

    public void setDelegate(final ContactInfoDelegate delegate)
    {
        this.delegate = delegate;
    }

    public void setExpansionUpdateListener(final ExpansionListener expansionListener)
    {
        this.expansionListener = expansionListener;
    }

    public void setContactInfo(final List<ContactInfoUiModel> contactInfo)
    {
        // Views are cleared before the null check, so passing null empties the view.
        removeAllViews();
        if (contactInfo == null)
        {
            return;
        }
        final LayoutInflater layoutInflater = LayoutInflater.from(getContext());

        for (final ContactInfoUiModel model : contactInfo)
        {
            // Attaching to this appends one section per model, in list order.
            final TcWidgetContactInfoBinding binding = DataBindingUtil.inflate(layoutInflater,
                    R.layout.tc_widget_contact_info, this, true);

            binding.expandableView.addHeaderView(getHeaderView(layoutInflater, model));
            binding.expandableView.addBodyView(getBodyView(layoutInflater, model));
            binding.expandableView.setContentPadding(contentPaddingLeft, contentPaddingRight);

            // The callbacks fire when an expansion or a collapse starts.
            binding.expandableView.addOnExpansionUpdateListener((expansionFraction, state) ->
            {
                // The listener is read when the event fires, so one set after setContactInfo still
                // gets callbacks. The settled states are ignored.
                if (expansionListener != null)
                {
                    if (state == ExpandableLayout.EXPANDING)
                    {
                        expansionListener.onExpand(model);
                    }
                    if (state == ExpandableLayout.COLLAPSING)
                    {
                        expansionListener.onCollapse(model);
                    }
                }
            });
        }
    }

    private View getHeaderView(@NonNull final LayoutInflater layoutInflater,
                               @NonNull final ContactInfoUiModel model)
    {
        final TcWidgetContactInfoHeaderBinding headerBinding = DataBindingUtil.inflate(layoutInflater,
                R.layout.tc_widget_contact_info_header, null, false);

        headerBinding.setViewModel(new ContactHeaderViewModelImpl(model.iconResId, model.title));

        return headerBinding.getRoot();
    }

    private View getBodyView(@NonNull final LayoutInflater layoutInflater,
                             @NonNull final ContactInfoUiModel model)
    {
        final TcWidgetContactInfoBodyBinding bodyBinding = DataBindingUtil.inflate(layoutInflater,
                R.layout.tc_widget_contact_info_body, null, false);

        bodyBinding.setViewModel(new ContactBodyViewModelImpl(model.extraInformation));

        // Every item attaches to tlContainer as it is inflated, so the body order is the address,
        // then the contacts, then the map.
        inflateAddressItem(layoutInflater, bodyBinding, model.address);

        // The index is passed on so each item can decide whether it shows a divider.
        ListUtils.forEachIndexed(model.contacts, (contact, index) ->
                inflateContactItem(bodyBinding, contact, index));

        inflateMapItem(layoutInflater, bodyBinding, model.map);

        return bodyBinding.getRoot();
    }

    private void inflateAddressItem(final LayoutInflater layoutInflater,
                                    final TcWidgetContactInfoBodyBinding bodyBinding,
                                    final AddressUiModel address)
    {
        if (address == null)
        {
            return;
        }
        final TcWidgetContactInfoAddressItemBinding binding = DataBindingUtil.inflate(
                layoutInflater, R.layout.tc_widget_contact_info_address_item, bodyBinding.tlContainer, true);

        binding.setViewModel(new AddressItemViewModelImpl(address));
    }

    private void inflateMapItem(final LayoutInflater layoutInflater,
                                final TcWidgetContactInfoBodyBinding bodyBinding,
                                final MapUiModel map)
    {
        if (map == null)
        {
            return;
        }
        final TcWidgetContactInfoMapItemBinding binding = DataBindingUtil.inflate(
                layoutInflater, R.layout.tc_widget_contact_info_map_item, bodyBinding.tlContainer, true);

        // Passing this as the click listener routes map taps back to openMap on this view.
        binding.setViewModel(new MapItemViewModelImpl(map, this));
    }

    @Override
    public void openMap(final Location location)
    {
        // With no delegate set, the map request is ignored.
        if (delegate != null)
        {
            delegate.openMap(location);
        }
    }

    private void inflateContactItem(final TcWidgetContactInfoBodyBinding bodyBinding,
                                    final ContactUiModel contact,
                                    final int index)
    {
        final TcWidgetContactInfoContactItemBinding itemBinding = DataBindingUtil.inflate(
                LayoutInflater.from(getContext()), R.layout.tc_widget_contact_info_contact_item,
                bodyBinding.tlContainer, true);

        // For example, a PHONE contact at index 0 gets no divider, a PHONE contact at index 2 gets
        // one, and a non-PHONE contact never gets one.
        final boolean dividerVisible = index != 0 && contact.type == Type.PHONE;

        // The delegate is checked when the URI is produced, not when the item is built.
        itemBinding.setViewModel(new ContactItemViewModelImpl(contact, dividerVisible, uri ->
        {
            if (delegate != null)
            {
                delegate.handleContactUri(uri);
            }
        }));
    }

    /**
     * Each callback receives the model of the section whose expansion or collapse has just
     * started.
     */
    public interface ExpansionListener
    {
        void onCollapse(ContactInfoUiModel model);

        void onExpand(ContactInfoUiModel model);
    }

}
