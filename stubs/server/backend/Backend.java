// Stand-in for the app's backend (the rest/ endpoints): one small JDK-only HTTP server that keeps
// its state in memory and computes each answer from the request. Tests start it in-process; the
// start command starts it on this machine at the port of the app's server_url setting.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

public class Backend {
    public static final int PORT = 18080;

    /** Companies by id: name, version, colours. */
    public final Map<Integer, Map<String, Object>> companies = new ConcurrentHashMap<>();

    /** Signed-in users by their token. */
    public final Map<String, Map<String, Object>> users = new ConcurrentHashMap<>();

    /** Each user's favourite realties, by token and then by "entity:entityId". */
    public final Map<String, Map<String, Map<String, Object>>> favorites = new ConcurrentHashMap<>();

    /** Push tokens stored by company id. */
    public final Map<Integer, List<String>> devices = new ConcurrentHashMap<>();

    /** The places the search knows: category, name, address, latitude, longitude. */
    public final List<Object[]> places = new ArrayList<>();

    /** The lenders of the simulation: name, yearly rate in percent, monthly fee in reais. */
    public final List<Object[]> lenders = new ArrayList<>();

    /** The simulations asked for, as their parameters. */
    public final List<Map<String, String>> simulations = new ArrayList<>();

    /** The contacts sent, as their fields. */
    public final List<Map<String, String>> contacts = new ArrayList<>();

    /** Agents by company id: name and e-mail. */
    public final Map<Integer, List<String[]>> agents = new ConcurrentHashMap<>();

    private final HttpServer server;

    private Backend(int port) throws IOException {
        companies.put(1, company(1, "Imobiliária Centro", 3, "#1E3A5F", "#E07A1F", "#12263F"));
        companies.put(2, company(2, "Imobiliária Vale", 1, "#2E7D32", "#F9A825", "#1B5E20"));

        Map<String, Object> ana = new LinkedHashMap<>();
        ana.put("name", "Ana Souza");
        ana.put("email", "ana@example.com");
        ana.put("phone", "12988887777");
        ana.put("birthday", "1990-03-05");
        ana.put("gender", "F");
        ana.put("agent", "Carlos Lima");
        users.put("ana-token", ana);
        putFavorite("ana-token", 101, 1, 4, "Perto do parque", true);

        places.add(new Object[]{"school", "Escola Estadual Central", "Rua Sete de Setembro, 100", -23.1800, -45.8880});
        places.add(new Object[]{"school", "Colégio Vale", "Av. São João, 2000", -23.1850, -45.8800});
        places.add(new Object[]{"school", "Escola do Litoral", "Av. da Praia, 10", -23.6200, -45.4100});
        places.add(new Object[]{"restaurant", "Cantina Bella", "Rua Rubião Júnior, 50", -23.1785, -45.8860});
        places.add(new Object[]{"pharmacy", "Farmácia Popular", "Rua Humaitá, 300", -23.1770, -45.8890});

        lenders.add(new Object[]{"Banco Alfa", 9.5, 25.0});
        lenders.add(new Object[]{"Banco Beta", 8.9, 60.0});
        lenders.add(new Object[]{"Caixa Gama", 10.2, 0.0});

        agents.put(1, new ArrayList<>());
        agents.get(1).add(new String[]{"Carlos Lima", "carlos@example.com"});
        agents.get(1).add(new String[]{"Beatriz Rocha", "beatriz@example.com"});

        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static Backend start(int port) throws IOException {
        return new Backend(port);
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : PORT);
        System.out.println("backend stand-in on http://127.0.0.1:" + (args.length > 0 ? args[0] : PORT) + "/");
    }

    private static Map<String, Object> company(int id, String name, int version, String primary, String secondary, String menu) {
        Map<String, Object> company = new LinkedHashMap<>();
        company.put("id", id);
        company.put("name", name);
        company.put("version", version);
        company.put("logoUrl", "http://127.0.0.1:" + PORT + "/logo/" + id + ".png");
        company.put("primaryColor", primary);
        company.put("secondaryColor", secondary);
        company.put("backgroundMenuColor", menu);
        return company;
    }

    public void putFavorite(String token, long entityId, int entity, double rating, String notes, boolean visited) {
        Map<String, Object> favorite = new LinkedHashMap<>();
        favorite.put("id", entityId);
        favorite.put("entity", entity);
        favorite.put("rating", rating);
        favorite.put("observation", notes);
        favorite.put("visited", visited);
        favorites.computeIfAbsent(token, t -> new ConcurrentHashMap<>()).put(entity + ":" + entityId, favorite);
    }

    /** One request: the query string and a form body, merged. */
    static final class Request {
        final String method;
        final String path;
        final Map<String, String> params = new LinkedHashMap<>();

        Request(HttpExchange exchange) throws IOException {
            method = exchange.getRequestMethod();
            path = exchange.getRequestURI().getPath();
            parse(exchange.getRequestURI().getRawQuery());
            parse(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8));
        }

        private void parse(String encoded) throws IOException {
            if (encoded == null || encoded.isEmpty()) return;
            for (String pair : encoded.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }

        String get(String key) {
            return params.get(key);
        }

        int getInt(String key) {
            try {
                return Integer.parseInt(params.get(key));
            } catch (RuntimeException e) {
                return -1;
            }
        }
    }

    /** An answer: a status and a body, JSON unless another type is given. */
    static final class Answer {
        final int status;
        final byte[] body;
        final String type;

        Answer(int status, String body) {
            this(status, body.getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
        }

        Answer(int status, byte[] body, String type) {
            this.status = status;
            this.body = body;
            this.type = type;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        Answer answer;
        try {
            answer = route(new Request(exchange));
        } catch (RuntimeException e) {
            answer = new Answer(500, json(e.toString()));
        }
        exchange.getResponseHeaders().set("Content-Type", answer.type);
        exchange.sendResponseHeaders(answer.status, answer.body.length == 0 ? -1 : answer.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer.body);
        }
    }

    private Answer route(Request request) {
        switch (request.path) {
            case "/rest/configAppServlet":
                Map<String, Object> company = companies.get(request.getInt("companyId"));
                return company == null ? new Answer(404, "") : new Answer(200, json(company));
            case "/rest/storeDevice":
                if (!companies.containsKey(request.getInt("companyId")) || request.get("deviceId") == null) {
                    return new Answer(404, "");
                }
                devices.computeIfAbsent(request.getInt("companyId"), id -> new ArrayList<>()).add(request.get("deviceId"));
                return new Answer(200, "");
            case "/places/search":
                return places(request);
            case "/melhortaxa/simulate":
                return simulate(request);
            case "/melhortaxa/privacy.html":
            case "/melhortaxa/terms.html":
                return new Answer(200, json("Documento de exemplo do serviço de simulação."));
            case "/rest/contact":
                return contact(request);
            case "/rest/agents":
                List<Map<String, Object>> list = new ArrayList<>();
                for (String[] agent : agents.getOrDefault(request.getInt("companyId"), new ArrayList<>())) {
                    Map<String, Object> json = new LinkedHashMap<>();
                    json.put("name", agent[0]);
                    json.put("email", agent[1]);
                    list.add(json);
                }
                Map<String, Object> answer = new LinkedHashMap<>();
                answer.put("data", list);
                return new Answer(200, json(answer));
            case "/rest/user":
                if (!companies.containsKey(request.getInt("companyId"))) return new Answer(404, "");
                Map<String, Object> user = request.get("authToken") == null ? null : users.get(request.get("authToken"));
                return user == null ? new Answer(401, "") : new Answer(200, json(user));
            case "/rest/favorites":
                return favorites(request);
            default:
                return request.path.startsWith("/logo/") ? logo(request.path) : new Answer(404, "");
        }
    }

    /** A company's placeholder logo, /logo/{id}.png: a disc in the company's primary colour. */
    private Answer logo(String path) {
        Map<String, Object> company = companies.get(Integer.valueOf(path.replaceAll("\\D", "")));
        if (company == null) return new Answer(404, "");
        BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_ARGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(Color.decode((String) company.get("primaryColor")));
        graphics.fillOval(0, 0, 96, 96);
        graphics.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", png);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return new Answer(200, png.toByteArray(), "image/png");
    }

    /** GET, PUT (evaluation, notes, visited) and DELETE one favourite of the token's user. */
    private Answer favorites(Request request) {
        String token = request.get("authToken");
        if (token == null || !users.containsKey(token)) return new Answer(401, "");
        Map<String, Map<String, Object>> mine = favorites.computeIfAbsent(token, t -> new ConcurrentHashMap<>());
        String key = request.get("entity") + ":" + request.get("entityId");
        Map<String, Object> favorite = mine.get(key);
        if (favorite == null) return new Answer(404, "");
        switch (request.method) {
            case "GET":
                return new Answer(200, json(favorite));
            case "PUT":
                favorite.put("rating", Integer.parseInt(request.get("evaluation")));
                favorite.put("observation", request.get("notes"));
                favorite.put("visited", Boolean.parseBoolean(request.get("visited")));
                return new Answer(200, "");
            case "DELETE":
                mine.remove(key);
                return new Answer(200, "");
            default:
                return new Answer(405, "");
        }
    }

    /** Keeps a contact about a realty (entityId above 0) and thanks the sender by name. */
    private Answer contact(Request request) {
        if (!"POST".equals(request.method) || request.get("name") == null || request.getInt("entityId") <= 0) {
            return new Answer(400, "");
        }
        synchronized (contacts) {
            contacts.add(request.params);
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("message", "Obrigado, " + request.get("name") + "! Um corretor responderá em breve.");
        return new Answer(200, json(answer));
    }

    /**
     * Each lender's fixed monthly installment (price table) for the financed amount and number of
     * installments, plus its fee; lenders whose installment passes 30% of the revenue are left out.
     * Order 0 is the lowest rate first, 1 the lowest installment first.
     */
    private Answer simulate(Request request) {
        double amount = Double.parseDouble(request.get("financialPrice"));
        int n = request.getInt("installments");
        double revenue = Double.parseDouble(request.get("revenue"));
        if (n < 1 || amount <= 0) return new Answer(400, "");
        synchronized (simulations) {
            simulations.add(request.params);
        }
        List<Map<String, Object>> offers = new ArrayList<>();
        for (Object[] lender : lenders) {
            double monthly = Math.pow(1 + (Double) lender[1] / 100, 1.0 / 12) - 1;
            double installment = amount * monthly / (1 - Math.pow(1 + monthly, -n)) + (Double) lender[2];
            if (installment > revenue * 0.3) continue;
            Map<String, Object> offer = new LinkedHashMap<>();
            offer.put("bank", lender[0]);
            offer.put("rate", lender[1]);
            offer.put("installment", Math.round(installment * 100) / 100.0);
            offer.put("total", Math.round(installment * n * 100) / 100.0);
            offers.add(offer);
        }
        String key = request.getInt("order") == 1 ? "installment" : "rate";
        offers.sort((a, b) -> Double.compare((Double) a.get(key), (Double) b.get(key)));
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("offers", offers);
        return new Answer(200, json(answer));
    }

    /** The places of the category within the radius (metres) of the point "lat,lng", nearest first. */
    private Answer places(Request request) {
        String[] point = String.valueOf(request.get("ll")).split(",");
        double lat = point.length == 2 ? Double.parseDouble(point[0]) : 999;
        double lng = point.length == 2 ? Double.parseDouble(point[1]) : 999;
        if (Math.abs(lat) > 90 || Math.abs(lng) > 180) return new Answer(400, "");
        List<Map<String, Object>> found = new ArrayList<>();
        for (Object[] place : places) {
            int distance = (int) distance(lat, lng, (Double) place[3], (Double) place[4]);
            if (place[0].equals(request.get("category")) && distance <= request.getInt("radius")) {
                Map<String, Object> json = new LinkedHashMap<>();
                json.put("name", place[1]);
                json.put("address", place[2]);
                json.put("latitude", place[3]);
                json.put("longitude", place[4]);
                json.put("distance", distance);
                found.add(json);
            }
        }
        found.sort((a, b) -> (Integer) a.get("distance") - (Integer) b.get("distance"));
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("places", found);
        return new Answer(200, json(answer));
    }

    private static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    // JSON writing: maps, lists, strings, numbers, booleans and null

    static String json(Object value) {
        StringBuilder out = new StringBuilder();
        write(out, value);
        return out.toString();
    }

    private static void write(StringBuilder out, Object value) {
        if (value == null || value instanceof Number || value instanceof Boolean) {
            out.append(value);
        } else if (value instanceof Map) {
            out.append('{');
            String separator = "";
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                out.append(separator);
                write(out, String.valueOf(entry.getKey()));
                out.append(':');
                write(out, entry.getValue());
                separator = ",";
            }
            out.append('}');
        } else if (value instanceof Collection) {
            out.append('[');
            String separator = "";
            for (Object item : (Collection<?>) value) {
                out.append(separator);
                write(out, item);
                separator = ",";
            }
            out.append(']');
        } else {
            out.append('"');
            for (char c : value.toString().toCharArray()) {
                if (c == '"' || c == '\\') out.append('\\').append(c);
                else if (c < 0x20) out.append(String.format("\\u%04x", (int) c));
                else out.append(c);
            }
            out.append('"');
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }
}
