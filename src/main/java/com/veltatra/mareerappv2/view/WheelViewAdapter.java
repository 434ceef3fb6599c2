package com.veltatra.mareerappv2.view;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * Supplies a wheel widget with its item count and a view for each index, plus a view for empty
 * positions. The convertView passed in is the old view for that slot. Registered observers are
 * told when the adapter's data changes.
 */
public interface WheelViewAdapter {
    /**
     * 获取item个数
     *
     * @return the count of wheel items
     */
    public int getItemsCount();

    /**
     * Returns view for specified wheel item.
     *
     * @param index
     *            The item index
     * @param convertView
     *            the old view
     * @param parent
     *            the parent view
     *
     * @return the wheel item view
     */
    public View getItem( int index, View convertView, ViewGroup parent );

    /**
     * Returns view for specified wheel item which is empty
     *
     * @param convertView
     *            the old view
     * @param parent
     *            the parent view
     *
     * @return the wheel item view
     * */
    public View getEmptyItem( View convertView, ViewGroup parent );
    /**
     * Register an observer that is called when changes happen to the data used
     * by this adapter.
     *
     * @param observer
     *            the observer.
     */
    public void registerDataSetObserver( DataSetObserver observer );

    /**
     * Unregister an observer that has previously been registered with this
     * adapter via {@link #registerDataSetObserver}.
     *
     * @param observer
     *            the observer to be unregistered.
     */
    public void unregisterDataSetObserver( DataSetObserver observer );

}
