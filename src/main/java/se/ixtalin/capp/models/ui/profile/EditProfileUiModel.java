/*
 * Collects what the edit-profile screen shows: the input fields, the field values changed so far,
 * dialog and alert-bar models, and a few flags and links. The constructor takes the non-null
 * dialog and message models and starts with an empty field list and an empty changes array.
 * submitFormLink, retryMessage and screenTitle stay null until their setters run. isFullyFetched
 * reports readiness only after setInputFields has supplied a non-empty list and setSubmitFormLink
 * a non-empty link, so both setters must run before the model counts as loaded. Setters store the
 * passed references directly.
 */
package se.ixtalin.capp.models.ui.profile;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.SparseArrayCompat;

import java.util.ArrayList;
import java.util.List;

import se.ixtalin.capp.models.ui.alertbar.AlertBarData;
import se.ixtalin.capp.models.ui.dialog.DatePickerUiModel;
import se.ixtalin.capp.models.ui.dialog.EmailWarningUiModel;
import se.ixtalin.capp.models.ui.dialog.InvalidFieldsWarningModel;
import se.ixtalin.capp.models.ui.dialog.OfflineWarningDialogModel;

public class EditProfileUiModel
{
    public static final String FEMALE_KEY_DEFAULT_VALUE = "female";
    public static final String MALE_KEY_DEFAULT_VALUE = "male";

    /**
     * Starts empty and is replaced wholesale by setInputFields, so later changes to the passed
     * list show up here.
     */
    private List<SingleInputFieldData> singleInputFields;
    /**
     * Changed values indexed by int key; the wildcard lets callers pass arrays of any
     * FieldValue<Integer, String> subtype, but elements can then only be read back as that
     * interface.
     */
    private SparseArrayCompat<? extends FieldValue<Integer, String>> updatedFieldValues;
    private DatePickerUiModel datePickerUiModel;

    private EmailWarningUiModel emailWarningUiModel;

    /**
     * False until setHasUpcomingTrips is called.
     */
    private boolean hasUpcomingTrips;
    private InvalidFieldsWarningModel invalidFieldsWarningModel;
    private OfflineWarningDialogModel offlineWarningUIModel;
    private AlertBarData offlineMessage;

    private @Nullable AlertBarData retryMessage;
    private @NonNull AlertBarData infoMessage;
    private @NonNull AlertBarData updateFailedMessage;

    private @Nullable String submitFormLink;
    private @Nullable String screenTitle;

    public EditProfileUiModel(@NonNull AlertBarData offlineMessage,
                              @NonNull AlertBarData updateFailedMessage,
                              @NonNull AlertBarData infoMessage,
                              @NonNull DatePickerUiModel datePickerUiModel,
                              @NonNull EmailWarningUiModel emailWarningUiModel,
                              @NonNull InvalidFieldsWarningModel invalidFieldsWarningModel,
                              @NonNull OfflineWarningDialogModel offlineWarningUIModel)
    {
        this.singleInputFields = new ArrayList<>();
        this.updatedFieldValues = new SparseArrayCompat<>();
        this.offlineMessage = offlineMessage;
        this.offlineWarningUIModel = offlineWarningUIModel;
        this.updateFailedMessage = updateFailedMessage;
        this.datePickerUiModel = datePickerUiModel;
        this.emailWarningUiModel = emailWarningUiModel;
        this.invalidFieldsWarningModel = invalidFieldsWarningModel;
        this.infoMessage = infoMessage;
    }

    public void setSubmitFormLink(@Nullable String submitFormLink)
    {
        this.submitFormLink = submitFormLink;
    }

    public void setHasUpcomingTrips(boolean hasUpcomingTrips)
    {
        this.hasUpcomingTrips = hasUpcomingTrips;
    }

    public void setInputFields(@NonNull List<SingleInputFieldData> singleInputFields)
    {
        this.singleInputFields = singleInputFields;
    }

    /**
     * Unlike the constructor default, this accepts null, after which getUpdatedFieldValues returns
     * null.
     */
    public void setUpdatedFieldValues(SparseArrayCompat<? extends FieldValue<Integer, String>> updatedFieldValues)
    {
        this.updatedFieldValues = updatedFieldValues;
    }

    public void setRetryMessage(@NonNull AlertBarData retryMessage)
    {
        this.retryMessage = retryMessage;
    }

    @Nullable
    public String getSubmitFormLink()
    {
        return submitFormLink;
    }

    public boolean hasUpcomingTrips()
    {
        return hasUpcomingTrips;
    }

    public List<SingleInputFieldData> getSingleInputFields()
    {
        return singleInputFields;
    }

    @NonNull
    public DatePickerUiModel getDatePickerUiModel()
    {
        return datePickerUiModel;
    }

    @NonNull
    public EmailWarningUiModel getEmailWarningUiModel()
    {
        return emailWarningUiModel;
    }

    public SparseArrayCompat<? extends FieldValue<Integer, String>> getUpdatedFieldValues()
    {
        return updatedFieldValues;
    }

    @NonNull
    public InvalidFieldsWarningModel getInvalidFieldsWarningModel()
    {
        return invalidFieldsWarningModel;
    }

    @NonNull
    public AlertBarData getInfoMessage()
    {
        return infoMessage;
    }

    @NonNull
    public AlertBarData getUpdateFailedMessage()
    {
        return updateFailedMessage;
    }

    @Nullable
    public AlertBarData getRetryMessage()
    {
        return retryMessage;
    }

    @NonNull
    public AlertBarData getOfflineMessage()
    {
        return offlineMessage;
    }

    @NonNull
    public OfflineWarningDialogModel getOfflineWarningUIModel()
    {
        return offlineWarningUIModel;
    }

    @Nullable
    public String getScreenTitle()
    {
        return screenTitle;
    }

    public void setScreenTitle(@NonNull String alertBarEditProfileScreenTitle)
    {
        this.screenTitle = alertBarEditProfileScreenTitle;
    }

    /**
     * Example: one field and a non-empty link give true; one field with a null or empty link gives
     * false, as does an empty field list with any link. A null list stored by setInputFields makes
     * this throw NullPointerException.
     */
    public boolean isFullyFetched()
    {
        return !singleInputFields.isEmpty() && !TextUtils.isEmpty(submitFormLink);
    }
}
