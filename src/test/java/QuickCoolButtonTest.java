/*
 * Checks the sizing, action posting and painted border states of QuickCoolButton inside a packed
 * Frame. The parent Panel records the argument of the button's old-style action event. corner()
 * paints the button onto a fresh image and reads the top-left pixel, which tells apart the flat,
 * raised, pressed and disabled looks.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.Graphics2D;
import java.awt.Panel;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class QuickCoolButtonTest {

Frame frame;
Object posted;
QuickCoolButton button = new QuickCoolButton("Go", "A much longer label", "Dialog", 14, Color.blue);

@BeforeEach
void add() {
	Panel parent = new Panel() {
		// Catches the action event that the button posts to its parent and keeps its argument, so
		// the test can see which label was sent.
		public boolean action(Event e, Object arg) {
			posted = arg;
			return true;
		}
	};
	parent.add(button);
	frame = new Frame();
	frame.add(parent);
	frame.pack();
}

@AfterEach
void dispose() {
	frame.dispose();
}

void mouse(int id) {
	button.dispatchEvent(new MouseEvent(button, id, 0, 0, 5, 5, 1, false, MouseEvent.BUTTON1));
}

int corner() {
	BufferedImage image = new BufferedImage(300, 60, BufferedImage.TYPE_INT_RGB);
	Graphics2D g = (Graphics2D) image.getGraphics();
	// Red in the corner means the button drew no border there.
	g.setBackground(Color.red);
	button.paint(g);
	return image.getRGB(0, 0);
}

@Test
void isSizedFromTheSecondLabelAndPostsItsCurrentLabel() {
	// The preferred size comes from the second, longer label: its text width plus 15, and the font
	// height plus ascent plus 5.
	FontMetrics fm = button.getFontMetrics(button.fnt);
	assertEquals(new Dimension(fm.stringWidth("A much longer label") + 15, fm.getHeight() + fm.getAscent() + 5),
			button.preferredSize());
	button.setButtonLabel("Stop");
	mouse(MouseEvent.MOUSE_PRESSED);
	mouse(MouseEvent.MOUSE_RELEASED);
	assertEquals("Stop", posted);
}

@Test
void paintShowsRaisedPressedAndDisabledLooks() {
	assertEquals(Color.red.getRGB(), corner());
	mouse(MouseEvent.MOUSE_ENTERED);
	assertEquals(Color.white.getRGB(), corner());
	mouse(MouseEvent.MOUSE_PRESSED);
	assertEquals(Color.darkGray.getRGB(), corner());
	mouse(MouseEvent.MOUSE_RELEASED);
	// Disabling while the mouse is still over the button turns the border gray, and enabling it
	// again brings back the white raised border.
	button.disablebutton();
	assertEquals(Color.gray.getRGB(), corner());
	button.enablebutton();
	assertEquals(Color.white.getRGB(), corner());
	mouse(MouseEvent.MOUSE_EXITED);
	assertEquals(Color.red.getRGB(), corner());
}
}
