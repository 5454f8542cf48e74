/*
 * Shows a booking card for keeping a booking available offline, with a switch, an icon, a progress
 * bar and a downloaded-size label. setup must run first: it stores the listener and derives the
 * text, icon, switch state and progress from the offline metadata, sets the header title and
 * refreshes the card. setupInnerViewElements later writes those stored values into the inflated
 * views. Switch changes are passed to the listener, which was stored by setup.
 */
package se.ixtalin.capp.viewmodels.booking.offlinecard;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import se.ixtalin.capp.R;
import se.ixtalin.capp.localization.LocalizationManager;
import se.ixtalin.capp.offline.OfflineBookingMetadata;
import se.ixtalin.capp.util.Util;
import se.ixtalin.capp.viewmodels.booking.BookingCard;
import se.ixtalin.capp.viewmodels.booking.BookingCardType;
import se.ixtalin.capp.viewmodels.cards.TcTitleCardHeader;

public class OfflineCard extends BookingCard
{
  private int imageResId;
  private String descriptionText;
  private String bytesText;
  private String title;
  private String progressText;
  /**
   * Download progress as a fraction, scaled by 100 for display.
   */
  private float progress;
  private boolean switchChecked;
  private boolean progressHidden;
  private OfflineCardListener mListener;

  /**
   * Assumes setup has already stored mListener; the switch is only wired to this in
   * setupInnerViewElements.
   */
  CompoundButton.OnCheckedChangeListener mOfflineToggleListener = new CompoundButton.OnCheckedChangeListener()
  {
    @Override
    public void onCheckedChanged( CompoundButton compoundButton, boolean isChecked )
    {
      mListener.onOfflineToggleChangedListener( isChecked );
    }
  };

  public OfflineCard( Context context, int index )
  {
    super( context, R.layout.tc_card_content_booking_offline, BookingCardType.offline, index );
  }

  @Override
  public void setupInnerViewElements( ViewGroup cardFoldableArea, View rootView )
  {
    super.setupInnerViewElements( cardFoldableArea, rootView );

    TextView descriptionTextView = (TextView) rootView.findViewById( R.id.offline_description_text );
    TextView bytesTextView = (TextView) rootView.findViewById( R.id.offline_bytes_text );

    ImageView iconImageView = (ImageView) rootView.findViewById( R.id.offline_icon );
    SwitchCompat switchCompat = (SwitchCompat) rootView.findViewById( R.id.offline_switch );

    ProgressBar progressBar = (ProgressBar) rootView.findViewById( R.id.offline_progress_bar );

    // While progress shows, the percentage is appended after truncation, so a progress of 0.427
    // reads "(42%)".
    if ( progressHidden )
      descriptionTextView.setText( descriptionText );
    else
      descriptionTextView.setText( descriptionText + " (" + ((int) (progress * 100)) + "%)" );

    bytesTextView.setText( bytesText );
    iconImageView.setImageResource( imageResId );

    switchCompat.setOnCheckedChangeListener( null ); // Remove listener temporarily so that programmatically changed value does not result in setting saved values again
    switchCompat.setChecked( switchChecked );
    switchCompat.setOnCheckedChangeListener( mOfflineToggleListener ); // Set listener again

    progressBar.setProgress( (int) (progress * 100) );

    // The size label turns INVISIBLE and keeps its layout space, while the progress bar turns GONE
    // and frees its space.
    bytesTextView.setVisibility( progressHidden ? View.INVISIBLE : View.VISIBLE );
    progressBar.setVisibility( progressHidden ? View.GONE : View.VISIBLE );
  }

  /**
   * Picks one of three states: already stored, download requested but not finished, or not
   * requested.
   */
  public void setup( LocalizationManager localizationManager, OfflineBookingMetadata metadata, OfflineCardListener listener )
  {
    mListener = listener;

    if ( metadata.isPersisted ) // Booking is marked as stored on device
    {
      imageResId = R.drawable.tc_ic_interface_download_cloud_complete;
      descriptionText = localizationManager.getStringForKey( R.string.tc_localized_booking_card_offline_complete_information );
      title = localizationManager.getStringForKey( R.string.tc_localized_booking_card_offline_complete_title );
      bytesText = null;
    }
    else if ( metadata.shouldBePersisted ) // Booking data is marked to be stored but not yet stored on device
    {
      imageResId = R.drawable.tc_ic_interface_cloud_download;
      descriptionText = localizationManager.getStringForKey( R.string.tc_localized_booking_card_offline_downloading_information );
      title = localizationManager.getStringForKey( R.string.tc_localized_booking_card_offline_downloading_title );
    }
    else
    {
      imageResId = R.drawable.tc_ic_interface_cloud_download;
      descriptionText = localizationManager.getStringForKey( R.string.tc_localized_booking_card_offline_initial_information );
      title = localizationManager.getStringForKey( R.string.tc_localized_booking_card_offline_initial_title );
      bytesText = null;
    }

    // Stored or requested turns the switch on; the progress is shown only when a download is
    // requested and not yet finished. For example, shouldBePersisted true with isPersisted false
    // gives switch on and progress shown.
    switchChecked = metadata.isPersisted || metadata.shouldBePersisted;
    progressHidden = ! metadata.shouldBePersisted || metadata.isPersisted;
    // This overwrites any bytesText set by the branches above, so the size label always holds the
    // formatted downloaded byte count.
    bytesText = Util.formatDataSize( metadata.bytesDownloaded );
    progress = metadata.progress;

    TcTitleCardHeader cardHeader = (TcTitleCardHeader) getCardHeader();
    // The title is applied only when the card has a header; it is also returned by getTitle.
    if ( cardHeader != null )
      cardHeader.setTitleHeader( title );

    refreshCard();
  }

  @Override
  public String getTitle()
  {
    return title;
  }

  @Override
  public void setContentDescription( View contentView )
  {
    contentView.setContentDescription( mContext.getString( R.string.tc_accessibility_booking_offline_card ));
  }

  public interface OfflineCardListener
  {
    void onOfflineToggleChangedListener( boolean checked );
  }
}
