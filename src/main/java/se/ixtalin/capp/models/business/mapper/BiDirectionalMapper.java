/*
 * Converts between a data type and a business type in both directions. Implementers write the two
 * single-item conversions and get list versions from the defaults.
 */
package se.ixtalin.capp.models.business.mapper;

import java.util.ArrayList;
import java.util.List;

public interface BiDirectionalMapper<TData, TBusiness> {

    TData toData(TBusiness business);

    TBusiness toBusiness(TData data);

    /**
     * Keeps both order and size, including any null results. The list itself must not be null,
     * because size() is called on it.
     */
    default List<TData> toData(List<TBusiness> businessList) {
        List<TData> data = new ArrayList<>(businessList.size());
        for (TBusiness b : businessList) {
            data.add(toData(b));
        }
        return data;
    }

    default List<TBusiness> toBusiness(List<TData> dataList) {
        List<TBusiness> businessList = new ArrayList<>(dataList.size());
        for (TData d : dataList) {
            businessList.add(toBusiness(d));
        }
        return businessList;
    }
}
