/*
 * Runs a betting game in which four bug images race across a green track drawn into an off-screen
 * image, starting the player with a credit of 1000. init loads the sounds and images into a
 * MediaTracker and places the favourite and bet radio groups. The Start button sets startPressed,
 * and the background thread polling it in run calls go. go moves the bugs, settles the bet, then
 * suspends that thread until New tour resumes it and resets the bug positions. paint and go share
 * the buffer offG and lock the applet while drawing into it, and itemStateChanged keeps bet
 * matched to the selected bet box.
 */
import java.applet.Applet;
import java.applet.AudioClip;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Event;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Label;
import java.awt.MediaTracker;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.net.MalformedURLException;
import java.net.URL;

public class BugRally extends Applet implements Runnable,ItemListener {
	
/**
 * offI is the off-screen buffer of the applet's size. All drawing goes into offG, and only paint
 * copies the result to the screen.
 */
Image offI,bug,cozmoImg,ajaxImg,babyImg,dreamImg;
Graphics offG;
/**
 * x1 to x4 are the bugs' left edges in pixels, each starting at 0. st1 to st4 hold the step taken
 * in the current tick.
 */
int x1,x2,x3,x4,startPressed,st1,st2,st3,st4,credit,bet;
Thread thread;
String win;
Font bigfont;
FontMetrics fm;
AudioClip ac,ac2;
Button newTourButton,startButton;
Label favLabel,betLabel,creditLabel;
CheckboxGroup rgroup,rgroup2;
Checkbox cozmoBox,ajaxBox,babyBox,dreamBox,bet5Box,bet10Box,bet20Box,bet50Box;
QuickCoolButton homeButton;
MediaTracker mt;
	
public void init() {
	// With a null layout every component below is placed by setBounds in applet pixels. For a
	// width of 400 the two buttons sit at x 135 and 205, on either side of the centre.
	this.setLayout(null);
	this.setBackground(new Color(110,110,110));
	this.offI=this.createImage(this.size().width,this.size().height);
	this.offG=offI.getGraphics();
	ac=getAudioClip(getCodeBase(),"applause.au");
	ac2=getAudioClip(getCodeBase(),"change.au");
	bug=getImage(getCodeBase(),"bug.gif");
	cozmoImg=getImage(getCodeBase(),"c.gif");
	ajaxImg=getImage(getCodeBase(),"a.gif");
	babyImg=getImage(getCodeBase(),"b.gif");
	dreamImg=getImage(getCodeBase(),"d.gif");
	// All five images share ID 0, so checkAll(true) reports true only once every image has loaded,
	// and it also starts any loading still pending.
	mt=new MediaTracker(this);
	mt.addImage(cozmoImg,0);
	mt.addImage(ajaxImg,0);
	mt.addImage(babyImg,0);
	mt.addImage(dreamImg,0);
	mt.addImage(bug,0);
	bigfont=new Font("TimesNewRoman",Font.BOLD,18);
	newTourButton=new Button("New tour");
	startButton=new Button("Start");
	newTourButton.setBounds(this.size().width/2-65,145,60,25);
	startButton.setBounds(this.size().width/2+5,145,60,25);
	this.add(newTourButton);
	this.add(startButton);
	// New tour stays disabled until go has settled a race.
	newTourButton.enable(false);
	favLabel=new Label("Select your favorite");
	favLabel.setForeground(Color.yellow);
	favLabel.setFont(new Font("Dialog",Font.BOLD,12));
	favLabel.setBounds(10,140,115,20);
	this.add(favLabel);
	rgroup=new CheckboxGroup();
	cozmoBox=new Checkbox("Cozmo",rgroup,true);
	cozmoBox.setBounds(34,162,100,20);
	cozmoBox.setForeground(Color.white);
	this.add(cozmoBox);
	ajaxBox=new Checkbox("Ajax",rgroup,false);
	ajaxBox.setBounds(34,196,100,20);
	ajaxBox.setForeground(Color.white);
	this.add(ajaxBox);
	babyBox=new Checkbox("Baby Girl",rgroup,false);
	babyBox.setBounds(34,231,100,20);
	babyBox.setForeground(Color.white);
	this.add(babyBox);
	dreamBox=new Checkbox("Dream Dancer",rgroup,false);
	dreamBox.setBounds(34,265,105,20);
	dreamBox.setForeground(Color.white);
	this.add(dreamBox);
	betLabel=new Label("Make your bet");
	betLabel.setForeground(Color.yellow);
	betLabel.setFont(new Font("Dialog",Font.BOLD,12));
	betLabel.setBounds(this.size().width-95,140,85,20);
	this.add(betLabel);
	rgroup2=new CheckboxGroup();
	bet5Box=new Checkbox("5$",rgroup2,true);
	bet5Box.setBounds(this.size().width-95,160,85,20);
	bet5Box.setForeground(Color.white);
	this.add(bet5Box);
	bet10Box=new Checkbox("10$",rgroup2,false);
	bet10Box.setBounds(this.size().width-95,180,85,20);
	bet10Box.setForeground(Color.white);
	this.add(bet10Box);
	bet20Box=new Checkbox("20$",rgroup2,false);
	bet20Box.setBounds(this.size().width-95,200,85,20);
	bet20Box.setForeground(Color.white);
	this.add(bet20Box);
	bet50Box=new Checkbox("50$",rgroup2,false);
	bet50Box.setBounds(this.size().width-95,220,85,20);
	bet50Box.setForeground(Color.white);
	this.add(bet50Box);
	cozmoBox.addItemListener(this);
	ajaxBox.addItemListener(this);
	babyBox.addItemListener(this);
	dreamBox.addItemListener(this);
	bet5Box.addItemListener(this);
	bet10Box.addItemListener(this);
	bet20Box.addItemListener(this);
	bet50Box.addItemListener(this);
	credit=1000;
	creditLabel=new Label("Credit   "+credit+"$");
	creditLabel.setForeground(Color.yellow);
	creditLabel.setFont(new Font("Dialog",Font.BOLD,16));
	creditLabel.setBounds((this.size().width-130)/2,this.size().height-23,130,20);
	this.add(creditLabel);
	win="Cozmo";
	bet=5;
	homeButton=new QuickCoolButton("Example Studio Home", "Example Studio Home", "Dialog", 14, Color.blue);
	homeButton.setBounds(this.size().width-130,this.size().height-37,128,35);
	this.add(homeButton);

}

public void start() {
  // A new thread is made only when none exists, so a repeated start does not launch a second race
  // loop.
  if(thread==null) {
    thread=new Thread(this);
    thread.start();}
}
  
public void stop() {
  if(thread!=null) {
    thread.stop();
    thread=null;}
}
  
public void run() {
	for(;;) {
    // startPressed is set to 1 by the Start button. The race then runs on this thread, not on the
    // event thread.
    if(startPressed==1) {
    	newTourButton.enable(false);
    	go();
    	}
           // While images are still loading, the loop sleeps and repaints every 100 ms so paint
           // can switch from the loading text to the track.
           if(!mt.checkAll(true)) {
 			try { Thread.sleep(100); repaint(); } catch (InterruptedException e) {}
 			}
    }
}  

public synchronized void paint(Graphics g) {
  // The track, portraits, lane names and bugs are drawn over whatever go left in the buffer. The
  // winner text at y 220 lies below the track at rows 2 to 132, so it stays visible.
  if(mt.checkAll(true)) {
		offG.setColor(new Color(0,140,0));
	  	offG.fill3DRect(2,2,this.size().width-4,130,true);
	  	offG.setColor(Color.blue);
	  	offG.draw3DRect(0,0,this.size().width-1,this.size().height-1,true);
	  	offG.drawImage(cozmoImg,2,153,30,30,this);
	  	offG.drawImage(ajaxImg,2,186,30,30,this);
	  	offG.drawImage(babyImg,2,221,30,30,this);
	  	offG.drawImage(dreamImg,2,254,30,30,this);
	  	offG.setColor(Color.white);
	  	offG.setFont(new Font("Dialog",Font.BOLD,12));
	  	offG.drawString("Cozmo",35,23);
	  	offG.drawString("Ajax",35,53);
	  	offG.drawString("Baby Girl",35,83);
	  	offG.drawString("Dream Dancer",35,113);
	  	// Each bug is drawn at its natural size in its own lane, which sits 30 pixels below the
	  	// previous one.
	  	offG.drawImage(bug,x1,10,bug.getWidth(this),bug.getHeight(this),this);
	  	offG.drawImage(bug,x2,40,bug.getWidth(this),bug.getHeight(this),this);
	  	offG.drawImage(bug,x3,70,bug.getWidth(this),bug.getHeight(this),this);
	  	offG.drawImage(bug,x4,100,bug.getWidth(this),bug.getHeight(this),this);
	  	
  } else {
		offG.setColor(Color.white);
	  	offG.drawString("Loading game data...",120,80);
  }
    g.drawImage(offI,0,0,this);
}

/**
 * Calling paint directly skips the default background clear, so copying the buffer does not
 * flicker.
 */
public void update(Graphics gx) {
    paint(gx);
}

// Runs one race until a bug reaches the right edge, then settles the bet and suspends the thread.
public void go() {
	ac.loop();
	// The race ends once any bug's left edge reaches the width minus the bug width, that is, once
	// its right edge touches the applet's edge.
	while(x1<this.size().width-bug.getWidth(this)&&x2<this.size().width-bug.getWidth(this)&&x3<this.size().width-bug.getWidth(this)&&x4<this.size().width-bug.getWidth(this)) {
	    try{Thread.sleep(20);}catch(InterruptedException e){}
	    // Each bug independently advances a whole random 0 to 3 pixels per tick, about every 20
	    // ms.
	    st1=(int)(Math.random()*4.0);
	    st2=(int)(Math.random()*4.0);
	    st3=(int)(Math.random()*4.0);
	    st4=(int)(Math.random()*4.0);
	    if(x1<this.size().width-bug.getWidth(this)) x1+=st1;
	    if(x2<this.size().width-bug.getWidth(this)) x2+=st2;
	    if(x3<this.size().width-bug.getWidth(this)) x3+=st3;
	    if(x4<this.size().width-bug.getWidth(this)) x4+=st4;
	    // The whole buffer is wiped each tick, and paint redraws track, labels and bugs on top. Both
	    // hold the applet's lock, so paint never shows a half-cleared buffer.
	    synchronized(this) {offG.clearRect(0,0,this.size().width,this.size().height);}
	    repaint();
	}
	// This is cleared before suspending so the resumed loop does not start another race until
	// Start sets startPressed again.
	startPressed=0;
    synchronized(this) {
    offG.setFont(bigfont);
    fm=offG.getFontMetrics(bigfont);
    // The winner is the bug with the strictly largest x. If two bugs share the top x, none of the
    // four checks matches, so no winner is shown and credit is left unchanged.
    if(x1>x2&&x1>x3&&x1>x4) {
    	offG.setColor(Color.yellow);
    	offG.drawString("Winner is Cozmo",(this.size().width-fm.stringWidth("Winner is Cozmo"))/2,220);
    	if(rgroup.getSelectedCheckbox()==cozmoBox) {
    		// bet is the stake from the bet boxes. A win adds it and a loss subtracts the same
    		// amount, so 1000 with a lost 20$ bet becomes 980.
    		credit=credit+bet;
    	} else {
    		credit=credit-bet;
    	}
    }
    if(x2>x1&&x2>x3&&x2>x4) {
    	offG.setColor(Color.yellow);
       	offG.drawString("Winner is Ajax",(this.size().width-fm.stringWidth("Winner is Ajax"))/2,220);
       	if(rgroup.getSelectedCheckbox()==ajaxBox) {
       		credit=credit+bet;
       	} else {
       		credit=credit-bet;
       	}
    }
    if(x3>x1&&x3>x2&&x3>x4) {
    	offG.setColor(Color.yellow);
       	offG.drawString("Winner is Baby Girl",(this.size().width-fm.stringWidth("Winner is Baby Girl"))/2,220);
       	if(rgroup.getSelectedCheckbox()==babyBox) {
       		credit=credit+bet;
       	} else {
       		credit=credit-bet;
       	}
    }
    if(x4>x1&&x4>x2&&x4>x3) {
    	offG.setColor(Color.yellow);
       	offG.drawString("Winner is Dream Dancer",(this.size().width-fm.stringWidth("Winner is Dream Dancer"))/2,220);
       	if(rgroup.getSelectedCheckbox()==dreamBox) {
       		credit=credit+bet;
       	} else {
       		credit=credit-bet;
       	}
    }
    }
    // After settling, this repaint shows the winner banner, and the label below shows the new
    // credit.
    repaint();
    ac.stop();
    newTourButton.enable(true);
    creditLabel.setText("Credit   "+credit+"$");
    ac2.play();
    // The race thread suspends itself here. "New tour" resumes it, go returns, and run goes back
    // to polling startPressed.
    thread.suspend();
}

public boolean action(Event e,Object arg) {
  // Each button's action event carries its label, so the label selects the branch.
  if(arg=="Start") {
  	// Start stays disabled until New tour, so it cannot set startPressed again during a race or
  	// while the thread is suspended.
  	startButton.enable(false);
	startPressed=1;
  } 
  if(arg=="New tour") {
    // resume lets the suspended go return. The positions are reset to 0 so the next race starts
    // from the left, and repaint shows the empty track.
    thread.resume();
    startButton.enable(true);
  	startPressed=0;
  	x1=0;
  	x2=0;
  	x3=0;
  	x4=0;
  	repaint();
  }
  // The home button posts an action event carrying its label, which arrives here and opens a page
  // in a new browser window.
  if(arg=="Example Studio Home") {
	try {
	  getAppletContext().showDocument(new URL("http://www.example-studio.example"),"_blank");
	} catch (MalformedURLException murle) {}
  }
  // Returning true marks every action as handled, including any with labels not matched above.
  return true;
}

/**
 * Each change rereads every box, and a group has one selected box, so the selected box sets the
 * value. Choosing 20$, for example, sets bet to 20 for the next settlement.
 */
public void itemStateChanged(ItemEvent ie) {
	if(cozmoBox.getState()) win="Cozmo";
  	if(ajaxBox.getState()) win="Ajax";
  	if(babyBox.getState()) win="Baby Girl";
  	if(dreamBox.getState()) win="Dream Dancer";
	if(bet5Box.getState()) bet=5;
  	if(bet10Box.getState()) bet=10;
	if(bet20Box.getState()) bet=20;
  	if(bet50Box.getState()) bet=50;
}

}
