// Stand-in for the exchange's price server, which can't be reached here: keeps a price per symbol,
// answers GET /markets/<symbol>/price with {"symbol": ..., "price": "..."} and takes a new price
// by POST to the same path (the body is the price).
// Run: java stubs/priceserver/PriceServer.java [port] [SYMBOL=price ...]
package priceserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PriceServer {
  private final Map<String, String> prices = new ConcurrentHashMap<>();
  private final HttpServer server;

  public PriceServer(int port) throws IOException {
    server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
    server.createContext("/markets/", this::handle);
    server.start();
  }

  public void setPrice(String symbol, String price) {
    prices.put(symbol, price);
  }

  public void stop() {
    server.stop(0);
  }

  private void handle(HttpExchange exchange) throws IOException {
    String[] path = exchange.getRequestURI().getPath().split("/");
    String symbol = path.length == 4 && path[3].equals("price") ? path[2] : null;
    if (symbol != null && exchange.getRequestMethod().equals("POST")) {
      setPrice(symbol, new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim());
    }
    String price = symbol == null ? null : prices.get(symbol);
    byte[] body = (price == null ? "{}"
        : "{\"symbol\": \"" + symbol + "\", \"price\": \"" + price + "\"}").getBytes(StandardCharsets.UTF_8);
    exchange.getResponseHeaders().add("Content-Type", "application/json");
    exchange.sendResponseHeaders(price == null ? 404 : 200, body.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(body);
    }
  }

  public static void main(String[] args) throws IOException {
    PriceServer server = new PriceServer(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
    for (int i = 1; i < args.length; i++) {
      String[] pair = args[i].split("=", 2);
      server.setPrice(pair[0], pair[1]);
    }
  }
}
