/*
 * Shows personalized promotion rows in a RecyclerView and picks a layout for each row from the
 * row's own type. Each item reports a PromotionViewType, and the enum's int value becomes the
 * RecyclerView view type. onCreateViewHolder turns that int back into the enum, then looks up the
 * layout and binding variable id in the map given to the constructor. The holder binds the item to
 * that variable. Each item's adapter position is written onto it just before it is bound.
 */
package se.ixtalin.capp.adapters.promotions;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import se.ixtalin.data.api.entity.response.promotions.AbstractPersonalizedPromotionModel;

public class PersonalizedPromotionsAdapter extends RecyclerView.Adapter<PromotionItemViewHolder> {

    /**
     * The adapter's own list of rows. setData replaces its contents and does not keep a reference
     * to the caller's list.
     */
    private List<PersonalizedPromotionsItemInterface> data = new ArrayList<>();

    /**
     * Needs an entry for every type the items report. A missing type makes the lookup in
     * onCreateViewHolder return null, and reading its layout then throws.
     */
    private final Map<PromotionViewType, LayoutDataBindingMetadata> viewHolderItemsTypes;

    public PersonalizedPromotionsAdapter(@NonNull Map<PromotionViewType, LayoutDataBindingMetadata> viewHolderItemsTypes) {
        this.viewHolderItemsTypes = viewHolderItemsTypes;
    }

    /**
     * Replaces all rows and refreshes the whole list, so no per-item change animations run. data
     * must not be null, because addAll dereferences it.
     */
    public void setData(List<PersonalizedPromotionsItemInterface> data) {
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public PromotionItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Reverses getItemViewType. For example, view type 3 becomes CUSTOM_IMAGE_TYPE, which
        // selects that type's layout and variable id.
        LayoutDataBindingMetadata layoutMetadata = viewHolderItemsTypes.get(PromotionViewType.valueOf(viewType));
        View v = LayoutInflater.from(parent.getContext()).inflate(layoutMetadata.holderLayout, parent, false);
        return new PromotionItemViewHolder(v, layoutMetadata.variableId);
    }

    @Override
    public void onBindViewHolder(PromotionItemViewHolder holder, int position) {
        PersonalizedPromotionsItemInterface itemViewModel = data.get(position);
        // Written on every bind, so the stored position follows the row after setData reorders
        // items.
        itemViewModel.setItemPosition(position);
        holder.bind(itemViewModel);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        return data.get(position).getType().getValue();
    }

    /**
     * Pairs a layout resource with the data-binding variable id that the item is assigned to. Its
     * private fields are read directly by the enclosing adapter.
     */
    public static class LayoutDataBindingMetadata {

        public LayoutDataBindingMetadata(@LayoutRes int holderLayout, int variableId) {
            this.holderLayout = holderLayout;
            this.variableId = variableId;
        }

        @LayoutRes
        private final int holderLayout;
        private final int variableId;
    }

    public enum PromotionViewType {
        ADVANCED_PUSH_TYPE(1),
        SIMPLE_PUSH_TYPE(2),
        CUSTOM_IMAGE_TYPE(3),
        ALERT_MESSAGEBOX_TYPE(4),
        SECTION_HEADER(5),
        DYNAMIC_SINGLE_PUSH(6),
        NO_CONTENT_TYPE(10);
        private final int value;
        /**
         * Reverse lookup from int value to constant, filled once in the static block. The values
         * do not need to be contiguous: 10 maps to NO_CONTENT_TYPE, while 7 to 9 have no entry.
         */
        private static Map<Integer, PromotionViewType> map = new ArrayMap<>(PromotionViewType.values().length);

        static {
            for (PromotionViewType pageType : PromotionViewType.values()) {
                map.put(pageType.value, pageType);
            }
        }

        PromotionViewType(int value) {
            this.value = value;
        }

        /**
         * Overloads the built-in valueOf(String). Returns null for any int that matches no
         * constant, such as 7.
         */
        public static PromotionViewType valueOf(int pageType) {
            return map.get(pageType);
        }

        public int getValue() {
            return value;
        }
    }

    public interface OnClickListener {

        void onPromotionClick(AbstractPersonalizedPromotionModel.PersonalizedPromotionAnalyticsModel model, String link, int position);
    }

    /**
     * Contract for promotion row view models: the type selects the layout, and the position is set
     * by the adapter on each bind.
     */
    public interface PersonalizedPromotionsItemInterface {

        PromotionViewType getType();

        int getItemPosition();

        void setItemPosition(int position);
    }
}
