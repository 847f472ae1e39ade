package in.edu.dalridor.smit.raa.smitcampus;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Student {

    /**
     * Every field except email is a String, including numeric-looking ones such as sem_no, cgpa,
     * no_backp and due_amt. Callers must parse these before comparing or doing arithmetic.
     */
    @SerializedName("st_id")
    @Expose
    private String stId;
    @SerializedName("regno")
    @Expose
    private String regno;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("dept")
    @Expose
    private String dept;
    @SerializedName("sem_no")
    @Expose
    private String semNo;
    @SerializedName("prog")
    @Expose
    private String prog;
    @SerializedName("local_add")
    @Expose
    private String localAdd;
    @SerializedName("per_add")
    @Expose
    private String perAdd;
    @SerializedName("ph_no")
    @Expose
    private String phNo;
    @SerializedName("wh_no")
    @Expose
    private String whNo;
    /**
     * Typed Object, so Gson keeps whatever JSON value arrives. A string becomes String, a number
     * Double, an object a map, and null stays null. Check the type before casting.
     */
    @SerializedName("email")
    @Expose
    private Object email;
    @SerializedName("gname")
    @Expose
    private String gname;
    @SerializedName("gph_no")
    @Expose
    private String gphNo;
    @SerializedName("gwh_no")
    @Expose
    private String gwhNo;
    @SerializedName("gemail")
    @Expose
    private String gemail;
    @SerializedName("tg_empid")
    @Expose
    private String tgEmpid;
    @SerializedName("warden_empid")
    @Expose
    private String wardenEmpid;
    @SerializedName("cgpa")
    @Expose
    private String cgpa;
    @SerializedName("no_backp")
    @Expose
    private String noBackp;
    @SerializedName("due_amt")
    @Expose
    private String dueAmt;
    /**
     * Like every exposed field here, password and last_otp are read from incoming JSON. They are
     * also written out if this object is serialized with Gson.
     */
    @SerializedName("password")
    @Expose
    private String password;
    @SerializedName("last_otp")
    @Expose
    private String lastOtp;
    /**
     * Kept as the raw string from the server. No date parsing happens in this class.
     */
    @SerializedName("last_update")
    @Expose
    private String lastUpdate;
    @SerializedName("updated_by_id")
    @Expose
    private String updatedById;
    @SerializedName("dob")
    @Expose
    private String dob;
    @SerializedName("avatar_url")
    @Expose
    private String avatarUrl;

    /**
     * Gson uses this no-argument constructor when it is present, so any key missing from the JSON
     * leaves its field null.
     */
    public Student() {
    }

    /**
     * Parameters follow the field declaration order. Many adjacent parameters are Strings, so a
     * swapped argument still compiles and lands in the wrong field.
     */
    public Student(String stId, String regno, String name, String dept, String semNo, String prog
            , String localAdd, String perAdd, String phNo, String whNo, Object email, String gname,
                   String gphNo, String gwhNo, String gemail, String tgEmpid, String wardenEmpid,
                   String cgpa, String noBackp, String dueAmt, String password, String lastOtp,
                   String lastUpdate, String updatedById, String dob, String avatarUrl) {
        this.stId = stId;
        this.regno = regno;
        this.name = name;
        this.dept = dept;
        this.semNo = semNo;
        this.prog = prog;
        this.localAdd = localAdd;
        this.perAdd = perAdd;
        this.phNo = phNo;
        this.whNo = whNo;
        this.email = email;
        this.gname = gname;
        this.gphNo = gphNo;
        this.gwhNo = gwhNo;
        this.gemail = gemail;
        this.tgEmpid = tgEmpid;
        this.wardenEmpid = wardenEmpid;
        this.cgpa = cgpa;
        this.noBackp = noBackp;
        this.dueAmt = dueAmt;
        this.password = password;
        this.lastOtp = lastOtp;
        this.lastUpdate = lastUpdate;
        this.updatedById = updatedById;
        this.dob = dob;
        this.avatarUrl = avatarUrl;
    }

    /**
     * @return The stId
     */
    public String getStId() {
        return stId;
    }

    /**
     * @param stId The stId
     */
    public void setStId(String stId) {
        this.stId = stId;
    }

    /**
     * @return The regno
     */
    public String getRegno() {
        return regno;
    }

    /**
     * @param regno The regno
     */
    public void setRegno(String regno) {
        this.regno = regno;
    }

    /**
     * @return The name
     */
    public String getName() {
        return name;
    }

    /**
     * @param name The name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @return The dept
     */
    public String getDept() {
        return dept;
    }

    /**
     * @param dept The dept
     */
    public void setDept(String dept) {
        this.dept = dept;
    }

    /**
     * @return The semNo
     */
    public String getSemNo() {
        return semNo;
    }

    /**
     * @param semNo The sem_no
     */
    public void setSemNo(String semNo) {
        this.semNo = semNo;
    }

    /**
     * @return The prog
     */
    public String getProg() {
        return prog;
    }

    /**
     * @param prog The prog
     */
    public void setProg(String prog) {
        this.prog = prog;
    }

    /**
     * @return The localAdd
     */
    public String getLocalAdd() {
        return localAdd;
    }

    /**
     * @param localAdd The local_add
     */
    public void setLocalAdd(String localAdd) {
        this.localAdd = localAdd;
    }

    /**
     * @return The perAdd
     */
    public String getPerAdd() {
        return perAdd;
    }

    /**
     * @param perAdd The per_add
     */
    public void setPerAdd(String perAdd) {
        this.perAdd = perAdd;
    }

    /**
     * @return The phNo
     */
    public String getPhNo() {
        return phNo;
    }

    /**
     * @param phNo The ph_no
     */
    public void setPhNo(String phNo) {
        this.phNo = phNo;
    }

    /**
     * @return The whNo
     */
    public String getWhNo() {
        return whNo;
    }

    /**
     * @param whNo The wh_no
     */
    public void setWhNo(String whNo) {
        this.whNo = whNo;
    }

    /**
     * @return The email
     */
    public Object getEmail() {
        return email;
    }

    /**
     * @param email The email
     */
    public void setEmail(Object email) {
        this.email = email;
    }

    /**
     * @return The gname
     */
    public String getGname() {
        return gname;
    }

    /**
     * @param gname The gname
     */
    public void setGname(String gname) {
        this.gname = gname;
    }

    /**
     * @return The gphNo
     */
    public String getGphNo() {
        return gphNo;
    }

    /**
     * @param gphNo The gph_no
     */
    public void setGphNo(String gphNo) {
        this.gphNo = gphNo;
    }

    /**
     * @return The gwhNo
     */
    public String getGwhNo() {
        return gwhNo;
    }

    /**
     * @param gwhNo The gwh_no
     */
    public void setGwhNo(String gwhNo) {
        this.gwhNo = gwhNo;
    }

    /**
     * @return The gemail
     */
    public String getGemail() {
        return gemail;
    }

    /**
     * @param gemail The gemail
     */
    public void setGemail(String gemail) {
        this.gemail = gemail;
    }

    /**
     * @return The tgEmpid
     */
    public String getTgEmpid() {
        return tgEmpid;
    }

    /**
     * @param tgEmpid The tg_empid
     */
    public void setTgEmpid(String tgEmpid) {
        this.tgEmpid = tgEmpid;
    }

    /**
     * @return The wardenEmpid
     */
    public String getWardenEmpid() {
        return wardenEmpid;
    }

    /**
     * @param wardenEmpid The warden_empid
     */
    public void setWardenEmpid(String wardenEmpid) {
        this.wardenEmpid = wardenEmpid;
    }

    /**
     * @return The cgpa
     */
    public String getCgpa() {
        return cgpa;
    }

    /**
     * @param cgpa The cgpa
     */
    public void setCgpa(String cgpa) {
        this.cgpa = cgpa;
    }

    /**
     * @return The noBackp
     */
    public String getNoBackp() {
        return noBackp;
    }

    /**
     * @param noBackp The no_backp
     */
    public void setNoBackp(String noBackp) {
        this.noBackp = noBackp;
    }

    /**
     * @return The dueAmt
     */
    public String getDueAmt() {
        return dueAmt;
    }

    /**
     * @param dueAmt The due_amt
     */
    public void setDueAmt(String dueAmt) {
        this.dueAmt = dueAmt;
    }

    /**
     * @return The password
     */
    public String getPassword() {
        return password;
    }

    /**
     * @param password The password
     */
    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * @return The lastOtp
     */
    public String getLastOtp() {
        return lastOtp;
    }

    /**
     * @param lastOtp The last_otp
     */
    public void setLastOtp(String lastOtp) {
        this.lastOtp = lastOtp;
    }

    /**
     * @return The lastUpdate
     */
    public String getLastUpdate() {
        return lastUpdate;
    }

    /**
     * @param lastUpdate The last_update
     */
    public void setLastUpdate(String lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    /**
     * @return The updatedById
     */
    public String getUpdatedById() {
        return updatedById;
    }

    /**
     * @param updatedById The updated_by_id
     */
    public void setUpdatedById(String updatedById) {
        this.updatedById = updatedById;
    }

    /**
     * @return The dob
     */
    public String getDob() {
        return dob;
    }

    /**
     * @param dob The dob
     */
    public void setDob(String dob) {
        this.dob = dob;
    }

    /**
     * @return The avatarUrl
     */
    public String getAvatarUrl() {
        return avatarUrl;
    }

    /**
     * @param avatarUrl The avatar_url
     */
    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

}
