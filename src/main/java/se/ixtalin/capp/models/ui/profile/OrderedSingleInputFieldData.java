/*
 * Pairs an input field with an integer position so collections of these wrappers sort ascending by
 * order.
 */
package se.ixtalin.capp.models.ui.profile;

import androidx.annotation.NonNull;

public class OrderedSingleInputFieldData implements Comparable<OrderedSingleInputFieldData>
{
    private SingleInputFieldData data;
    private int order;

    public OrderedSingleInputFieldData(SingleInputFieldData data, int order)
    {
        this.data = data;
        this.order = order;
    }

    @Override
    public int compareTo(@NonNull OrderedSingleInputFieldData other)
    {
        // Returns the difference of the two orders: order 2 against 5 gives -3, putting 2 first;
        // equal orders give 0.
        return this.order - other.getOrder();

    }

    public int getOrder()
    {
        return order;
    }

    public void setOrder(int order)
    {
        this.order = order;
    }

    public SingleInputFieldData getData()
    {
        return data;
    }
}
