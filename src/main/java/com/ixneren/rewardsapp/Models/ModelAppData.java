/*
 * Holds a single status string that is set through its setter, with only the default constructor.
 */
package com.ixneren.rewardsapp.Models;

public class ModelAppData {

private String status;

public String getStatus() {
    return status;
}

public void setStatus(String status) {
    this.status = status;
}
}
