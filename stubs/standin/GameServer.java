/*
 * Stand-in for the game's server, which this app only calls: a small HTTP server on this machine for
 * the bids that api.GAMES posts to /games as JSON. It holds one account (USERNAME, TOKEN and a wallet),
 * and takes a bid when the token and username are the account's, some numbers were sent, and the
 * wallet covers the amount times the count of numbers; it then deducts that. It answers
 * {"status":..,"message":..} and prints each bid with its answer.
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class GameServer {
    public static final String USERNAME = "player1";
    public static final String TOKEN = "player1-token";

    private final HttpServer server;
    private int wallet;
    /** The last bid received, as sent. */
    public volatile JsonObject lastBid;

    /** Listens on this machine's loopback address; port 0 takes a free one. */
    public GameServer(int port, int wallet) throws IOException {
        this.wallet = wallet;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/games", this::answer);
        server.start();
    }

    /** The address that the app's "game.server.url" setting takes. */
    public String url() {
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    public synchronized int wallet() {
        return wallet;
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        JsonObject bid = JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject();
        lastBid = bid;
        JsonObject reply = place(bid);
        System.out.println("Game server stand-in got " + bid + " and answered " + reply);
        byte[] body = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private synchronized JsonObject place(JsonObject bid) {
        if (!TOKEN.equals(text(bid, "token")) || !USERNAME.equals(text(bid, "username"))) {
            return reply(false, "Unknown account: please sign in again");
        }
        int count = 0;
        for (String number : (text(bid, "opendigit") + "," + text(bid, "closedigit")).split(",")) {
            if (!number.isEmpty()) {
                count++;
            }
        }
        if (count == 0) {
            return reply(false, "No numbers to bid on");
        }
        int amount;
        try {
            amount = Integer.parseInt(text(bid, "amount"));
        } catch (NumberFormatException e) {
            return reply(false, "Invalid amount");
        }
        int needed = amount * count;
        if (amount <= 0 || needed > wallet) {
            return reply(false, "Insufficient balance: the bid needs " + needed + ", the wallet holds " + wallet);
        }
        wallet -= needed;
        return reply(true, "Bid placed: " + count + " numbers at " + amount + ", wallet now " + wallet);
    }

    private static String text(JsonObject bid, String name) {
        JsonElement value = bid.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static JsonObject reply(boolean status, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", status);
        reply.addProperty("message", message);
        return reply;
    }
}
