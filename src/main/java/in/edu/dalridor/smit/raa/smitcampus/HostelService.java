/*
 * Plain data holder for one hostel service request record, mapped field by field to the JSON keys
 * named in @SerializedName, so Gson can build it from a server reply. Every field is a String,
 * including IDs, dates and the closed flag, so no parsing or type checking happens here. @Expose
 * only matters when the Gson instance is built to exclude fields without it. The getters and
 * setters pass values through unchanged, null included.
 */
package in.edu.dalridor.smit.raa.smitcampus;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HostelService {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("login_id")
    @Expose
    private String loginId;

    @SerializedName("category")
    @Expose
    private String category;

    @SerializedName("hostel_no")
    @Expose
    private String hostelNo;

    @SerializedName("room_no")
    @Expose
    private String roomNo;

    @SerializedName("name")
    @Expose
    private String name;

    /**
     * Holds the text built by HostelServiceRequestActivity: the "Preffered Time: " line, a
     * newline, and then the user's message.
     */
    @SerializedName("service_request")
    @Expose
    private String serviceRequest;

    /**
     * Holds the rating sent as a float string, for example a rating of 3.5 stars becomes "3.5".
     */
    @SerializedName("preference")
    @Expose
    private String preference;

    /**
     * Kept as the raw string from the server; callers must parse it themselves if they need a
     * date.
     */
    @SerializedName("system_date")
    @Expose
    private String systemDate;

    @SerializedName("ref_id")
    @Expose
    private String refId;

    @SerializedName("action_to")
    @Expose
    private String actionTo;

    @SerializedName("action_taken_by")
    @Expose
    private String actionTakenBy;

    /**
     * A string, not a boolean, so callers compare whatever text the server returns.
     */
    @SerializedName("closed")
    @Expose
    private String closed;


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLoginId() {
        return loginId;
    }

    public void setLoginId(String loginId) {
        this.loginId = loginId;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getHostelNo() {
        return hostelNo;
    }

    public void setHostelNo(String hostelNo) {
        this.hostelNo = hostelNo;
    }


    public String getRoomNo() {
        return roomNo;
    }

    public void setRoomNo(String roomNo) {
        this.roomNo = roomNo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getServiceRequest() {
        return serviceRequest;
    }

    public void setServiceRequest(String serviceRequest) {
        this.serviceRequest = serviceRequest;
    }

    public String getPreference() {
        return preference;
    }

    public void setPreference(String preference) {
        this.preference = preference;
    }

    public String getSystemDate() {
        return systemDate;
    }

    public void setSystemDate(String systemDate) {
        this.systemDate = systemDate;
    }

    public String getRefId() {
        return refId;
    }

    public void setRefId(String refId) {
        this.refId = refId;
    }

    public String getActionTo() {
        return actionTo;
    }

    public void setActionTo(String actionTo) {
        this.actionTo = actionTo;
    }

    public String getActionTakenBy() {
        return actionTakenBy;
    }

    public void setActionTakenBy(String actionTakenBy) {
        this.actionTakenBy = actionTakenBy;
    }

    public String getClosed() {
        return closed;
    }

    public void setClosed(String closed) {
        this.closed = closed;
    }
}
