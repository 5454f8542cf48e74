/*
 * Result of a booking validation: a success flag plus an optional error message and an optional
 * list of error cards, all fixed at construction.
 */
package se.ixtalin.capp.models.business.addbooking;

import androidx.annotation.Nullable;

import java.util.List;

public class ValidateBookingResultModel {

    private final boolean success;
    private final String errorMsg;
    private final List<ErrorCardModel> errorCardModels;


    /**
     * The constructor does not tie success to the other arguments. The list is stored by
     * reference, so later changes the caller makes to it are visible through getErrorCardModels().
     */
    public ValidateBookingResultModel(boolean success, @Nullable String errorMsg, @Nullable List<ErrorCardModel> errorCardModels) {
        this.success = success;
        this.errorMsg = errorMsg;
        this.errorCardModels = errorCardModels;
    }

    public boolean isSuccess() {
        return success;
    }

    @Nullable
    public String getErrorMsg() {
        return errorMsg;
    }

    @Nullable
    public List<ErrorCardModel> getErrorCardModels() {
        return errorCardModels;
    }
}
