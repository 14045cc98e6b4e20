package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import Default.MyMIDlet;

public class GameScreen extends Canvas
{
  public MyMIDlet midlet;
  public int message;

  public GameScreen(MyMIDlet midlet)
  {
    this.midlet = midlet;
    setFullScreenMode(true);
  }

  // Draws the current message dark on light, wrapped by words to the screen's width.
  protected void paint(Graphics g)
  {
    g.setColor(0xFFFFFF);
    g.fillRect(0, 0, getWidth(), getHeight());
    g.setColor(0x000000);
    Font font = g.getFont();
    String text = TutorialMessages.messages[message];
    String line = "";
    int y = 0;
    // Running i up to text.length() lets the last word, which has no space after it, be read too;
    // end + 1 steps over the space.
    for (int i = 0, end; i <= text.length(); i = end + 1)
    {
      end = text.indexOf(' ', i);
      if (end < 0) end = text.length();
      String word = text.substring(i, end);
      // A word is never split, so a word wider than the screen still gets a line of its own.
      if (line.length() > 0 && font.stringWidth(line + " " + word) > getWidth())
      {
        g.drawString(line, 0, y, Graphics.TOP | Graphics.LEFT);
        y += font.getHeight();
        line = word;
      }
      else line = line.length() > 0 ? line + " " + word : word;
    }
    g.drawString(line, 0, y, Graphics.TOP | Graphics.LEFT);
  }

  // The key that the message names after its last "Нажмите " goes on: a digit is its own
  // character code, anything else is the right soft key (-7).
  protected void keyPressed(int keyCode)
  {
    String text = TutorialMessages.messages[message];
    char key = text.charAt(text.lastIndexOf("Нажмите ") + "Нажмите ".length());
    // MIDP number-key codes equal the character codes of '0' to '9'.
    if (keyCode != (Character.isDigit(key) ? key : -7)) return;
    // The last message never advances, so message stays a valid index.
    if (message == TutorialMessages.messages.length - 1)
    {
      midlet.url();
      return;
    }
    message++;
    repaint();
  }
}
