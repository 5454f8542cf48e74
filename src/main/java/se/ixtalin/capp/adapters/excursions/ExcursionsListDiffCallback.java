/*
 * Tells DiffUtil how old and new excursion list items relate. Identity is delegated to
 * isSameItemAs and content equality to hasSameContentsAsItem, both called on the old item. A null
 * list counts as empty.
 */
package se.ixtalin.capp.adapters.excursions;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

import se.ixtalin.capp.viewmodels.excursions.ExcursionsListViewModel;

public class ExcursionsListDiffCallback extends DiffUtil.Callback
{
	/**
	 * Holds references, not copies. ExcursionsListAdapter passes its own dataSet as the old list,
	 * so the diff must finish before that list is changed.
	 */
	private List<ExcursionsListViewModel.ExcursionListItem> mOldItems;
	private List<ExcursionsListViewModel.ExcursionListItem> mNewItems;

	public ExcursionsListDiffCallback(List<ExcursionsListViewModel.ExcursionListItem> oldItems, List<ExcursionsListViewModel.ExcursionListItem> newItems)
	{
		mOldItems = oldItems;
		mNewItems = newItems;
	}

	@Override
	public int getOldListSize()
	{
		// A null list reports size 0, so DiffUtil treats it as empty and never asks for positions
		// in it.
		return mOldItems != null ? mOldItems.size() : 0;
	}

	@Override
	public int getNewListSize()
	{
		return mNewItems != null ? mNewItems.size() : 0;
	}

	@Override
	public boolean areItemsTheSame(int oldItemPosition, int newItemPosition)
	{
		ExcursionsListViewModel.ExcursionListItem oldItem = mOldItems != null ? mOldItems.get(oldItemPosition) : null;
		ExcursionsListViewModel.ExcursionListItem newItem = mNewItems != null ? mNewItems.get(newItemPosition) : null;

		// A missing old item never matches. The new item may be null and is passed to isSameItemAs
		// as is.
		return oldItem != null && oldItem.isSameItemAs(newItem);
	}

	@Override
	public boolean areContentsTheSame(int oldItemPosition, int newItemPosition)
	{
		ExcursionsListViewModel.ExcursionListItem oldItem = mOldItems != null ? mOldItems.get(oldItemPosition) : null;
		ExcursionsListViewModel.ExcursionListItem newItem = mNewItems != null ? mNewItems.get(newItemPosition) : null;

		// Only consulted after areItemsTheSame returned true; false here makes DiffUtil report the
		// row as changed so it is rebound.
		return oldItem != null && oldItem.hasSameContentsAsItem(newItem);

	}
}
