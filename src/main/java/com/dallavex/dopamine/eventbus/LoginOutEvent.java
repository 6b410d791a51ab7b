/*
 * Event with an optional message; the no-argument constructor leaves it null until setMessage
 * supplies one.
 */
package com.dallavex.dopamine.eventbus;

public class LoginOutEvent {
    private String message;
    public LoginOutEvent(String message) {
        this.message = message;
    }

    public LoginOutEvent() {
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }


}
