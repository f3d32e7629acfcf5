import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;

//QuickCoolButton lets you draw cool 3d buttons that you can use on the Web
//very easily. It comes in very handy when creating menus and such, it is simple-
//just ADD a QuickCoolButton to your container and handle the action event it
//posts (carrying its label) in your own action method. The "mouse" variables
//are used to figure out when to change the QuickCoolButton's 3-D appearance.
//As for disabling a QuickCoolButton, you simply call disablebutton, and enable
//using enablebutton, which are both protected methods.

public class QuickCoolButton extends Canvas
{
    public String font,firstlabel,secondlabel;
    public Font fnt;
    public int fontsize;
    public Color c;
    public Dimension QuickCoolButtonsize;
    
    private boolean is_the_mouse_down = false;
    private boolean you_want_to_disableMe = false;
    private boolean is_mouse_in_button_area = false;
    
    public QuickCoolButton()
    {
    
    }
	
    //The constructor for QuickCoolButton. Requires two string for button label,
    //font name string, font size int, and a color to specify 2-D appearance.
    public QuickCoolButton(String firstlabel, String secondlabel, String font,
							int fontsize, Color color)
    {
	   this.firstlabel = firstlabel;
	   this.secondlabel = secondlabel;
	   this.font = font;
	   this.fontsize = fontsize;
	   this.c = color;
	   fnt = new Font(font, Font.BOLD, fontsize);
    }
    
    //The same as the one above, except creates just one String label for
    //for the QuickCoolButton.
    public QuickCoolButton(String firstlabel, String font, int fontsize,
							Color color)
    {
	   this.firstlabel = firstlabel;
	   // With one label, the same text is used for both display and sizing.
	   this.secondlabel = firstlabel;
	   this.font = font;
	   this.fontsize = fontsize;
	   this.c = color;
	   fnt = new Font(font, Font.BOLD, fontsize);
    }
    
    //The setButtonLabel method changes the label for the 1st label, and repaints
    //the QuickCoolButton.
    public void setButtonLabel(String firstlabel)
    {
	   this.firstlabel = firstlabel;
	   repaint();
    }
    
    //Returns the string that is the QuickCoolButton's label.
    public String getButtonLabel()
    {
	   return firstlabel;
    }
    
    public Dimension preferredSize()
    {
	   return QuickCoolButtonsize;
    }
    
    public Dimension minimumSize()
    {
	   return QuickCoolButtonsize;
    }
    
    public void addNotify()
    {
	   super.addNotify();
	   // The size is set only once the button is added to a container. Until then preferredSize
	   // and minimumSize return null.
	   QuickCoolButtonsize = measureMe();
    }
    
    protected Dimension measureMe()
    {
	   FontMetrics fm = getFontMetrics(fnt);
	   // Without metrics the button measures 0 by 0.
	   if (fm == null)
	   {
		  return new Dimension(0, 0);
	   }
	   // Width comes from secondlabel, not firstlabel, so the second label decides the size for
	   // both. A 100-pixel label gives 115. Height is font height plus ascent plus 5, so 17 and 13
	   // give 35.
	   int fontWidth = fm.stringWidth(secondlabel) + 15;
	   int fontHeight = fm.getHeight() + fm.getAscent() + 5;
	   return new Dimension(fontWidth, fontHeight);
    }
    
    protected boolean disablebutton()
    {
	   super.disable();
	   // The flag only changes painting. Disabling the component itself is left to the superclass.
	   you_want_to_disableMe = true;
	   repaint();
	   return true;
    }
    
    protected boolean enablebutton()
    {
	   super.enable();
	   you_want_to_disableMe = false;
	   repaint();
	   return true;
    }
   
    /**
     * Each block paints over the one before, so the last one that applies sets the look.
     * Unpressed: disabled wins over hover, which wins over flat. Pressed: depressed, except a
     * press inside a disabled button shows disabled.
     */
    public void paint(Graphics g)
    {
	   if (is_the_mouse_down)
	   {
		  paintDepressedButton(g);
	   }
	   else
	   {
		  paintNormalFlatButton(g);
	   }
	   if (is_mouse_in_button_area)
	   {
		  paintRaisedButton(g);
	   }
	   else
	   {
		  paintNormalFlatButton(g);
	   }
	   if (is_the_mouse_down && is_mouse_in_button_area)
	   {
		  paintDepressedButton(g);
	   }
	   if (you_want_to_disableMe)
	   {
		  paintDisabledButton(g);
	   }
	   if (is_the_mouse_down && !is_mouse_in_button_area)
	   {
		  paintDepressedButton(g);
	   }
    }
    
    //This method paints a normal, 2-D flat QuickCoolButton that doesn't really
    //stand out at all.
    protected void paintNormalFlatButton(Graphics g)
    {
	   g.setFont(fnt);
	   // The size is re-measured on every paint, so it follows the current font and secondlabel.
	   int x = measureMe().width;
	   int y = measureMe().height;
	   int textHeight = g.getFontMetrics().getHeight() + 
					g.getFontMetrics().getLeading();
	   int labelWidth = g.getFontMetrics().stringWidth(firstlabel);
	   // verticalMargin is half the spare height. With y 35 and a text height of 17, verticalMargin
	   // is 9 and the baseline lands at 35-9-4 = 22.
	   int verticalMargin = (y - textHeight) / 2;
	   int yLabel = y - verticalMargin - 4;
	   // Centred horizontally, then shifted 2 pixels right.
	   int xLabel = (x - labelWidth) / 2 + 2;
	   g.clearRect(0, 0, x - 1, y - 1);
	   g.setColor(Color.gray);
	   g.setColor(Color.white);
	   g.drawString(firstlabel, xLabel + 1, yLabel + 1);
	   g.setColor(c.darker());
	   g.drawString(firstlabel, xLabel, yLabel);
    }
    
    //This messy method paints a disabled, 2-D flat QuickCoolButton.
    protected void paintDisabledButton(Graphics g)
    {
	   g.setFont(fnt);
	   int x = measureMe().width;
	   int y = measureMe().height;
	   int textHeight = g.getFontMetrics().getHeight() + 
					g.getFontMetrics().getLeading();
	   int labelWidth = g.getFontMetrics().stringWidth(firstlabel);
	   int verticalMargin = (y - textHeight) / 2;
	   int yLabel = y - verticalMargin - 4;
	   int xLabel = (x - labelWidth) / 2 + 2;
	   g.clearRect(0, 0, x - 1, y - 1);
	   g.setColor(Color.gray);
	   g.drawLine(0, 0, 0, y - 1); //Top left
	   g.drawLine(0, 0, x - 1, 0);
	   g.setColor(Color.white);
	   g.drawLine(1, 1, 1, y - 2); //Light top layer
	   g.drawLine(1, 1, x - 3, 1);
	   g.setColor(Color.gray);
	   g.drawLine(0, y - 1, x - 1, y - 1);
	   g.drawLine(x - 1, 2, x - 1, y);
	   g.setColor(Color.white);
	   g.drawLine(0, y, x, y);
	   g.drawLine(x, 0, x, y);
	   g.setColor(Color.darkGray);
	   g.drawString(firstlabel, xLabel + 1, yLabel + 1);
	   g.setColor(Color.gray);
	   g.drawString(firstlabel, xLabel, yLabel);
    }
    
    //This method paints a raised 3-D QuickCoolButton, used while the mouse
    //hovers over it.
    protected void paintRaisedButton(Graphics g)
    {
	   g.setFont(fnt);
	   int x = measureMe().width;
	   int y = measureMe().height;
	   int textHeight = g.getFontMetrics().getHeight() + 
					g.getFontMetrics().getLeading();
	   int labelWidth = g.getFontMetrics().stringWidth(firstlabel);
	   int verticalMargin = (y - textHeight) / 2;
	   int yLabel = y - verticalMargin - 4;
	   int xLabel = (x - labelWidth) / 2 + 2;
	   g.setColor(Color.black);
	   g.drawLine(0, y, x - 1, y);//Bottom right black line (shadow)
	   g.drawLine(1, y-1, x-2, y-1);
	   g.drawLine(x, 0, x, y);
	   g.drawLine(x - 1, 1, x - 1, y - 1);
	   g.setColor(Color.darkGray);
	   g.drawLine(2, y - 1 - 1, x - 2 - 1, y - 1 - 1);
	   g.drawLine(x - 1 - 1, 2, x - 1 - 1, y - 1 - 1);
	   g.setColor(Color.white);
	   g.drawLine(0, 0, 0, y - 1);//Top left (bevel)
	   g.drawLine(1, 0, 1, y - 1 - 2);
	   g.drawLine(0, 0, x - 1, 0);
	   g.drawLine(1, 1, x - 1 - 1, 1);
	   g.setColor(Color.white);
	   g.drawString(firstlabel, xLabel + 1, yLabel + 1);
	   // The hover label uses a brighter shade of c, and the flat label a darker one.
	   g.setColor(c.brighter());
	   g.drawString(firstlabel, xLabel, yLabel);
    }
    
    //This method paints a depressed 2-D QuickCoolButton.
    protected void paintDepressedButton(Graphics g)
    {
	   g.setFont(fnt);
	   int x = measureMe().width;
	   int y = measureMe().height;
	   int textHeight = g.getFontMetrics().getHeight() + 
					g.getFontMetrics().getLeading();
	   int labelWidth = g.getFontMetrics().stringWidth(firstlabel);
	   int verticalMargin = (y - textHeight) / 2;
	   int yLabel = y - verticalMargin - 4;
	   int xLabel = (x - labelWidth) / 2 + 2;
	   g.clearRect(0, 0, x - 1, y - 1);
	   g.setColor(Color.darkGray);//This draws the bevel
	   g.drawLine(0, 0, x - 1, 0);
	   g.drawLine(1, 1, x - 2, 1);
	   g.drawLine(0, 0, 0, y - 1);
	   g.drawLine(1, 1, 1, y - 1 - 1);
	   g.setColor(Color.black);
	   g.drawLine(2, 2, x - 2 - 1, 2);
	   g.drawLine(2, 2, 2, y - 2 - 1);
	   g.setColor(Color.white);
	   g.drawLine(0, y, x, y);
	   g.drawLine(1, y - 1, x - 1, y - 1);
	   g.drawLine(2, y - 1 - 1, x - 1 - 1, y - 1 - 1);
	   g.drawLine(x, 0, x, y);
	   g.drawLine(x - 1, 1, x - 1, y - 1);
	   g.drawLine(x - 1 - 1, 2, x - 1 - 1, y - 1 - 1);
	   g.setColor(Color.darkGray);
	   // The pressed label is drawn 2 pixels down and right, with its shadow one pixel further.
	   g.drawString(firstlabel, xLabel + 3, yLabel + 3);
	   g.setColor(Color.lightGray);
	   g.drawString(firstlabel, xLabel + 2, yLabel + 2);
    }
    
    //*********************************************************************
    //**************************************************************************
    //MOUSE DOWN, UP, DRAG, AND ENTER AND EXIT METHODS FOR QuickCoolButton***
    //**************************************************************************
    public boolean mouseDown(Event evt, int x, int y)
    {
	   is_the_mouse_down = true;
	   repaint();
	   return true;
    }
    
    public boolean mouseUp(Event evt, int x, int y)
    {
	   // A click needs a press on this button first. A release after dragging outside still counts
	   // as a click.
	   if (is_the_mouse_down)
	   {
		  buttonwasClicked();
		  is_the_mouse_down = false;
		  repaint();
	   }
	   return true;
    }
    
    public boolean mouseDrag(Event evt, int x, int y)
    {
	   // Drag is consumed without changing state, so the pressed look stays until mouseUp.
	   return true;
    }
    
    public boolean mouseEnter(Event evt, int x, int y)
    {
	   is_mouse_in_button_area = true;
	   repaint();
	   return true;
    }
    
    public boolean mouseExit(Event evt, int x, int y)
    {
	   is_mouse_in_button_area = false;
	   repaint();
	   return true;
    }
    
    //************************************************************
    //*****************************************************************
    //*****ACTION EVENTS ARE LEFT UNHANDLED SO THEY REACH THE PARENT***
    //*****************************************************************
    public boolean action(Event evt, Object whatAction)
    {
	   return false;
    }
    
    //**************************
    //*******When a QuickCoolButton is clicked, an action event carrying its label is posted.
    //**************************
    public void buttonwasClicked()
    {
	   // The argument is firstlabel, so setButtonLabel changes what the parent's action method
	   // receives.
	   postEvent(new Event(this, Event.ACTION_EVENT, firstlabel));
    }
}
