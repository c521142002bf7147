/*
 * Runs MainMIDlet headless with this class as the GameState and counts its callbacks. It checks
 * that updates run, stop while paused, resume on a key press and stop after the exit command. It
 * then checks that vibrate reaches the device only while vibrateEnabled holds.
 */
import org.junit.Test;
import org.microemu.*;
import org.microemu.app.Headless;
import org.microemu.device.*;
import org.microemu.device.j2se.*;
import static org.junit.Assert.*;

public class MainMIDletTest extends GameState {

    int updates;
    boolean painted;
    boolean released;
    int vibrated;

    public void update() {
        updates++;
    }

    public void paint(javax.microedition.lcdui.Graphics g) {
        painted = true;
    }

    public void release() {
        released = true;
    }

    int updatesIn() throws Exception {
        int before = updates;

        // Counts the updates made during 200 ms, so the later checks for fewer than two allow one
        // tick already in flight.
        Thread.sleep(200);

        return updates - before;
    }

    @Test
    public void jobs() throws Exception {
        state = this;

        Headless.main(new String[] {"--appclassloader", "system", "MainMIDlet"});

        assertTrue(updatesIn() > 0);

        MIDletBridge.getMIDletAccess().pauseApp();

        painted = false;

        assertTrue(updatesIn() < 2);

        MIDletBridge.getMIDletAccess().startApp();

        gameLoop.keyPressed(0);

        assertTrue(updatesIn() > 0);

        assertTrue(painted);

        gameLoop.commandAction(null, null);

        assertTrue(released);

        assertNull(state);

        // Reinstalls this state so that any further update would be counted, showing the loop
        // itself stopped.
        state = this;

        assertTrue(updatesIn() < 2);

        assertFalse(MIDletBridge.getCurrentMIDlet() instanceof MainMIDlet);

        DeviceFactory.setDevice(new J2SEDevice() {
            public boolean vibrate(int duration) {
                vibrated += duration;

                return true;
            }
        });

        MainMIDlet.vibrateDuration = 300;

        MainMIDlet.vibrate();

        vibrateEnabled = false;

        MainMIDlet.vibrate();

        // Only the first call reached the device, giving 300, and the call after disabling added
        // nothing.
        assertEquals(300, vibrated);
    }
}
