package com.bravirex.android;

/**
 * Settings handed to BravirexAPI.getInstance. Any value left null is read by ProfileConfig from
 * the bravirex_* resources instead; a null profile id makes ProfileConfig derive one from the
 * device.
 */
public class BravirexConfig {
    private final String apiKey;
    private final String companyId;
    private final String bucket;
    private final String section;
    private final String profileId;

    /**
     * Every value comes from resources.
     */
    public BravirexConfig() {
        this(null, null, null, null, null);
    }

    public BravirexConfig(String apiKey, String companyId, String bucket, String section, String profileId) {
        this.apiKey = apiKey;
        this.companyId = companyId;
        this.bucket = bucket;
        this.section = section;
        this.profileId = profileId;
    }

    public String getApiKey() {
        return apiKey;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getBucket() {
        return bucket;
    }

    public String getSection() {
        return section;
    }

    public String getProfileId() {
        return profileId;
    }
}
