/*
 * Lists point-of-interest reviews, one PoiReviewView per view model, reusing a recycled row when
 * the list view offers one and rebinding it with setPoiReviewModel.
 */
package se.ixtalin.capp.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

import se.ixtalin.capp.viewmodels.poi.PoiReviewViewModel;
import se.ixtalin.capp.widget.poi.PoiReviewView;

public class PoiReviewAdapter extends BaseAdapter {

    /**
     * Held by reference, so later changes made by the caller only show once the list view is told
     * its data changed.
     */
    final List<PoiReviewViewModel> poiReviewViewModels;

    public PoiReviewAdapter(final List<PoiReviewViewModel> poiReviewViewModels) {
        this.poiReviewViewModels = poiReviewViewModels;
    }

    @Override
    public int getCount() {
        return poiReviewViewModels.size();
    }

    @Override
    public PoiReviewViewModel getItem(final int position) {
        return poiReviewViewModels.get(position);
    }

    @Override
    public long getItemId(final int position) {
        // Ids are positions, so they carry no identity across list changes.
        return position;
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        final PoiReviewView poiReviewView;

        if (convertView != null) {
            poiReviewView = (PoiReviewView) convertView;
        } else {
            poiReviewView = new PoiReviewView(parent.getContext());
        }

        poiReviewView.setPoiReviewModel(getItem(position));

        return poiReviewView;
    }
}
