/*
 * Starts the game: the first startApp builds a GameScreen holding this MIDlet and shows it, and
 * later calls leave that screen in place.
 */
package Default;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import unnamed.GameScreen;

public class MyMIDlet extends MIDlet
{
  public boolean firstrun = true;
  public GameScreen gameCanvas;

  public void startApp(){
          if (this.firstrun)
          {
               gameCanvas = new GameScreen(this);
                Display.getDisplay(this).setCurrent(gameCanvas);
                // Cleared so that resuming after a pause does not build a second screen.
                firstrun = false;
           }     
  }
  public void pauseApp()
  {
  }
  
  // Opens the portal page in the browser, then exits.
  public void url() {
      try {
	platformRequest("http://portal.example/gamecms/go/jpgd");
      } catch (Exception e) {
      	      e.printStackTrace();
      }
      // Reached whether or not the request throws.
      notifyDestroyed();
  }


    public void destroyApp(boolean unconditional) {
        notifyDestroyed();
    }

 }
