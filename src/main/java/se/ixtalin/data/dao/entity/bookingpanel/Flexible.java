package se.ixtalin.data.dao.entity.bookingpanel;

import com.google.gson.annotations.SerializedName;

/**
 * A stored flexible-dates choice and whether it was checked.
 */
public class Flexible extends BaseSelectedItem {

    @SerializedName("checked")
    private boolean checked;

    /**
     * A null checked state is stored as not checked.
     */
    public Flexible(String code, Boolean checked) {
        super(code);
        this.checked = Boolean.TRUE.equals(checked);
    }

    public boolean isChecked() {
        return checked;
    }

    @Override
    public boolean equals(Object o) {
        return super.equals(o) && checked == ((Flexible) o).checked;
    }

    @Override
    public int hashCode() {
        return 31 * super.hashCode() + (checked ? 1 : 0);
    }
}
