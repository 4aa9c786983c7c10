package measure;

import android.content.Context;
import android.util.Log;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/**
 * The link to the companion program on a computer. Discovery (DatabaseSeedTask mode 1) sets
 * serverAddress from the first UDP packet on port 7475 that holds a "."; every message then goes
 * to serverAddress:PORT as one UTF-8 UDP datagram. Messages: "#"+code key press, "@"+code key up,
 * "&"+code level, "^-151A:"+scale scale (mouse pad scroll), touchMessage(dx, dy) a touch point
 * (mouse pad move). The mouse buttons are key presses: "#-154" left click, "#-152" right click,
 * "#-153" left button held down, "#-155" left button let go ("#-156" reset).
 */
public final class KeyboardState {

    /** The computer listens for the keyboard's datagrams on this port. */
    public static final int PORT = 7476;

    /** Set by discovery; null while no computer has announced itself. */
    public static volatile String serverAddress;

    /** The open link (a DatagramSocket connected to serverAddress:PORT), null while unlinked. */
    public static volatile Object current;

    /** The address current is connected to. */
    private static String linkedAddress;

    private KeyboardState() {}

    /** The text of a touch-point message: "*" then the x and y, comma separated. */
    public static String touchMessage(float x, float y) {
        return "*" + x + "," + y;
    }

    /**
     * Runs on its own thread beside discovery: waits until an address is known, then opens the
     * link.
     */
    public static void startServer(Context context) {
        try {
            while (serverAddress == null) {
                Thread.sleep(200);
            }
        } catch (InterruptedException e) {
            return;
        }
        link();
    }

    /** Sends one message; dropped while no address is known. Never throws. */
    public static void sendMessage(Context context, String message) {
        DatagramSocket socket = link();
        if (socket == null || message == null) {
            return;
        }
        try {
            byte[] data = message.getBytes(StandardCharsets.UTF_8);
            socket.send(new DatagramPacket(data, data.length));
        } catch (Exception e) {
            // The computer is gone (e.g. port unreachable): drop the link until the next message
            Log.i("HK", "Send failed: " + e.getMessage());
            unlink(socket);
        }
    }

    /** The link to serverAddress, opened (or reopened for a new address) on demand. */
    private static synchronized DatagramSocket link() {
        String address = serverAddress;
        Object link = current;
        if (link instanceof DatagramSocket) {
            DatagramSocket socket = (DatagramSocket) link;
            if (address != null && address.equals(linkedAddress)) {
                return socket;
            }
            socket.close();
            current = null;
        }
        if (address == null) {
            return null;
        }
        try {
            DatagramSocket socket = new DatagramSocket();
            socket.connect(new InetSocketAddress(address, PORT));
            linkedAddress = address;
            current = socket;
            return socket;
        } catch (Exception e) {
            Log.i("HK", "No link to " + address + ": " + e.getMessage());
            return null;
        }
    }

    private static synchronized void unlink(DatagramSocket socket) {
        socket.close();
        if (current == socket) {
            current = null;
        }
    }
}
