/*
 * Drives whichever GameState is current from a Canvas: update advances and repaints it unless
 * MainMIDlet.paused is set or no state exists, paint draws it, and pause or any key toggles that
 * shared flag.
 */
import javax.microedition.lcdui.*;

public class GameLoop extends Canvas implements CommandListener {

    private MainMIDlet midlet;

    public GameLoop(MainMIDlet midlet) {
        this.midlet = midlet;

        addCommand(new Command("Exit", Command.EXIT, 1));

        setCommandListener(this);
    }

    /**
     * The command is ignored because Exit is the only one added, so any command quits.
     */
    public void commandAction(Command c, Displayable d) {
        midlet.quit();
    }

    public void update() {
        if (!MainMIDlet.paused && GameState.state != null) {
            GameState.state.update();

            repaint();
        }
    }

    protected void paint(Graphics g) {
        if (GameState.state != null) {
            GameState.state.paint(g);
        }
    }

    public void pause() {
        MainMIDlet.paused = true;
    }

    protected void keyPressed(int key) {
        MainMIDlet.paused = false;
    }

    public void dispose() {
        GameState.state = null;
    }
}
