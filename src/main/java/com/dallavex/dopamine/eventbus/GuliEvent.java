/*
 * Carries a numeric type and a run id; GuliFragment reads both from the event, using the type to
 * pick its view and sending the id as sportId.
 */
package com.dallavex.dopamine.eventbus;

public class GuliEvent {

    private int isFiveType;
    private String startRunId;

    public GuliEvent(int isFiveType,String startRunId){
        this.isFiveType = isFiveType;
        this.startRunId = startRunId;

    }

    public int getIsFiveType() {
        return isFiveType;
    }

    public void setIsFiveType(int isFiveType) {
        this.isFiveType = isFiveType;
    }

    public String getStartRunId() {
        return startRunId;
    }

    public void setStartRunId(String startRunId) {
        this.startRunId = startRunId;
    }
}
