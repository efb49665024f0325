// Stand-in proxy answering the status ping: java standin.Proxy PORT NAME. Lengths fit one byte.
package standin;

import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;

public class Proxy {
    public static void main(String[] args) throws Exception {
        String name = String.join(" ", args).substring(args[0].length() + 1);
        byte[] json = ("{\"version\":{\"name\":\"" + name + "\",\"protocol\":769}}").getBytes(StandardCharsets.UTF_8);
        try (ServerSocket server = new ServerSocket(Integer.parseInt(args[0]))) {
            while (true) {
                // The socket closes after the status response; a real server also answers the
                // follow-up ping.
                try (Socket socket = server.accept()) {
                    DataInputStream in = new DataInputStream(socket.getInputStream());
                    in.skipNBytes(in.read()); // handshake
                    in.skipNBytes(in.read()); // status request
                    OutputStream out = socket.getOutputStream();
                    out.write(new byte[]{(byte) (json.length + 2), 0, (byte) json.length});
                    out.write(json);
                }
            }
        }
    }
}
