/*
 * Holds one student record as a flat set of fields that Gson fills from JSON. Gson reads each key
 * named in @SerializedName and writes it straight into the matching private field by reflection,
 * without calling the setters. Serialization runs the other way, writing each non-null field under
 * its annotated key. The getters and setters only read and assign fields, so there is no
 * validation, no derived state and no required call order. Most values, including dates, phone
 * numbers and percentages, are carried as unparsed strings, and any key missing from the input
 * leaves its field null.
 */
package in.edu.dalridor.smit.raa.smitcampus;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The only constructor is the implicit no-argument one, which Gson calls when it creates an
 * instance, so every field starts as null and stays null when its key is absent or the JSON value
 * is null. There is no equals or hashCode, so two instances parsed from identical JSON compare as
 * different objects.
 */
public class StudentNew {

    @SerializedName("regdNo")
    @Expose
    private String regdNo;
    @SerializedName("stdName")
    @Expose
    private String stdName;
    /**
     * Boxed Integer rather than int, so an absent or null courseID stays null instead of silently
     * becoming 0. Gson's Integer adapter also accepts a quoted numeric string such as "12". A
     * non-numeric string, a fraction such as 12.5, or a value beyond the int range makes parsing
     * fail with a JsonSyntaxException.
     */
    @SerializedName("courseID")
    @Expose
    private Integer courseID;
    @SerializedName("courseSName")
    @Expose
    private String courseSName;
    @SerializedName("deptID")
    @Expose
    private Integer deptID;
    /**
     * The key starts with a capital letter, unlike its neighbours. Only the annotation lets it
     * bind to this lower-case field, since Gson's default naming would look for "deptAlias".
     */
    @SerializedName("DeptAlias")
    @Expose
    private String deptAlias;
    /**
     * The field name and the key DEPT_NAME differ in both case and the underscore, so this binding
     * depends entirely on the annotation.
     */
    @SerializedName("DEPT_NAME")
    @Expose
    private String dEPTNAME;
    @SerializedName("HOD")
    @Expose
    private String hOD;
    @SerializedName("INSTITUTION")
    @Expose
    private String iNSTITUTION;
    /**
     * No relation between duration and sems is checked or derived in this class; each is stored
     * exactly as received, and either may be null.
     */
    @SerializedName("duration")
    @Expose
    private Integer duration;
    @SerializedName("sems")
    @Expose
    private Integer sems;
    /**
     * Kept as text, so values compare with equals rather than numerically. A JSON number is still
     * accepted here, because Gson's String adapter reads a numeric token as its literal text; for
     * example, 5 becomes "5". The same holds for every String field in this class.
     */
    @SerializedName("semCode")
    @Expose
    private String semCode;
    @SerializedName("sec")
    @Expose
    private String sec;
    /**
     * Stored unparsed in whatever format the JSON holds. No date type or format check is applied,
     * so callers needing a date must parse it themselves and handle null.
     */
    @SerializedName("dob")
    @Expose
    private String dob;
    /**
     * Phone numbers stay strings, which keeps a leading zero or plus sign that a numeric type
     * would drop.
     */
    @SerializedName("mobile1")
    @Expose
    private String mobile1;
    @SerializedName("mobile2")
    @Expose
    private String mobile2;
    @SerializedName("email")
    @Expose
    private String email;
    /**
     * The snake-case keys from here down to mother_email are mapped to camel-case fields by their
     * annotations alone. Renaming a field without keeping its annotation would break the binding.
     */
    @SerializedName("email_official")
    @Expose
    private String emailOfficial;
    @SerializedName("father_name")
    @Expose
    private String fatherName;
    @SerializedName("father_phone")
    @Expose
    private String fatherPhone;
    @SerializedName("father_email")
    @Expose
    private String fatherEmail;
    @SerializedName("mother_name")
    @Expose
    private String motherName;
    @SerializedName("mother_phone")
    @Expose
    private String motherPhone;
    @SerializedName("mother_email")
    @Expose
    private String motherEmail;
    @SerializedName("presentAdd")
    @Expose
    private String presentAdd;
    @SerializedName("permaAdd")
    @Expose
    private String permaAdd;
    @SerializedName("altAdd")
    @Expose
    private String altAdd;
    /**
     * Declared as Object, so Gson picks the runtime type from the JSON token. A string gives
     * String, a number gives Double by default, true or false gives Boolean, an object gives a
     * LinkedTreeMap and an array gives an ArrayList. For example, 4 arrives as the Double 4.0, so
     * casting it to Integer throws ClassCastException.
     */
    @SerializedName("prevSemCode")
    @Expose
    private Object prevSemCode;
    @SerializedName("createdBy")
    @Expose
    private String createdBy;
    @SerializedName("createdOn")
    @Expose
    private String createdOn;
    @SerializedName("gender")
    @Expose
    private String gender;
    /**
     * Only carries the number, or null when the key is absent; unboxing the getter's result into
     * an int throws NullPointerException in that case.
     */
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("grp4FName")
    @Expose
    private String grp4FName;
    @SerializedName("grp4MName")
    @Expose
    private String grp4MName;
    @SerializedName("grp4LName")
    @Expose
    private String grp4LName;
    @SerializedName("grp4Visible")
    @Expose
    private String grp4Visible;
    @SerializedName("grp4AdharId")
    @Expose
    private String grp4AdharId;
    @SerializedName("grp4Caste")
    @Expose
    private String grp4Caste;
    /**
     * Gets the same runtime-type handling as prevSemCode. When serialized, Gson writes whatever
     * value the field holds by its runtime type, so a Map read in goes back out as a JSON object.
     */
    @SerializedName("grp4Gen")
    @Expose
    private Object grp4Gen;
    @SerializedName("board_x")
    @Expose
    private String boardX;
    @SerializedName("school_x")
    @Expose
    private String schoolX;
    @SerializedName("stream_x")
    @Expose
    private String streamX;
    /**
     * Percentages are text, so "85.5" and "85.50" are unequal, and sorting as strings puts "9"
     * after "85". Convert with Double.parseDouble, guarding against null and empty values, before
     * any arithmetic. The same applies to percentage_xii and to each Per field further down.
     */
    @SerializedName("percentage_x")
    @Expose
    private String percentageX;
    @SerializedName("board_xii")
    @Expose
    private String boardXii;
    @SerializedName("school_xii")
    @Expose
    private String schoolXii;
    @SerializedName("stream_xii")
    @Expose
    private String streamXii;
    @SerializedName("percentage_xii")
    @Expose
    private String percentageXii;
    @SerializedName("grp4UGBoard")
    @Expose
    private String grp4UGBoard;
    @SerializedName("grp4UGSchool")
    @Expose
    private String grp4UGSchool;
    @SerializedName("grp4UGStr")
    @Expose
    private String grp4UGStr;
    @SerializedName("grp4UGPer")
    @Expose
    private String grp4UGPer;
    @SerializedName("grp4PGBoard")
    @Expose
    private String grp4PGBoard;
    @SerializedName("grp4PGSchool")
    @Expose
    private String grp4PGSchool;
    @SerializedName("grp4PGStr")
    @Expose
    private String grp4PGStr;
    @SerializedName("grp4PGPer")
    @Expose
    private String grp4PGPer;
    @SerializedName("grp4OBoard")
    @Expose
    private String grp4OBoard;
    @SerializedName("grp4OSchool")
    @Expose
    private String grp4OSchool;
    @SerializedName("grp4OStr")
    @Expose
    private String grp4OStr;
    @SerializedName("grp4OPer")
    @Expose
    private String grp4OPer;
    @SerializedName("grp4GapY")
    @Expose
    private String grp4GapY;
    @SerializedName("grp4GapNo")
    @Expose
    private String grp4GapNo;
    /**
     * These twelve fields hold location parts separately from the single-string presentAdd,
     * permaAdd and altAdd above. Nothing here keeps the two forms in step, so setting one leaves
     * the other unchanged. Pin values are strings and keep any leading zeros.
     */
    @SerializedName("grp4PresentCtry")
    @Expose
    private String grp4PresentCtry;
    @SerializedName("grp4PresentState")
    @Expose
    private String grp4PresentState;
    @SerializedName("grp4PresentCity")
    @Expose
    private String grp4PresentCity;
    @SerializedName("grp4PresentPin")
    @Expose
    private String grp4PresentPin;
    @SerializedName("grp4PermaCtry")
    @Expose
    private String grp4PermaCtry;
    @SerializedName("grp4PermaState")
    @Expose
    private String grp4PermaState;
    @SerializedName("grp4PermaCity")
    @Expose
    private String grp4PermaCity;
    @SerializedName("grp4PermaPin")
    @Expose
    private String grp4PermaPin;
    @SerializedName("grp4AltCtry")
    @Expose
    private String grp4AltCtry;
    @SerializedName("grp4AltState")
    @Expose
    private String grp4AltState;
    @SerializedName("grp4AltCity")
    @Expose
    private String grp4AltCity;
    @SerializedName("grp4AltPin")
    @Expose
    private String grp4AltPin;
    @SerializedName("secQuestion")
    @Expose
    private String secQuestion;
    @SerializedName("secAnswer")
    @Expose
    private String secAnswer;
    /**
     * This is an Integer rather than a boolean, so the JSON must send a number or a numeric
     * string; true or false fails to parse. Writing getIsEmailVisited() == 1 unboxes the value and
     * throws NullPointerException when the key was absent.
     */
    @SerializedName("isEmailVisited")
    @Expose
    private Integer isEmailVisited;
    /**
     * The types differ within this group: tg_emp_id binds to Integer, while tg_desig_id binds to
     * String. A numeric tg_desig_id therefore arrives as its text, while a quoted non-numeric
     * tg_emp_id makes parsing fail.
     */
    @SerializedName("tg_emp_id")
    @Expose
    private Integer tgEmpId;
    @SerializedName("tg_name")
    @Expose
    private String tgName;
    @SerializedName("tg_sex")
    @Expose
    private String tgSex;
    @SerializedName("tg_pr_add")
    @Expose
    private String tgPrAdd;
    @SerializedName("tg_per_add")
    @Expose
    private String tgPerAdd;
    @SerializedName("tg_phone1")
    @Expose
    private String tgPhone1;
    @SerializedName("tg_phone2")
    @Expose
    private String tgPhone2;
    @SerializedName("tg_email")
    @Expose
    private String tgEmail;
    @SerializedName("tg_designation")
    @Expose
    private String tgDesignation;
    @SerializedName("tg_hod")
    @Expose
    private String tgHod;
    @SerializedName("tg_desig_id")
    @Expose
    private String tgDesigId;

    /**
     * Accessors return the stored reference as is, and setters assign it without checks, so null,
     * empty or any other string is accepted. Gson bypasses these methods, so logic added to a
     * setter would not run when a record is parsed.
     */
    public String getRegdNo() {
        return regdNo;
    }

    public void setRegdNo(String regdNo) {
        this.regdNo = regdNo;
    }

    public String getStdName() {
        return stdName;
    }

    public void setStdName(String stdName) {
        this.stdName = stdName;
    }

    /**
     * Returns the boxed value. Auto-unboxing it into an int throws NullPointerException when
     * courseID was absent from the JSON.
     */
    public Integer getCourseID() {
        return courseID;
    }

    public void setCourseID(Integer courseID) {
        this.courseID = courseID;
    }

    public String getCourseSName() {
        return courseSName;
    }

    public void setCourseSName(String courseSName) {
        this.courseSName = courseSName;
    }

    public Integer getDeptID() {
        return deptID;
    }

    public void setDeptID(Integer deptID) {
        this.deptID = deptID;
    }

    public String getDeptAlias() {
        return deptAlias;
    }

    public void setDeptAlias(String deptAlias) {
        this.deptAlias = deptAlias;
    }

    /**
     * Reads dEPTNAME, the field bound to the DEPT_NAME key. The accessor names use the DEPTNAME
     * spelling, which matches neither the field nor the key exactly.
     */
    public String getDEPTNAME() {
        return dEPTNAME;
    }

    public void setDEPTNAME(String dEPTNAME) {
        this.dEPTNAME = dEPTNAME;
    }

    public String getHOD() {
        return hOD;
    }

    public void setHOD(String hOD) {
        this.hOD = hOD;
    }

    public String getINSTITUTION() {
        return iNSTITUTION;
    }

    public void setINSTITUTION(String iNSTITUTION) {
        this.iNSTITUTION = iNSTITUTION;
    }

    public Integer getDuration() {
        return duration;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public Integer getSems() {
        return sems;
    }

    public void setSems(Integer sems) {
        this.sems = sems;
    }

    public String getSemCode() {
        return semCode;
    }

    public void setSemCode(String semCode) {
        this.semCode = semCode;
    }

    public String getSec() {
        return sec;
    }

    public void setSec(String sec) {
        this.sec = sec;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public String getMobile1() {
        return mobile1;
    }

    public void setMobile1(String mobile1) {
        this.mobile1 = mobile1;
    }

    public String getMobile2() {
        return mobile2;
    }

    public void setMobile2(String mobile2) {
        this.mobile2 = mobile2;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getEmailOfficial() {
        return emailOfficial;
    }

    public void setEmailOfficial(String emailOfficial) {
        this.emailOfficial = emailOfficial;
    }

    public String getFatherName() {
        return fatherName;
    }

    public void setFatherName(String fatherName) {
        this.fatherName = fatherName;
    }

    public String getFatherPhone() {
        return fatherPhone;
    }

    public void setFatherPhone(String fatherPhone) {
        this.fatherPhone = fatherPhone;
    }

    public String getFatherEmail() {
        return fatherEmail;
    }

    public void setFatherEmail(String fatherEmail) {
        this.fatherEmail = fatherEmail;
    }

    public String getMotherName() {
        return motherName;
    }

    public void setMotherName(String motherName) {
        this.motherName = motherName;
    }

    public String getMotherPhone() {
        return motherPhone;
    }

    public void setMotherPhone(String motherPhone) {
        this.motherPhone = motherPhone;
    }

    public String getMotherEmail() {
        return motherEmail;
    }

    public void setMotherEmail(String motherEmail) {
        this.motherEmail = motherEmail;
    }

    public String getPresentAdd() {
        return presentAdd;
    }

    public void setPresentAdd(String presentAdd) {
        this.presentAdd = presentAdd;
    }

    public String getPermaAdd() {
        return permaAdd;
    }

    public void setPermaAdd(String permaAdd) {
        this.permaAdd = permaAdd;
    }

    public String getAltAdd() {
        return altAdd;
    }

    public void setAltAdd(String altAdd) {
        this.altAdd = altAdd;
    }

    /**
     * Test the result with instanceof before using it. Comparing it with a String via equals is
     * false when the JSON held a number, because it is then a Double.
     */
    public Object getPrevSemCode() {
        return prevSemCode;
    }

    public void setPrevSemCode(Object prevSemCode) {
        this.prevSemCode = prevSemCode;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getGrp4FName() {
        return grp4FName;
    }

    public void setGrp4FName(String grp4FName) {
        this.grp4FName = grp4FName;
    }

    public String getGrp4MName() {
        return grp4MName;
    }

    public void setGrp4MName(String grp4MName) {
        this.grp4MName = grp4MName;
    }

    public String getGrp4LName() {
        return grp4LName;
    }

    public void setGrp4LName(String grp4LName) {
        this.grp4LName = grp4LName;
    }

    public String getGrp4Visible() {
        return grp4Visible;
    }

    public void setGrp4Visible(String grp4Visible) {
        this.grp4Visible = grp4Visible;
    }

    public String getGrp4AdharId() {
        return grp4AdharId;
    }

    public void setGrp4AdharId(String grp4AdharId) {
        this.grp4AdharId = grp4AdharId;
    }

    public String getGrp4Caste() {
        return grp4Caste;
    }

    public void setGrp4Caste(String grp4Caste) {
        this.grp4Caste = grp4Caste;
    }

    public Object getGrp4Gen() {
        return grp4Gen;
    }

    /**
     * Accepts any Object without a type check, so code that later casts the getter's result to a
     * specific type must allow for whatever was stored here, or for the types Gson produces when
     * parsing.
     */
    public void setGrp4Gen(Object grp4Gen) {
        this.grp4Gen = grp4Gen;
    }

    public String getBoardX() {
        return boardX;
    }

    public void setBoardX(String boardX) {
        this.boardX = boardX;
    }

    public String getSchoolX() {
        return schoolX;
    }

    public void setSchoolX(String schoolX) {
        this.schoolX = schoolX;
    }

    public String getStreamX() {
        return streamX;
    }

    public void setStreamX(String streamX) {
        this.streamX = streamX;
    }

    public String getPercentageX() {
        return percentageX;
    }

    public void setPercentageX(String percentageX) {
        this.percentageX = percentageX;
    }

    public String getBoardXii() {
        return boardXii;
    }

    public void setBoardXii(String boardXii) {
        this.boardXii = boardXii;
    }

    public String getSchoolXii() {
        return schoolXii;
    }

    public void setSchoolXii(String schoolXii) {
        this.schoolXii = schoolXii;
    }

    public String getStreamXii() {
        return streamXii;
    }

    public void setStreamXii(String streamXii) {
        this.streamXii = streamXii;
    }

    public String getPercentageXii() {
        return percentageXii;
    }

    public void setPercentageXii(String percentageXii) {
        this.percentageXii = percentageXii;
    }

    public String getGrp4UGBoard() {
        return grp4UGBoard;
    }

    public void setGrp4UGBoard(String grp4UGBoard) {
        this.grp4UGBoard = grp4UGBoard;
    }

    public String getGrp4UGSchool() {
        return grp4UGSchool;
    }

    public void setGrp4UGSchool(String grp4UGSchool) {
        this.grp4UGSchool = grp4UGSchool;
    }

    public String getGrp4UGStr() {
        return grp4UGStr;
    }

    public void setGrp4UGStr(String grp4UGStr) {
        this.grp4UGStr = grp4UGStr;
    }

    public String getGrp4UGPer() {
        return grp4UGPer;
    }

    public void setGrp4UGPer(String grp4UGPer) {
        this.grp4UGPer = grp4UGPer;
    }

    public String getGrp4PGBoard() {
        return grp4PGBoard;
    }

    public void setGrp4PGBoard(String grp4PGBoard) {
        this.grp4PGBoard = grp4PGBoard;
    }

    public String getGrp4PGSchool() {
        return grp4PGSchool;
    }

    public void setGrp4PGSchool(String grp4PGSchool) {
        this.grp4PGSchool = grp4PGSchool;
    }

    public String getGrp4PGStr() {
        return grp4PGStr;
    }

    public void setGrp4PGStr(String grp4PGStr) {
        this.grp4PGStr = grp4PGStr;
    }

    public String getGrp4PGPer() {
        return grp4PGPer;
    }

    public void setGrp4PGPer(String grp4PGPer) {
        this.grp4PGPer = grp4PGPer;
    }

    public String getGrp4OBoard() {
        return grp4OBoard;
    }

    public void setGrp4OBoard(String grp4OBoard) {
        this.grp4OBoard = grp4OBoard;
    }

    public String getGrp4OSchool() {
        return grp4OSchool;
    }

    public void setGrp4OSchool(String grp4OSchool) {
        this.grp4OSchool = grp4OSchool;
    }

    public String getGrp4OStr() {
        return grp4OStr;
    }

    public void setGrp4OStr(String grp4OStr) {
        this.grp4OStr = grp4OStr;
    }

    public String getGrp4OPer() {
        return grp4OPer;
    }

    public void setGrp4OPer(String grp4OPer) {
        this.grp4OPer = grp4OPer;
    }

    public String getGrp4GapY() {
        return grp4GapY;
    }

    public void setGrp4GapY(String grp4GapY) {
        this.grp4GapY = grp4GapY;
    }

    public String getGrp4GapNo() {
        return grp4GapNo;
    }

    public void setGrp4GapNo(String grp4GapNo) {
        this.grp4GapNo = grp4GapNo;
    }

    public String getGrp4PresentCtry() {
        return grp4PresentCtry;
    }

    public void setGrp4PresentCtry(String grp4PresentCtry) {
        this.grp4PresentCtry = grp4PresentCtry;
    }

    public String getGrp4PresentState() {
        return grp4PresentState;
    }

    public void setGrp4PresentState(String grp4PresentState) {
        this.grp4PresentState = grp4PresentState;
    }

    public String getGrp4PresentCity() {
        return grp4PresentCity;
    }

    public void setGrp4PresentCity(String grp4PresentCity) {
        this.grp4PresentCity = grp4PresentCity;
    }

    public String getGrp4PresentPin() {
        return grp4PresentPin;
    }

    public void setGrp4PresentPin(String grp4PresentPin) {
        this.grp4PresentPin = grp4PresentPin;
    }

    public String getGrp4PermaCtry() {
        return grp4PermaCtry;
    }

    public void setGrp4PermaCtry(String grp4PermaCtry) {
        this.grp4PermaCtry = grp4PermaCtry;
    }

    public String getGrp4PermaState() {
        return grp4PermaState;
    }

    public void setGrp4PermaState(String grp4PermaState) {
        this.grp4PermaState = grp4PermaState;
    }

    public String getGrp4PermaCity() {
        return grp4PermaCity;
    }

    public void setGrp4PermaCity(String grp4PermaCity) {
        this.grp4PermaCity = grp4PermaCity;
    }

    public String getGrp4PermaPin() {
        return grp4PermaPin;
    }

    public void setGrp4PermaPin(String grp4PermaPin) {
        this.grp4PermaPin = grp4PermaPin;
    }

    public String getGrp4AltCtry() {
        return grp4AltCtry;
    }

    public void setGrp4AltCtry(String grp4AltCtry) {
        this.grp4AltCtry = grp4AltCtry;
    }

    public String getGrp4AltState() {
        return grp4AltState;
    }

    public void setGrp4AltState(String grp4AltState) {
        this.grp4AltState = grp4AltState;
    }

    public String getGrp4AltCity() {
        return grp4AltCity;
    }

    public void setGrp4AltCity(String grp4AltCity) {
        this.grp4AltCity = grp4AltCity;
    }

    public String getGrp4AltPin() {
        return grp4AltPin;
    }

    public void setGrp4AltPin(String grp4AltPin) {
        this.grp4AltPin = grp4AltPin;
    }

    public String getSecQuestion() {
        return secQuestion;
    }

    public void setSecQuestion(String secQuestion) {
        this.secQuestion = secQuestion;
    }

    public String getSecAnswer() {
        return secAnswer;
    }

    public void setSecAnswer(String secAnswer) {
        this.secAnswer = secAnswer;
    }

    public Integer getIsEmailVisited() {
        return isEmailVisited;
    }

    public void setIsEmailVisited(Integer isEmailVisited) {
        this.isEmailVisited = isEmailVisited;
    }

    /**
     * Unboxing the result into an int throws NullPointerException when tg_emp_id was missing or
     * null in the input.
     */
    public Integer getTgEmpId() {
        return tgEmpId;
    }

    public void setTgEmpId(Integer tgEmpId) {
        this.tgEmpId = tgEmpId;
    }

    public String getTgName() {
        return tgName;
    }

    public void setTgName(String tgName) {
        this.tgName = tgName;
    }

    public String getTgSex() {
        return tgSex;
    }

    public void setTgSex(String tgSex) {
        this.tgSex = tgSex;
    }

    public String getTgPrAdd() {
        return tgPrAdd;
    }

    public void setTgPrAdd(String tgPrAdd) {
        this.tgPrAdd = tgPrAdd;
    }

    public String getTgPerAdd() {
        return tgPerAdd;
    }

    public void setTgPerAdd(String tgPerAdd) {
        this.tgPerAdd = tgPerAdd;
    }

    public String getTgPhone1() {
        return tgPhone1;
    }

    public void setTgPhone1(String tgPhone1) {
        this.tgPhone1 = tgPhone1;
    }

    public String getTgPhone2() {
        return tgPhone2;
    }

    public void setTgPhone2(String tgPhone2) {
        this.tgPhone2 = tgPhone2;
    }

    public String getTgEmail() {
        return tgEmail;
    }

    public void setTgEmail(String tgEmail) {
        this.tgEmail = tgEmail;
    }

    public String getTgDesignation() {
        return tgDesignation;
    }

    public void setTgDesignation(String tgDesignation) {
        this.tgDesignation = tgDesignation;
    }

    public String getTgHod() {
        return tgHod;
    }

    public void setTgHod(String tgHod) {
        this.tgHod = tgHod;
    }

    /**
     * Returns text even when the JSON held a number. Integer.parseInt on it throws
     * NumberFormatException for empty or non-numeric text and for null.
     */
    public String getTgDesigId() {
        return tgDesigId;
    }

    /**
     * Like every setter here, it replaces the stored value outright. Setting null makes Gson leave
     * the tg_desig_id key out of its output unless the Gson instance was built with
     * serializeNulls.
     */
    public void setTgDesigId(String tgDesigId) {
        this.tgDesigId = tgDesigId;
    }

}
