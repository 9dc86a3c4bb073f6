/*
 * Stand-in for the booking site and the store page, which cannot be reached from here: a small
 * HTTP server on 127.0.0.1 that answers each request the app makes, computed from the request's
 * parameters and the data file site.json beside it. start() points the app at it through the
 * "myctm.server" setting (see Utils.server).
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SiteStandIn {

    /** Every request received, as path?query, in order. */
    public static final List<String> requests = Collections.synchronizedList(new ArrayList<String>());

    private static HttpServer server;

    /** Starts the server once, and points the app at it. */
    public static synchronized String start() throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", SiteStandIn::handle);
            server.start();
        }
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        System.setProperty("myctm.server", base);
        return base;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        requests.add(path + "?" + query);
        Map<String, String> params = new HashMap<String, String>();
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        String body;
        int status = 200;
        try {
            JSONObject data = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/site/standin/site.json")), StandardCharsets.UTF_8));
            String pairKey = params.get("agen_dep") + "-" + params.get("agen_dest");
            switch (path) {
                case "/site/accueil_widget": body = widget(data.getJSONArray("agencies")); break;
                case "/site/select_voyages_aller": body = voyages(data.getJSONObject("voyages").optJSONArray(pairKey), params.get("datev")); break;
                case "/site/select_poar_aller": body = arrets(data.getJSONObject("arrets").optJSONArray(pairKey)); break;
                case "/site/select_voyages_inter": body = internationales(data.getJSONObject("internationales").optJSONArray(pairKey), params.get("datev")); break;
                case "/store/apps/details":
                    body = "<html><body><div itemprop=\"softwareVersion\">" + data.getString("version") + "</div></body></html>";
                    break;
                default: status = 404; body = "<!DOCTYPE html><html><body>Not found</body></html>";
            }
        } catch (JSONException e) {
            status = 500;
            body = "<!DOCTYPE html><html><body>" + e.getMessage() + "</body></html>";
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", body.startsWith("<") ? "text/html; charset=utf-8" : "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The booking widget, with the departure agencies as options, at the path the app walks. */
    private static String widget(JSONArray agencies) throws JSONException {
        StringBuilder options = new StringBuilder();
        for (int i = 0; i < agencies.length(); i++) {
            options.append("<option value=\"").append(agencies.getJSONArray(i).getString(0)).append("\">")
                    .append(agencies.getJSONArray(i).getString(1)).append("</option>");
        }
        return "<html><body><div id=\"nationale\"><form id=\"formulaire\"><div class=\"onglets\"><div class=\"list-wrap\">"
                + "<div id=\"interval_1\"><div id=\"horaires_from\">"
                + "<div class=\"rowElem\"><label>Départ</label></div>"
                + "<div class=\"rowElem\"><select id=\"profile_agences\" name=\"agen_dep\">" + options + "</select></div>"
                + "</div></div></div></div></form></div></body></html>";
    }

    /** Trips as rows of cells: 0 number, 1 date, 2 departure, 3 price, then arrival or info and arrival. */
    private static String voyages(JSONArray trips, String date) throws JSONException {
        List<List<String>> rows = new ArrayList<List<String>>();
        for (int i = 0; trips != null && i < trips.length(); i++) {
            JSONObject trip = trips.getJSONObject(i);
            List<String> cells = new ArrayList<String>(List.of(String.valueOf(i + 1), date, trip.getString("depart"), trip.getString("prix")));
            if (trip.has("info")) {
                cells.add(trip.getString("info"));
            }
            cells.add(trip.getString("arrivee"));
            rows.add(cells);
        }
        return grid(rows);
    }

    /** Stops as rows of cells: 0 number, 1 stop, 2 nature, 3 minutes. */
    private static String arrets(JSONArray stops) throws JSONException {
        List<List<String>> rows = new ArrayList<List<String>>();
        for (int i = 0; stops != null && i < stops.length(); i++) {
            List<String> cells = new ArrayList<String>(List.of(String.valueOf(i + 1)));
            for (int c = 0; c < stops.getJSONArray(i).length(); c++) {
                cells.add(stops.getJSONArray(i).getString(c));
            }
            rows.add(cells);
        }
        return grid(rows);
    }

    private static String grid(List<List<String>> rows) throws JSONException {
        JSONArray jsonRows = new JSONArray();
        for (int i = 0; i < rows.size(); i++) {
            JSONArray cells = new JSONArray();
            for (String cell : rows.get(i)) {
                cells.put(new JSONObject().put("myString", cell));
            }
            jsonRows.put(new JSONObject().put("id", String.valueOf(i + 1)).put("cells", cells));
        }
        return new JSONObject().put("page", "1").put("total", 1).put("records", String.valueOf(rows.size()))
                .put("rows", jsonRows).toString();
    }

    /** International trips with InternationalDataBean's fields; boarding is the day after departure. */
    private static String internationales(JSONArray trips, String date) throws JSONException {
        JSONArray out = new JSONArray();
        DateTimeFormatter format = DateTimeFormatter.ofPattern("dd-MM-yyyy");
        for (int i = 0; trips != null && i < trips.length(); i++) {
            JSONObject trip = new JSONObject(trips.getJSONObject(i).toString());
            LocalDate day = LocalDate.parse(date, format);
            trip.put("id", i + 1).put("prix", trip.getString("prixAdult")).put("dateDispo", date).put("dateDepart", date)
                    .put("dateBoarding", day.plusDays(1).format(format))
                    .put("dateArrive", day.plusDays(1 + trip.getInt("jours")).format(format));
            trip.remove("jours");
            out.put(trip);
        }
        return out.toString();
    }
}
