package com.zenvetec.mumbearerfsfsd.model;

/**
 * One bid as the game server receives it: the amount for each number, and the numbers in the slot
 * of their session ("open" or "close"), comma-joined.
 */
public class GameResultSendData {
    private String token;
    private String username;
    private String amount;
    private String game;
    private String gamename;
    private String session;
    private String opendigit;
    private String closedigit;
    private String openpanna;
    private String closepanna;
    private String starline;

    public GameResultSendData(String token, String username, String amount, String game, String gamename, String session,
                              String opendigit, String closedigit, String openpanna, String closepanna, String starline) {
        this.token = token;
        this.username = username;
        this.amount = amount;
        this.game = game;
        this.gamename = gamename;
        this.session = session;
        this.opendigit = opendigit;
        this.closedigit = closedigit;
        this.openpanna = openpanna;
        this.closepanna = closepanna;
        this.starline = starline;
    }
}
