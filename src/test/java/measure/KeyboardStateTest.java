/*
 * Tests the keyboard's UDP link with a loopback socket on KeyboardState.PORT that plays the
 * computer and reads datagrams as UTF-8 text. serverAddress is static state shared across tests,
 * so each test starts and ends with it cleared. One test checks that nothing is sent without an
 * address. The other runs startServer on a thread and expects current to stay null until the
 * address appears.
 */
package measure;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KeyboardStateTest {

    private DatagramSocket computer;
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void listen() throws Exception {
        KeyboardState.serverAddress = null;
        // Bound before any test sends, so datagrams aimed at the port are queued rather than lost.
        computer = new DatagramSocket(KeyboardState.PORT, InetAddress.getLoopbackAddress());
        // Bounds each receive so a missing message fails the test instead of hanging it.
        computer.setSoTimeout(2000);
    }

    @After
    public void close() {
        computer.close();
        KeyboardState.serverAddress = null;
        KeyboardState.sendMessage(context, "");  // drops the link
    }

    private String receive() throws Exception {
        // Datagrams longer than 512 bytes are cut to this buffer.
        DatagramPacket packet = new DatagramPacket(new byte[512], 512);
        computer.receive(packet);
        return new String(packet.getData(), 0, packet.getLength(), StandardCharsets.UTF_8);
    }

    @Test
    public void withoutAddressNothingIsSentAndNothingThrows() throws Exception {
        KeyboardState.sendMessage(context, "#9");
        assertNull(KeyboardState.current);
        // A shorter wait, since the timeout is the expected outcome.
        computer.setSoTimeout(300);
        try {
            receive();
            throw new AssertionError("a message was sent without an address");
        } catch (SocketTimeoutException expected) {
        }
    }

    @Test
    public void startServerLinksOnceDiscoverySetsTheAddress() throws Exception {
        Thread server = new Thread(() -> KeyboardState.startServer(context));
        server.start();
        // Gives startServer time to run while no address is known.
        Thread.sleep(300);
        assertNull(KeyboardState.current);
        KeyboardState.serverAddress = "127.0.0.1";
        // Waits at most two seconds; if startServer is still blocked, current stays null and the
        // assertion fails.
        server.join(2000);
        assertNotNull(KeyboardState.current);
    }
}
