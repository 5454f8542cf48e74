/*
 * Renders an excursions list made of four row kinds: section headers, excursion cards, booked
 * excursion rows and bookable excursion rows. Each ExcursionListItem reports one of the four int
 * constants as its type. onCreateViewHolder inflates the layout for that type, and
 * onBindViewHolder casts the item at that position to the matching UI model. updateAdapter diffs
 * the old and new lists with ExcursionsListDiffCallback before swapping contents, so only changed
 * rows are animated and rebound. Taps go to ExcursionClickListener with different arguments per
 * row kind: a details model plus reservation and resort codes, a type code plus start time, or a
 * type code alone.
 */
package se.ixtalin.capp.adapters.excursions;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import se.ixtalin.capp.R;
import se.ixtalin.capp.helpers.TcImageLoader;
import se.ixtalin.capp.models.ui.booking.excursions.BookableExcursionUiModel;
import se.ixtalin.capp.models.ui.booking.excursions.BookedExcursionUiModel;
import se.ixtalin.capp.models.ui.booking.excursions.ExcursionDetailsUiModel;
import se.ixtalin.capp.models.ui.booking.excursions.ExcursionUiModel;
import se.ixtalin.capp.models.ui.booking.excursions.ExcursionsSectionTitleUiModel;
import se.ixtalin.capp.util.DateUtil;
import se.ixtalin.capp.viewmodels.excursions.ExcursionsListViewModel;
import se.ixtalin.capp.widget.TcRoundedButton;
import se.ixtalin.capp.widget.TcTextView;

public class ExcursionsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These values are view type ids that items return from getType. They must stay distinct, and
     * any other value makes onCreateViewHolder throw.
     */
    public static final int SECTION_HEADER = 10;
    public static final int BOOKABLE_EXCURSION_ITEM = 90;
    public static final int BOOKED_EXCURSION_ITEM = 80;
    public static final int EXCURSION_ITEM = 100;

    /**
     * The adapter owns this list. Its contents are replaced in place by updateAdapter and never
     * reassigned.
     */
    private List<ExcursionsListViewModel.ExcursionListItem> dataSet = new ArrayList<>();
    private final TcImageLoader imageLoader;
    private final ExcursionClickListener excursionClickListener;

    public ExcursionsListAdapter(TcImageLoader imageLoader, ExcursionClickListener excursionClickListener) {
        this.imageLoader = imageLoader;
        this.excursionClickListener = excursionClickListener;
    }

    public void updateAdapter(List<ExcursionsListViewModel.ExcursionListItem> excursionList) {
        // The callback keeps a reference to dataSet itself rather than a copy. calculateDiff runs
        // synchronously on this thread, so the diff is computed before the clear; clearing first
        // would make the old list look empty. Updates are dispatched only after dataSet holds the
        // new items, because RecyclerView then reads getItemCount and binds from it.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new ExcursionsListDiffCallback(dataSet, excursionList));
        dataSet.clear();
        dataSet.addAll(excursionList);
        diffResult.dispatchUpdatesTo(this);
    }

    @Override
    public int getItemViewType(int position) {
        return dataSet.get(position).getType();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case SECTION_HEADER:
                return new SectionTitleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.tc_excursion_list_section_header, parent, false));
            case EXCURSION_ITEM:
                return new ExcursionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.tc_excursion_list_excursion_item, parent, false));
            case BOOKED_EXCURSION_ITEM:
                return new BookedExcursionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.tc_widget_excursion_booked_excursion, parent, false));
            case BOOKABLE_EXCURSION_ITEM:
                return new BookableExcursionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.tc_widget_excursion_bookable_excursion, parent, false));
            default:
                // Any type other than the four constants fails fast here, rather than returning a
                // null holder.
                throw new IllegalArgumentException("Unsupported view type.");
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Switches on the holder's view type, which matches the item's type at creation. Other
        // values cannot reach here, because onCreateViewHolder would already have thrown for them.
        switch (holder.getItemViewType()) {
            case SECTION_HEADER:
                onBindSectionHeaderViewHolder((SectionTitleViewHolder) holder, (ExcursionsSectionTitleUiModel) dataSet.get(position));
                break;

            case BOOKED_EXCURSION_ITEM:
                onBindBookedExcursionViewHolder((BookedExcursionViewHolder) holder, (BookedExcursionUiModel) dataSet.get(position));
                break;

            case BOOKABLE_EXCURSION_ITEM:
                onBindBookableExcursionViewHolder((BookableExcursionViewHolder) holder, (BookableExcursionUiModel) dataSet.get(position));
                break;

            case EXCURSION_ITEM:
                onBindExcursionViewHolder((ExcursionViewHolder) holder, (ExcursionUiModel)dataSet.get(position));
                break;
        }
    }

    private void onBindSectionHeaderViewHolder(SectionTitleViewHolder holder, ExcursionsSectionTitleUiModel position) {
        holder.textView.setText(position.getSectionTitle());
    }

    private void onBindExcursionViewHolder(ExcursionViewHolder holder, ExcursionUiModel excursionUiModel) {
        holder.title.setText(excursionUiModel.getTitle());
        holder.description.setText(excursionUiModel.getDescription());
        // The placeholder is resolved from the model's drawable resource id using the image view's
        // context, then handed to the loader together with the image address.
        imageLoader.loadInto(holder.excursionImage, excursionUiModel.getImageHref(), ContextCompat.getDrawable(holder.excursionImage.getContext(), excursionUiModel.getPlaceholderDrawableRes()));
        // Each bind installs a new listener capturing this model, so recycled cards report the
        // excursion they currently show. The tap forwards the details model along with the
        // reservation and resort codes.
        holder.setOnClickListener(view -> {
            if (excursionClickListener != null) {
                excursionClickListener.showExcursionDetails(excursionUiModel.getExcursionDetailsUiModel(), excursionUiModel.getReservationCode(), excursionUiModel.getResortCode());
            }
        });
    }

    private void onBindBookedExcursionViewHolder(BookedExcursionViewHolder holder, BookedExcursionUiModel bookedExcursionUiModel) {
        holder.title.setText(bookedExcursionUiModel.getTitle());
        // The start time is formatted with a format string supplied by the model, so the display
        // format is decided per item.
        holder.dateTime.setText(DateUtil.fromDate(bookedExcursionUiModel.getStartDateTime(),bookedExcursionUiModel.getDateFormat()));
        holder.setOnClickListener(view -> {
            if (excursionClickListener != null) {
                // Both the type code and the start time are passed, so the receiver gets the
                // booked excursion's type and its start.
                excursionClickListener.showBookedExcursionDetails(bookedExcursionUiModel.getTypeCode(), bookedExcursionUiModel.getStartDateTime());
            }
        });
    }

    private void onBindBookableExcursionViewHolder(BookableExcursionViewHolder holder, BookableExcursionUiModel bookableExcursionUiModel) {
        holder.bookButton.setText(bookableExcursionUiModel.getBookButtonText());
        holder.title.setText(bookableExcursionUiModel.getTitle());
        holder.moreInfoText.setText(bookableExcursionUiModel.getMoreInfoText());
        // GONE, rather than INVISIBLE, removes the check mark's space when the excursion is not
        // shown as checked. Both branches are set because holders are recycled.
        holder.bookedCheckMark.setVisibility(bookableExcursionUiModel.isShowAsChecked() ? View.VISIBLE : View.GONE);
        // For bookable rows the listener goes to the book button only, not the whole row (see
        // BookableExcursionViewHolder.setOnClickListener).
        holder.setOnClickListener(view -> {
            if (excursionClickListener != null) {
                excursionClickListener.showBookableExcursionDetails(bookableExcursionUiModel.getTypeCode());
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }

    private static class SectionTitleViewHolder extends RecyclerView.ViewHolder {
        private TcTextView textView;

        private SectionTitleViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tc_excursion_section_header);
        }
    }

    private static class ExcursionViewHolder extends RecyclerView.ViewHolder {
        private ImageView excursionImage;
        private TcTextView title;
        private TcTextView description;
        /**
         * Holds the whole item view so the entire card becomes the tap target.
         */
        private View root;

        private ExcursionViewHolder(View itemView) {
            super(itemView);
            this.root = itemView;
            excursionImage = itemView.findViewById(R.id.tc_excursions_entry_image);
            title = itemView.findViewById(R.id.tc_excursions_entry_title);
            description = itemView.findViewById(R.id.tc_excursions_entry_descr);
        }

        /**
         * A null listener is ignored, leaving any previously set listener in place. The binds here
         * always pass a lambda.
         */
        public void setOnClickListener(View.OnClickListener onClickListener) {
            if (onClickListener != null) {
                root.setOnClickListener(onClickListener);
            }
        }
    }

    private static class BookedExcursionViewHolder extends RecyclerView.ViewHolder {
        private View root;
        private TcTextView title;
        private TcTextView dateTime;

        private BookedExcursionViewHolder(View itemView) {
            super(itemView);
            this.root = itemView;
            title = itemView.findViewById(R.id.booked_excursion_title);
            dateTime = itemView.findViewById(R.id.booked_excursion_date_and_time);
        }

        /**
         * Like the excursion card, the whole booked row is the tap target, and a null listener
         * leaves the old one in place.
         */
        public void setOnClickListener(View.OnClickListener onClickListener) {
            if (onClickListener != null) {
                root.setOnClickListener(onClickListener);
            }
        }
    }

    private static class BookableExcursionViewHolder extends RecyclerView.ViewHolder {
        private TcRoundedButton bookButton;
        private TcTextView title;
        private TcTextView moreInfoText;
        private ImageView bookedCheckMark;

        private BookableExcursionViewHolder(View itemView) {
            super(itemView);
            bookButton = itemView.findViewById(R.id.tc_excursions_bookable_book);
            title = itemView.findViewById(R.id.tc_excursions_bookable_title);
            moreInfoText = itemView.findViewById(R.id.tc_excursions_bookable_details_text);
            bookedCheckMark = itemView.findViewById(R.id.tc_excursions_bookable_checkbox);
        }

        /**
         * Unlike the other holders, this one attaches the listener to the book button rather than
         * to the row.
         */
        public void setOnClickListener(View.OnClickListener onClickListener) {
            if (onClickListener != null) {
                bookButton.setOnClickListener(onClickListener);
            }
        }
    }

    /**
     * Each method matches one tappable row kind. It receives the identifiers that row's UI model
     * provides.
     */
    public interface ExcursionClickListener {
        void showExcursionDetails(ExcursionDetailsUiModel excursionDetailsUiModel, String reservationCode, String resortCode);
        void showBookedExcursionDetails(String bookedExcursionTypeCode, Date fromDateTime);
        void showBookableExcursionDetails(String bookableExcursionTypeCode);
    }
}
