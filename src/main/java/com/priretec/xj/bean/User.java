/*
 * Holds one user's account, profile, job, token and device-handling fields behind plain getters
 * and setters. Gson's SerializedName makes the avatar field travel under the JSON key headPicture.
 * Two getters, for fullName and division, turn null into an empty string, while every other getter
 * returns its field as stored. save() passes this instance to the AppContext singleton's setUser,
 * and what happens to it after that is decided by AppContext.
 */
package com.priretec.xj.bean;

import com.google.gson.annotations.SerializedName;
import com.priretec.xj.AppContext;

public class User {

    private String fid;
    private String accountName;
    private String job;
    private int gender;
    private String token;

    private DeviceHandleInfo deviceHandleInfo;

    /**
     * Gson reads and writes this field under the key headPicture, so renaming the Java field does
     * not affect parsing, but changing the annotation string does.
     */
    @SerializedName("headPicture")
    private String avatar; //头像

    private String pwd;

    private String userId;

    private String fullName;

    private String division;

    private String userCode;

    private int judgeUser;

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }


    public void setFid(String fid) {
        this.fid = fid;
    }

    public String getFid() {
        return fid;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public DeviceHandleInfo getDeviceHandleInfo() {
        return deviceHandleInfo;
    }

    public void setDeviceHandleInfo(DeviceHandleInfo deviceHandleInfo) {
        this.deviceHandleInfo = deviceHandleInfo;
    }

    /**
     * Hands this very instance, built up through the setters, to AppContext.getInstance().setUser;
     * set the fields before calling it.
     */
    public void save() {
        AppContext.getInstance().setUser(this);
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Returns "" instead of null when fullName was never set, so callers can display or
     * concatenate it without a null check.
     */
    public String getFullName() {
        return fullName == null ? "" : fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    /**
     * Same null-to-empty rule as getFullName; a missing division reads as "".
     */
    public String getDivision() {
        return division == null ? "" : division;
    }

    public void setDivision(String division) {
        this.division = division;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public int getJudgeUser() {
        return judgeUser;
    }

    public void setJudgeUser(int judgeUser) {
        this.judgeUser = judgeUser;
    }

    /**
     * Builds a one-line dump of every field. deviceHandleInfo is appended through its own
     * toString, or as "null" when unset, and judgeUser is wrapped in single quotes even though it
     * is an int, unlike gender.
     */
    @Override
    public String toString() {
        return "User{" +
                "fid='" + fid + '\'' +
                ", accountName='" + accountName + '\'' +
                ", job='" + job + '\'' +
                ", gender=" + gender +
                ", token='" + token + '\'' +
                ", deviceHandleInfo=" + deviceHandleInfo +
                ", avatar='" + avatar + '\'' +
                ", pwd='" + pwd + '\'' +
                ", userId='" + userId + '\'' +
                ", fullName='" + fullName + '\'' +
                ", division='" + division + '\'' +
                ", userCode='" + userCode + '\'' +
                ", judgeUser='" + judgeUser + '\'' +
                '}';
    }
}
