/*
 * Gson model for one TGRemark record: each field maps to the JSON key named in its
 * @SerializedName. Every value, including dates and numeric-looking ones, is kept as a String, so
 * any parsing is left to whoever reads it.
 */
package in.edu.dalridor.smit.raa.smitcampus;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TGRemark {

@SerializedName("slno")
@Expose
private String slno;
/**
 * Renaming a Java field is harmless, but changing an annotation string breaks the mapping to that
 * JSON key.
 */
@SerializedName("regdno")
@Expose
private String regdno;
@SerializedName("tgCode")
@Expose
private String tgCode;
@SerializedName("fromDate")
@Expose
private String fromDate;
@SerializedName("toDate")
@Expose
private String toDate;
@SerializedName("roomNo")
@Expose
private String roomNo;
@SerializedName("attndPer")
@Expose
private String attndPer;
@SerializedName("backlog")
@Expose
private String backlog;
@SerializedName("outDues")
@Expose
private String outDues;
@SerializedName("cases")
@Expose
private String cases;
@SerializedName("wardIssues")
@Expose
private String wardIssues;
@SerializedName("advice")
@Expose
private String advice;
@SerializedName("status")
@Expose
private String status;
@SerializedName("viewstatus")
@Expose
private String viewstatus;
@SerializedName("enterdate")
@Expose
private String enterdate;

/**
 * The accessors add no checks. A key missing from the JSON leaves its field null, and its getter
 * returns that null.
 */
public String getSlno() {
return slno;
}

public void setSlno(String slno) {
this.slno = slno;
}

public String getRegdno() {
return regdno;
}

public void setRegdno(String regdno) {
this.regdno = regdno;
}

public String getTgCode() {
return tgCode;
}

public void setTgCode(String tgCode) {
this.tgCode = tgCode;
}

public String getFromDate() {
return fromDate;
}

public void setFromDate(String fromDate) {
this.fromDate = fromDate;
}

public String getToDate() {
return toDate;
}

public void setToDate(String toDate) {
this.toDate = toDate;
}

public String getRoomNo() {
return roomNo;
}

public void setRoomNo(String roomNo) {
this.roomNo = roomNo;
}

public String getAttndPer() {
return attndPer;
}

public void setAttndPer(String attndPer) {
this.attndPer = attndPer;
}

public String getBacklog() {
return backlog;
}

public void setBacklog(String backlog) {
this.backlog = backlog;
}

public String getOutDues() {
return outDues;
}

public void setOutDues(String outDues) {
this.outDues = outDues;
}

public String getCases() {
return cases;
}

public void setCases(String cases) {
this.cases = cases;
}

public String getWardIssues() {
return wardIssues;
}

public void setWardIssues(String wardIssues) {
this.wardIssues = wardIssues;
}

public String getAdvice() {
return advice;
}

public void setAdvice(String advice) {
this.advice = advice;
}

public String getStatus() {
return status;
}

public void setStatus(String status) {
this.status = status;
}

public String getViewstatus() {
return viewstatus;
}

public void setViewstatus(String viewstatus) {
this.viewstatus = viewstatus;
}

public String getEnterdate() {
return enterdate;
}

public void setEnterdate(String enterdate) {
this.enterdate = enterdate;
}

}
