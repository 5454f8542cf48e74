package se.ixtalin.capi.models.booking;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One item of a booking's checklist, kept on the device. The fields are changed in place when the
 * user checks or renames an item.
 */
public class ChecklistItemModel implements Serializable {

    private static final long serialVersionUID = 3817190434710326589L;

    @SerializedName("id")
    public long id;

    @SerializedName("title")
    public String title;

    @SerializedName("isChecked")
    public boolean isChecked;

    public ChecklistItemModel(long id, String title, boolean isChecked) {
        this.id = id;
        this.title = title;
        this.isChecked = isChecked;
    }
}
