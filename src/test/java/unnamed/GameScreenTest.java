/*
 * Runs MyMIDlet in a headless emulator and drives its tutorial screen by calling keyPressed
 * directly. The tests check which keys move the message index on, that pausing and resuming keeps
 * the same screen and index, and that the last message's right soft key, or destroyApp, leaves the
 * MIDlet no longer current. Each test first calls start, which launches the emulator and waits
 * until the game canvas is shown.
 */
package unnamed;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;

import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.app.ui.Message;

import Default.MyMIDlet;

public class GameScreenTest
{
  // The digit keys that the messages name, in order; the last message takes the right soft key.
  static final String KEYS = "666888452226844";

  /**
   * Polls the condition up to 100 times, 50 ms apart (about five seconds), then asserts it once
   * more so a timeout fails the test.
   */
  static void waitFor(java.util.concurrent.Callable<Boolean> done) throws Exception
  {
    for (int i = 0; i < 100 && !done.call(); i++) Thread.sleep(50);
    assertTrue(done.call());
  }

  static MyMIDlet start() throws Exception
  {
    Headless.main(new String[] {"--usesystemclassloader", "Default.MyMIDlet"});
    MyMIDlet midlet = (MyMIDlet) MIDletBridge.getCurrentMIDlet();
    waitFor(() -> Display.getDisplay(midlet).getCurrent() == midlet.gameCanvas);
    return midlet;
  }

  static void walkToLast(GameScreen screen)
  {
    // Each character is passed as the key code, since a digit key's code equals its character
    // code; the 15 presses move the screen from message 0 to the last one.
    for (int i = 0; i < KEYS.length(); i++) screen.keyPressed(KEYS.charAt(i));
  }

  @Test
  public void startShowsTheTutorialAndKeepsItsPlaceOnResume() throws Exception
  {
    MyMIDlet midlet = start();
    GameScreen screen = midlet.gameCanvas;
    assertEquals(0, screen.message);
    screen.keyPressed(Canvas.KEY_NUM6);
    midlet.pauseApp();
    midlet.startApp();
    assertSame(screen, midlet.gameCanvas);
    assertSame(screen, Display.getDisplay(midlet).getCurrent());
    assertEquals(1, screen.message);
  }

  @Test
  public void namedKeysGoOnAndOthersChangeNothing() throws Exception
  {
    GameScreen screen = start().gameCanvas;
    // -7 is named only by the last message, so on the first it changes nothing.
    screen.keyPressed(-7);
    assertEquals(0, screen.message);
    walkToLast(screen);
    assertEquals(TutorialMessages.messages.length - 1, screen.message);
    // On the last message only -7 goes on, so a digit leaves the index where it is.
    screen.keyPressed(Canvas.KEY_NUM4);
    assertEquals(TutorialMessages.messages.length - 1, screen.message);
  }

  @Test
  public void rightSoftKeyOnTheLastMessageOpensThePortalAndExits() throws Exception
  {
    StringBuffer said = new StringBuffer();
    Message.addListener((level, title, text, throwable) -> said.append(text));
    MyMIDlet midlet = start();
    walkToLast(midlet.gameCanvas);
    midlet.gameCanvas.keyPressed(-7);
    // The address reaches the emulator's message listener, so the test waits for it before
    // checking which MIDlet is current.
    waitFor(() -> said.indexOf("http://portal.example/gamecms/go/jpgd") >= 0);
    assertNotSame(midlet, MIDletBridge.getCurrentMIDlet());
  }

  @Test
  public void destroyAppEndsTheMIDlet() throws Exception
  {
    MyMIDlet midlet = start();
    midlet.destroyApp(true);
    assertNotSame(midlet, MIDletBridge.getCurrentMIDlet());
  }
}
