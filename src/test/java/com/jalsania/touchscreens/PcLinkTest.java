/*
 * Checks what the keyboard service sends to a computer over UDP, with a socket bound on loopback
 * to KeyboardState.PORT receiving each datagram. Before each test the server address points at
 * loopback; after each it is cleared and the link dropped, so no test inherits a link. Tests drive
 * the service through its callbacks directly or through touches played by KeyboardLauncher, and
 * compare the exact text of each message.
 */
package com.jalsania.touchscreens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import launch.KeyboardLauncher;
import measure.KeyboardState;
import measure.TouchPoint;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The PC link as the keyboard uses it: what each callback sends, and what stays local. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi")
public class PcLinkTest {

    private final KeyboardLauncher launcher = new KeyboardLauncher();
    private DatagramSocket computer;
    private HerbsInputMethodService service;

    @Before
    public void start() throws Exception {
        // Bound to the port the keyboard sends to, so each message arrives here; the 2-second
        // timeout turns a missing message into a failure instead of a hang.
        computer = new DatagramSocket(KeyboardState.PORT, InetAddress.getLoopbackAddress());
        computer.setSoTimeout(2000);
        KeyboardState.serverAddress = "127.0.0.1";
    }

    @After
    public void stop() {
        KeyboardState.serverAddress = null;
        KeyboardState.sendMessage(null, "");  // drops the link
        computer.close();
    }

    private String receive() throws Exception {
        // A datagram longer than 512 bytes would be cut to the buffer; every expected message is
        // far shorter.
        DatagramPacket packet = new DatagramPacket(new byte[512], 512);
        computer.receive(packet);
        return new String(packet.getData(), 0, packet.getLength(), StandardCharsets.UTF_8);
    }

    private void assertNothingSent() throws Exception {
        // Only a timeout passes here: any message that arrives within 300 ms fails the test. The
        // timeout is left at 300 ms afterwards.
        computer.setSoTimeout(300);
        try {
            throw new AssertionError("sent: " + receive());
        } catch (SocketTimeoutException expected) {
        }
    }

    @Test
    public void eachKindOfMessageHasItsText() throws Exception {
        service = launcher.start();
        service.onKeyPress(9);
        assertEquals("#9", receive());
        service.onKeyUp(9);
        assertEquals("@9", receive());
        service.onLevel(-52);
        assertEquals("&-52", receive());
        service.onScale(2.5f);
        assertEquals("^-151A:2.5", receive());
        service.onTouchAt(new TouchPoint(-10f, 3f));
        assertEquals("*-10.0,3.0", receive());
        service.onRelease();
        assertEquals("#-154", receive());
        service.onCancel();
        assertEquals("#-152", receive());
        service.onStart();
        assertEquals("#-153", receive());
        service.onEnd();
        assertEquals("#-155", receive());
        service.onReset();
        assertEquals("#-156", receive());
    }

    @Test
    public void withTheSettingOffNothingIsSent() throws Exception {
        launcher.settings("enable_windows_server=false");
        service = launcher.start();
        service.onKeyPress(27);
        service.onKeyUp(27);
        service.onScale(1f);
        service.onRelease();
        assertNothingSent();
    }

    @Test
    public void serverOnlyKeysDoNotTypeLocallyWhileLinked() throws Exception {
        service = launcher.start();
        service.onKeyPress('a');
        service.onKeyPress(' ');
        KeyboardState.sendMessage(null, "#0");   // links
        assertEquals("#0", receive());
        service.onKeyPress(8592);                 // left arrow: the computer's only
        assertEquals("#8592", receive());
        service.onKeyPress(-5);                   // Insert: the computer's only
        assertEquals("#-5", receive());
        service.onKeyPress(9);                    // Tab never types here
        assertEquals("#9", receive());
        // While linked, Insert goes to the computer and leaves insertMode off, and the field holds
        // only the letter and space typed before the link.
        assertFalse(service.insertMode);
        assertEquals("a ", launcher.text());

        stop();                                   // no computer: Insert is handled here
        service.onKeyPress(-5);
        // Once stop clears the address and drops the link, there is no current link and Insert
        // toggles insertMode in the service itself.
        assertNull(KeyboardState.current);
        assertTrue(service.insertMode);
    }

    @Test
    public void theMousePadSendsMovesScrollsAndButtons() throws Exception {
        launcher.start();
        launcher.play("tap:@btnShowToolButtons");
        launcher.play("tap:@btnMouse");
        launcher.play("swipe:@MousePadWindowsView:e");      // finger right: the move is last minus now
        // A rightward swipe yields only moves with a negative x and a zero y.
        assertTrue(drain().stream().allMatch(m -> m.startsWith("*-") && m.endsWith(",0.0")));
        launcher.play("swipe:@scrollPadView:n:60");
        assertTrue(drain().stream().allMatch(m -> m.startsWith("^-151A:")));
        launcher.play("tap:@btnLeftMouse");
        assertEquals("#-154", receive());
        launcher.play("tap:@btnRightMouse");
        assertEquals("#-152", receive());
        launcher.play("tap:@toggleLeftClick");
        assertEquals("#-153", receive());
        launcher.play("tap:@toggleLeftClick");
        assertEquals("#-155", receive());
    }

    /** Every message that arrives until none has come for a while; at least one. */
    private List<String> drain() throws Exception {
        List<String> messages = new ArrayList<>();
        messages.add(receive());
        // The first receive keeps the 2-second timeout; after it, 300 ms of silence ends the list,
        // and the timeout is then set back to 2 seconds for later receives.
        computer.setSoTimeout(300);
        try {
            while (true) messages.add(receive());
        } catch (SocketTimeoutException end) {
            computer.setSoTimeout(2000);
        }
        return messages;
    }
}
