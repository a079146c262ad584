/*
 * Stand-in for the SDK's collection server, which is not to be had: a small HTTP server, JDK only.
 * It keeps every upload (any POST) under the folder it is given, decodes it as the SDK encoded it
 * (SymmetricCrypto's "data|RSA(key)|RSA(iv)" strings, opened with the private key that only this
 * collector holds, and KeyedCipher's base64 strings, opened with KeyProvider's AES keys) and prints
 * one line per upload. A GET of /<name> answers with the file given as name=path (the settings,
 * which carry a client jar's version and digest, and the client jar), read from disk at each
 * request.
 *
 * java stubs/Collector.java <port> <upload-folder> [name=path ...]
 * Clients reach it through the JVM proxy settings http.proxyHost=127.0.0.1 http.proxyPort=<port>.
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class Collector {
    /** KeyProvider.keys, in the same order (KeyedCipher's index 1 is the first). */
    static final String[] AES_KEYS = {"fMl7dvkKA7Gbj9WS"};

    static PrivateKey privateKey;
    static final Map<String, Path> served = new HashMap<>();
    static final AtomicInteger count = new AtomicInteger();

    public static void main(String[] args) throws Exception {
        int port = Integer.parseInt(args[0]);
        Path folder = Path.of(args[1]);
        Files.createDirectories(folder);
        for (int i = 2; i < args.length; i++) {
            String[] pair = args[i].split("=", 2);
            served.put(pair[0], Path.of(pair[1]));
        }
        Path keyFile = Path.of("stubs", "collector-private-key.txt");
        byte[] pkcs8 = Base64.getMimeDecoder().decode(Files.readString(keyFile).trim());
        privateKey = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(pkcs8));

        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            try {
                handle(exchange, folder);
            } catch (Throwable e) {
                e.printStackTrace();
                exchange.sendResponseHeaders(500, -1);
            } finally {
                exchange.close();
            }
        });
        server.start();
        System.out.println("collector listening on 127.0.0.1:" + port + ", uploads in " + folder);
    }

    static void handle(HttpExchange exchange, Path folder) throws Exception {
        // Through a proxy the request line carries the whole URL; only its path names the resource.
        String path = URI.create(exchange.getRequestURI().toString()).getPath();
        if ("POST".equals(exchange.getRequestMethod())) {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            int n = count.incrementAndGet();
            String decoded = decode(body);
            Files.writeString(folder.resolve("upload-" + n + ".json"), decoded);
            System.out.println("upload " + n + " " + path + " (" + body.length() + " bytes): " + decoded);
            byte[] answer = "{}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            return;
        }
        Path file = served.get(path.substring(path.lastIndexOf('/') + 1));
        if (file == null || !Files.exists(file)) {
            System.out.println("GET " + path + ": nothing given for it");
            exchange.sendResponseHeaders(404, -1);
            return;
        }
        byte[] data = Files.readAllBytes(file);
        System.out.println("GET " + path + ": " + file + " (" + data.length + " bytes)");
        exchange.sendResponseHeaders(200, data.length);
        exchange.getResponseBody().write(data);
    }

    /** Every JSON string that opens with one of the SDK's ciphers is replaced by its plain text. */
    static String decode(String json) {
        StringBuilder out = new StringBuilder();
        int i = 0;
        while (i < json.length()) {
            if (json.charAt(i) != '"') {
                out.append(json.charAt(i++));
                continue;
            }
            int end = i + 1;
            while (json.charAt(end) != '"') {
                end += json.charAt(end) == '\\' ? 2 : 1;
            }
            String plain = open(unescape(json.substring(i + 1, end)));
            out.append(plain == null ? json.substring(i, end + 1) : "\"" + escape(plain) + "\"");
            i = end + 1;
        }
        return out.toString();
    }

    static String open(String value) {
        try {
            String[] parts = value.split("\\|");
            if (parts.length == 3) {
                // SymmetricCrypto: AES/CBC data, then the AES key and the IV, each under RSA.
                byte[] key = rsaDecrypt(base64(parts[1]));
                byte[] iv = rsaDecrypt(base64(parts[2]));
                Cipher aes = Cipher.getInstance("AES/CBC/PKCS5Padding");
                aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
                return new String(aes.doFinal(base64(parts[0])), StandardCharsets.UTF_8);
            }
            byte[] data = base64(value);
            if (data.length == 0 || data.length % 16 != 0) {
                return null;
            }
            for (String key : AES_KEYS) {
                try {
                    Cipher aes = Cipher.getInstance("AES/ECB/PKCS5Padding");
                    aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(), "AES"));
                    return new String(aes.doFinal(data), StandardCharsets.UTF_8);
                } catch (Exception wrongKey) {
                    // try the next key
                }
            }
        } catch (Exception notEncrypted) {
            // a plain value
        }
        return null;
    }

    /** RSA/ECB/PKCS1Padding in whole modulus-sized blocks, as RsaCipher writes them. */
    static byte[] rsaDecrypt(byte[] data) throws Exception {
        Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        rsa.init(Cipher.DECRYPT_MODE, privateKey);
        int block = ((java.security.interfaces.RSAKey) privateKey).getModulus().bitLength() / 8;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < data.length; i += block) {
            out.write(rsa.doFinal(data, i, Math.min(block, data.length - i)));
        }
        return out.toByteArray();
    }

    static byte[] base64(String text) {
        if (!text.matches("[A-Za-z0-9+/=\\s]+")) {
            throw new IllegalArgumentException("not base64");
        }
        return Base64.getMimeDecoder().decode(text);
    }

    static String unescape(String s) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c != '\\' || i + 1 == s.length()) {
                b.append(c);
                continue;
            }
            char e = s.charAt(++i);
            switch (e) {
                case 'n': b.append('\n'); break;
                case 'r': b.append('\r'); break;
                case 't': b.append('\t'); break;
                case 'b': b.append('\b'); break;
                case 'f': b.append('\f'); break;
                case 'u': b.append((char) Integer.parseInt(s.substring(i + 1, i + 5), 16)); i += 4; break;
                default: b.append(e);
            }
        }
        return b.toString();
    }

    static String escape(String s) {
        return s.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n").replace("\r", "\\r");
    }
}
