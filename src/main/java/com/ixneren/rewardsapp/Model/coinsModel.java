/*
 * Carries one user record with every value kept as a string, including login details, the total
 * score, per-game values, and app, device and referral identifiers. The full constructor sets all
 * fields at once, while the empty constructor and the setters let code build the record field by
 * field. Nothing here parses or validates the numeric-looking fields.
 */
package com.ixneren.rewardsapp.Model;

public class coinsModel {

private String id;

private String UserId;

private String Email;

private String IsGoogle;

private String Password;

/**
 * Kept as text like the per-game fields below; a score of 120 is held as "120" and must be parsed
 * before any arithmetic.
 */
private String Score;

private String jackpot;

private String math;

private String quiz;

private String scratch;

private String spin;

private String today;

private String AppId;

private String DeviceId;

private String ReferId;

/**
 * All fifteen arguments are Strings taken by position, so swapping two of them still compiles;
 * their order follows the field declarations above.
 */
public coinsModel(String id, String userId, String email, String isGoogle, String password, String score, String jackpot, String math, String quiz, String scratch, String spin, String today, String appId, String deviceId, String referId) {
    this.id = id;
    UserId = userId;
    Email = email;
    IsGoogle = isGoogle;
    Password = password;
    Score = score;
    this.jackpot = jackpot;
    this.math = math;
    this.quiz = quiz;
    this.scratch = scratch;
    this.spin = spin;
    this.today = today;
    AppId = appId;
    DeviceId = deviceId;
    ReferId = referId;
}

/**
 * Leaves every field null until the setters fill them.
 */
public coinsModel() {

}

public String getId() {
    return id;
}

public void setId(String id) {
    this.id = id;
}

public String getUserId() {
    return UserId;
}

public void setUserId(String userId) {
    UserId = userId;
}

public String getEmail() {
    return Email;
}

public void setEmail(String email) {
    Email = email;
}

public String getIsGoogle() {
    return IsGoogle;
}

public void setIsGoogle(String isGoogle) {
    IsGoogle = isGoogle;
}

public String getPassword() {
    return Password;
}

public void setPassword(String password) {
    Password = password;
}

public String getScore() {
    return Score;
}

public void setScore(String score) {
    Score = score;
}

public String getJackpot() {
    return jackpot;
}

public void setJackpot(String jackpot) {
    this.jackpot = jackpot;
}

public String getMath() {
    return math;
}

public void setMath(String math) {
    this.math = math;
}

public String getQuiz() {
    return quiz;
}

public void setQuiz(String quiz) {
    this.quiz = quiz;
}

public String getScratch() {
    return scratch;
}

public void setScratch(String scratch) {
    this.scratch = scratch;
}

public String getSpin() {
    return spin;
}

public void setSpin(String spin) {
    this.spin = spin;
}

public String getToday() {
    return today;
}

public void setToday(String today) {
    this.today = today;
}

public String getAppId() {
    return AppId;
}

public void setAppId(String appId) {
    AppId = appId;
}

public String getDeviceId() {
    return DeviceId;
}

public void setDeviceId(String deviceId) {
    DeviceId = deviceId;
}

public String getReferId() {
    return ReferId;
}

public void setReferId(String referId) {
    ReferId = referId;
}
}
