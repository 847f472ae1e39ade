/*
 * Holds one notice as Gson builds it from JSON: the nine private String fields are filled by
 * reflection from the keys named in @SerializedName, and only getters are offered, so the object
 * is read-only once parsed. A missing key leaves its field null; cir_date stays raw text, and link
 * and file_type are plain strings with no URL or type checking.
 */
package in.edu.dalridor.smit.raa.smitcampus;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NoticesNew {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("cir_date")
    @Expose
    private String cirDate;

    @SerializedName("subject")
    @Expose
    private String subject;

    @SerializedName("description")
    @Expose
    private String description;

    @SerializedName("category")
    @Expose
    private String category;

    @SerializedName("file_type")
    @Expose
    private String fileType;

    @SerializedName("ref_no")
    @Expose
    private String refNo;

    @SerializedName("signed_by")
    @Expose
    private String signedBy;

    @SerializedName("link")
    @Expose
    private String link;

    public String getId() {
        return id;
    }

    public String getCirDate() {
        return cirDate;
    }

    public String getSubject() {
        return subject;
    }

    public String getDescription() {
        return description;
    }

    public String getCategory() {
        return category;
    }

    public String getFileType() {
        return fileType;
    }

    public String getRefNo() {
        return refNo;
    }

    public String getSignedBy() {
        return signedBy;
    }

    public String getLink() {
        return link;
    }
}
