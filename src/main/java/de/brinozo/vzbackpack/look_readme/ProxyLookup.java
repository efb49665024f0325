/*
 * Asks the configured proxy for its status with the Minecraft server-list ping: a handshake whose
 * next state is status, an empty status request, then one reply whose JSON text Gson turns into a
 * ProxyResponse. The reply is kept in a field, so enable, which logs the proxy's version name,
 * needs a successful fetch first.
 */
package de.brinozo.vzbackpack.look_readme;

import com.google.gson.Gson;

import de.brinozo.vzbackpack.core.vzBackpack;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;

public class ProxyLookup {
    private final vzBackpack plugin;
    private ProxyResponse response;

    public ProxyLookup(vzBackpack plugin) {
        this.plugin = plugin;
    }

    public ProxyResponse fetch() throws IOException {
        String host = (String) plugin.getConfigManager().get(ConfigKey.PROXY_HOST);
        int port = (Integer) plugin.getConfigManager().get(ConfigKey.PROXY_PORT);
        try(Socket socket = new Socket(host, port)) {
            // A read then waits at most five seconds before a SocketTimeoutException, which is an
            // IOException, leaves fetch.
            socket.setSoTimeout(5000);
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream handshake = new DataOutputStream(bytes);
            handshake.writeByte(0);
            writeVarInt(handshake, 767);
            writeVarInt(handshake, host.length());
            handshake.writeBytes(host);
            handshake.writeShort(port);
            writeVarInt(handshake, 1); // next state: status

            DataOutputStream out = new DataOutputStream(socket.getOutputStream());
            // Each packet goes out as a VarInt length followed by its body, which is why the
            // handshake was built in a buffer first.
            writeVarInt(out, bytes.size());
            bytes.writeTo(out);
            out.write(new byte[]{1, 0}); // status request

            DataInputStream in = new DataInputStream(socket.getInputStream());
            // The reply is its length, its packet id, then the JSON as a VarInt-length string; the
            // first two are read and dropped.
            readVarInt(in); // length
            readVarInt(in); // id
            byte[] json = new byte[readVarInt(in)];
            in.readFully(json);
            response = new Gson().fromJson(new String(json), ProxyResponse.class);
            return response;
        }
    }

    public void enable() {
        plugin.logger.info(plugin.getPrefix(PrefixType.console) + plugin.getMessage(MessageKey.proxy_found).formatted(response.getVersion().getName()) + " " + plugin.getStatusMark(true));
    }

    /**
     * Seven bits per byte, lowest first, with the top bit set while more bytes follow: 767 is
     * 5*128+127, so it goes out as 0xFF then 0x05.
     */
    private static void writeVarInt(DataOutputStream out, int value) throws IOException {
        while((value & ~0x7F) != 0) {
            out.writeByte(value & 0x7F | 0x80);
            value >>>= 7;
        }
        out.writeByte(value);
    }

    private static int readVarInt(DataInputStream in) throws IOException {
        int value = 0;
        for(int shift = 0; ; shift += 7) {
            byte part = in.readByte();
            value |= (part & 0x7F) << shift;
            if((part & 0x80) == 0) return value;
        }
    }
}
