/*
 * Runs the game on its own thread as the MIDlet entry point. The constructor builds the GameLoop
 * and publishes it through GameState, startApp shows it and starts the thread once, and run calls
 * update until destroyApp clears started, releases any GameState.state and disposes the loop.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class MainMIDlet extends MIDlet implements Runnable {

    private static Display display = null;
    public static int vibrateDuration = 0;
    private GameLoop gameLoop;
    private boolean started;
    private Thread thread;
    public static boolean paused;

    public MainMIDlet() {
        gameLoop = null;

        started = false;

        thread = null;

        // Held statically so the static vibrate method can reach the display without an instance.
        display = Display.getDisplay(this);

        thread = new Thread(this);

        gameLoop = new GameLoop(this);

        GameState.gameLoop = gameLoop;
    }

    public void startApp() {
        // Keeps a resumed MIDlet from calling start again, since a Thread can be started only
        // once.
        if (!started) {
            started = true;

            display.setCurrent(gameLoop);

            paused = false;

            thread.start();
        }
    }

    public void pauseApp() {
        gameLoop.pause();
    }

    /**
     * Shares run's lock, so it can enter only while run sits in its short wait.
     */
    public synchronized void destroyApp(boolean unconditional) {
        started = false;

        if (GameState.state != null) {
            GameState.state.release();
        }

        gameLoop.dispose();

        notifyDestroyed();
    }

    public final void quit() {
        destroyApp(true);
    }

    public synchronized void run() {
        // The loop ends once destroyApp clears started. The short wait frees the lock, so
        // destroyApp and other threads run between updates.
        while (started) {
            gameLoop.update();

            try {
                wait(2);

            } catch (Exception e) {
                System.out.println("Game Exception:  " + e);
            }
        }
    }

    public static void vibrate() {
        if (GameState.vibrateEnabled) {
            display.vibrate(vibrateDuration);
        }
    }
}
