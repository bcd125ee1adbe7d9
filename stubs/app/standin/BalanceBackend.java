// Stands in for the app's backend (the balance endpoint at https://api.example/): a small HTTP server on this
// machine that does the endpoint's work from the posted data. Start it with a port (0 picks a free one) and point
// the app at it with the system property api.base.url=http://127.0.0.1:<port>/.
package app.standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public final class BalanceBackend {
    public static final String PATH = "/busbuzz/v2/endpoints/user_balances";

    private final HttpServer server;

    public BalanceBackend(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext(PATH, this::handle);
        server.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** Reads the posted balance ("12.34", "-0.50") and answers it in cents: {"value": 1234}. */
    private void handle(HttpExchange exchange) throws IOException {
        JsonObject answer = new JsonObject();
        int code = 200;
        try {
            if (!"POST".equals(exchange.getRequestMethod())) throw new IllegalArgumentException("POST only");
            JsonElement body = JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8));
            JsonElement balance = body.isJsonObject() ? body.getAsJsonObject().get("balance") : null;
            if (balance == null || balance.isJsonNull()) throw new IllegalArgumentException("no balance");
            answer.addProperty("value", new BigDecimal(balance.getAsString().trim()).movePointRight(2).longValueExact());
        } catch (RuntimeException e) {
            code = 400;
            answer.addProperty("message", "unreadable balance: " + e.getMessage());
        }
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        BalanceBackend backend = new BalanceBackend(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Balance backend at " + backend.baseUrl());
    }
}
