/*
 * Holds one multiple-choice question as strings: an id, the question text, four options A to D and
 * the right answer, with a full constructor and an empty one whose setters let code fill the
 * fields one by one.
 */
package com.ixneren.rewardsapp.Model;

public class QuestionModel {

private String id;

private String A;

private String B;

private String C;

private String D;

private String Quation;

/**
 * Stored as free text with no check that it equals any of the four options, so the comparison is
 * left to callers.
 */
private String RightAns;

public QuestionModel(String id, String a, String b, String c, String d, String quation, String rightAns) {
    this.id = id;
    A = a;
    B = b;
    C = c;
    D = d;
    Quation = quation;
    RightAns = rightAns;
}

public QuestionModel() {

}

public String getId() {
    return id;
}

public void setId(String id) {
    this.id = id;
}

public String getA() {
    return A;
}

public void setA(String a) {
    A = a;
}

public String getB() {
    return B;
}

public void setB(String b) {
    B = b;
}

public String getC() {
    return C;
}

public void setC(String c) {
    C = c;
}

public String getD() {
    return D;
}

public void setD(String d) {
    D = d;
}

public String getQuation() {
    return Quation;
}

public void setQuation(String quation) {
    Quation = quation;
}

public String getRightAns() {
    return RightAns;
}

public void setRightAns(String rightAns) {
    RightAns = rightAns;
}
}
