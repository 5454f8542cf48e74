/*
 * Backs a list of airports in which each row shows the airport name and a checkbox that is ticked
 * when the airport's code is in the given selection set. Rows are reused through a holder stored
 * in the view tag, so each row view looks up its checkbox and text view only once. Every bind
 * rereads the selection set, which is held by reference rather than copied.
 */
package se.ixtalin.capp.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import java.util.Collections;
import java.util.List;
import java.util.Set;

import se.ixtalin.capi.models.AirportModel;
import se.ixtalin.capp.R;

/**
 * Adapter that provides our list of airports that are shown in the airport selection view.
 */
public class AirportSelectorAdapter extends BaseAdapter {

    private List<AirportModel> mAirports = Collections.emptyList();
    private Set<String> mSelectedAirports;

    public AirportSelectorAdapter(List<AirportModel> airports, Set<String> selectedAirports) {
        mAirports = airports;
        mSelectedAirports = selectedAirports;
    }

    @Override
    public int getCount() {
        return mAirports.size();
    }

    @Override
    public AirportModel getItem(int position) {
        return mAirports.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the model's hash code rather than the position, so it follows the airport
        // object instead of its place in the list.
        return getItem(position).hashCode();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AirportHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.tc_airport_selector_list_row, null, false);
            holder = new AirportHolder();
            holder.checkbox = (CheckBox) convertView.findViewById(R.id.checkbox);
            holder.textView = (TextView) convertView.findViewById(R.id.name);
            // Storing the holder in the tag is what lets the recycled branch below skip the view
            // lookups.
            convertView.setTag(holder);
        } else {
            holder = (AirportHolder) convertView.getTag();
        }
        AirportModel airport = getItem(position);
        holder.checkbox.setChecked(mSelectedAirports.contains(airport.getCode()));
        holder.textView.setText(airport.getName());

        return convertView;
    }

    private static class AirportHolder {
        CheckBox checkbox;
        TextView textView;
    }
}
