/*
 * Holds an HTTP status code and body and decides whether the code counts as success.
 */
package app.ble;

/**
 * A simple container for an HTTP call result.
 */
public class HttpResult {
    private final int statusCode;
    private final String body;

    public HttpResult(int statusCode, String body){
        this.statusCode = statusCode;
        this.body = body;
    }

    public static boolean isSuccessCode(int code){
        // Only 200, 201, 202 and 204 count as success; other 2xx codes such as 203 or 206 return
        // false.
        return code == 200 || code == 201 || code == 202 || code == 204;
    }

    public int getStatusCode(){
        return statusCode;
    }

    public String getBody(){
        return body;
    }

    public boolean isSuccess(){
        return isSuccessCode(statusCode);
    }

    public boolean hasBody(){
        // Null and empty bodies both count as having no body.
        return body != null && !body.isEmpty();
    }
}
