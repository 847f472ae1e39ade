/*
 * Carries one subject's internal assessment record for a student, filled by Gson from a JSON
 * object whose keys are bound to fields through @SerializedName. Every value, marks and timestamp
 * included, is held as a String, so readers convert it themselves: InternalMarksLineChart parses
 * the sessional and quiz fields with Float.parseFloat and cuts lastModifiedOn to its first ten
 * characters. The accessors only read and write fields, with no checks or conversion.
 */
package in.edu.dalridor.smit.raa.smitcampus;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InternalMark {
    @SerializedName("regdno")
    @Expose
    private String regdno;
    @SerializedName("allocId")
    @Expose
    private String allocId;
    @SerializedName("subID")
    @Expose
    private String subID;
    /**
     * Subject code and name are joined as code:subject in the details list built by
     * InternalMarksLineChart.
     */
    @SerializedName("subCode")
    @Expose
    private String subCode;
    @SerializedName("subject")
    @Expose
    private String subject;
    /**
     * Teacher code, shown after "Teacher:" in each details entry.
     */
    @SerializedName("teachCode")
    @Expose
    private String teachCode;
    @SerializedName("subType")
    @Expose
    private String subType;
    @SerializedName("credit")
    @Expose
    private String credit;
    @SerializedName("courseID")
    @Expose
    private String courseID;
    @SerializedName("sem")
    @Expose
    private String sem;
    @SerializedName("sec")
    @Expose
    private String sec;
    /**
     * Sessional 1 plus quiz 1 forms the first chart point for the subject. Both must parse as
     * floats, and a sum of zero or less adds no point.
     */
    @SerializedName("sessional_1")
    @Expose
    private String sessional1;
    @SerializedName("quiz_1")
    @Expose
    private String quiz1;
    @SerializedName("attendance_s1")
    @Expose
    private String attendanceS1;
    /**
     * Sessional 2 plus quiz 2 forms the second chart point, under the same parsing and zero-skip
     * rule as the first pair.
     */
    @SerializedName("sessional_2")
    @Expose
    private String sessional2;
    @SerializedName("quiz_2")
    @Expose
    private String quiz2;
    @SerializedName("attendance_s2")
    @Expose
    private String attendanceS2;
    @SerializedName("assignment")
    @Expose
    private String assignment;
    @SerializedName("attndmrks")
    @Expose
    private String attndmrks;
    @SerializedName("attendance_final")
    @Expose
    private String attendanceFinal;
    /**
     * Kept as raw text. The details view shows only substring(0,10), so the value needs at least
     * ten characters there.
     */
    @SerializedName("last_modified_on")
    @Expose
    private String lastModifiedOn;
    /**
     * Getters return the stored reference. Any field whose key was missing from the JSON stays
     * null, since Gson leaves unmatched fields at their default.
     */
    public String getRegdno() {
        return regdno;
    }

    public void setRegdno(String regdno) {
        this.regdno = regdno;
    }
    public String getAllocId() {
        return allocId;
    }

    public void setAllocId(String allocId) {
        this.allocId = allocId;
    }

    public String getSubID() {
        return subID;
    }

    public void setSubID(String subID) {
        this.subID = subID;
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

    public String getTeachCode() {
        return teachCode;
    }

    public void setTeachCode(String teachCode) {
        this.teachCode = teachCode;
    }

    public String getSubType() {
        return subType;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

    public String getCredit() {
        return credit;
    }

    public void setCredit(String credit) {
        this.credit = credit;
    }

    public String getCourseID() {
        return courseID;
    }

    public void setCourseID(String courseID) {
        this.courseID = courseID;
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

    public String getSessional1() {
        return sessional1;
    }

    public void setSessional1(String sessional1) {
        this.sessional1 = sessional1;
    }

    public String getQuiz1() {
        return quiz1;
    }

    public void setQuiz1(String quiz1) {
        this.quiz1 = quiz1;
    }

    public String getAttendanceS1() {
        return attendanceS1;
    }

    public void setAttendanceS1(String attendanceS1) {
        this.attendanceS1 = attendanceS1;
    }

    public String getSessional2() {
        return sessional2;
    }

    public void setSessional2(String sessional2) {
        this.sessional2 = sessional2;
    }

    public String getQuiz2() {
        return quiz2;
    }

    public void setQuiz2(String quiz2) {
        this.quiz2 = quiz2;
    }

    public String getAttendanceS2() {
        return attendanceS2;
    }

    public void setAttendanceS2(String attendanceS2) {
        this.attendanceS2 = attendanceS2;
    }

    public String getAssignment() {
        return assignment;
    }

    public void setAssignment(String assignment) {
        this.assignment = assignment;
    }

    public String getAttndmrks() {
        return attndmrks;
    }

    public void setAttndmrks(String attndmrks) {
        this.attndmrks = attndmrks;
    }

    public String getAttendanceFinal() {
        return attendanceFinal;
    }

    public void setAttendanceFinal(String attendanceFinal) {
        this.attendanceFinal = attendanceFinal;
    }

    public String getLastModifiedOn() {
        return lastModifiedOn;
    }

    public void setLastModifiedOn(String lastModifiedOn) {
        this.lastModifiedOn = lastModifiedOn;
    }
}
