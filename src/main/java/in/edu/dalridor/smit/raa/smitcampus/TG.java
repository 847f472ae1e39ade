/*
 * Holds one staff record as Gson maps it from JSON: each of the twelve private String fields is
 * set from the key in its @SerializedName, and getters are the only way to read them.
 * EditEmployeeInfoActivity parses tg.php replies into TG arrays with a plain GsonBuilder, which
 * does not require @Expose, and fills its form from the first element. The form fields it posts
 * back (ph_no, wh_no, email, office_room_no, homepage, facebook_link, tweeter_link) use these same
 * key names. Missing keys leave fields null.
 */
package in.edu.dalridor.smit.raa.smitcampus;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TG {

    @SerializedName("empid")
    @Expose
    private String empid;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("ph_no")
    @Expose
    private String phNo;

    @SerializedName("wh_no")
    @Expose
    private String whNo;

    @SerializedName("email")
    @Expose
    private String email;

    @SerializedName("designation")
    @Expose
    private String designation;

    @SerializedName("dept")
    @Expose
    private String dept;

    @SerializedName("office_room_no")
    @Expose
    private String officeRoomNo;

    @SerializedName("homepage")
    @Expose
    private String homepage;

    @SerializedName("facebook_link")
    @Expose
    private String facebookLink;

    @SerializedName("tweeter_link")
    @Expose
    private String tweeterLink;

    @SerializedName("avatar_url")
    @Expose
    private String avatarUrl;

    public String getEmpid() {
        return empid;
    }

    public String getName() {
        return name;
    }

    public String getPhNo() {
        return phNo;
    }

    public String getWhNo() {
        return whNo;
    }

    public String getEmail() {
        return email;
    }

    public String getDesignation() {
        return designation;
    }

    public String getDept() {
        return dept;
    }

    public String getOfficeRoomNo() {
        return officeRoomNo;
    }

    public String getHomepage() {
        return homepage;
    }

    public String getFacebookLink() {
        return facebookLink;
    }

    public String getTweeterLink() {
        return tweeterLink;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }
}
