/*
 * Reads a user's total score and per-game values from JSON through Gson. Each annotated key
 * matches its field name exactly, including the capital S in Score. Every value stays a string, so
 * a key missing from the JSON leaves its field null, and callers must parse any numbers
 * themselves.
 */
package com.ixneren.rewardsapp.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserData {
@Expose
@SerializedName("Score")
private String Score;

@Expose
@SerializedName("jackpot")
private String jackpot;

@Expose
@SerializedName("math")
private String math;

@Expose
@SerializedName("quiz")
private String quiz;

@Expose
@SerializedName("scratch")
private String scratch;

@Expose
@SerializedName("spin")
private String spin;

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
}
