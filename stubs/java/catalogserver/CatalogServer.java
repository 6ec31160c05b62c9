// Stand-in for the app's catalogue server (Globall.NEW_USER_URL, FETCH_ALL_PRODUCTS_URL and
// MAKE_USER_PROFILE_URL), which can't be had here: a small working server on 127.0.0.1 that
// reads the JSON bodies ApiCall posts and answers with "success", "message" and "data".
// Its products come from products.json beside it; devices and profiles live while it runs.
// Start: mvn -q compile exec:java@server -Dport=8080
package catalogserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class CatalogServer {

    private static final String[] PROFILE_KEYS = {"name", "email", "phone_1", "phone_2", "phone_whatsapp",
            "facebook_id", "instagram_id", "LinkdIn_id", "Twitter_id"};

    private final HttpServer server;
    private final File productsFile;
    private final Set<String> devices = ConcurrentHashMap.newKeySet();
    private final Map<String, JSONObject> profiles = new ConcurrentHashMap<>();

    public CatalogServer(int port, File productsFile) throws IOException {
        this.productsFile = productsFile;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args[0]);
        File products = new File(args.length > 1 ? args[1] : "stubs/java/catalogserver/products.json");
        new CatalogServer(port, products);
        System.out.println("Catalogue server: http://127.0.0.1:" + port + "/item_api/ with " + products);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The profile last saved for this device, or null. */
    public JSONObject profile(String deviceId) {
        return profiles.get(deviceId);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        int status = 200;
        JSONObject reply;
        try {
            JSONObject request = new JSONObject(
                    new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            reply = answer(path.substring(path.lastIndexOf('/') + 1), request);
            if (reply == null) {
                status = 404;
                reply = result(false, "No such API: " + path);
            }
        } catch (JSONException e) {
            status = 400;
            reply = result(false, "Bad JSON: " + e.getMessage());
        }
        byte[] body = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private JSONObject answer(String api, JSONObject request) throws JSONException, IOException {
        String device = request.optString("device_id");
        switch (api) {
            case "insert-user.php":
                if (device.isEmpty()) {
                    return result(false, "A device id is required.");
                }
                return result(true, devices.add(device) ? "Device registered." : "Device already registered.");
            case "all-products.php":
                if (!devices.contains(device)) {
                    return result(false, "Unknown device: register it first.");
                }
                JSONArray products = new JSONArray(
                        new String(Files.readAllBytes(productsFile.toPath()), StandardCharsets.UTF_8));
                return result(true, products.length() + " products fetched.").put("data", products);
            case "make-profile.php":
                if (device.isEmpty()) {
                    return result(false, "A device id is required.");
                }
                if ("yes".equals(request.optString("has_account"))) {
                    if (!devices.contains(device)) {
                        return result(false, "Unknown device: register it first.");
                    }
                } else {
                    devices.add(device);
                }
                JSONObject profile = new JSONObject();
                for (String key : PROFILE_KEYS) {
                    profile.put(key, request.optString(key));
                }
                profiles.put(device, profile);
                return result(true, "Profile saved.");
            default:
                return null;
        }
    }

    private static JSONObject result(boolean success, String message) {
        return new JSONObject(Map.of("success", success, "message", message));
    }
}
