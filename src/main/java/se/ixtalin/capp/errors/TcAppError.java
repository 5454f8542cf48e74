/*
 * App-level error record implementing TcErrorInterface, holding an error key, an error type, an
 * optional cause and a numeric code. Every argument-taking constructor routes through setup. The
 * TcApiError constructor also marks the error as HttpError and copies the HTTP status code.
 */
package se.ixtalin.capp.errors;

import android.text.TextUtils;

import java.io.Serializable;

import se.ixtalin.capi.models.TcApiError;
import se.ixtalin.capi.volley.TcErrorInterface;

public class TcAppError implements TcErrorInterface, Serializable {
	private static final long serialVersionUID = 2194364845272068220L;

    private Exception mException;
	private int mErrorCode;
	/**
	 * This default survives only the no-arg constructor; the others assign errorType through
	 * setup, so TcAppError(String) leaves the type null.
	 */
	private TcErrorType mErrorType = TcErrorType.UndefinedError;
    private String mErrorKey;
    private String mErrorMessage;

	public TcAppError(){}

    public TcAppError(String error){
        setup(error,null,null);
    }
	public TcAppError(String error, TcErrorType errorType){
		setup(error,errorType,null);
	}
	public TcAppError(String error,TcErrorType errorType, Exception exception){
		setup(error,errorType,exception);
	}
    public TcAppError(TcApiError originalError){
        setup(originalError.getErrorKey(), TcErrorType.HttpError, originalError.getException());
        // Assigned after setup because setup does not touch the code; the other constructors leave
        // it at 0.
        this.mErrorCode = originalError.getHttpStatusCode();
    }

	private void setup(String error, TcErrorType errorType, Exception exception){
		this.mErrorType = errorType;
		this.mErrorKey = error;
		this.mException = exception;
	}

	public Exception getException() {
		return mException;
	}

	public void setException(Exception exception) {
		this.mException = exception;
	}

    public int getErrorCode() {
        return mErrorCode;
    }

    public void setErrorCode(int errorCode) {
        this.mErrorCode = errorCode;
    }

    @Override
	public String getErrorKey() {
        // Returns mErrorKey unless it is null or empty, in which case mErrorMessage is returned
        // instead.
        if(!TextUtils.isEmpty(mErrorKey)){
            return mErrorKey;
        }
		return mErrorMessage;
	}

	@Override
	public void setErrorKey(String errorKey) {
		this.mErrorKey = errorKey;
	}

	public TcErrorType getErrorType() {
		return mErrorType;
	}

	public void setErrorType(TcErrorType errorType) {
		this.mErrorType = errorType;
	}
}
