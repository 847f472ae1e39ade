/*
 * Holds one notification record that Gson maps from the sms_id, sms_title, sms_text, category and
 * last_update keys into private String fields read through getters. Missing keys stay null, and
 * last_update is not parsed as a date.
 */
package in.edu.dalridor.smit.raa.smitcampus;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotificationItem {

    @SerializedName("sms_id")
    @Expose
    private String smsId;

    @SerializedName("sms_title")
    @Expose
    private String smsTitle;

    @SerializedName("sms_text")
    @Expose
    private String smsText;

    @SerializedName("category")
    @Expose
    private String category;

    @SerializedName("last_update")
    @Expose
    private String lastUpdate;

    public String getSmsId() {
        return smsId;
    }

    public String getSmsTitle() {
        return smsTitle;
    }

    public String getSmsText() {
        return smsText;
    }

    public String getCategory() {
        return category;
    }

    public String getLastUpdate() {
        return lastUpdate;
    }
}
