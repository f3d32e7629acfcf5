/*
 * Drives the BugRally applet through its buttons, checkboxes and public fields to check its
 * starting state, its race settlement and its thread life cycle. Each test opens the applet in a
 * host window that runs init and start, then closes it afterwards. A race is started with the
 * Start button, and the test waits until the race thread suspends itself before reading the
 * credit. Bug positions are often set just before Start so that the winner is fixed in advance.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class BugRallyTest {

AppletViewer host;
BugRally game;

@BeforeEach
void open() {
	// The host sizes the applet 400 by 300 and calls init and start, so the buttons, images and
	// race thread are ready when a test begins.
	host = new AppletViewer(new BugRally());
	game = (BugRally) host.applet;
}

@AfterEach
void close() {
	host.close();
}

static void click(Button button) {
	button.dispatchEvent(new ActionEvent(button, ActionEvent.ACTION_PERFORMED, button.getLabel()));
}

/**
 * setState alone fires no item event, so the ItemEvent is dispatched by hand to make the applet's
 * listener record the choice.
 */
static void choose(Checkbox box) {
	box.setState(true);
	box.dispatchEvent(new ItemEvent(box, ItemEvent.ITEM_STATE_CHANGED, box, ItemEvent.SELECTED));
}

/**
 * Returns true when a frame named suspend0 is on the thread's stack, which race() and newTour()
 * take as the sign that the race thread has suspended itself.
 */
static boolean suspended(Thread thread) {
	for (StackTraceElement frame : thread.getStackTrace()) {
		if (frame.getMethodName().equals("suspend0")) return true;
	}
	return false;
}

/**
 * Polls every 20 ms and fails the test with the given description once 30 seconds have passed.
 */
static void await(String what, java.util.function.BooleanSupplier condition) throws InterruptedException {
	long deadline = System.currentTimeMillis() + 30000;
	while (!condition.getAsBoolean()) {
		assertTrue(System.currentTimeMillis() < deadline, "timed out waiting until " + what);
		Thread.sleep(20);
	}
}

/** Presses Start and waits until the race thread has settled the race and suspended itself. */
void race() throws InterruptedException {
	click(game.startButton);
	await("the race thread suspends", () -> suspended(game.thread));
}

/** Presses New tour and waits until the suspended race thread runs again. */
void newTour() throws InterruptedException {
	click(game.newTourButton);
	await("the race thread resumes", () -> !suspended(game.thread));
}

void place(int x1, int x2, int x3, int x4) {
	game.x1 = x1;
	game.x2 = x2;
	game.x3 = x3;
	game.x4 = x4;
}

int lead() {
	return Math.max(Math.max(game.x1, game.x2), Math.max(game.x3, game.x4));
}

/**
 * A bug placed at or past this x is already over the finish line, so the next race ends at once
 * with that bug in front.
 */
int finish() {
	return game.size().width - game.bug.getWidth(game);
}

@Test
void opensWithDefaultsAndPaintsTheTrack() throws InterruptedException {
	assertFalse(game.newTourButton.isEnabled());
	assertTrue(game.startButton.isEnabled());
	assertTrue(game.cozmoBox.getState());
	assertTrue(game.bet5Box.getState());
	assertEquals("Credit   1000$", game.creditLabel.getText());
	// Waits up to 10 s for the images to load, so the off-screen paint draws the track and not an
	// empty frame.
	assertTrue(game.mt.waitForAll(10000));
	BufferedImage frame = new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB);
	game.paint(frame.getGraphics());
	assertEquals(0x008c00, frame.getRGB(300, 35) & 0xffffff);
}

@Test
void chosenFavouriteAndStakeSettleTheRace() throws InterruptedException {
	choose(game.ajaxBox);
	choose(game.bet20Box);
	// With Ajax chosen, the second bug wins at a 20$ stake, and 1000 + 20 gives 1020.
	place(0, finish(), 0, 0);
	race();
	assertEquals(1020, game.credit);
}

@Test
void raceRunsToTheFinishAndSettlesTheStake() throws InterruptedException {
	race();
	int lead = lead();
	assertTrue(lead >= finish());
	int leaders = 0;
	for (int position : new int[] {game.x1, game.x2, game.x3, game.x4}) if (position == lead) leaders++;
	// A tie leaves 1000 unchanged, the default favourite (first bug) alone in front wins 5 (1005),
	// and any other sole winner costs 5 (995).
	int expected = leaders > 1 ? 1000 : game.x1 == lead ? 1005 : 995;
	assertEquals(expected, game.credit);
	assertEquals("Credit   " + expected + "$", game.creditLabel.getText());
	assertTrue(game.newTourButton.isEnabled());
	assertFalse(game.startButton.isEnabled());
}

@Test
void newTourPutsTheBugsBackAndAllowsASecondRace() throws InterruptedException {
	place(finish(), 0, 0, 0);
	race();
	newTour();
	// A sum of zero shows that New tour put every bug back at the start.
	assertEquals(0, game.x1 + game.x2 + game.x3 + game.x4);
	assertTrue(game.startButton.isEnabled());
	race();
	assertTrue(lead() >= finish());
}

@Test
void settlingPaysOnlyAFavouriteAloneInFront() throws InterruptedException {
	place(finish(), 100, 100, 100);
	race();
	assertEquals(1005, game.credit);
	newTour();
	place(100, finish(), 100, 100);
	race();
	assertEquals(1000, game.credit);
	newTour();
	// The credit goes 1000, 1005 after the favourite wins, back to 1000 after the second bug wins,
	// and stays at 1000 after the tie between the first and fourth bugs.
	place(finish(), 100, 100, finish());
	race();
	assertEquals(1000, game.credit);
}

@Test
void homeButtonAsksTheHostToShowTheStudioPage() {
	PrintStream out = System.out;
	ByteArrayOutputStream printed = new ByteArrayOutputStream();
	System.setOut(new PrintStream(printed, true));
	try {
		// A press followed by a release on the home button makes up the click that it reacts to,
		// and the host prints its showDocument call to standard out.
		game.homeButton.dispatchEvent(new MouseEvent(game.homeButton, MouseEvent.MOUSE_PRESSED, 0, MouseEvent.BUTTON1_DOWN_MASK, 5, 5, 1, false, MouseEvent.BUTTON1));
		game.homeButton.dispatchEvent(new MouseEvent(game.homeButton, MouseEvent.MOUSE_RELEASED, 0, 0, 5, 5, 1, false, MouseEvent.BUTTON1));
	} finally {
		System.setOut(out);
	}
	assertTrue(printed.toString().contains("_blank http://www.example-studio.example"), printed.toString());
}

@Test
void stopEndsTheRaceThreadAndStartRunsRacesAgain() throws InterruptedException {
	click(game.startButton);
	await("the bugs move", () -> game.x1 + game.x2 + game.x3 + game.x4 > 0);
	// The reference is kept so the test can join this same thread after stop.
	Thread stopped = game.thread;
	game.stop();
	stopped.join(5000);
	assertFalse(stopped.isAlive());
	game.start();
	race();
	assertTrue(lead() >= finish());
}
}
