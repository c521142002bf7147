/*
 * Base for game screens; the static state field is the single screen GameLoop updates and paints.
 */
import javax.microedition.lcdui.Graphics;

public abstract class GameState {

    public static GameState state;
    public static GameLoop gameLoop;
    public static boolean vibrateEnabled = true;

    public abstract void update();

    public abstract void paint(Graphics g);

    public abstract void release();
}
