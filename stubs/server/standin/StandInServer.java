/*
 * Stand-in for the app's three servers, which can't be had here: the lottery server
 * (lotto-server.example/america/...), the horoscope server (horoscope.example/eng/eng_star.php)
 * and the Chinese zodiac server (horoscope-server.example/eng/eng_chinese.php). One JDK HttpServer
 * answers all of them by path. The app's URLs stay as they are: the JVM's proxy settings
 * (http.proxyHost / http.proxyPort) send its requests here, with the absolute URI in the request
 * line. Every reply is looked up in the sample data files of stubs/server/data from the request's
 * fields; anything unknown gets a 404 with no body.
 *
 * Alone: java stubs/server/standin/StandInServer.java PORT [DATA_DIR]
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class StandInServer {

    /** Horoscope parts in the order the app reads them. */
    private static final String[] PARTS = {"reading", "single", "couple", "finance", "work", "food"};

    private final Map<String, String> powerball;
    private final Map<String, String> megaball;
    private final Map<String, List<String>> horoscope;
    private final Map<String, List<String>> chinese;

    private StandInServer(Path dataDir) throws IOException {
        powerball = draws(dataDir.resolve("powerball.txt"));
        megaball = draws(dataDir.resolve("megamillions.txt"));
        horoscope = keyed(dataDir.resolve("horoscope.txt"));
        chinese = keyed(dataDir.resolve("chinese.txt"));
    }

    /** Starts the server on 127.0.0.1 at port (0 takes a free one); see getAddress().getPort(). */
    public static HttpServer start(int port, Path dataDir) throws IOException {
        StandInServer data = new StandInServer(dataDir);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", data::handle);
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        Path dataDir = Paths.get(args.length > 1 ? args[1] : "stubs/server/data");
        HttpServer server = start(Integer.parseInt(args[0]), dataDir);
        System.out.println("Stand-in servers on 127.0.0.1:" + server.getAddress().getPort());
    }

    private void handle(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String reply;
        try {
            reply = answer(exchange.getRequestURI().getPath(), body);
        } catch (RuntimeException e) {
            reply = null;
        }
        if (reply == null) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
        exchange.close();
    }

    /** The reply body for a request, or null when the request names nothing known. */
    private String answer(String path, String body) {
        switch (path) {
            case "/america/getAmericaPowerballNo.php":
                return String.join("/", powerball.keySet());
            case "/america/getPowerBall.php":
                return powerball.get(field(body, "choice"));
            case "/america/getAmericaMegaballNo.php":
                return String.join("/", megaball.keySet());
            case "/america/getMegaBall.php":
                return megaball.get(field(body, "choice"));
            case "/eng/eng_star.php":
                return horoscope(field(body, "starString").split("/"));
            case "/eng/eng_chinese.php":
                return chinese(field(body, "sendAnimal").split("/"));
            default:
                return null;
        }
    }

    /** starString = sign (1-12) / month (0-11) / day: six parts joined by "/". */
    private String horoscope(String[] request) {
        List<String> sign = horoscope.get("sign" + Integer.parseInt(request[0]));
        if (sign == null) {
            return null;
        }
        List<String> parts = new ArrayList<>();
        for (String part : PARTS) {
            parts.add(pickOne(horoscope.get(part), request));
        }
        parts.set(0, sign.get(0) + " " + parts.get(0));
        return String.join("/", parts);
    }

    /** sendAnimal = animal (0-11, Rat to Pig) / month (0-11) / day: one reading. */
    private String chinese(String[] request) {
        List<String> animal = chinese.get("animal" + Integer.parseInt(request[0]));
        if (animal == null) {
            return null;
        }
        return animal.get(0) + " " + pickOne(chinese.get("reading"), request);
    }

    /** The text of pool for a request "who/month/day", so another one, month or day gives another. */
    private static String pickOne(List<String> pool, String[] request) {
        int pick = Integer.parseInt(request[0]) + Integer.parseInt(request[1]) * 31 + Integer.parseInt(request[2]);
        return pool.get(Math.floorMod(pick, pool.size()));
    }

    /** The value of name in a body "name=value"; the app sends one field, not URL-encoded. */
    private static String field(String body, String name) {
        String prefix = name + "=";
        return body.startsWith(prefix) ? body.substring(prefix.length()).trim() : "";
    }

    /** Lines "draw n1/n2/n3/n4/n5/ball", newest first; the map keeps that order. */
    private static Map<String, String> draws(Path file) throws IOException {
        Map<String, String> draws = new LinkedHashMap<>();
        for (String line : lines(file)) {
            String[] drawAndNumbers = line.split("\\s+", 2);
            draws.put(drawAndNumbers[0], drawAndNumbers[1].trim());
        }
        return draws;
    }

    /** Lines "key|text": the texts of each key, in file order. */
    private static Map<String, List<String>> keyed(Path file) throws IOException {
        Map<String, List<String>> texts = new LinkedHashMap<>();
        for (String line : lines(file)) {
            String[] keyAndText = line.split("\\|", 2);
            texts.computeIfAbsent(keyAndText[0].trim(), k -> new ArrayList<>()).add(keyAndText[1].trim());
        }
        return texts;
    }

    /** The file's lines without blank lines and "#" comments. */
    private static List<String> lines(Path file) throws IOException {
        List<String> lines = new ArrayList<>();
        for (String line : Files.readAllLines(file, StandardCharsets.UTF_8)) {
            if (!line.isBlank() && !line.startsWith("#")) {
                lines.add(line);
            }
        }
        return lines;
    }
}
