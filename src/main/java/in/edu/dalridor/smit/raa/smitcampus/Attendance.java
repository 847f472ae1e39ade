/*
 * Gson model for one subject row of a student's attendance. Each @SerializedName maps a JSON key
 * onto a field, for example total_class onto totalClass. All fields are Strings, so numeric values
 * such as present and totalClass stay as text until a caller parses them. AttendancePieActivity
 * does this with Float.parseFloat.
 */
package in.edu.dalridor.smit.raa.smitcampus;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Attendance {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("regdNo")
    @Expose
    private String regdNo;
    @SerializedName("subCode")
    @Expose
    private String subCode;
    @SerializedName("subject")
    @Expose
    private String subject;
    /**
     * Count of classes attended, as text. Float.parseFloat throws NumberFormatException if it is
     * not numeric.
     */
    @SerializedName("present")
    @Expose
    private String present;
    /**
     * Total classes held, as text, paired with present to derive a percentage and an absent count.
     */
    @SerializedName("total_class")
    @Expose
    private String totalClass;
    @SerializedName("credit")
    @Expose
    private String credit;
    @SerializedName("subType")
    @Expose
    private String subType;
    @SerializedName("clsPerWeek")
    @Expose
    private String clsPerWeek;
    @SerializedName("allocId")
    @Expose
    private String allocId;
    @SerializedName("teachCode")
    @Expose
    private String teachCode;
    @SerializedName("sem")
    @Expose
    private String sem;
    @SerializedName("sec")
    @Expose
    private String sec;
    /**
     * subID and subCode are separate JSON keys; the attendance screens label slices and rows by
     * subCode.
     */
    @SerializedName("subID")
    @Expose
    private String subID;
    @SerializedName("forSem")
    @Expose
    private String forSem;
    @SerializedName("forYear")
    @Expose
    private String forYear;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRegdNo() {
        return regdNo;
    }

    public void setRegdNo(String regdNo) {
        this.regdNo = regdNo;
    }

    public String getSubCode() {
        return subCode;
    }

    public void setSubCode(String subCode) {
        this.subCode = subCode;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getPresent() {
        return present;
    }

    public void setPresent(String present) {
        this.present = present;
    }

    public String getTotalClass() {
        return totalClass;
    }

    public void setTotalClass(String totalClass) {
        this.totalClass = totalClass;
    }

    public String getCredit() {
        return credit;
    }

    public void setCredit(String credit) {
        this.credit = credit;
    }

    public String getSubType() {
        return subType;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

    public String getClsPerWeek() {
        return clsPerWeek;
    }

    public void setClsPerWeek(String clsPerWeek) {
        this.clsPerWeek = clsPerWeek;
    }

    public String getAllocId() {
        return allocId;
    }

    public void setAllocId(String allocId) {
        this.allocId = allocId;
    }

    public String getTeachCode() {
        return teachCode;
    }

    public void setTeachCode(String teachCode) {
        this.teachCode = teachCode;
    }

    public String getSem() {
        return sem;
    }

    public void setSem(String sem) {
        this.sem = sem;
    }

    public String getSec() {
        return sec;
    }

    public void setSec(String sec) {
        this.sec = sec;
    }

    public String getSubID() {
        return subID;
    }

    public void setSubID(String subID) {
        this.subID = subID;
    }

    public String getForSem() {
        return forSem;
    }

    public void setForSem(String forSem) {
        this.forSem = forSem;
    }

    public String getForYear() {
        return forYear;
    }

    public void setForYear(String forYear) {
        this.forYear = forYear;
    }
}
