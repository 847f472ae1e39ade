/*
 * Holds one circular record as Gson fills it from JSON: each private String field is set by
 * reflection from the key named in its @SerializedName, and the class offers only read-only
 * getters. Keys absent from the JSON leave their fields null, and cir_date stays raw text with no
 * date parsing.
 */
package in.edu.dalridor.smit.raa.smitcampus;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Circular {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("ref_no")
    @Expose
    private String refNo;

    @SerializedName("category")
    @Expose
    private String category;

    @SerializedName("cir_date")
    @Expose
    private String cirDate;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("signed_by")
    @Expose
    private String signedBy;

    @SerializedName("page_link")
    @Expose
    private String pageLink;

    public String getId() {
        return id;
    }

    public String getRefNo() {
        return refNo;
    }

    public String getCategory() {
        return category;
    }

    public String getCirDate() {
        return cirDate;
    }

    public String getTitle() {
        return title;
    }

    public String getSignedBy() {
        return signedBy;
    }

    public String getPageLink() {
        return pageLink;
    }
}
