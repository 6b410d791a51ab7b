/*
 * Event with an optional message, given by the constructor or setMessage; created empty, the
 * message stays null.
 */
package com.dallavex.dopamine.eventbus;

public class LoginSuccessEvent {
    private String message;
    public LoginSuccessEvent(String message) {
        this.message = message;
    }

    public LoginSuccessEvent() {
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }


}
