/*
 * Contract for objects that store and return an error key.
 */
package se.ixtalin.capi.volley;

public interface TcErrorInterface {

    void setErrorKey(String errorKey);

    String getErrorKey();
}
