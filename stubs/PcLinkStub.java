/*
 * Stand-in for the computer-side companion program of the keyboard's PC link (the host program
 * that receives key codes, levels and mouse input from the keyboard; not part of this project).
 * It announces its address to the keyboard's discovery port (UDP 7475) on this machine, as the
 * real program does on the local network, and prints each message the keyboard sends to it
 * (UDP datagrams to port 7476, measure.KeyboardState.PORT), one a line.
 *
 * Run: java stubs/PcLinkStub.java [address-to-announce, default 127.0.0.1]
 */
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;

public class PcLinkStub {
    static final int DISCOVERY_PORT = 7475;
    static final int MESSAGE_PORT = 7476;

    public static void main(String[] args) throws Exception {
        String address = args.length > 0 ? args[0] : "127.0.0.1";
        InetAddress keyboard = InetAddress.getLoopbackAddress();
        Thread announcer = new Thread(() -> {
            byte[] data = address.getBytes(StandardCharsets.UTF_8);
            try (DatagramSocket out = new DatagramSocket()) {
                while (true) {
                    out.send(new DatagramPacket(data, data.length, keyboard, DISCOVERY_PORT));
                    Thread.sleep(1000);
                }
            } catch (Exception e) {
                System.err.println("announcing stopped: " + e);
            }
        });
        announcer.setDaemon(true);
        announcer.start();

        try (DatagramSocket in = new DatagramSocket(MESSAGE_PORT)) {
            System.err.println("announcing " + address + " to port " + DISCOVERY_PORT
                    + ", listening on port " + MESSAGE_PORT);
            byte[] buffer = new byte[2048];
            while (true) {
                DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                in.receive(packet);
                System.out.println(new String(packet.getData(), 0, packet.getLength(), StandardCharsets.UTF_8));
                System.out.flush();
            }
        }
    }
}
