package com.zenvetec.mumbearerfsfsd.model;

/**
 * The game server's answer to a bid.
 */
public class GameResultResponse {
    private boolean status;
    private String message;

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
