/*
 * Holds one camera record as nine string properties, each read and written through a plain getter
 * and setter pair, with no validation, conversion or links between the fields.
 */
package com.zenneren.mobile.ta.android.json;

public class GroupedCameras {

    /**
     * Fields begin with an uppercase letter while setter parameters are lowercase, so each setter
     * can assign its parameter to the field without needing this.
     */
    private String Id;
    private String Name;
    private String Status;
    private String Description;
    private String Url;
    private String Authorization;
    private String VideoUrl;
    private String GetSecureTokenUriBySourceId;
    private String GetCameraById;

    /**
     * Every getter returns null until its setter has been called, because no field has an
     * initializer and the class declares no constructor.
     */
    public String getAuthorization() {
        return Authorization;
    }

    public String getDescription() {
        return Description;
    }

    public String getGetCameraById() {
        return GetCameraById;
    }

    public String getGetSecureTokenUriBySourceId() {
        return GetSecureTokenUriBySourceId;
    }

    public String getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }

    public String getStatus() {
        return Status;
    }

    public String getUrl() {
        return Url;
    }

    public String getVideoUrl() {
        return VideoUrl;
    }

    /**
     * Setters store the value as passed, including null or an empty string, and replace any
     * earlier value.
     */
    public void setAuthorization(String authorization) {
        Authorization = authorization;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setGetCameraById(String getCameraById) {
        GetCameraById = getCameraById;
    }

    public void setGetSecureTokenUriBySourceId(String getSecureTokenUriBySourceId) {
        GetSecureTokenUriBySourceId = getSecureTokenUriBySourceId;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public void setUrl(String url) {
        Url = url;
    }

    public void setVideoUrl(String videoUrl) {
        VideoUrl = videoUrl;
    }
}
