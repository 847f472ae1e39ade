/*
 * Gson model for one grievance record or one response to it, with every field kept as a string
 * exactly as the server sends it. Each @SerializedName maps a snake_case JSON key, such as
 * feedback_note, to its camelCase field. @Expose only takes effect when Gson is built to exclude
 * fields without that annotation.
 */
package in.edu.dalridor.smit.raa.smitcampus;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Grievance {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("login_id")
    @Expose
    private String loginId;
    @SerializedName("subject")
    @Expose
    private String subject;
    @SerializedName("feedback_note")
    @Expose
    private String feedbackNote;
    /**
     * Kept as the raw string from the server and never parsed as a date.
     */
    @SerializedName("system_date")
    @Expose
    private String systemDate;
    /**
     * GrievanceActionActivity treats "0" as an original grievance and any other value as a
     * response linked to another record.
     */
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
     * A string, not a boolean; the activity compares it with "1" to show "Is Closed: Yes".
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

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getFeedbackNote() {
        return feedbackNote;
    }

    public void setFeedbackNote(String feedbackNote) {
        this.feedbackNote = feedbackNote;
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
