/*
 * Builds the SDK's runtime settings once, in the constructor, from an optional BravirexConfig,
 * from app resources looked up by name, and from the "BravirexConfig" shared preferences. Company
 * id, app key, bucket and section are required, while timeouts, frequencies, limits and flags fall
 * back to stored preferences or built-in defaults. The constructor also derives the profile ids,
 * reads package and telephony info, and fills the default session map through
 * setDefaultSessionData. After that, getters serve these values, and getHost and getSettingsHost
 * build request URLs from the current canonical profile id, which the setters and merge can
 * change.
 */
package com.bravirex.android.common;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.bravirex.android.BravirexConfig;
import com.bravirex.android.InnoNames;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Creates and configures object
 * for standard and non standard values
 * such as connection frequency,
 * backup frequency, session timeout,
 * and so on.
 *
 */

public class ProfileConfig {
    /**
     * Names of entries in the BravirexConfig preferences. The constructor reads them directly when
     * the stored global flag is set, or as fallbacks when a resource is missing.
     */
    public static  final  String CACHED_REQUEST_LIMIT="cachedRequestLimit";
    public static  final  String SESSION_TIMEOUT="sessionTimeout";
    public static  final  String BACKUP_FREQUENCY="backUpFrequency";
    public static  final  String CONNECTION_FREQUENCY="connectionFrequency";
    public static  final  String CONNECTION_TIMEOUT="connectionTimeout";
    /**
     * Unlike the names above, this is a key in the default session data map, not a preference
     * name.
     */
    public static  final  String PHONE_TYPE="phone-type";

    private static final int CUT_EVENT = 5;
    private static final String HOST_SETTINGS = "https://settings.service.example:8080";
    /**
     * Filled in order with company, bucket, canonical profile id, app key and a max-events count.
     * With company "acme", bucket "b1", id "p9", key "k" and 1, the path becomes
     * /v1/companies/acme/buckets/b1/profiles/p9?app_key=k&max_return_events=1.
     */
    private static final String END_POINT = "/v1/companies/%s/buckets/%s/profiles/%s?app_key=%s&max_return_events=%s";
    private static final String COLLECT_APP = "android";
    /**
     * Suffix of the cache file that getSavedProfileFile returns; files with the old suffix are
     * deleted there.
     */
    private static final String FILE_PROF_CONTAINER = ".prof";
    private static final String OLD_PROFILE_CONTAINER = ".profile";

    /**
     * Default session data, rebuilt by setDefaultSessionData; getParam hands out this same map
     * object, so a change made through it is seen here too.
     */
    private final Map<String, Object> param = new HashMap<String, Object>();

    private final PackageManager packageManager;
    private String packageName;
    private Context context;


    /**
     * Volatile so that a new id written on one thread is seen by readers on others; the temp id
     * follows the canonical id only through setTempProfileID or merge.
     */
    private volatile String tempProfileId;
    private volatile String canonicalProfileId;


    /**
     * Kept if the bravirex_host resource is missing; getHost appends the endpoint path to it.
     */
    private String host = "https://api.service.example";
    private String company;
    private String bucket;
    private String section;
    private String appKey;

    private String userAgent; // application version name
    private int apiLevel;


    //Timeout, milliseconds
    private int sendDataTimeout = 60 * 1000;
    private int getDataTimeout = 120 * 1000;
    private int connectionTimeout = 30 * 1000;
    //Limit session, milliseconds
    private int sessionTimeout = 30 * 60 * 1000;
    //frequency, milliseconds
    private int connectionFrequency = 1 * 1000;
    private int backUpFrequency = 5 * 1000;
    private boolean firstAutoSync = false;
    /**
     * Only the non-global branch of the constructor reassigns this, so with the global preference
     * set it keeps 300.
     */
    private int cachedRequestLimit = 300;


    /**
     * Stays null if package lookup fails before it is assigned; setDefaultSessionData checks it
     * before each use.
     */
    private TelephonyManager tm;
    private PackageInfo pi;

    /**
     * Both flags default to true and fall back to true when their resource is missing or
     * unreadable.
     */
    private boolean sendData = true;
    private boolean getData = true;


    /**
     * need call once time
     *
     * @param context context
     * @throws IllegalSettingsException error in settings
     */
    public ProfileConfig(Context context, BravirexConfig bravirexConfig) throws IllegalSettingsException {
        this.context = context;
        // An empty BravirexConfig replaces null so that the getter calls below run, and each value
        // is then taken from its resource.
        if(bravirexConfig==null){
            bravirexConfig=new BravirexConfig();
        }
        this.packageManager = context.getPackageManager();
        this.packageName = context.getPackageName();
        // Private preferences file holding the global flag and stored millisecond values read
        // further down.
        SharedPreferences pref = context.getSharedPreferences("BravirexConfig", Context.MODE_PRIVATE);

        // If the SDK or permission check fails, no setting is read and the else branch throws
        // IllegalArgumentException.
        if (checkPermission()) {
            try {
                try {
                    // Read first so that the InnoLog calls later in this constructor are already
                    // shown or hidden by the app's own flag.
                    InnoLog.setDebug(context.getResources().getBoolean(getResourceIdForType(context,"bravirex_debug", "bool")));
                } catch (Exception e) {
                    InnoLog.setDebug(false);
                }



                // A NameNotFoundException from here skips all remaining setup and is only logged
                // by the catch at the end.
                this.pi = packageManager.getPackageInfo(context.getPackageName(), 0);
                tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);


                try {
                    // A value set on the config object wins over the resource. If either value is
                    // missing from both, an IllegalSettingsException carrying the cause leaves the
                    // constructor, because only NameNotFoundException is caught below.
                    company = bravirexConfig.getCompanyId()!=null?bravirexConfig.getCompanyId(): context.getResources().getString(getResourceIdForType(context,"bravirex_company_id", "string"));
                    appKey = bravirexConfig.getApiKey()!=null?bravirexConfig.getApiKey(): context.getResources().getString(getResourceIdForType(context,"bravirex_app_key", "string"));
                } catch (Exception e) {
                    throw new IllegalSettingsException("Not Init bravirex_company_ID or bravirex_app_key. Add value bravirex_company_ID,bravirex_app_key in bravirex.xml ", e);
                }

                try {
                    // Each optional setting gets its own try block, so one missing resource falls
                    // back alone without skipping the others.
                    sendData = context.getResources().getBoolean(getResourceIdForType(context,"bravirex_send_data", "bool"));
                } catch (Exception ex) {
                    sendData = true;
                }
                try {
                    sendDataTimeout = context.getResources().getInteger(getResourceIdForType(context,"bravirex_send_data_timeout", "integer"));
                } catch (Exception ex) {
                    sendDataTimeout = 60 * 1000;
                }
                try {
                    getDataTimeout = context.getResources().getInteger(getResourceIdForType(context,"bravirex_get_data_timeout", "integer"));
                } catch (Exception ex) {
                    getDataTimeout = 120 * 1000;
                }
                try {
                    getData = context.getResources().getBoolean(getResourceIdForType(context,"bravirex_get_data", "bool"));
                } catch (Exception ex) {
                    getData = true;
                }


                try {
                    // With no bravirex_host resource, the host keeps the field default.
                    host = context.getResources().getString(getResourceIdForType(context,"bravirex_host", "string"));
                } catch (Exception e) {
                    InnoLog.i("set Default host = " + host);
                }


                try {
                    // Same order of lookup as company and app key, but this exception does not
                    // carry the cause.
                    bucket = bravirexConfig.getBucket()!=null?bravirexConfig.getBucket():context.getResources().getString(getResourceIdForType(context,"bravirex_bucket", "string"));
                } catch (Exception e) {
                    throw new IllegalSettingsException("Not Init bucket. Add value bravirex_bucket in bravirex.xml");
                }


                try {
                    section = bravirexConfig.getSection()!=null?bravirexConfig.getSection():context.getResources().getString(getResourceIdForType(context,"bravirex_section", "string"));
                } catch (Exception e) {
                    throw new IllegalSettingsException("Not Init section. Add value bravirex_section in bravirex.xml");
                }

                // With the stored global flag true, the stored millisecond values override every
                // resource for these six settings, including the send and get timeouts read above.
                // A missing key falls back to the same default as the field.
                if (pref.getBoolean("global", false)) {
                    sendDataTimeout = pref.getInt("sendDataTimeout", 60 * 1000);
                    getDataTimeout = pref.getInt("getDataTimeout", 120 * 1000);
                    connectionTimeout = pref.getInt(CONNECTION_TIMEOUT, 30 * 1000);
                    sessionTimeout = pref.getInt(SESSION_TIMEOUT, 30 * 60 * 1000);
                    connectionFrequency = pref.getInt(CONNECTION_FREQUENCY, 1 * 1000);
                    backUpFrequency = pref.getInt(BACKUP_FREQUENCY, 5 * 1000);

                } else {

                    try {
                        // Resource values here are in seconds: bravirex_session_timeout = 1800
                        // gives 1,800,000 ms. If the resource is missing, the stored preference
                        // (already milliseconds) is used, then the default.
                        connectionTimeout = context.getResources().getInteger(getResourceIdForType(context,"bravirex_connection_timeout", "integer")) * 1000;
                    } catch (Exception e) {
                        connectionTimeout = pref.getInt(CONNECTION_TIMEOUT, 30 * 1000);
                        InnoLog.i("set Default connectionTimeout= " + connectionTimeout);
                    }
                    try {
                        // Also given in seconds: a resource value of 2 gives 2000 ms.
                        connectionFrequency = context.getResources().getInteger(getResourceIdForType(context,"bravirex_connection_frequency", "integer")) * 1000;
                    } catch (Exception e) {
                        connectionFrequency = pref.getInt(CONNECTION_FREQUENCY, 1 * 1000);
                        InnoLog.i("set Default connectionFrequency= " + connectionFrequency);
                    }
                    try {
                        // Also given in seconds: a resource value of 5 gives 5000 ms.
                        backUpFrequency = context.getResources().getInteger(getResourceIdForType(context,"bravirex_back_up_frequency", "integer")) * 1000;
                    } catch (Exception e) {
                        backUpFrequency = pref.getInt(BACKUP_FREQUENCY, 5 * 1000);
                        InnoLog.i("set Default backUpFrequency= " + backUpFrequency);
                    }

                    try {
                        sessionTimeout = context.getResources().getInteger(getResourceIdForType(context,"bravirex_session_timeout", "integer")) * 1000;
                    } catch (Exception e) {
                        sessionTimeout = pref.getInt(SESSION_TIMEOUT, 30 * 60 * 1000);
                        InnoLog.i("set Default sessionTimeout = " + sessionTimeout);
                    }
                    try {
                        // Unlike the four values above, this is a count, so it is not multiplied
                        // by 1000.
                        cachedRequestLimit = context.getResources().getInteger(getResourceIdForType(context,"bravirex_cached_request_limit", "integer"));
                    } catch (Exception e) {
                        cachedRequestLimit = pref.getInt(CACHED_REQUEST_LIMIT, 300);
                        InnoLog.i("set Default eventsLimit = " + cachedRequestLimit);
                    }
                }

                // A profile id given in the config sets both ids. Otherwise both become the value
                // that InnoHelper.md5 returns for the device's ANDROID_ID.
                tempProfileId = canonicalProfileId = bravirexConfig.getProfileId();
                if (canonicalProfileId == null) {
                    canonicalProfileId = InnoHelper.md5(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
                    tempProfileId = canonicalProfileId;
                }


                // Holds the same versionName that setDefaultSessionData stores from pi.
                userAgent = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;

                // Must run after pi and tm are assigned, because the version and phone-type
                // entries read them. APP_CODE appears twice, and the second pass writes the same
                // values again.
                setDefaultSessionData(new int[]{InnoNames.APP_CODE, InnoNames.DISPLAY, InnoNames.DEVICE_ID,
                        InnoNames.DEVICE_MODEL, InnoNames.VERSION_OS, InnoNames.NETWORK_OPERATOR_NAME,
                        InnoNames.PHONE_TYPE, InnoNames.APP_CODE});
                // Assigned last, so after a NameNotFoundException it stays 0.
                apiLevel = Build.VERSION.SDK_INT;
            } catch (PackageManager.NameNotFoundException e) {
                // The constructor still returns normally; fields after the failing step keep their
                // initial values, for example param stays empty and apiLevel stays 0.
                InnoLog.e("Fail read settings", e);
            }

        } else {
            throw new IllegalArgumentException();
        }


    }


    /**
     * Sets default session data
     *
     * @param ints group of InnoNames keys: APP_CODE (app version), DISPLAY, DEVICE_ID (android id),
     *             DEVICE_MODEL, VERSION_OS, NETWORK_OPERATOR_NAME, PHONE_TYPE
     */
    public void setDefaultSessionData(int ints[]) {
        // Clearing first means the map holds only the groups asked for in this call; a key given
        // twice just writes the same entries again.
        param.clear();
        for (int key : ints) {
            switch (key) {
                case InnoNames.APP_CODE:
                    param.put("app-version-name", pi.versionName);
                    param.put("app-version-code", pi.versionCode);
                    break;
                case InnoNames.DISPLAY:
                    // Height and width come from the Display's own getters, while density comes
                    // from the metrics that getMetrics fills in.
                    DisplayMetrics metrics = new DisplayMetrics();
                    Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
                    display.getMetrics(metrics);
                    param.put("display-height", display.getHeight());
                    param.put("display-width", display.getWidth());
                    param.put("display-density", metrics.density);
                    break;
                case InnoNames.DEVICE_ID:
                    param.put("android-device-id", Settings.Secure.getString(context.getContentResolver(),
                            Settings.Secure.ANDROID_ID));
                    break;
                case InnoNames.DEVICE_MODEL:
                    param.put("device-model", Build.MODEL);
                    break;
                case InnoNames.VERSION_OS:
                    param.put("version-os", Build.VERSION.RELEASE);
                    break;

                case InnoNames.NETWORK_OPERATOR_NAME:
                    // Stores a null value under this key when there is no TelephonyManager, rather
                    // than leaving the key out.
                    param.put("network-operator-name", tm != null ? tm.getNetworkOperatorName() : null);
                    break;
                case InnoNames.PHONE_TYPE:
                    // A null manager, or a phone type other than these four, adds no phone-type
                    // entry.
                    if (tm != null) {
                        switch (tm.getPhoneType()) {
                            case TelephonyManager.PHONE_TYPE_CDMA:
                                param.put(PHONE_TYPE, "cdma");
                                break;
                            case TelephonyManager.PHONE_TYPE_GSM:
                                param.put(PHONE_TYPE, "gsm");
                                break;
                            case TelephonyManager.PHONE_TYPE_NONE:
                                param.put(PHONE_TYPE, "none");
                                break;
                            case TelephonyManager.PHONE_TYPE_SIP:
                                param.put(PHONE_TYPE, "sip");
                                break;

                        }
                    }
                    break;
                // Codes that match no case are ignored without error.
                default:
                    break;
            }
        }

    }


    /**
     * Checks in order and stops at the first failure: SDK level below DONUT, then INTERNET, then
     * ACCESS_NETWORK_STATE.
     */
    private boolean checkPermission() {

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.DONUT) {
            InnoLog.i("Not supported in SDK " + Build.VERSION.SDK);
            return false;
        } else if (packageManager.checkPermission(Manifest.permission.INTERNET, packageName) != PackageManager.PERMISSION_GRANTED) {

            InnoLog.w("not permission android.permission.INTERNET");
            InnoLog.i("You can fix this by adding the following to your AndroidManifest.xml file:\n" +
                    "<uses-permission android:name=\"android.permission.INTERNET\" />");
            return false;
        } else if (packageManager.checkPermission(Manifest.permission.ACCESS_NETWORK_STATE, packageName) != PackageManager.PERMISSION_GRANTED) {

            InnoLog.w("not permission android.permission.ACCESS_NETWORK_STATE");
            InnoLog.i("You can fix this by adding the following to your AndroidManifest.xml file:\n" +
                    " <uses-permission android:name=\"android.permission.ACCESS_NETWORK_STATE\" />");

            return false;
        }

        return true;
    }

    /**
     * @return Default session data
     */
    public Map<String, Object> getParam() {
        // Returns the live map, not a copy, so any caller can change the default session data.
        return param;
    }


    /**
     * @return true if permission  android.permission.ACCESS_FINE_LOCATION is granted
     */
    public boolean checkLoacationPermission() {
        // Checked on each call, not cached, so a permission granted later is reflected.
        return packageManager.checkPermission(Manifest.permission.ACCESS_FINE_LOCATION, packageName) == PackageManager.PERMISSION_GRANTED;

    }


    /**
     * Set current profile id
     *
     * @param canonicalProfileId new profile id
     */
    public void setCanonicalProfileId(String canonicalProfileId) {
        // Changes only the canonical id; the temp id stays as it was until merge. Every later
        // getHost, getSettingsHost and getSavedProfileFile call uses the new value.
        this.canonicalProfileId = canonicalProfileId;
    }

    /**
     * @return An URL to  Bravirex Analytics
     */
    public String getHost() {
        // The id is read at call time, so a URL built before setCanonicalProfileId keeps the old
        // id.
        return host + String.format(END_POINT, company, bucket, canonicalProfileId, appKey, 1);
    }


    /**
     * @return An URL to stettings service
     */
    public String getSettingsHost() {
        // Same path as getHost, but always on the fixed settings base, whatever the bravirex_host
        // resource holds.
        return HOST_SETTINGS + String.format(END_POINT, company, bucket, canonicalProfileId, appKey, 1);
    }

    int getResourceIdForType(Context ctx,final String ident, final String type){
        // getIdentifier returns 0 when no resource has this name and type, and the resource
        // getters then throw Resources.NotFoundException, which the constructor's catch blocks
        // turn into defaults.
        return ctx.getResources().getIdentifier(ident, type, ctx.getPackageName());
    }


    /**
     * Sets temp and canon ID
     *
     * @param tempProfileID new profile id
     */
    public void setTempProfileID(String tempProfileID) {
        // Unlike setCanonicalProfileId, this sets both ids, so they match until one is changed
        // again.
        this.tempProfileId = tempProfileID;
        this.canonicalProfileId = tempProfileID;
    }

    /**
     * sets temp id to the canon id
     */
    public void merge() {

        // Makes the temp id equal to the canonical id; the canonical id is left as it is.
        this.tempProfileId = this.canonicalProfileId;
    }

    /**
     * @return canon id
     */
    public String getCanonicalProfileId() {
        return canonicalProfileId;
    }

    /**
     * @return temp id
     */
    public String getTempProfileId() {
        return tempProfileId;
    }

    /**
     * @return application version
     */
    public String getUserAgent() {
        return userAgent;
    }

    /**
     * @return companyID
     */
    public String getCompany() {
        return company;
    }

    /**
     * @return bucket
     */
    public String getBucket() {
        return bucket;
    }

    /**
     * @return android Api level
     */
    public int getApiLevel() {
        return apiLevel;
    }

    /**
     * @return company section
     */
    public String getSection() {
        return section;
    }

    /**
     * @return package manager
     */
    public PackageManager getPackageManager() {
        return packageManager;
    }

    /**
     * @return app package name
     */

    public String getPackageName() {
        return packageName;
    }

    /**
     * @return send data  connection timeout
     */
    public int getSendDataTimeout() {
        return sendDataTimeout;
    }

    /**
     * @return get data connection timeout
     */
    public int getGetDataTimeout() {
        return getDataTimeout;
    }

    /**
     * @return connection timeout milliseconds
     */
    public int getConnectionTimeout() {
        return connectionTimeout;
    }

    /**
     * @return session timeout milliseconds
     */
    public int getSessionTimeout() {
        return sessionTimeout;
    }

    /**
     * @return connection frequency milliseconds
     */
    public int getConnectionFrequency() {
        return connectionFrequency;
    }

    /**
     * @return backup frequency milliseconds
     */
    public int getBackUpFrequency() {
        return backUpFrequency;
    }

    /**
     * @return auto synchronize status
     */
    public boolean isFirstAutoSync() {
        return firstAutoSync;
    }

    /**
     * @return limit of cached requests
     */
    public int getCachedRequestLimit() {
        return cachedRequestLimit;
    }

    /**
     * @param sendDataTimeout set send data timeout milliseconds
     */
    public void setSendDataTimeout(int sendDataTimeout) {
        // Each setter changes only the field in memory; nothing is written back to the
        // preferences.
        this.sendDataTimeout = sendDataTimeout;
    }

    /**
     * @param getDataTimeout set get data timeout milliseconds
     */
    public void setGetDataTimeout(int getDataTimeout) {
        this.getDataTimeout = getDataTimeout;
    }

    /**
     * @param connectionFrequency set connection frequency milliseconds
     */
    public void setConnectionFrequency(int connectionFrequency) {
        this.connectionFrequency = connectionFrequency;
    }


    /**
     * @param sessionTimeout set session timeout in milliseconds
     */
    public void setSessionTimeout(int sessionTimeout) {
        this.sessionTimeout = sessionTimeout;
    }

    /**
     * @return true if sending data is enabled
     */
    public boolean isSendData() {
        return sendData;
    }

    /**
     * @return true if synchronize enabled for get request
     */

    public boolean isGetData() {
        return getData;
    }


    /**
     * @param sendData set true, for enable send sync status
     */
    public void setSendData(boolean sendData) {
        this.sendData = sendData;
    }

    /**
     * @param getData set true, for enable get sync status
     */
    public void setGetData(boolean getData) {
        this.getData = getData;
    }


    /**
     * Deletes old cache files of the profile.
     *
     * @return cached file.
     */
    public File getSavedProfileFile() {

        // File names come from the current canonical id. With id "p9", p9.profile and p9.notSend
        // are deleted, and the returned path is <filesDir>/p9.prof, which new File does not create
        // on disk.
        context.deleteFile(getCanonicalProfileId() + OLD_PROFILE_CONTAINER);
        context.deleteFile(getCanonicalProfileId() + ".notSend");
        return new File(context.getFilesDir().getPath() + "/" + getCanonicalProfileId() + FILE_PROF_CONTAINER);
    }

    /**
     * @return constant
     */
    public String getCollectApp() {
        return COLLECT_APP;
    }

    /**
     * @return constant
     */
    public int getCutEvent() {
        return CUT_EVENT;
    }

    /**
     * @return constant
     */
    public String getEndPoint() {
        return END_POINT;
    }

}
