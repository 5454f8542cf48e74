/*
 * Shows climate guide entries as rows in a RecyclerView. Each row is inflated from one layout, and
 * its holder looks up five text views once. bind then copies an item's name, sun hours, water
 * temperature and max/min temperatures into those views. Items are read by position from the list
 * given to the constructor, and a tap on a row is passed to the listener with that row's item.
 */
package se.ixtalin.capp.adapters.climateguide;

import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import se.ixtalin.capp.R;

public class ClimateGuideRecyclerViewAdapter extends RecyclerView.Adapter<ClimateGuideRecyclerViewAdapter.ClimateGuideViewHolder> {
    /**
     * Kept exactly as passed in; getItemCount and onBindViewHolder read it directly, so it must
     * not be null.
     */
    private final List<? extends ClimateGuideListItemInterface> mData;
    /**
     * May be null, in which case row taps do nothing.
     */
    private final OnItemClickListener mOnItemClickListener;

    public ClimateGuideRecyclerViewAdapter(List<? extends ClimateGuideListItemInterface> data,
                                           OnItemClickListener listener) {
        mData = data;
        mOnItemClickListener = listener;
    }

    @Override
    public ClimateGuideViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView adds the row to the parent itself; attaching
        // here would add it twice.
        View view = inflater.inflate(R.layout.tc_climate_guide_list_row, parent, false);
        return new ClimateGuideViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ClimateGuideRecyclerViewAdapter.ClimateGuideViewHolder holder, int position) {
        ClimateGuideListItemInterface model = mData.get(position);
        holder.bind(model);

        // A new listener is set on every bind, replacing the one from the holder's previous
        // position, so a recycled row reports the item it shows now.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(model);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Sun hours and water temperature are Spanned so they can carry styled text; the other values
     * are plain strings.
     */
    public interface ClimateGuideListItemInterface {
        Spanned getHoursOfSunPerDay();

        Spanned getTemperatureWater();

        String getTemperatureMax();

        String getTemperatureMin();

        String getName();

        String getLink();
    }

    public interface OnItemClickListener {
        void onItemClick(ClimateGuideListItemInterface item);
    }

    public static class ClimateGuideViewHolder extends RecyclerView.ViewHolder {
        private TextView mNameView;
        private TextView mHoursOfSunPerDayView;
        private TextView mTemperatureWaterView;
        private TextView mTemperatureMaxView;
        private TextView mTemperatureMinView;

        /**
         * Only onCreateViewHolder creates holders, and the lookups happen once here so bind never
         * searches the view hierarchy.
         */
        private ClimateGuideViewHolder(View view) {
            super(view);
            mNameView = view.findViewById(R.id.tv_name);
            mHoursOfSunPerDayView = view.findViewById(R.id.tv_hours_of_sun_per_day);
            mTemperatureWaterView = view.findViewById(R.id.tv_temperature_water);
            mTemperatureMaxView = view.findViewById(R.id.tv_temperature_max);
            mTemperatureMinView = view.findViewById(R.id.tv_temperature_min);
        }

        private void bind(final ClimateGuideListItemInterface item) {
            mNameView.setText(item.getName());
            mHoursOfSunPerDayView.setText(item.getHoursOfSunPerDay());
            mTemperatureWaterView.setText(item.getTemperatureWater());
            mTemperatureMaxView.setText(item.getTemperatureMax());
            mTemperatureMinView.setText(item.getTemperatureMin());
        }
    }
}
