/*
 * Runs a Swing exercise in which the user halves a multiple of ten from 20 to 90, and keeps a
 * per-number record of tries and successes. The constructor reads the loader parameters from
 * system properties, scales every design coordinate from a 1366x768 layout, builds all components
 * and opens a choice screen where one or both sets of numbers are ticked. Play draws a number
 * weighted by the saved history, then the keypad handler, the mouse listener and the worker
 * threads share the field state (postowrite, thedigit, alldigits, digitsofcase, iswrong,
 * stofposition) to enter and check digits. Teacher threads animate worked methods, the fill-in
 * threads draw a blank template, and the wait flag blocks input while an instruction, teacher or
 * setup thread runs. Enter starts the ending thread, which scores the answer and rewrites the
 * history file through HistoryData.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileNotFoundException;
import java.util.Formatter;
import java.util.Random;
import java.util.Scanner;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.event.MouseInputAdapter;

/**
 * The frame is also its own ActionListener: every button is routed to actionPerformed, which tells
 * them apart by comparing the event source against each field.
 */
class NewFrame extends JFrame implements ActionListener {
//----------------------------------------------------------------------------------------
//Data here
public static final String APP_ID="Fdiero3";

/**
 * These six loader values are read once in the constructor and passed back unchanged to
 * AppLauncher on every exit path, so they must stay in the same order in each call.
 */
private final int level;	//level parameter passed by the loader
private final int case1;	//activity parameter passed by the loader
private final int page;	//exercise parameter passed by the loader
private final int choice;	//choice parameter passed by the loader
private final int fromwhereLoader;	//loader context parameter
private final int userId;	//user id parameter passed by the loader
/**
 * Delegates to the shared HistoryData, which fills tries and successes from this user's file, or
 * writes a fresh file of zero records when the file cannot be opened.
 */
public void readHistoryFile(){
	history.readhistoryfile();
}

/**
 * Writes records 1 to i-1 from the count arrays, so a caller must pass 9 to store all eight
 * numbers.
 */
public void writeHistoryFile(int i){
	history.writehistoryfile(i);
}
/**
 * Per-user relative path, built in the constructor from the usr property; HistoryData prefixes it
 * with Files/ before resolving it through DataPaths.
 */
String filenameSt;
/**
 * Shared reader used by thenumberToHalf and displayHistory; the methods that write the file create
 * their own HistoryData, so the writer state of this one is not involved there.
 */
public final HistoryData history=new HistoryData();
private Formatter output;
/**
 * Scanner shared with HistoryData: openfileRead stores into this frame field and readRecords reads
 * from it, which is why one HistoryData instance can open the file and another can read it.
 */
Scanner input;
//-------------------------------------Screen size adjustment-------------------------------------------------
float xpixel;
/**
 * Scale factors from 1366x768 design units to screen pixels, set by adjustscreen; every position
 * and icon size in the frame is multiplied by them, so they must be set before any layout call.
 */
float ypixel;
/**
 * Outputs of findtheposition and findIconsizes; each call overwrites them, so a value must be used
 * before the next such call, including calls made by another thread.
 */
int fontSize,xpos,ypos,xwidth,yheight,xIconWidth,yIconHeight,screenW,screenH;
float ratio;


/**
 * Set to 1 on the choice screen and 2 during play; the window-close handler switches on it.
 */
int fromwhere;
//---------functions needed------
 int [] tries=new int [40];
/**
 * tries and successes are indexed by slot, slot i standing for the number 10*(i+1), so slot 1 is
 * 20 and slot 8 is 90; the history code reads and writes only slots 1 to 8.
 */
int [] successes=new int [40];
/**
 * Success rate per slot, with 2.0 as a marker for a number never tried; it is recomputed from the
 * counts on every draw.
 */
float [] probabilitycorrect=new float[40];
/**
 * Weighted draw pool filled from index 1, each entry holding a slot 1 to 8. No slot adds more than
 * 37 entries in thenumberToHalf, so eight slots keep the pool under 300 entries.
 */
int [] siratochoice=new int[1000];
/**
 * numbertoHalf is the current dividend, theHalf the expected answer, previousnum the number asked
 * last time, caseofoperation 1 for multiples of 20 and 2 for the odd tens, and theAnswer the value
 * last built from the answer digits or parsed on Enter.
 */
int numbertoHalf,theHalf,caseofoperation,previousnum,theAnswer;
/**
 * Digits typed per field, indexed [field][place] with places 1 and 2; -1 marks an empty place.
 * Field 9 is the main answer and fields 1, 2, 3, 4 and 6 belong to the help template.
 */
int [] [] thedigit=new int[10][3];
/**
 * Number of digits each field currently holds, 0 to 2; it always points at the last filled place
 * in thedigit.
 */
int [] alldigits=new int[10];
/**
 * Number of digits each field accepts; a capacity of 0 makes the keypad ignore that field even
 * when it is selected.
 */
int [] digitsofcase=new int[10];
/**
 * postowrite is the field the keypad writes into, 0 meaning none chosen yet; allsellectedcases
 * counts the ticked cases from 0 to 2; theinstruction selects the clip that giveinstructions
 * plays.
 */
int postowrite,theinstruction,allsellectedcases,Level;
//--------------Create buttons-------------------
JButton playb,exitb,homeb,teacher1b,teacher2b,towriteb,instructions1b,instructions2b,instructions3b,instructions4b,instructions5b,historyb,newhistoryb;
/**
 * Keypad: indexes 0 to 9 are the digit buttons and index 10 is Enter.
 */
JButton [] button;
/**
 * Digit icon sets with eleven slots of which 0 to 9 are loaded; only IconY is placed on the keypad
 * buttons.
 */
Icon [] IconY,IconR,IconG;
ImageIcon blueIcon,lightblueIcon,arcB1Icon,byeIcon,playIcon,homeIcon,instructionsIcon,instructionsIcon1,pinakasIcon,tableIcon,flowers1Icon,flowers2Icon,teacherIcon,towriteIcon,equalIcon,divideIcon,minusIcon,addIcon,numberGIcon,
numberRIcon,numberYIcon,numberWIcon,enterIcon,speakingIcon,notspeakingIcon,tickIcon,nottickIcon,pinkIcon,TextLabelIcon,infoLabelIcon,circleWIcon,
circledotIcon,answersPanelIcon,decadesIcon,pentadesIcon,halfIcon,numdecadesGIcon,numdecadesWIcon,numdecadesRIcon,numdecadesYIcon;
JLabel  divLabel,divisionLabel3,divisionLabel4,divisiontextLabel[],explainLabel;
JPanel explainPanel;
JLabel info1Label,info2Label,pinakasLabel,table1Label,table2Label,flowers1Label,flowers2Label,TittleLabel,shadowLabel,lineofTittleLabel[],textnumberLabel[],numsuccessLabel[],decadesLabel[],pentadesLabel[],numOfHalfLabel,textnumOfHalfLabel,num1OfHelpLabel,textnum1OfHelpLabel,
num2OfHelpLabel,textnum2OfHelpLabel,num3OfHelpLabel,textnum3OfHelpLabel,num4OfHelpLabel,textnum4OfHelpLabel,
divide1Label,divide2Label,addOfHelpLabel,numOfDoubleLabel,textnumOfDoubleLabel,equalOfOpLabel,equal1OfHelpLabel,equal2OfHelpLabel,answerOfOpLabel,textanswerOfOpLabel,answer1OfHelpLabel,textanswer1OfHelpLabel,answer2OfHelpLabel,
textanswer2OfHelpLabel,circle1Label,circle2Label,
arc3Label,speakingLabel,notspeakingLabel,textinfoPanelLabel,textsellectLabel[],sellectLabel[];
/**
 * Arrays of panels and labels are filled from index 1, so element 0 stays null and every loop over
 * them starts at 1.
 */
JPanel historyPanel,sellectPanel[],infoPanel,additionPanel,numberPanel[],successPanel[],triesPanel[],numsuccessPanel[],backgroundPanel; 
JLabel wallPanelLabel,floorPanelLabel,answersPanelLabel;
/**
 * Text last written to each field; changeallLabelscolor tests it to paint an empty field white.
 */
String [] stofposition=new String[10];
/**
 * wait blocks the keypad, teacher and instruction buttons while a worker thread runs; towrite is
 * true in fill-in mode, where help fields accept clicks; hastakenhelp keeps a correct answer out
 * of the counts once a teacher was used; iscassellected[1..2] hold the ticked cases; iswrong holds
 * one flag per field.
 */
boolean hastakenhelp,iscassellected[]=new boolean[3],wait,towrite,
firsttime,teacheracted,iswrong[]=new boolean[10],withsound;
//------------------------------------CONSTRUCT NewFrame----------------------------------------------------
public NewFrame() {
  	//Start initialize loader parameters unique for this activity
  	level = Integer.parseInt(System.getProperty("lvl", "0")); 
  	// A missing property defaults to 0; a value that is not an integer makes parseInt throw and
  	// the frame is not built.
  	case1 = Integer.parseInt(System.getProperty("case", "0")); 
  	page = Integer.parseInt(System.getProperty("page", "0")); 
  	choice = Integer.parseInt(System.getProperty("choice", "0")); 
  	fromwhereLoader = Integer.parseInt(System.getProperty("fromwhereLoader", "0")); 
    	userId = Integer.parseInt(System.getProperty("usr", "0")); 
	//End initialize loader parameters unique for this activity
    	//history file of this user
    	filenameSt="FData3/history" + Integer.toString(userId) + ".txt";
	// The window opens on the choice screen, which the close handler treats as case 1.
	fromwhere=1;
	
	//settings for close
	setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE); // disable default close button
	// With the default close action disabled, this handler is the only route the close box takes:
	// on either screen it hands the six loader values back to AppLauncher, and any exception from
	// that call is ignored.
	this.addWindowListener( 
		new WindowAdapter()
		{
			public void windowClosing(WindowEvent e)
			{
	// Only 1 and 2 are handled; any other fromwhere value would make the close box do nothing.
	switch (fromwhere) {
		case  1: //exit within choices menu
			try {
				AppLauncher.returnToEnLoaderAndExit(Fdiero3.class, level, case1, page, choice, fromwhereLoader, userId);
			}
			catch (Exception ee){}
			break;
		case  2: //exit within  exercises menu
			try {
				AppLauncher.returnToEnLoaderAndExit(Fdiero3.class, level, case1, page, choice, fromwhereLoader, userId);
			}
			catch (Exception ee){}
			break;
		 }
			}
		
		}
		);
//-------------------------------------	Screen size adjustment-------------------------------------------------
ratio= (float) 0.562225475841874084;
 // Must run before any findtheposition or findIconsizes call, because both read xpixel and ypixel.
 adjustscreen();
 
//--------------begin setting parameters-----------------------
  
   this.setVisible(true);
   // Null layout: every component is placed by setBounds with scaled design coordinates, so
   // nothing moves on resize.
   this.setSize(screenW,screenH);
   this.setLayout(null);	
 //-------------------------begin icon size-----------------------------------------------------------------
findIconsizes(1400,800);
// Each icon is loaded and rescaled to the size set by the findIconsizes call just before it, so an
// icon moved to another group takes that group's size.
blueIcon=new ImageIcon((new ImageIcon("Files/Pic/blue.gif").getImage()).getScaledInstance(xIconWidth,yIconHeight,Image.SCALE_SMOOTH));
lightblueIcon=new ImageIcon((new ImageIcon("Files/Pic/lightblue.gif").getImage()).getScaledInstance(xIconWidth,yIconHeight,Image.SCALE_SMOOTH));
findIconsizes(35,35);
// On a 1920x1080 screen, where xpixel is about 1.406, these 35-unit icons become (int)(35*1.406) =
// 49 pixels wide.
tickIcon=new ImageIcon((new ImageIcon("Files/Pic/tick.gif").getImage()).getScaledInstance(xIconWidth,yIconHeight,Image.SCALE_SMOOTH));
nottickIcon=new ImageIcon((new ImageIcon("Files/Pic/nottick.gif").getImage()).getScaledInstance(xIconWidth,yIconHeight,Image.SCALE_SMOOTH));
findIconsizes(50,45);
halfIcon=new ImageIcon((new ImageIcon("Files/Pic2/half.gif").getImage()).getScaledInstance(xIconWidth,yIconHeight,Image.SCALE_SMOOTH));
findIconsizes(1250,350);
pinakasIcon=new ImageIcon((new ImageIcon("Files/Pic/pinakas.gif").getImage()).getScaledInstance(xIconWidth,yIconHeight,Image.SCALE_SMOOTH));
findIconsizes(50,50);
teacherIcon=new ImageIcon((new ImageIcon("Files/Pic/teacherb.gif").getImage()).getScaledInstance(xIconWidth,yIconHeight,Image.SCALE_SMOOTH));
towriteIcon=new ImageIcon((new ImageIcon("Files/Pic/towrite.gif").getImage()).getScaledInstance(xIconWidth,yIconHeight,Image.SCALE_SMOOTH));
findIconsizes(250,250);
tableIcon=new ImageIcon((new ImageIcon("Files/Pic/table.gif").getImage()).getScaledInstance(xIconWidth,yIconHeight,Image.SCALE_SMOOTH));
findIconsizes(150,177);
flowers1Icon=new ImageIcon((new ImageIcon("Files/Pic/flowers1.gif").getImage()).getScaledInstance(xIconWidth,yIconHeight,Image.SCALE_SMOOTH));
findIconsizes(193,177);
flowers2Icon=new ImageIcon((new ImageIcon("Files/Pic/flowers2.gif").getImage()).getScaledInstance(xIconWidth,yIconHeight,Image.SCALE_SMOOTH));
findIconsizes(55,45);
byeIcon=new ImageIcon((new ImageIcon("Files/Pic/bye.gif").getImage()).getScaledInstance(xIconWidth,yIconHeight,Image.SCALE_SMOOTH));
playIcon=new ImageIcon((new ImageIcon("Files/Pic/play.gif").getImage()).getScaledInstance(xIconWidth,yIconHeight,Image.SCALE_SMOOTH));
homeIcon=new ImageIcon((new ImageIcon("Files/Pic/home.gif").getImage()).getScaledInstance(xIconWidth,yIconHeight,Image.SCALE_SMOOTH));
// The same image is loaded twice: this 55x45 copy is for instructions5b, and the 50x40 copy below
// is for the other four instruction buttons.
instructionsIcon1=new ImageIcon((new ImageIcon("Files/Pic/instructions.gif").getImage()).getScaledInstance(xIconWidth,yIconHeight,Image.SCALE_SMOOTH));
findIconsizes(50,40);
instructionsIcon=new ImageIcon((new ImageIcon("Files/Pic/instructions.gif").getImage()).getScaledInstance(xIconWidth,yIconHeight,Image.SCALE_SMOOTH));
findIconsizes(590,80);
pinkIcon=new ImageIcon((new ImageIcon("Files/Pic/pink.gif").getImage()).getScaledInstance(xIconWidth,yIconHeight,Image.SCALE_SMOOTH));
findIconsizes(600,70);
TextLabelIcon=new ImageIcon((new ImageIcon("Files/Pic/textlabel.gif").getImage()).getScaledInstance(xIconWidth,yIconHeight,Image.SCALE_SMOOTH));
findIconsizes(30,30);
circleWIcon=new ImageIcon((new ImageIcon("Files/Pic/circleW.gif").getImage()).getScaledInstance(xIconWidth,yIconHeight,Image.SCALE_SMOOTH));
circledotIcon=new ImageIcon((new ImageIcon("Files/Pic/circledot.gif").getImage()).getScaledInstance(xIconWidth,yIconHeight,Image.SCALE_SMOOTH));
findIconsizes(50,50);
speakingIcon=new ImageIcon((new ImageIcon("Files/Pic/speaking.gif").getImage()).getScaledInstance(xIconWidth,yIconHeight,Image.SCALE_SMOOTH));
notspeakingIcon=new ImageIcon((new ImageIcon("Files/Pic/notspeaking.gif").getImage()).getScaledInstance(xIconWidth,yIconHeight,Image.SCALE_SMOOTH));
findIconsizes(670,60);
answersPanelIcon=new ImageIcon((new ImageIcon("Files/Pic/answerpaneld.gif").getImage()).getScaledInstance(xIconWidth,yIconHeight,Image.SCALE_SMOOTH));
findIconsizes(50,50);
decadesIcon=new ImageIcon((new ImageIcon("Files/Pic2/ten.gif").getImage()).getScaledInstance(xIconWidth,yIconHeight,Image.SCALE_SMOOTH));
findIconsizes(50,40);
pentadesIcon=new ImageIcon((new ImageIcon("Files/Pic2/five.gif").getImage()).getScaledInstance(xIconWidth,yIconHeight,Image.SCALE_SMOOTH));
findIconsizes(200,50);
numdecadesGIcon=new ImageIcon((new ImageIcon("Files/Pic/num2G.gif").getImage()).getScaledInstance(xIconWidth,yIconHeight,Image.SCALE_SMOOTH));
numdecadesWIcon=new ImageIcon((new ImageIcon("Files/Pic/num2W.gif").getImage()).getScaledInstance(xIconWidth,yIconHeight,Image.SCALE_SMOOTH));
numdecadesRIcon=new ImageIcon((new ImageIcon("Files/Pic/num2R.gif").getImage()).getScaledInstance(xIconWidth,yIconHeight,Image.SCALE_SMOOTH));
numdecadesYIcon=new ImageIcon((new ImageIcon("Files/Pic/num2Y.gif").getImage()).getScaledInstance(xIconWidth,yIconHeight,Image.SCALE_SMOOTH));
// Eleven slots per set, of which the loop below fills 0 to 9.
IconY= new Icon[11];IconG = new Icon[11];IconR= new Icon[11];
String s;
for (int i=0;i<10;++i) 
{ 
 // Each pass builds the path from the digit and the set letter; all three sets share the 54x40
 // size set at the top of the pass.
 s=Integer.toString(i);
s="Files/Pic/numberY"+s+".gif";
 findIconsizes(54,40);
IconY[i]=new ImageIcon((new ImageIcon(s).getImage()).getScaledInstance(xIconWidth,yIconHeight,Image.SCALE_SMOOTH));
 s=Integer.toString(i);
 s="Files/Pic/numberG"+s+".gif";
IconG[i]=new ImageIcon((new ImageIcon(s).getImage()).getScaledInstance(xIconWidth,yIconHeight,Image.SCALE_SMOOTH));
 s=Integer.toString(i);
s="Files/Pic/numberR"+s+".gif";
IconR[i]=new ImageIcon((new ImageIcon(s).getImage()).getScaledInstance(xIconWidth,yIconHeight,Image.SCALE_SMOOTH));
   }
findIconsizes(54,40);
enterIcon=new ImageIcon((new ImageIcon("Files/Pic/enter.gif").getImage()).getScaledInstance(xIconWidth,yIconHeight,Image.SCALE_SMOOTH));
findIconsizes(30,90);
arcB1Icon=new ImageIcon((new ImageIcon("Files/Pic/thearcV.gif").getImage()).getScaledInstance(xIconWidth,yIconHeight,Image.SCALE_SMOOTH));
findIconsizes(45,37);
divideIcon=new ImageIcon((new ImageIcon("Files/Pic/div.gif").getImage()).getScaledInstance(xIconWidth,yIconHeight,Image.SCALE_SMOOTH));
addIcon=new ImageIcon((new ImageIcon("Files/Pic/add.gif").getImage()).getScaledInstance(xIconWidth,yIconHeight,Image.SCALE_SMOOTH));
minusIcon=new ImageIcon((new ImageIcon("Files/Pic/minus.gif").getImage()).getScaledInstance(xIconWidth,yIconHeight,Image.SCALE_SMOOTH));
equalIcon=new ImageIcon((new ImageIcon("Files/Pic/equal.gif").getImage()).getScaledInstance(xIconWidth,yIconHeight,Image.SCALE_SMOOTH));
findIconsizes(70,50);
numberGIcon=new ImageIcon((new ImageIcon("Files/Pic/num1G.gif").getImage()).getScaledInstance(xIconWidth,yIconHeight,Image.SCALE_SMOOTH));
numberRIcon=new ImageIcon((new ImageIcon("Files/Pic/num1R.gif").getImage()).getScaledInstance(xIconWidth,yIconHeight,Image.SCALE_SMOOTH));
numberWIcon=new ImageIcon((new ImageIcon("Files/Pic/num1W.gif").getImage()).getScaledInstance(xIconWidth,yIconHeight,Image.SCALE_SMOOTH));
numberYIcon=new ImageIcon((new ImageIcon("Files/Pic/num1Y.gif").getImage()).getScaledInstance(xIconWidth,yIconHeight,Image.SCALE_SMOOTH));
//-----------------end of icon size------------------------------------------------------
//-----------------------begin adding items to NewFrame-----------------------------
//-----------------------JButtons ins et etc---------------------------
   
playb=new JButton(playIcon);
exitb=new JButton(byeIcon);
homeb=new JButton(homeIcon);
instructions1b=new JButton(instructionsIcon);
instructions2b=new JButton(instructionsIcon);
instructions3b=new JButton(instructionsIcon);
instructions4b=new JButton(instructionsIcon);
instructions5b=new JButton(instructionsIcon1);
// Eleven buttons: digits 0 to 9 at their own index, Enter at 10, which the keypad loop in
// actionPerformed relies on.
button=new JButton[11];
for (int i=0;i<10;++i) 
{ 
button[i]=new JButton(IconY[i]);
}
button[10]=new JButton(enterIcon);

// Font sizes scale with xpixel only, as all text in the frame does, so text height does not follow
// ypixel.
fontSize=(int) (18*xpixel);
historyb=new JButton("HISTORY");historyb.setFont( new Font( "Serif", Font.PLAIN, fontSize )); historyb.setForeground (Color.blue);historyb.addActionListener(this);				
newhistoryb=new JButton("CLEAR HISTORY");newhistoryb.setFont( new Font( "Serif", Font.PLAIN, fontSize )); newhistoryb.addActionListener(this);newhistoryb.setForeground (Color.blue);				


numberPanel=new JPanel[10];
textnumberLabel=new JLabel[10];
numsuccessPanel=new JPanel[10];
numsuccessLabel=new JLabel[10];
decadesLabel=new JLabel[10];
pentadesLabel=new JLabel[3];
successPanel=new JPanel[10];
triesPanel=new JPanel[10];

fontSize=(int) (28*xpixel);
// Loops start at 1, leaving index 0 of these arrays null.
for (int i=1;i<10;++i)
	{textnumberLabel[i]=new JLabel();textnumberLabel[i].setForeground (Color.blue);textnumberLabel[i].setHorizontalAlignment(SwingConstants.CENTER);textnumberLabel[i].setVerticalAlignment(SwingConstants.CENTER);textnumberLabel[i].setFont( new Font( "Serif", Font.BOLD, fontSize ));}
for (int i=1;i<10;++i)
	{numsuccessLabel[i]=new JLabel();numsuccessLabel[i].setForeground (Color.blue);numsuccessLabel[i].setHorizontalAlignment(SwingConstants.CENTER);numsuccessLabel[i].setVerticalAlignment(SwingConstants.CENTER);numsuccessLabel[i].setFont( new Font( "Serif", Font.BOLD, fontSize ));}
// Nine tens tokens, enough for 90, moved around by teacher2method.
for (int i=1;i<10;++i)
	decadesLabel[i]=new JLabel(decadesIcon);
// Two fives tokens, used by teacher2method when the number of tens is odd.
for (int i=1;i<3;++i)
	pentadesLabel[i]=new JLabel(pentadesIcon);

for (int i=1;i<10;++i)
	{numberPanel[i]=new JPanel();numberPanel[i].setSize((int) (70*xpixel),(int) (40*ypixel));
	numberPanel[i].setBackground(Color.yellow);
	numsuccessPanel[i]=new JPanel();numsuccessPanel[i].setSize((int) (150*xpixel),(int) (50*ypixel));numsuccessPanel[i].setBackground(Color.yellow);
	successPanel[i]=new JPanel();triesPanel[i]=new JPanel();
	triesPanel[i].setSize((int) (350*xpixel),(int) (50*ypixel));successPanel[i].setSize((int) (350*xpixel),(int) (50*ypixel));
	successPanel[i].setBackground(Color.green);triesPanel[i].setBackground(Color.yellow);}

pinakasLabel=new JLabel(pinakasIcon);
teacher1b=new JButton(teacherIcon);
teacher2b=new JButton(teacherIcon);
towriteb=new JButton(towriteIcon);
table1Label=new JLabel(tableIcon);
table2Label=new JLabel(tableIcon);
flowers1Label=new JLabel(flowers1Icon);
flowers2Label=new JLabel(flowers2Icon);
backgroundPanel=new JPanel();
historyPanel=new JPanel();
wallPanelLabel=new JLabel(lightblueIcon);
floorPanelLabel=new JLabel(blueIcon);
infoPanel=new JPanel();infoPanel.setSize((int) (450*xpixel),(int) (40*ypixel));
sellectPanel=new JPanel[3];
for (int i=1;i<3;++i)
	{sellectPanel[i]=new JPanel();sellectPanel[i].setSize((int) (400*xpixel),(int) (40*ypixel));sellectPanel[i].setBackground(Color.cyan);}
info1Label=new JLabel(infoLabelIcon);
info2Label=new JLabel(infoLabelIcon);
explainPanel=new JPanel();explainPanel.setSize((int) (150*xpixel),(int) (30*ypixel));
fontSize=(int) (15*xpixel);
explainLabel=new JLabel("SUCC. / TRIES");explainLabel.setFont( new Font( "Serif", Font.BOLD, fontSize ));explainLabel.setHorizontalAlignment(SwingConstants.CENTER);
explainLabel.setVerticalAlignment(SwingConstants.CENTER);explainLabel.setForeground (Color.blue);
shadowLabel=new JLabel(lightblueIcon);
TittleLabel=new JLabel(pinkIcon);
// Four title lines are created and added, but text is set only on the first two.
lineofTittleLabel=new JLabel[5];
for (int i=1;i<5;++i) 
	{fontSize=(int) (24*xpixel);
	lineofTittleLabel[i]=new JLabel();lineofTittleLabel[i].setForeground (Color.blue);
	lineofTittleLabel[i].setHorizontalAlignment(SwingConstants.CENTER);lineofTittleLabel[i].setVerticalAlignment(SwingConstants.CENTER);
	lineofTittleLabel[i].setFont( new Font( "Serif", Font.BOLD, fontSize ));}
		lineofTittleLabel[1].setText("DIVISION BY 2 OF THE MULTIPLES");lineofTittleLabel[2].setText("OF 10 FROM 20 UP TO 90");
// Sound starts on, matching the dotted icon given to circle1Label on the next line.
circle2Label=new JLabel(circleWIcon);withsound=true;
circle1Label=new JLabel(circledotIcon);infoPanel.setBackground(Color.pink);
additionPanel=new JPanel();additionPanel.setSize((int) (500*xpixel),(int) (180*ypixel));additionPanel.setBackground(Color.magenta);
numOfHalfLabel=new JLabel(numberGIcon); textnumOfHalfLabel=new JLabel(halfIcon);
num1OfHelpLabel=new JLabel(numberGIcon);num2OfHelpLabel=new JLabel(numberGIcon);num3OfHelpLabel=new JLabel(numberGIcon);num4OfHelpLabel=new JLabel(numberGIcon);fontSize=(int) (40*xpixel);
textnum1OfHelpLabel=new JLabel();textnum1OfHelpLabel.setForeground (Color.blue);
textnum1OfHelpLabel.setHorizontalAlignment(SwingConstants.CENTER);textnum1OfHelpLabel.setVerticalAlignment(SwingConstants.CENTER);
textnum1OfHelpLabel.setFont( new Font( "Serif", Font.BOLD, fontSize ));
textnum2OfHelpLabel=new JLabel();textnum2OfHelpLabel.setForeground (Color.blue);
textnum2OfHelpLabel.setHorizontalAlignment(SwingConstants.CENTER);textnum2OfHelpLabel.setVerticalAlignment(SwingConstants.CENTER);
textnum2OfHelpLabel.setFont( new Font( "Serif", Font.BOLD, fontSize ));
textnum3OfHelpLabel=new JLabel();textnum3OfHelpLabel.setForeground (Color.blue);
textnum3OfHelpLabel.setHorizontalAlignment(SwingConstants.CENTER);textnum3OfHelpLabel.setVerticalAlignment(SwingConstants.CENTER);
textnum3OfHelpLabel.setFont( new Font( "Serif", Font.BOLD, fontSize ));
textnum4OfHelpLabel=new JLabel();textnum4OfHelpLabel.setForeground (Color.blue);
textnum4OfHelpLabel.setHorizontalAlignment(SwingConstants.CENTER);textnum4OfHelpLabel.setVerticalAlignment(SwingConstants.CENTER);
textnum4OfHelpLabel.setFont( new Font( "Serif", Font.BOLD, fontSize ));
numOfDoubleLabel=new JLabel(numberGIcon); textnumOfDoubleLabel=new JLabel();
textnumOfDoubleLabel.setForeground (Color.blue);
textnumOfDoubleLabel.setHorizontalAlignment(SwingConstants.CENTER);textnumOfDoubleLabel.setVerticalAlignment(SwingConstants.CENTER);
textnumOfDoubleLabel.setFont( new Font( "Serif", Font.BOLD, fontSize ));
textinfoPanelLabel=new JLabel();fontSize=(int) (20*xpixel);textinfoPanelLabel.setForeground(Color.blue);
textinfoPanelLabel.setHorizontalAlignment(SwingConstants.CENTER);
textinfoPanelLabel.setVerticalAlignment(SwingConstants.CENTER);textinfoPanelLabel.setFont(new Font("Serif",Font.BOLD,fontSize));
textinfoPanelLabel.setText("CHOOSE ONE OR BOTH CASES");
sellectLabel=new JLabel[3];textsellectLabel=new JLabel[3];
for (int i=1;i<3;++i) {sellectLabel[i]=new JLabel(nottickIcon);}
fontSize=(int) (20*xpixel);
for (int i=1;i<3;++i) 
	{textsellectLabel[i]=new JLabel();textsellectLabel[i].setForeground (Color.blue);
	textsellectLabel[i].setHorizontalAlignment(SwingConstants.CENTER);textsellectLabel[i].setVerticalAlignment(SwingConstants.CENTER);
	textsellectLabel[i].setFont( new Font( "Serif", Font.BOLD, fontSize ));}
// Tick 1 selects the multiples of 20 and tick 2 the odd tens; thenumberToHalf maps slots to the
// two ticks by the same split.
textsellectLabel[1].setText("CHOOSE THE NUMBERS 20,40,60,80");textsellectLabel[2].setText("CHOOSE THE NUMBERS  30,50,70,90");
   divide1Label=new JLabel(divideIcon);divide2Label=new JLabel(divideIcon);
addOfHelpLabel=new JLabel(addIcon);equalOfOpLabel=new JLabel(equalIcon);equal1OfHelpLabel=new JLabel(equalIcon);equal2OfHelpLabel=new JLabel(equalIcon);
   divLabel=new JLabel(divideIcon);divisionLabel3=new JLabel(numberGIcon);divisionLabel4=new JLabel(numberGIcon);
fontSize=(int) (40*xpixel);
answerOfOpLabel=new JLabel(numberGIcon);textanswerOfOpLabel=new JLabel();
textanswerOfOpLabel.setForeground (Color.blue);
textanswerOfOpLabel.setHorizontalAlignment(SwingConstants.CENTER);
textanswerOfOpLabel.setVerticalAlignment(SwingConstants.CENTER);
textanswerOfOpLabel.setFont( new Font("Serif", Font.BOLD, fontSize));
answer1OfHelpLabel=new JLabel(numdecadesYIcon);textanswer1OfHelpLabel=new JLabel();
textanswer1OfHelpLabel.setForeground (Color.blue);
textanswer1OfHelpLabel.setHorizontalAlignment(SwingConstants.CENTER);
textanswer1OfHelpLabel.setVerticalAlignment(SwingConstants.CENTER);
textanswer1OfHelpLabel.setFont( new Font("Serif", Font.BOLD, fontSize));
answer2OfHelpLabel=new JLabel(numdecadesYIcon);textanswer2OfHelpLabel=new JLabel();
textanswer2OfHelpLabel.setForeground (Color.blue);
textanswer2OfHelpLabel.setHorizontalAlignment(SwingConstants.CENTER);
textanswer2OfHelpLabel.setVerticalAlignment(SwingConstants.CENTER);
textanswer2OfHelpLabel.setFont( new Font("Serif", Font.BOLD, fontSize));
answerOfOpLabel.setIcon(numberGIcon);
speakingLabel=new JLabel(speakingIcon);
notspeakingLabel=new JLabel(notspeakingIcon);
answersPanelLabel=new JLabel(answersPanelIcon);
// Five text labels, of which writeoperation fills and places only 3 and 4.
divisiontextLabel=new JLabel[6];
for (int i=1;i<6;++i)
	{divisiontextLabel[i]=new JLabel();}
  // Listeners are registered once here; every button reaches actionPerformed.
  add (playb);playb.addActionListener (this);
   add (exitb);exitb.addActionListener (this);
add (homeb);homeb.addActionListener (this);
   add (instructions1b);instructions1b.addActionListener (this);
   add (instructions2b);instructions2b.addActionListener (this);
   add (instructions3b);instructions3b.addActionListener (this);
   add (instructions4b);instructions4b.addActionListener (this);
   add (instructions5b);instructions5b.addActionListener (this);
   teacher1b.addActionListener(this);teacher2b.addActionListener(this);towriteb.addActionListener(this);
arc3Label=new JLabel(arcB1Icon);
//-----------------end of JButtons ins et etc------------------------
//--------=-----addition of labels etc in correct order BUT NOT TEXT----------
add(textnum1OfHelpLabel);
// With a null layout, a component added earlier is painted above those added later, so each text
// label is added before the icon it sits on, and the large backgrounds are added last. Only the
// help fields that can be typed into get a mouse listener; num4OfHelpLabel gets none, so it never
// becomes the keypad target.
add(num1OfHelpLabel);num1OfHelpLabel.addMouseListener(new theMouseListener());
add(textnum2OfHelpLabel);
add(num2OfHelpLabel);num2OfHelpLabel.addMouseListener(new theMouseListener());
add(textnum3OfHelpLabel);
add(num3OfHelpLabel);num3OfHelpLabel.addMouseListener(new theMouseListener());
add(textnum4OfHelpLabel);add(num4OfHelpLabel);
add(textnumOfHalfLabel);add(numOfHalfLabel);
add(textnumOfDoubleLabel);
add(numOfDoubleLabel);add(divide1Label);add(divide2Label);add(addOfHelpLabel);add(equalOfOpLabel);add(equal1OfHelpLabel);add(equal2OfHelpLabel);
for(int i=1;i<6;++i)
{add(divisiontextLabel[i]);}
add(divisionLabel3);add(divisionLabel4);add(divLabel);add(textanswerOfOpLabel);add(answerOfOpLabel);answerOfOpLabel.addMouseListener(new theMouseListener());
add(textanswer1OfHelpLabel);add(answer1OfHelpLabel);answer1OfHelpLabel.addMouseListener(new theMouseListener());
add(textanswer2OfHelpLabel);add(answer2OfHelpLabel);answer2OfHelpLabel.addMouseListener(new theMouseListener());
add(speakingLabel);add(notspeakingLabel);
   // The keypad is added before the answer panel image so the buttons are drawn on top of it.
   for (int i=0;i<11;++i){add(button[i]);button[i].addActionListener(this);}
   add(additionPanel);
	   add(answersPanelLabel);
	  // Within each history row the success bar is added before the tries bar, so the green bar is
	  // painted over the yellow or red one.
	  for(int i=1;i<10;++i)  {add(textnumberLabel[i]);add(numberPanel[i]);add(numsuccessLabel[i]);add(decadesLabel[i]);decadesLabel[i].addMouseListener(new theMouseListener());add(numsuccessPanel[i]);add(successPanel[i]);add(triesPanel[i]);} 
	  
	  for(int i=1;i<3;++i) {add(pentadesLabel[i]);pentadesLabel[i].addMouseListener(new theMouseListener());} 
	  
			// shadowLabel is added after the tens and fives tokens, so it paints beneath them as a
			// highlight behind the row it is placed on.
			add(shadowLabel);add(historyb);add(newhistoryb);
   add (info1Label);
	add (info2Label);
   add (textinfoPanelLabel);
	add(infoPanel);
for(int i=1;i<3;++i) {add(sellectLabel[i]);sellectLabel[i].addMouseListener(new theMouseListener());add(textsellectLabel[i]);add(sellectPanel[i]);}
	   add(explainLabel);

	add(explainPanel);

	   for(int i=1;i<5;++i) {add(lineofTittleLabel[i]);}
   add(TittleLabel);
   
   	add(circle1Label);circle1Label.addMouseListener(new theMouseListener());
add(circle2Label);circle2Label.addMouseListener(new theMouseListener());	
add(arc3Label);

	
  // The two grey panels are added before the play scenery, so giving them full size on the choice
  // screen covers the scenery without moving it.
  add (backgroundPanel);
	add (historyPanel);
	add(teacher1b);add(teacher2b);add(towriteb);
	add (flowers1Label);
   add (flowers2Label);
   add(table1Label);add(table2Label);add(pinakasLabel);

   // Wall and floor are added last so they are painted beneath everything else.
   add(wallPanelLabel);
   
   add(floorPanelLabel);
   //----------openning position-----------------------
   findtheposition(480,0,50,50);speakingLabel.setBounds(xpos,ypos,xwidth,yheight);
   findtheposition(540,10,30,30);circle1Label.setBounds(xpos,ypos,xwidth,yheight);
    findtheposition(580,0,50,50);notspeakingLabel.setBounds(xpos,ypos,xwidth,yheight);
    findtheposition(640,10,30,30);circle2Label.setBounds(xpos,ypos,xwidth,yheight);
    
    // Unless the loader context is 7 or 4, the frame hands control back to the loader at once
    // instead of showing the choice screen.
    if((fromwhereLoader!=7)&(fromwhereLoader!=4))	
    		{
		try {
			AppLauncher.returnToEnLoaderAndExit(Fdiero3.class, level, case1, page, choice, fromwhereLoader, userId);
		}
		catch (Exception ee){}
		}    
    else 
    	{screenForChoices();findtheposition(20,0,60,50);playb.setBounds(xpos,ypos,xwidth,yheight);findtheposition(85,0,60,50);exitb.setBounds(xpos,ypos,xwidth,yheight);
   		// No case is ticked at start, so Play stays disabled until the mouse listener counts a
   		// tick.
   		for (int i=1;i<3;++i){iscassellected[i]=false;}allsellectedcases=0;playb.setEnabled(false);
   		// Lets writeoperation play its spoken prompt on the first round only.
   		firsttime=true;
		}
		
	
   } // constructor ends
   
public void adjustscreen()
   {ratio= (float) 0.562225475841874084;
   // Fits a 1366x768 design frame into the screen at a height/width ratio of about 0.5622, using
   // the full height on wide screens and the full width otherwise, then shrinks the height to 96%.
   // xpixel and ypixel then scale every design coordinate. For example, on a 1920x1080 screen x is
   // 0.5625, which is not below ratio, so the width stays 1920, the height becomes (int)(0.96*1079) =
   // 1035, xpixel is about 1.406 and ypixel is about 1.348.
   Dimension screenSize=Toolkit.getDefaultToolkit().getScreenSize();int xw=screenSize.width;int yh=screenSize.height;float x=(float) yh/xw;float yx=(float) 1.778645833;
   // For a screen wider than the design shape, such as 2560x1080, x is 0.4219, so the height 1080
   // is kept, the width becomes (int)(1.778645833*1080) = 1920 and the height then
   // (int)(0.96*1080) = 1036.
   if(x<ratio) {screenH=yh;screenW=(int) (yx*screenH);screenH=(int) (0.96*screenH);xpixel=screenW/1366.0f;ypixel=screenH/768.0f;}
	else {screenW=xw;screenH=(int) (ratio*screenW);screenH=(int) (0.96*screenH);xpixel=screenW/1366.0f;ypixel=screenH/768.0f;}
   }
   
// INNER CLASS FOR MOUSE EVENTS
class theMouseListener extends MouseInputAdapter
{
/**
 * One listener class serves every clickable label, and each branch compares the source with a
 * different label. Clicking a field both makes it the keypad target and removes its last digit
 * through deletedigit, so repeated clicks clear it digit by digit.
 */
public void mouseClicked(MouseEvent event) 
	{for(int i=1;i<3;++i)
	{if (event.getSource()==sellectLabel[i])
		{if(!iscassellected[i]) {++allsellectedcases;iscassellected[i]=true;sellectLabel[i].setIcon(tickIcon);}
		else {--allsellectedcases;iscassellected[i]=false;sellectLabel[i].setIcon(nottickIcon);}
		// Play is allowed only with at least one tick, which thenumberToHalf needs to have a
		// non-empty pool to draw from.
		if(allsellectedcases>0) { playb.setEnabled(true);}
		else playb.setEnabled(false);}}
	// The main answer accepts clicks in every mode and turns Enter back on; it is repainted green
	// as the active field after changeallLabelscolor has repainted the rest.
	if(event.getSource()==answerOfOpLabel) {buttonsenabled();button[10].setEnabled(true);postowrite=9;deletedigit();if(towrite) {changeallLabelscolor();}answerOfOpLabel.setIcon(numberGIcon);}
	// Help fields react only in fill-in mode and disable Enter. In case 1 fields 1 and 3 show the
	// tens-style icon, in case 2 the plain number icon.
	if((towrite)&&(event.getSource()==num1OfHelpLabel)) {buttonsenabled();button[10].setEnabled(false);postowrite=1;deletedigit();changeallLabelscolor();if(caseofoperation==1) num1OfHelpLabel.setIcon(numdecadesGIcon);else num1OfHelpLabel.setIcon(numberGIcon);}
	// Field 2, the divisor, can be typed only in case 1; in case 2 it is printed already and has
	// capacity 0.
	if((towrite)&&(caseofoperation==1)&&(event.getSource()==num2OfHelpLabel)) {buttonsenabled();button[10].setEnabled(false);postowrite=2;deletedigit();changeallLabelscolor();num2OfHelpLabel.setIcon(numberGIcon);}
	if((towrite)&&(event.getSource()==answer1OfHelpLabel)) {buttonsenabled();button[10].setEnabled(false);postowrite=3;deletedigit();changeallLabelscolor();if(caseofoperation==1) answer1OfHelpLabel.setIcon(numdecadesGIcon);else answer1OfHelpLabel.setIcon(numberGIcon);}
	// Field numbers skip 5: the help fields are 1, 2, 3, 4 and 6, matching the capacities set in
	// towrite1method and towrite2method. Fields 4 and 6 exist only in case 2.
	if((towrite)&&(caseofoperation==2)&&(event.getSource()==num3OfHelpLabel)) {buttonsenabled();button[10].setEnabled(false);postowrite=4;deletedigit();changeallLabelscolor();num3OfHelpLabel.setIcon(numberGIcon);}
	if((towrite)&&(caseofoperation==2)&&(event.getSource()==answer2OfHelpLabel)) {buttonsenabled();button[10].setEnabled(false);postowrite=6;deletedigit();changeallLabelscolor();answer2OfHelpLabel.setIcon(numberGIcon);}
	
	// The two circles act as a radio pair: clicking either sets withsound and swaps the dot, and
	// the new setting applies from the next clip the threads reach.
	if(event.getSource()==circle1Label)
			{circle1Label.setIcon(circledotIcon);circle2Label.setIcon(circleWIcon);withsound=true;}
	if(event.getSource()==circle2Label)
			{circle1Label.setIcon(circleWIcon);circle2Label.setIcon(circledotIcon);withsound=false;}
   }
 public void mousePressed( MouseEvent event){}
  public void mouseReleased( MouseEvent event ){}
  public void mouseEntered(MouseEvent event){}
  public void mouseExited( MouseEvent event ){} 
  }
 // END INNER CLASS FOR MOUSE EVENTS

//------------------------------------------------------------------------------------------

//-----------------------------------METHODS HERE------------------------------------------------
public void deletedigit()
	{if (alldigits[postowrite]>0) 
			{thedigit[postowrite][alldigits[postowrite]]=-1;--alldigits[postowrite];}
	// Rebuilds the field text from its filled places, so after removing the last digit of 35 the
	// text becomes 3.
	String s="";
	for(int i=1;i<3;++i) 
			{if(thedigit[postowrite][i]>-1) s=s+Integer.toString(thedigit[postowrite][i]);}
	// An emptied field is not rechecked; writenumber has already cleared its wrong flag.
	writenumber(s);stofposition[postowrite]=s;if(s!="") findifiswrong();
	}			
			
/**
 * Compares the current field with the value it should hold for numbertoHalf and sets only that
 * field's wrong flag.
 */
public void findifiswrong()
	{int [] number=new int[7];
	theAnswer=10*thedigit[9][1]+thedigit[9][2];
	// number[i] is the two-digit value when place 2 is filled and the single digit otherwise, so 6
	// then 0 gives 60 and 5 alone gives 5.
	for(int i=1;i<7;++i)
		{if(thedigit[i][2]>-1) number[i]=10*thedigit[i][1]+thedigit[i][2];else number[i]=thedigit[i][1];}
	// The flag is cleared first, so a field not checked for the current case always ends up not
	// wrong.
	iswrong[postowrite]=false;
	// Expected values traced for 70 (case 2): field 1 holds 60, field 3 holds 30, field 4 holds 10
	// and field 6 holds 5. For 80 (case 1): field 1 holds 8 for the tens, field 2 the divisor 2
	// and field 3 holds 4.
	switch (postowrite)
		{case 9: if(numbertoHalf/2!=theAnswer) iswrong[9]=true;break;
		case 1: if((caseofoperation==1)&(numbertoHalf/10!=number[1])) iswrong[1]=true;
				if((caseofoperation==2)&(numbertoHalf-10!=number[1])) iswrong[1]=true;break;
		case 2: if((caseofoperation==1)&(number[2]!=2)) iswrong[2]=true;break;
		case 3: if((caseofoperation==1)&(numbertoHalf/20!=number[3])) iswrong[3]=true;
				if((caseofoperation==2)&((numbertoHalf-10)/2!=number[3])) iswrong[3]=true;break;
		case 4: if((caseofoperation==2)&(number[4]!=10)) iswrong[4]=true;break;
		case 6: if((caseofoperation==2)&(number[6]!=5)) iswrong[6]=true;break;
		}
	}
/**
 * Rechecks the current field and paints it red when wrong, using the tens-style red icon for case
 * 1 fields 1 and 3; a correct field keeps its current icon.
 */
public void changecolor()
{
theAnswer=10*thedigit[9][1]+thedigit[9][2];
findifiswrong();
switch (postowrite)
	{case 9: if(iswrong[9]) {answerOfOpLabel.setIcon(numberRIcon);};break;
	case 1: if(iswrong[1]) {if(caseofoperation==1)num1OfHelpLabel.setIcon(numdecadesRIcon);else num1OfHelpLabel.setIcon(numberRIcon);}
			break;
	case 2: if((iswrong[2])&&(caseofoperation==1)) {num2OfHelpLabel.setIcon(numberRIcon);}
			break;
	case 3: if(iswrong[3]) {if(caseofoperation==1)answer1OfHelpLabel.setIcon(numdecadesRIcon);else answer1OfHelpLabel.setIcon(numberRIcon);}
					break;
	case 4: if((iswrong[4])&&(caseofoperation==2)) {num3OfHelpLabel.setIcon(numberRIcon);}
			break;
	case 6: if((iswrong[6])&&(caseofoperation==2)) {answer2OfHelpLabel.setIcon(numberRIcon);}
			break;
	}
}
/**
 * Shows s in the current field and clears its wrong flag, so only a later findifiswrong on a
 * non-empty field can set it again.
 */
public void writenumber(String s)
	{iswrong[postowrite]=false;
	switch (postowrite)
		{case 9: textanswerOfOpLabel.setText(s);break;
		// In case 1 fields 1 and 3 count tens, so the unit word is appended and an empty entry
		// shows a dash: 8 becomes "8 tens" and nothing becomes "-  tens".
		case 1: if(caseofoperation==1)
				 {if(s=="") s="- ";s=s+" tens";}
				textnum1OfHelpLabel.setText(s);break;
				
		case 2: textnum2OfHelpLabel.setText(s);break;
		case 3: if(caseofoperation==1)
					{if(s=="") s="- ";s=s+" tens";}
				textanswer1OfHelpLabel.setText(s);break;
		case 4: textnum3OfHelpLabel.setText(s);break;
		
		case 6: textanswer2OfHelpLabel.setText(s);break;
	}
	}
//--------------------------------------ACTIONS HERE------------------------------------------
   public void actionPerformed(ActionEvent event1) {
    							// Leaves through the same AppLauncher call as the close box,
    							// ignoring any exception it throws.
    							if (event1.getSource() == exitb) 
    								{
									try {
										
										AppLauncher.returnToEnLoaderAndExit(Fdiero3.class, level, case1, page, choice, fromwhereLoader, userId);	
								        }
										catch (Exception ee){}
								        }
																
   									// The rows are hidden first and then redrawn from the values
   									// reread from the file.
   									if(event1.getSource() == historyb) {clearHistoryDisplay(1);displayHistory();}
									// Wipes all stored counts and rewrites the file with zeros;
									// the rows stay hidden until HISTORY is pressed again.
									if(event1.getSource() == newhistoryb) {clearHistoryDisplay(1);initialiseHistory(2);}
    								// prepareScreenForplay enables Play and Home, so they are
    								// disabled again after the round is set up, and
    								// clearScreenOfplay1 turns them back on when the round ends.
    								if (event1.getSource() == playb) {
    										fromwhere=2;
    										prepareScreenForplay();clearscreenForPlay();
    										playb.setEnabled(false);homeb.setEnabled(false);
    										}
    								// Returns to the choice screen with the ticks and counts as
    								// they were.
    								if (event1.getSource() == homeb) {fromwhere=1;screenForChoices();}
   								
   								// Instruction buttons are ignored while wait is set; each starts a
   								// thread that holds wait until its clip has had time to play.
   								if(!wait)
    									{
										if(event1.getSource()==instructions1b) {wait=true;theinstruction=1;giveinstructions instructions=new giveinstructions();new Thread(instructions).start();}
											if(event1.getSource()==instructions2b) {wait=true;theinstruction=2;giveinstructions instructions=new giveinstructions();new Thread(instructions).start();}
   										if(event1.getSource()==instructions3b) {wait=true;theinstruction=3;giveinstructions instructions=new giveinstructions();new Thread(instructions).start();}
   										if(event1.getSource()==instructions4b) {wait=true;theinstruction=4;giveinstructions instructions=new giveinstructions();new Thread(instructions).start();}
										if(event1.getSource()==instructions5b) {wait=true;theinstruction=5;giveinstructions instructions=new giveinstructions();new Thread(instructions).start();}
   										}

   								// Keypad input needs a chosen field (postowrite above 0); fill-in
   								// mode sets it to 0 until the user clicks a field.
   								for (int i=0;i<11;++i)
   									{
   									if((!wait)&&(postowrite>0)&&(event1.getSource()==button[i]))
   							   			{if((i<10)&&(alldigits[postowrite]<digitsofcase[postowrite])) {++alldigits[postowrite];thedigit[postowrite][alldigits[postowrite]]=i;}
   							   			String s="";
   							   			for(int j=1;j<3;++j)
   								   			{if(thedigit[postowrite][j]>-1) s=s+Integer.toString(thedigit[postowrite][j]);}
   							   			writenumber(s);stofposition[postowrite]=s;if(s!="") findifiswrong();
   								   			// A full help field is checked and coloured at once;
   								   			// the main answer is judged only on Enter.
   								   			if((postowrite!=9)&(i<10)&&(alldigits[postowrite]==digitsofcase[postowrite]))
   								   				{changecolor();}
   							   			// Enter parses the answer text, so it does nothing while
   							   			// the field is empty.
   							   			if ((i==10)&&(s!="")) {theAnswer=Integer.valueOf(s); ending endes=new ending(); new Thread(endes).start();
   															}
   							 			}			
   									}
   
   									
						   			// Both teachers make the main answer the target with Enter on,
						   			// leave fill-in mode and set hastakenhelp, so a correct answer
						   			// after that scores nothing. The first teacher halves
						   			// multiples of 20 as tens and splits odd tens into an even
						   			// part and 10.
						   			if((!wait)&&(event1.getSource()==teacher1b))
						   				{postowrite=9;button[10].setEnabled(true);wait=true;towrite=false;instructions5b.setEnabled(false);
						   				if(numbertoHalf%20==0)
						   				{teacher1amethod teacher=new teacher1amethod();new Thread(teacher).start();}
						   				else {teacher1bmethod teacher=new teacher1bmethod();new Thread(teacher).start();}
						   				hastakenhelp=true;}
						   			// The second teacher always uses the tens and fives token
						   			// animation, whatever the case.
						   			if((!wait)&&(event1.getSource()==teacher2b))
							   			{postowrite=9;instructions5b.setEnabled(false);button[10].setEnabled(true);wait=true;towrite=false;teacher2method teacher=new teacher2method();new Thread(teacher).start();hastakenhelp=true;}
						   			// Opens the blank template for the current case; Enter stays
						   			// off because the template thread sets postowrite to 0 until a
						   			// field is clicked.
						   			if((!wait)&&(event1.getSource()==towriteb))
									{towrite=true;instructions5b.setEnabled(true);button[10].setEnabled(false);
									if(numbertoHalf%20==0)
						   				{towrite1method helpentek=new towrite1method();new Thread(helpentek).start();}
										else  {towrite2method helpentek=new towrite2method();new Thread(helpentek).start();}
										}
	 }
//----------------------------------------------------------------------------------------------
   public void findtheposition(int x, int y,int xw,int yh)
  	{xpos=(int) (x*xpixel);ypos=(int) (y*ypixel);xwidth=(int) (xw*xpixel);yheight=(int) (yh*ypixel);
  	}
   /**
    * Both helpers truncate toward zero after scaling, so small sizes can lose a pixel on screens
    * scaled below 1.
    */
   public void findIconsizes(int xw,int yh)
  	{xIconWidth=(int) (xw*xpixel);yIconHeight=(int) (yh*ypixel);}
//picks the next number from a weighted pool: numbers with fewer successes or fewer tries get more entries
public void thenumberToHalf()
	{history.readhistoryfile();int maxTries=0;
	// Slots map to ticks by parity: odd slots (20, 40, 60, 80) belong to tick 1 and even slots
	// (30, 50, 70, 90) to tick 2. maxTries is the highest try count among ticked slots.
	for(int i=1;i<9;++i) {int j=1;if((i+1)%2==1) j=2;if(iscassellected[j]) if(maxTries<tries[i]) maxTries=tries[i];}
	float [] ratioTries=new float[9];
	// Tries relative to the most-tried ticked number, or 1.0 for every slot when nothing has been
	// tried yet.
	for(int i=1;i<9;++i) {int j=1;if((i+1)%2==1) j=2;
		if(iscassellected[j])
			{if(maxTries>0) ratioTries[i]=(float) tries[i]/maxTries;else ratioTries[i]=1.0f;}
		}
	// The minimum share each number should have among all tries is 1/8 when both cases are on and
	// 1/4 when only one is on, since four numbers then share the pool. times scales the missing
	// share into entries; for example, a share of 0.05 against 0.125 gives (0.075*120) = 9
	// entries.
	int times=120;float minproportion=0.125f;
	if(allsellectedcases==1) {minproportion=0.25f;times=60;}
	// 2.0 marks an untried slot, so the two rate-based additions below are skipped for it and only
	// the top-up applies.
	for(int i=1;i<9;++i) {probabilitycorrect[i]=2.0f;if(tries[i]>0) probabilitycorrect[i]=(float) successes[i]/tries[i];}
	// Sum of tries over ticked slots only; each slot's proportion is its tries divided by this
	// sum, and stays 0 when the sum is 0.
	int triesall=0;float [] proportion=new float[9];
	for(int i=1;i<9;++i) {int j=1;if((i+1)%2==1) j=2;
	if ((j==1)&iscassellected[1]) triesall=triesall+tries[i];if((j==2)&iscassellected[2]) triesall=triesall+tries[i];proportion[i]=0.0f;}
	if (triesall>0)
			{for(int i=1;i<9;++i) {proportion[i]=(float) tries[i]/triesall;}}
	// Clears the pool; entries are written from index 1, matching the draw of nextInt(howmany)+1.
	for(int i=1;i<1000;++i) {siratochoice [i]=0;}

	int howmany=0;
	// A tried slot gets (int)(10*(1-rate))+2 entries plus (int)(10*(1-ratioTries)) entries. For
	// example 1 success in 2 tries with half the top try count gives 7 + 5 = 12 entries, so weaker
	// and less practised numbers are drawn more often.
	for(int i=1;i<9;++i) {int j=1;if((i+1)%2==1) j=2;
		if(iscassellected[j])
			{if(probabilitycorrect[i]!=2.0f) {int entries=(int) (10*(1-probabilitycorrect[i]))+2;
	for(int j1=1;j1<entries+1;++j1) {siratochoice[howmany+j1]=i;}howmany=howmany+entries;
	entries=(int) (10*(1-ratioTries[i]));for (int j1=1;j1<entries+1;++j1) {siratochoice[howmany+j1]=i;}howmany=howmany+entries;}
	// A number below its minimum share gets topped up. An untried number always has proportion 0
	// and so gets minproportion*times = 15 entries, which keeps howmany above zero whenever at
	// least one case is selected.
	if(proportion[i]<minproportion) {int entries=(int) ((minproportion-proportion[i])*times);for (int j1=1;j1<entries+1;++j1) {siratochoice[howmany+j1]=i;}howmany=howmany+entries;}}}
	Random random=new Random();
	boolean finalans=false;
	// With both ticks on, a repeat of previousnum is redrawn; with one tick on, the last two
	// checks accept any draw, so a number can then repeat.
	while(!finalans)
		{int j=random.nextInt(howmany)+1;
		// The pool entry is a slot, and slot i stands for 10*(i+1), so drawing slot 6 gives 70.
		numbertoHalf=10*(siratochoice[j]+1);
		if(numbertoHalf!=previousnum) finalans=true;
		if((!iscassellected[1])&&(numbertoHalf%20==10)) finalans=true;
		if((!iscassellected[2])&&(numbertoHalf%20==0)) finalans=true;
		}
	// theHalf is the answer ending compares against, for example 35 for 70.
	theHalf=numbertoHalf/2;previousnum=numbertoHalf;
	}

public void buttonsenabled()
{for (int i=0;i<11;++i){button[i].setEnabled(true);}}
public void buttonsnotenabled()
{for (int i=0;i<11;++i){button[i].setEnabled(false);}}
public void imagesrun()
{
// The case follows the drawn number: multiples of 20 are case 1, the odd tens case 2.
thenumberToHalf();
caseofoperation=1;if(numbertoHalf%20==10) caseofoperation=2;
// The keypad starts on the main answer, and a new round counts toward history until a teacher is
// used.
postowrite=9;hastakenhelp=false;towrite=false;
instructions1b.setEnabled(false);
instructions2b.setEnabled(false);
instructions3b.setEnabled(false);
instructions4b.setEnabled(false);
instructions5b.setEnabled(false);
teacher1b.setEnabled(false);teacher2b.setEnabled(false);towriteb.setEnabled(false);button[10].setEnabled(false);
// wait stays set until writeoperation has laid out the round and re-enabled the keypad.
wait=true;postowrite=9;
// Resets every field's digits, flags and capacity; digitsofcase then allows two digits for the
// answer only, so help fields take no input before a fill-in template sets their capacities.
teacheracted=false;for (int i=1;i<10;++i) {alldigits[i]=0;digitsofcase[i]=0;iswrong[i]=false;stofposition[i]="";thedigit[i][1]=-1;thedigit[i][2]=-1;}
digitsofcase[9]=2;
findtheposition(60,60,1250,350);pinakasLabel.setBounds(xpos,ypos,xwidth,yheight);writeoperation entek=new writeoperation();
new Thread(entek).start();
}			
public void clearhelp1()
{for (int i=1;i<10;++i) {alldigits[i]=0;iswrong[i]=false;stofposition[i]="";thedigit[i][1]=-1;thedigit[i][2]=-1;}
// Components are hidden throughout the frame by moving them off the left edge with zero size
// rather than removing them or changing their visibility.
textnum1OfHelpLabel.setBounds(-1000,0,0,0);num1OfHelpLabel.setBounds(-1000,0,0,0);
textnum2OfHelpLabel.setBounds(-1000,0,0,0);num2OfHelpLabel.setBounds(-1000,0,0,0);
textnum3OfHelpLabel.setBounds(-1000,0,0,0);num3OfHelpLabel.setBounds(-1000,0,0,0);
textnum4OfHelpLabel.setBounds(-1000,0,0,0);num4OfHelpLabel.setBounds(-1000,0,0,0);
divide1Label.setBounds(-1000,0,0,0);divide2Label.setBounds(-1000,0,0,0);
equal1OfHelpLabel.setBounds(-1000,0,0,0);equal2OfHelpLabel.setBounds(-1000,0,0,0);
textanswer1OfHelpLabel.setBounds(-1000,0,0,0);textanswer2OfHelpLabel.setBounds(-1000,0,0,0);
answer1OfHelpLabel.setBounds(-1000,0,0,0);answer2OfHelpLabel.setBounds(-1000,0,0,0);
arc3Label.setBounds(-1000,0,0,0);addOfHelpLabel.setBounds(-1000,0,0,0);
}
public void clearhelp2()
{for (int i=1;i<10;++i) {decadesLabel[i].setBounds(-1000,0,0,0);}
// Also hides the highlight that teacher2method places under the bottom row of tokens.
for (int i=1;i<3;++i) {pentadesLabel[i].setBounds(-1000,0,0,0);}
shadowLabel.setBounds(-1000,0,0,0);
}
/**
 * An argument of 2 also hides the case selection rows and the info line, which clearscreenForPlay
 * needs when leaving the choice screen.
 */
public void clearHistoryDisplay(int i1)
	{for (int i=1;i<10;++i) {numberPanel[i].setBounds(-400,0,50,50);textnumberLabel[i].setBounds(-400,0,50,50);
	numsuccessPanel[i].setBounds(-400,0,50,50);numsuccessLabel[i].setBounds(-400,0,50,50);
	successPanel[i].setBounds(-400,0,50,50);triesPanel[i].setBounds(-400,0,50,50);
	}
	info1Label.setBounds(-1000,0,0,0);info2Label.setBounds(-1000,0,0,0);
	explainPanel.setBounds(-1000,0,0,0);explainLabel.setBounds(-1000,0,0,0);
	if(i1==2) {textinfoPanelLabel.setBounds(-1000,0,0,0);
				infoPanel.setBounds(-1000,0,0,0);
				for (int i=1;i<3;++i) {sellectLabel[i].setBounds(-1000,0,0,0);textsellectLabel[i].setBounds(-1000,0,0,0);sellectPanel[i].setBounds(-1000,0,0,0);
				}
			}
	
	}
/**
 * Hides every play component and lays out the choice screen: title and case ticks on the left
 * half, history buttons on the right half. Tick states and counts are left as they are.
 */
public void screenForChoices()
{int j=(int) (56*ypixel);clearHistoryDisplay(1);
// Zero size hides these buttons where they are.
homeb.setBounds(0,0,0,0);instructions1b.setBounds(0,0,0,0);
				instructions2b.setBounds(0,0,0,0);instructions3b.setBounds(0,0,0,0);instructions4b.setBounds(0,0,0,0);
				instructions5b.setBounds(0,0,0,0);
				additionPanel.setBounds(-1000,0,0,0);num1OfHelpLabel.setBounds(-1000,0,0,0);textnum1OfHelpLabel.setBounds(-1000,0,0,0);num2OfHelpLabel.setBounds(-1000,0,0,0);textnum2OfHelpLabel.setBounds(-1000,0,0,0);
				num3OfHelpLabel.setBounds(-1000,0,0,0);textnum3OfHelpLabel.setBounds(-1000,0,0,0);
				num4OfHelpLabel.setBounds(-1000,0,0,0);textnum4OfHelpLabel.setBounds(-1000,0,0,0);arc3Label.setBounds(-1000,0,0,0);
				textnumOfHalfLabel.setBounds(-1000,0,0,0);numOfHalfLabel.setBounds(-1000,0,0,0);
				numOfDoubleLabel.setBounds(-1000,0,0,0);
				num1OfHelpLabel.setBounds(-1000,0,0,0);textnum1OfHelpLabel.setBounds(-1000,0,0,0);num2OfHelpLabel.setBounds(-1000,0,0,0);textnum2OfHelpLabel.setBounds(-1000,0,0,0);
				num3OfHelpLabel.setBounds(-1000,0,0,0);textnum3OfHelpLabel.setBounds(-1000,0,0,0);
				num4OfHelpLabel.setBounds(-1000,0,0,0);textnum4OfHelpLabel.setBounds(-1000,0,0,0);
				textnumOfDoubleLabel.setBounds(-1000,0,0,0);
				answersPanelLabel.setBounds(-1000,0,0,0);
				for (int i=0;i<11;++i) {button[i].setBounds(-1000,0,0,0);}
				// The grey panels cover the two halves of the frame and, being added before the
				// scenery, hide it without moving it.
				backgroundPanel.setBounds(0,0,screenW/2,screenH);backgroundPanel.setBackground(Color.gray);historyPanel.setBackground(Color.lightGray);historyPanel.setBounds(screenW/2,0,screenW/2,screenH);
				findtheposition(800,20,150,30);historyb.setBounds(xpos,ypos,xwidth,yheight);findtheposition(970,20,250,30);newhistoryb.setBounds(xpos,ypos,xwidth,yheight);
				findtheposition(50,100,590,80);TittleLabel.setBounds(xpos,ypos,xwidth,yheight);
				findtheposition(50,100,590,40);lineofTittleLabel[1].setBounds(xpos,ypos,xwidth,yheight);
				findtheposition(50,140,590,40);lineofTittleLabel[2].setBounds(xpos,ypos,xwidth,yheight);
				findtheposition(50,200,590,40);textinfoPanelLabel.setBounds(xpos,ypos,xwidth,yheight);infoPanel.setBounds(xpos,ypos,xwidth,yheight);
				findtheposition(85,260,450,40);textsellectLabel[1].setBounds(xpos,ypos,xwidth,yheight);sellectPanel[1].setBounds(xpos,ypos,xwidth,yheight);
				findtheposition(555,262,35,35);sellectLabel[1].setBounds(xpos,ypos,xwidth,yheight);
				findtheposition(85,320,450,40);textsellectLabel[2].setBounds(xpos,ypos,xwidth,yheight);sellectPanel[2].setBounds(xpos,ypos,xwidth,yheight);
				findtheposition(555,322,35,35);sellectLabel[2].setBounds(xpos,ypos,xwidth,yheight);

}
public void prepareScreenForplay()
{
findtheposition(60,60,1250,350);pinakasLabel.setBounds(xpos,ypos,xwidth,yheight);
findtheposition(10,90,50,50);teacher1b.setBounds(xpos,ypos,xwidth,yheight);
findtheposition(10,150,50,50);towriteb.setBounds(xpos,ypos,xwidth,yheight);
findtheposition(10,210,50,50);instructions5b.setBounds(xpos,ypos,xwidth,yheight);
findtheposition(10,270,50,50);teacher2b.setBounds(xpos,ypos,xwidth,yheight);
findtheposition(165,330,150,177);flowers1Label.setBounds(xpos,ypos,xwidth,yheight);
findtheposition(1020,330,193,177);flowers2Label.setBounds(xpos,ypos,xwidth,yheight);
findtheposition(120,450,250,250);table1Label.setBounds(xpos,ypos,xwidth,yheight);
findtheposition(1000,450,250,250);table2Label.setBounds(xpos,ypos,xwidth,yheight);
findtheposition(150,0,60,50);homeb.setBounds(xpos,ypos,xwidth,yheight);
findtheposition(150,0,60,50);homeb.setBounds(xpos,ypos,xwidth,yheight);
// Play and Home are enabled here and disabled again by the Play handler right after the round
// starts.
playb.setEnabled(true);homeb.setEnabled(true);
// Wall and floor split the frame height 70 to 30.
wallPanelLabel.setBounds(0,0,screenW,(int) (0.7*screenH));floorPanelLabel.setBounds(0,(int) (0.7*screenH),screenW,(int) (0.3*screenH));
}
public void clearscreenForPlay()
{clearHistoryDisplay(2);
	// After the choice screen is hidden, imagesrun starts the round; the ticks in iscassellected
	// are kept for thenumberToHalf to read.
	backgroundPanel.setBounds(-3000,0,0,0);
				historyPanel.setBounds(-3000,0,0,0);TittleLabel.setBounds(-1000,0,0,0);
				for (int i=1;i<5;++i) {lineofTittleLabel[i].setBounds(-1000,0,0,0);}
				for (int i=1;i<3;++i) {sellectLabel[i].setBounds(-1000,0,0,0);textsellectLabel[i].setBounds(-1000,0,0,0);sellectPanel[i].setBounds(-1000,0,0,0);}
				historyb.setBounds(-400,0,0,0);newhistoryb.setBounds(-400,0,0,0);	
				imagesrun();
	}
	
/**
 * Resets every count to zero and rewrites the history file with eight zero records.
 */
public void initialiseHistory(int i1)
{for (int i=1;i<9;++i) {numsuccessPanel[i].setBounds(-400,0,50,50);numsuccessLabel[i].setBounds(-400,0,50,50);
	successPanel[i].setBounds(-400,0,50,50);triesPanel[i].setBounds(-400,0,50,50);
	}
explainLabel.setBounds(-1000,0,0,0);explainPanel.setBounds(-1000,0,0,0);

// The counts are cleared in memory before writing, so the next draw also sees zeros.
for (int i=1;i<9;++i) {successes[i]=0;tries[i]=0;}
// A separate HistoryData writes the file, so the shared reader is untouched; creating the
// Formatter in openfile truncates the file before the eight zero records are added.
HistoryData history=new HistoryData();history.openfile();
for (int i=1;i<9;++i) {history.addRecord(tries[i],successes[i]);}
history.closefile();
}
/**
 * Saves all eight slots in slot order, one tries,successes line each; ending calls it after every
 * Enter.
 */
public void Dealwritehistoryfile()
{HistoryData data=new HistoryData();data.openfile();
for (int i=1;i<9;++i) {data.addRecord(tries[i],successes[i]);}
data.closefile();
}
/**
 * Hides all nine history rows with zero size.
 */
public void clearsumresults()
{for (int i=1;i<10;++i) {numberPanel[i].setBounds(-400,0,0,0);textnumberLabel[i].setBounds(-400,0,0,0);
	numsuccessPanel[i].setBounds(-400,0,0,0);numsuccessLabel[i].setBounds(-400,0,0,0);
	successPanel[i].setBounds(-400,0,0,0);triesPanel[i].setBounds(-400,0,0,0);
	}
}
/**
 * Counts are zeroed and reread so the rows show what is saved. Row i shows the number 10*i with
 * slot i-1, so row 2 is 20 and row 9 is 90, one row every 60 design units down from y=105.
 */
public void displayHistory()
{for (int i=1;i<10;++i) {tries[i]=0;successes[i]=0;}
// Zeroing first means slots missing from the file show 0 / 0.
history.readhistoryfile();
findtheposition(810,60,140,30);explainPanel.setBounds(xpos,ypos,xwidth,yheight);explainLabel.setBounds(xpos,ypos,xwidth,yheight);
int ystep=(int) (60*ypixel);int fsize=(int) (24*xpixel);
// Row 1 is never placed; rows 2 to 9 cover the eight numbers.
for (int i=2;i<10;++i)
	{findtheposition(710,105,70,40);numberPanel[i].setBounds(xpos,ypos+(i-2)*ystep,xwidth,yheight);
	textnumberLabel[i].setBounds(xpos,ypos+(i-2)*ystep,xwidth,yheight);textnumberLabel[i].setText(Integer.toString(10*i)+":2");
	findtheposition(810,105,140,40);numsuccessPanel[i].setBounds(xpos,ypos+(i-2)*ystep,xwidth,yheight);
	String s=Integer.toString(successes[i-1]);String s1=Integer.toString(tries[i-1]);
	numsuccessLabel[i].setFont(new Font("Serif",Font.BOLD,fsize));
	numsuccessLabel[i].setText(s+" / "+s1+" ");numsuccessLabel[i].setBounds(xpos,ypos+(i-2)*ystep,xwidth,yheight);
	findtheposition(960,105,350,40);triesPanel[i].setBounds(xpos,ypos+(i-2)*ystep,xwidth,yheight);
	// The green bar is hidden first, so a number with no tries shows only the yellow bar.
	successPanel[i].setBounds(-1000,0,0,0);triesPanel[i].setBackground(Color.yellow);
	// Any failure turns the tries bar red, and the green bar over it is scaled by successes/tries:
	// 3 of 4 covers three quarters of the 350-unit bar.
	if(tries[i-1]>0)
		{float succ=successes[i-1];float tr=tries[i-1];
		if(tr>succ) triesPanel[i].setBackground(Color.red);
		// This overwrites xwidth; findtheposition sets it again for the next row.
		xwidth=(int) (succ/tr*xwidth);
		successPanel[i].setBounds(xpos,ypos+(i-2)*ystep,xwidth,yheight);}
	}
}
public void readhistory()
{history.readhistoryfile();}
/**
 * Hides every component of a finished round and clears the three answer texts, then re-enables
 * Play and Home so the next round or the choice screen can be reached.
 */
public void clearScreenOfplay1()
{additionPanel.setBounds(-1000,0,0,0);
textnumOfHalfLabel.setBounds(-1000,0,0,0);numOfHalfLabel.setBounds(-1000,0,0,0);
numOfDoubleLabel.setBounds(-1000,0,0,0);textnumOfDoubleLabel.setBounds(-1000,0,0,0);
num1OfHelpLabel.setBounds(-1000,0,0,0);textnum1OfHelpLabel.setBounds(-1000,0,0,0);
num2OfHelpLabel.setBounds(-1000,0,0,0);textnum2OfHelpLabel.setBounds(-1000,0,0,0);
num3OfHelpLabel.setBounds(-1000,0,0,0);textnum3OfHelpLabel.setBounds(-1000,0,0,0);
num4OfHelpLabel.setBounds(-1000,0,0,0);textnum4OfHelpLabel.setBounds(-1000,0,0,0);
divide1Label.setBounds(-1000,0,0,0);divide2Label.setBounds(-1000,0,0,0);
divisionLabel3.setBounds(-1000,0,0,0);divisionLabel4.setBounds(-1000,0,0,0);divLabel.setBounds(-1000,0,0,0);
addOfHelpLabel.setBounds(-1000,0,0,0);equalOfOpLabel.setBounds(-1000,0,0,0);
equal1OfHelpLabel.setBounds(-1000,0,0,0);equal2OfHelpLabel.setBounds(-1000,0,0,0);
for (int i=1;i<10;++i) {decadesLabel[i].setBounds(-1000,0,0,0);}
for (int i=1;i<3;++i) {pentadesLabel[i].setBounds(-1000,0,0,0);}
shadowLabel.setBounds(-1000,0,0,0);
answerOfOpLabel.setBounds(-1000,0,0,0);textanswerOfOpLabel.setBounds(-1000,0,0,0);textanswerOfOpLabel.setText("");
answer1OfHelpLabel.setBounds(-1000,0,0,0);textanswer1OfHelpLabel.setBounds(-1000,0,0,0);textanswer1OfHelpLabel.setText("");
answer2OfHelpLabel.setBounds(-1000,0,0,0);textanswer2OfHelpLabel.setBounds(-1000,0,0,0);textanswer2OfHelpLabel.setText("");
divisiontextLabel[1].setBounds(-1000,0,0,0);divisiontextLabel[2].setBounds(-1000,0,0,0);divisiontextLabel[3].setBounds(-1000,0,0,0);
divisiontextLabel[4].setBounds(-1000,0,0,0);divisiontextLabel[5].setBounds(-1000,0,0,0);
arc3Label.setBounds(-1000,0,0,0);
playb.setEnabled(true);homeb.setEnabled(true);
}
/**
 * Repaints every field of the current case: red if flagged wrong, white if empty, green otherwise.
 * The main answer shows only red or white here; the mouse listener then paints the chosen field
 * green.
 */
public void changeallLabelscolor()
{if(iswrong[9]) answerOfOpLabel.setIcon(numberRIcon);else answerOfOpLabel.setIcon(numberWIcon);
if(caseofoperation==1)
	{if(iswrong[1]) num1OfHelpLabel.setIcon(numdecadesRIcon);else if(stofposition[1]=="") num1OfHelpLabel.setIcon(numdecadesWIcon);else num1OfHelpLabel.setIcon(numdecadesGIcon);
	if(iswrong[2]) num2OfHelpLabel.setIcon(numberRIcon);else if(stofposition[2]=="") num2OfHelpLabel.setIcon(numberWIcon);else num2OfHelpLabel.setIcon(numberGIcon);
	if(iswrong[3]) answer1OfHelpLabel.setIcon(numdecadesRIcon);else if(stofposition[3]=="") answer1OfHelpLabel.setIcon(numdecadesWIcon);else answer1OfHelpLabel.setIcon(numdecadesGIcon);
	}
if(caseofoperation==2)
	{if(iswrong[1]) num1OfHelpLabel.setIcon(numberRIcon);else if(stofposition[1]=="") num1OfHelpLabel.setIcon(numberWIcon);else num1OfHelpLabel.setIcon(numberGIcon);
	if(iswrong[3]) answer1OfHelpLabel.setIcon(numberRIcon);else if(stofposition[3]=="") answer1OfHelpLabel.setIcon(numberWIcon);else answer1OfHelpLabel.setIcon(numberGIcon);
	if(iswrong[4]) num3OfHelpLabel.setIcon(numberRIcon);else if(stofposition[4]=="") num3OfHelpLabel.setIcon(numberWIcon);else num3OfHelpLabel.setIcon(numberGIcon);
	if(iswrong[6]) answer2OfHelpLabel.setIcon(numberRIcon);else if(stofposition[6]=="") answer2OfHelpLabel.setIcon(numberWIcon);else answer2OfHelpLabel.setIcon(numberGIcon);
	}
}
//-------------------------------------------==========================================================
  class HistoryData {
        /**
         * Each HistoryData has its own writer, so the instance that called openfile must be the
         * one that adds records and closes it.
         */
        private Formatter output;

        /**
         * The temporary instance only opens the file; because input belongs to the frame, this
         * instance then reads and closes it. A file that cannot be opened is replaced by eight
         * zero records.
         */
        public void readhistoryfile()
      	{HistoryData history=new HistoryData();
      	if(history.openfileRead()==0)
      	 	{
      		 		readRecords();
      		 		closefileRead();
      	 	}
      		else initialiseHistory(1);
      	}
      	
	/**
	 * Writes records 1 to howmany-1 and closes the file, so the file holds only what this call
	 * wrote.
	 */
	public void writehistoryfile(int howmany)
		{openfile();for (int i=1;i<howmany;++i) {addRecord(tries[i],successes[i]);}
		closefile();
		}	

	/**
	 * Creating a Formatter creates or truncates the file; any failure leaves output null and
	 * returns 1, after which addRecord writes nothing.
	 */
	public int openfile()
   	{ 
      	try {
      		File theFile=DataPaths.getDataFile("Files/"+filenameSt);output=new Formatter(theFile);
      	} 
      	catch (Exception e) 
      	{output=null; 
      	return 1;
      	}
      	return 0;
      } 

	public void closefile()
      {
      if (output != null) {
         output.close();
         output=null;
         }
      } // closefile()
    
    /**
     * Returns 0 with input open, or 1 with input null when the file is not found.
     */
    public int openfileRead()
   	{ 
      	try {
      		File theFile=DataPaths.getDataFile("Files/"+filenameSt);input=new Scanner(theFile, "UTF-8");
      	} 
      	catch (FileNotFoundException e) 
      	{input=null; 
      	return 1;
      	}
      	return 0;
      } 

	public void closefileRead()
      {
      if (input != null) {
         input.close();
         input=null;
         }
      } // closefileRead()
      
    /**
     * Each non-empty line fills the next slot from 1 as tries,successes; a file with no non-empty
     * lines is replaced by zero records.
     */
    public void readRecords()
      {
      int counter=0,comma;
      if(input==null) 
      		{
	       	initialiseHistory(1);
        	return;
      		}
   	while (input.hasNextLine())
         {
        	String strmem=input.nextLine();if(strmem.length()==0) continue; ++counter;
        	// A line without a comma still uses up a slot, so the lines after it keep their slot
        	// positions.
        	comma=strmem.indexOf(',');{if(comma<0) continue;}
        	// Text on each side of the comma is trimmed; text that is not an integer makes
        	// parseInt throw out of this method.
        	tries[counter]=Integer.parseInt(strmem.substring(0,comma).trim());
        	successes[counter]=Integer.parseInt(strmem.substring(comma+1).trim());
        	}
        	
         // An empty file gets rewritten with zeros so later reads find eight records.
         if(counter==0) initialiseHistory(1);	
         return;      
      } // readRecords()

    /**
     * Appends one line per call; nothing is written when no file is open, and a formatting error
     * is shown in a dialog instead of being thrown.
     */
    public void addRecord(int atries,int asuccesses)
      {
      try
         { 
            if (output == null)
            		return;
            // Writes the pair as tries,successes followed by the platform line separator, the same
            // layout readRecords parses.
            output.format("%d,%d%n",atries,asuccesses);
         }
         catch ( Exception exception)
         {
            JOptionPane.showMessageDialog( null, "ERROR in addRecord:\n" +
              exception.toString() );
         } 
      } // addRecord(int, int)

   } // inner class HistoryData

   /**
    * Plain holder for one tries and successes pair; HistoryData reads into and writes from the
    * frame's arrays rather than these objects.
    */
   class HistoryRecord {
   private int tries;
   private int successes;

   /**
    * A new record starts with zero tries and zero successes.
    */
   public HistoryRecord() { this(0,0); }
   public HistoryRecord(int t,int ss) { setTries(t); setSuccesses(ss);  }
   public void setTries(int t) { 
      tries=t;
   } 
   public int getTries() { return tries; }
   public void setSuccesses(int s) { 
      successes=s;
   } 
   public int getSuccesses() { return successes; }
} // inner class HistoryRecord
//------------------------------------------------------------------------------------------------------------------------------------------------------
//----------------------------------Threads begin----------------------------------------------
class ending implements Runnable
	{
	/**
	 * Runs on its own thread after Enter, with theAnswer already parsed from the answer text.
	 */
	public void run() 
		{
		try {
		button[10].setEnabled(false);
		// Maps the expected half back to its history slot: for 70, theHalf is 35, and 35/5-1 gives
		// slot 6, which stands for 70.
		int slot=theHalf/5-1;
		// A correct answer counts as a try and a success only when no teacher helped; after help
		// it plays another clip and leaves the counts alone.
		if(theAnswer==theHalf) {if(!hastakenhelp) {++tries[slot];++successes[slot];Sound.play("Files/Sounds/bravo.wav");}
		else Sound.play("Files/Sounds/correct.wav");
		teacher1b.setEnabled(false);teacher2b.setEnabled(false);towriteb.setEnabled(false);
		instructions1b.setEnabled(false);instructions2b.setEnabled(false);instructions3b.setEnabled(false);instructions4b.setEnabled(false);		
		instructions5b.setEnabled(false);
		buttonsnotenabled();
		// The pause lets the clip play before the round is cleared and Play comes back.
		Thread.sleep(1500);
		clearScreenOfplay1();
		}
		
		// A wrong answer always adds a try, even after help, and the keypad returns after a second
		// so the answer can be corrected; postowrite still points at the answer.
		if(theAnswer!=theHalf) {buttonsnotenabled();answerOfOpLabel.setIcon(numberRIcon);++tries[slot];Sound.play("Files/Sounds/tryagain.wav");
								Thread.sleep(1000);buttonsenabled();
								}
		// The counts are saved after every Enter, right or wrong.
		Dealwritehistoryfile();
		}
		catch (Exception e){}
		}
	}
	
	class giveinstructions implements Runnable
	{
	/**
	 * Locks all input for the length of one clip; the sleep after each Sound.play call is what
	 * keeps the buttons off until that clip has had time to end.
	 */
	public void run() 
		{
		try {
		wait=true;
		buttonsnotenabled();
		instructions1b.setEnabled(false);instructions2b.setEnabled(false);instructions3b.setEnabled(false);instructions4b.setEnabled(false);		
		instructions5b.setEnabled(false);
		teacher1b.setEnabled(false);teacher2b.setEnabled(false);towriteb.setEnabled(false);
		Thread.sleep(100);
		if(theinstruction==1) {Sound.play("Files/Sounds/towritenumberwithenter.wav");Thread.sleep(8000);}
		if(theinstruction==2) {Sound.play("Files/Sounds/todelete.wav");Thread.sleep(3300);}
		if(theinstruction==3) {Sound.play("Files/Sounds/helpfromteachers.wav");Thread.sleep(3000);}
		if(theinstruction==4) {Sound.play("Files/Sounds/toworklikefirstteacher.wav");Thread.sleep(4000);}
		if(theinstruction==5) {Sound.play("Files/Sounds/towriteat.wav");Thread.sleep(7000);}
		// Enter comes back only for the main answer, as when a field is chosen.
		buttonsenabled();button[10].setEnabled(postowrite==9);
		instructions1b.setEnabled(true);instructions2b.setEnabled(true);instructions3b.setEnabled(true);instructions4b.setEnabled(true);
		teacher1b.setEnabled(true);teacher2b.setEnabled(true);
		// Instruction 5 describes the fill-in template and is offered only while that mode is on.
		if(towrite) {instructions5b.setEnabled(true);}
		towriteb.setEnabled(true);
		wait=false;
		}
		catch (Exception e){}
			// wait is cleared again after the catch, so an interrupted sleep does not keep it set.
			wait=false;
		}
	}
	
class teacher2method implements Runnable
	{
	/**
	 * Shows the number as tens tokens and halves them on screen: all tokens in a top row, half of
	 * them moved to a bottom row, and for an odd count the next token replaced by two fives, one
	 * per row. The sleeps pace each step.
	 */
	public void run() 
		{clearhelp1();clearhelp2();
			answerOfOpLabel.setIcon(numberGIcon);
			textanswerOfOpLabel.setText("");
		 // i1 is the number of tens; the halves are recomputed from i4 before the tokens move.
		 int i1=numbertoHalf/10,i2=i1/2,i3=i1%2; String s="";
		 for (int i=1;i<10;++i) {decadesLabel[i].setBounds(-1000,0,0,0);}
		 for (int i=1;i<3;++i) {pentadesLabel[i].setBounds(-1000,0,0,0);}
		try {buttonsnotenabled();
		instructions1b.setEnabled(false);instructions2b.setEnabled(false);instructions3b.setEnabled(false);instructions4b.setEnabled(false);		
		teacher1b.setEnabled(false);teacher2b.setEnabled(false);towriteb.setEnabled(false);
		
		if(withsound)
			{Sound.play("Files/FSounds/to.wav");Thread.sleep(200);s=Integer.toString(numbertoHalf);Sound.play("Files/Sounds/N"+s+".wav");Thread.sleep(800);
			// Number clips come from the NF set for 1, 3 and 4 and from the N set for other
			// values; teacher1amethod makes the same choice.
			Sound.play("Files/FSounds/ine.wav");Thread.sleep(350);s=Integer.toString(i1);if(i1==1||i1==3||i1==4) { Sound.play("Files/Sounds/NF"+s+".wav");} else Sound.play("Files/Sounds/N"+s+".wav");Thread.sleep(800);
			if(i1==1) Sound.play("Files/FSounds/decada.wav");else Sound.play("Files/FSounds/decades.wav");Thread.sleep(1500);}
		int i4=numbertoHalf/10;				
		// Token i goes to design x 310+60*i, so for 70 seven tokens sit from x 370 to 730.
		for (int i=1;i<i4+1;++i ) { findtheposition(310+i*60,200,50,50);decadesLabel[i].setBounds(xpos,ypos,xwidth,yheight);Thread.sleep(200);};
		Thread.sleep(1000);i2=i4/2;i3=0;if(i4%2>0) {i3=1;}
		if(withsound) {if(i1==1) {Sound.play("Files/FSounds/thaxorisodecada.wav");} else Sound.play("Files/FSounds/thaxorisodecades.wav");Thread.sleep(2500);}
		Thread.sleep(1000);
		// Tokens are taken from the right end: for 70, i2 is 3 and tokens 7, 6 and 5 move down to
		// x 370, 430 and 490.
		for (int i=1;i<i2+1;++i ) { findtheposition(310+i*60,260,50,50);decadesLabel[i4+1-i].setBounds(xpos,ypos,xwidth,yheight);Thread.sleep(500);};
		if (i3!=0) {Thread.sleep(1500);if(withsound) {Sound.play("Files/FSounds/miadecadaine.wav");Thread.sleep(1800);}Thread.sleep(1000);
		// For 70, token 4 is the one left after the moved half; it is replaced by two fives at x
		// 550 and 610, and the second five drops to the bottom row at x 550, leaving three tens
		// and a five in each row.
		decadesLabel[i2+1].setBounds(-1000,0,0,0);
		findtheposition(370+i2*60,210,50,40);pentadesLabel[1].setBounds(xpos,ypos,xwidth,yheight);Thread.sleep(200);
		findtheposition(430+i2*60,210,50,40);pentadesLabel[2].setBounds(xpos,ypos,xwidth,yheight);Thread.sleep(2000);
		findtheposition(370+i2*60,270,50,40);pentadesLabel[2].setBounds(xpos,ypos,xwidth,yheight);
		}
		
		Thread.sleep(1000);
		if(withsound)  
			{
			if (i3!=0) 
						{if (i1==3) Sound.play("Files/FSounds/monadesdecadapentada.wav");else Sound.play("Files/FSounds/monadesdecadespentada.wav");
						Thread.sleep(2800);
						}
			else {if(i1==2) Sound.play("Files/FSounds/monadesdecada.wav"); else	Sound.play("Files/FSounds/monadesdecades.wav");
			Thread.sleep(1800);}
			Sound.play("Files/FSounds/katheomadas.wav");Thread.sleep(1000);
			Sound.play("Files/Sounds/isanswer.wav");Thread.sleep(1000);
			}
		// i4 becomes the item count of the bottom row, counting a five: 4 for both 70 and 80, so
		// the shadow is 10+60*4 = 250 units wide.
		i4=(i4+1)/2;
		findtheposition(360,255,10+60*i4,60);shadowLabel.setBounds(xpos,ypos,xwidth,yheight);
		
		
		wait=false;
		buttonsenabled();
		instructions1b.setEnabled(true);instructions2b.setEnabled(true);instructions3b.setEnabled(true);instructions4b.setEnabled(true);
		teacher1b.setEnabled(true);teacher2b.setEnabled(true);towriteb.setEnabled(true);		
			
		}	
		catch (Exception e){}
			
		}
	}
	
class teacher1amethod implements Runnable
	{
	/**
	 * Halves a multiple of 20 as tens: for 80 it shows 8 tens, divide, 2, equals, 4 tens, playing
	 * a clip before each part when sound is on.
	 */
	public void run() 
		{clearhelp1();clearhelp2();answerOfOpLabel.setIcon(numberGIcon);
		 int i1=numbertoHalf/10; String s="";
		 for (int i=1;i<10;++i) {decadesLabel[i].setBounds(-1000,0,0,0);}
		 for (int i=1;i<3;++i) {pentadesLabel[i].setBounds(-1000,0,0,0);}
		try {buttonsnotenabled();
		instructions1b.setEnabled(false);instructions2b.setEnabled(false);instructions3b.setEnabled(false);instructions4b.setEnabled(false);		
		teacher1b.setEnabled(false);teacher2b.setEnabled(false);towriteb.setEnabled(false);
				
		if(withsound) 
			{Sound.play("Files/FSounds/to.wav");Thread.sleep(200);s=Integer.toString(numbertoHalf);Sound.play("Files/Sounds/N"+s+".wav");Thread.sleep(800);
			Sound.play("Files/FSounds/ine.wav");Thread.sleep(340);s=Integer.toString(i1);if(i1==1||i1==3||i1==4) { Sound.play("Files/Sounds/NF"+s+".wav");} else Sound.play("Files/Sounds/N"+s+".wav");Thread.sleep(800);
			if(i1==1) Sound.play("Files/FSounds/decada.wav");else Sound.play("Files/FSounds/decades.wav");Thread.sleep(1500);}
		// The tens count is numbertoHalf/10, 8 for 80.
		findtheposition(340,200,200,50);num1OfHelpLabel.setIcon(numdecadesGIcon);textnum1OfHelpLabel.setText(Integer.toString(numbertoHalf/10)+" tens");
		num1OfHelpLabel.setBounds(xpos,ypos,xwidth,yheight);textnum1OfHelpLabel.setBounds(xpos,ypos,xwidth,yheight);Thread.sleep(1000);
		findtheposition(550,206,45,37);divide1Label.setBounds(xpos,ypos,xwidth,yheight);
		if(withsound) 
			{Sound.play("Files/FSounds/dierotis.wav");Thread.sleep(850);s=Integer.toString(i1);if(i1==1||i1==3||i1==4) { Sound.play("Files/Sounds/NF"+s+".wav");} else Sound.play("Files/Sounds/N"+s+".wav");Thread.sleep(800);
			 Sound.play("Files/FSounds/decadesmetodio.wav");Thread.sleep(1800);}
		findtheposition(605,200,70,50);num2OfHelpLabel.setIcon(numdecadesGIcon);textnum2OfHelpLabel.setText("2");num2OfHelpLabel.setBounds(xpos,ypos,xwidth,yheight);
		textnum2OfHelpLabel.setBounds(xpos,ypos,xwidth,yheight);Thread.sleep(1000);
		findtheposition(685,206,45,37);equal1OfHelpLabel.setBounds(xpos,ypos,xwidth,yheight);
		// Only 20 has a half of a single ten, so it alone gets the singular word.
		findtheposition(740,200,200,50);if(i1/2>1) textanswer1OfHelpLabel.setText(Integer.toString(numbertoHalf/20)+" tens");else
			textanswer1OfHelpLabel.setText(Integer.toString(numbertoHalf/20)+" ten");
		answer1OfHelpLabel.setIcon(numdecadesGIcon);
		answer1OfHelpLabel.setBounds(xpos,ypos,xwidth,yheight);textanswer1OfHelpLabel.setBounds(xpos,ypos,xwidth,yheight);
		if(withsound) 
			{s=Integer.toString(i1/2);if(i1/2==1||i1/2==3||i1/2==4) { Sound.play("Files/Sounds/NF"+s+".wav");} else Sound.play("Files/Sounds/N"+s+".wav");
			Thread.sleep(800);if(i1/2>1) Sound.play("Files/FSounds/decades.wav"); else Sound.play("Files/FSounds/decada.wav");
			Thread.sleep(1400);if(i1/2>1) Sound.play("Files/FSounds/monadesdecades.wav");else Sound.play("Files/FSounds/monadesdecada.wav");Thread.sleep(1700);
			Sound.play("Files/Sounds/isanswer.wav");Thread.sleep(1700);
			}
		wait=false;
		buttonsenabled();
		instructions1b.setEnabled(true);instructions2b.setEnabled(true);instructions3b.setEnabled(true);instructions4b.setEnabled(true);
		teacher1b.setEnabled(true);teacher2b.setEnabled(true);towriteb.setEnabled(true);		
			
		}	
		catch (Exception e){}
			
		}
	}
	
	class teacher1bmethod implements Runnable
	{
	/**
	 * Splits an odd ten into the even part and 10 and halves both: for 70 it shows 60 ÷ 2 = 30 on
	 * the top row and 10 ÷ 2 = 5 below, then an arc and a plus sign joining the two results.
	 */
	public void run() 
		{clearhelp1();clearhelp2();answerOfOpLabel.setIcon(numberGIcon);textanswerOfOpLabel.setText("");
		 String s="";
		try {buttonsnotenabled();
		instructions1b.setEnabled(false);instructions2b.setEnabled(false);instructions3b.setEnabled(false);instructions4b.setEnabled(false);		
		teacher1b.setEnabled(false);teacher2b.setEnabled(false);towriteb.setEnabled(false);
		
		answer1OfHelpLabel.setIcon(numberYIcon);answer2OfHelpLabel.setIcon(numberYIcon);
		// The position set here is reused for num1OfHelpLabel after the clips, since nothing in
		// between calls findtheposition.
		findtheposition(370,200,70,50);
		if(withsound) 
			{
			Sound.play("Files/FSounds/xorizoto.wav");Thread.sleep(1050);s=Integer.toString(numbertoHalf);Sound.play("Files/Sounds/N"+s+".wav");Thread.sleep(700);
			Sound.play("Files/Sounds/se.wav");Thread.sleep(350);s=Integer.toString(numbertoHalf-10);Sound.play("Files/Sounds/N"+s+".wav");Thread.sleep(700);
			}
		num1OfHelpLabel.setIcon(numberGIcon);num1OfHelpLabel.setBounds(xpos,ypos,xwidth,yheight);
		textnum1OfHelpLabel.setText(Integer.toString(numbertoHalf-10));textnum1OfHelpLabel.setBounds(xpos,ypos,xwidth,yheight);
		if(withsound) 
			{Sound.play("Files/Sounds/ke.wav");Thread.sleep(300);Sound.play("Files/Sounds/N10.wav");Thread.sleep(700);}
		
		findtheposition(370,280,70,50);num3OfHelpLabel.setIcon(numberGIcon);num3OfHelpLabel.setBounds(xpos,ypos,xwidth,yheight);
		textnum3OfHelpLabel.setText("10");textnum3OfHelpLabel.setBounds(xpos,ypos,xwidth,yheight);Thread.sleep(1000);
		if(withsound) 
			{Thread.sleep(1000);Sound.play("Files/FSounds/dieroto.wav");Thread.sleep(650);s=Integer.toString(numbertoHalf-10);Sound.play("Files/Sounds/N"+s+".wav");Thread.sleep(700);
			Sound.play("Files/FSounds/keto.wav");Thread.sleep(350);Sound.play("Files/Sounds/N10.wav");Thread.sleep(700);Sound.play("Files/FSounds/metodio.wav");Thread.sleep(850);}
		
		Thread.sleep(1000);findtheposition(450,205,50,37);divide1Label.setBounds(xpos,ypos,xwidth,yheight);
		findtheposition(510,200,70,50);num2OfHelpLabel.setBounds(xpos,ypos,xwidth,yheight);
		textnum2OfHelpLabel.setText("2");textnum2OfHelpLabel.setBounds(xpos,ypos,xwidth,yheight);
		findtheposition(590,205,50,37);equal1OfHelpLabel.setBounds(xpos,ypos,xwidth,yheight);Thread.sleep(1000);
		findtheposition(650,200,70,50);answer1OfHelpLabel.setBounds(xpos,ypos,xwidth,yheight);textanswer1OfHelpLabel.setBounds(xpos,ypos,xwidth,yheight);
		s=Integer.toString((numbertoHalf-10)/2);textanswer1OfHelpLabel.setText(s);
		findtheposition(450,285,50,37);divide2Label.setBounds(xpos,ypos,xwidth,yheight);
		findtheposition(510,280,70,50);num4OfHelpLabel.setBounds(xpos,ypos,xwidth,yheight);
		textnum4OfHelpLabel.setText("2");textnum4OfHelpLabel.setBounds(xpos,ypos,xwidth,yheight);
		findtheposition(590,285,50,37);equal2OfHelpLabel.setBounds(xpos,ypos,xwidth,yheight);Thread.sleep(500);
		findtheposition(650,280,70,50);answer2OfHelpLabel.setBounds(xpos,ypos,xwidth,yheight);textanswer2OfHelpLabel.setBounds(xpos,ypos,xwidth,yheight);
		textanswer2OfHelpLabel.setText("5");
		
		// teacheracted records that this method has drawn its full layout.
		teacheracted=true;if(withsound) {Sound.play("Files/FSounds/keprostheto.wav");Thread.sleep(2000);}
		findtheposition(730,220,30,90);arc3Label.setBounds(xpos,ypos,xwidth,yheight);
		findtheposition(770,250,50,37);addOfHelpLabel.setBounds(xpos,ypos,xwidth,yheight);
		wait=false;
		buttonsenabled();
		instructions1b.setEnabled(true);instructions2b.setEnabled(true);instructions3b.setEnabled(true);instructions4b.setEnabled(true);
		teacher1b.setEnabled(true);teacher2b.setEnabled(true);towriteb.setEnabled(true);		
			
		}	
		catch (Exception e){}
			
		}
	}
	
	class towrite1method implements Runnable
	{
	/**
	 * Blank template for case 1, drawn in white with dash placeholders.
	 */
	public void run() 
		{
		// Capacities for case 1: answer two digits, fields 1 to 3 one digit each, fields 4 and 6
		// none.
		answerOfOpLabel.setIcon(numberWIcon);textanswerOfOpLabel.setText("");digitsofcase[9]=2;digitsofcase[1]=1;digitsofcase[2]=1;digitsofcase[3]=1;digitsofcase[4]=0;digitsofcase[6]=0;
		// postowrite 0 leaves the keypad idle until a field is clicked, and the disabled digit
		// buttons come back only through that click.
		postowrite=0;
		clearhelp1();clearhelp2();
		 int i1=numbertoHalf/10; String s="";
		 for (int i=1;i<10;++i) {decadesLabel[i].setBounds(-1000,0,0,0);}
		 for (int i=1;i<3;++i) {pentadesLabel[i].setBounds(-1000,0,0,0);}
		try {buttonsnotenabled();
				findtheposition(340,200,200,50);num1OfHelpLabel.setIcon(numdecadesWIcon);textnum1OfHelpLabel.setText(" -  tens");
		num1OfHelpLabel.setBounds(xpos,ypos,xwidth,yheight);textnum1OfHelpLabel.setBounds(xpos,ypos,xwidth,yheight);Thread.sleep(100);
		
		findtheposition(550,206,45,37);divide1Label.setBounds(xpos,ypos,xwidth,yheight);
		findtheposition(605,200,70,50);num2OfHelpLabel.setIcon(numdecadesWIcon);textnum2OfHelpLabel.setText("");num2OfHelpLabel.setBounds(xpos,ypos,xwidth,yheight);
		textnum2OfHelpLabel.setBounds(xpos,ypos,xwidth,yheight);Thread.sleep(100);
		findtheposition(685,206,45,37);equal1OfHelpLabel.setBounds(xpos,ypos,xwidth,yheight);
		findtheposition(740,200,200,50);answer1OfHelpLabel.setIcon(numdecadesWIcon);textanswer1OfHelpLabel.setText("  - tens");
		answer1OfHelpLabel.setBounds(xpos,ypos,xwidth,yheight);textanswer1OfHelpLabel.setBounds(xpos,ypos,xwidth,yheight);
		}	
		catch (Exception e){}
			
		}
	}
	
	class towrite2method implements Runnable
	{
	/**
	 * Blank template for case 2; for 70 the user fills 60 and 10 on the left and 30 and 5 as the
	 * results.
	 */
	public void run() 
		{
		// Answer and fields 1, 3 and 4 take two digits, field 6 one digit and field 2 none.
		digitsofcase[9]=2;digitsofcase[1]=2;digitsofcase[2]=0;digitsofcase[3]=2;digitsofcase[4]=2;digitsofcase[6]=1;
		postowrite=0;
		clearhelp1();clearhelp2();
		answerOfOpLabel.setIcon(numberWIcon);textanswerOfOpLabel.setText("");
		 
		try {buttonsnotenabled();
				
		answer1OfHelpLabel.setIcon(numberWIcon);answer2OfHelpLabel.setIcon(numberWIcon);
		findtheposition(370,200,70,50);Thread.sleep(100);num1OfHelpLabel.setIcon(numberWIcon);num1OfHelpLabel.setBounds(xpos,ypos,xwidth,yheight);
		textnum1OfHelpLabel.setText("");textnum1OfHelpLabel.setBounds(xpos,ypos,xwidth,yheight);
		
		findtheposition(370,280,70,50);num3OfHelpLabel.setIcon(numberWIcon);num3OfHelpLabel.setBounds(xpos,ypos,xwidth,yheight);
		textnum3OfHelpLabel.setText("");textnum3OfHelpLabel.setBounds(xpos,ypos,xwidth,yheight);
		
		Thread.sleep(100);findtheposition(450,205,50,37);divide1Label.setBounds(xpos,ypos,xwidth,yheight);
		// Both divisors are printed as 2 in green, and neither can be typed into.
		findtheposition(510,200,70,50);num2OfHelpLabel.setBounds(xpos,ypos,xwidth,yheight);num2OfHelpLabel.setIcon(numberGIcon);
		textnum2OfHelpLabel.setText("2");textnum2OfHelpLabel.setBounds(xpos,ypos,xwidth,yheight);
		findtheposition(590,205,50,37);equal1OfHelpLabel.setBounds(xpos,ypos,xwidth,yheight);
		Thread.sleep(100);findtheposition(650,200,70,50);answer1OfHelpLabel.setIcon(numberWIcon);answer1OfHelpLabel.setBounds(xpos,ypos,xwidth,yheight);
		textanswer1OfHelpLabel.setBounds(xpos,ypos,xwidth,yheight);textanswer1OfHelpLabel.setText("");
		
		findtheposition(450,285,50,37);divide2Label.setBounds(xpos,ypos,xwidth,yheight);
		findtheposition(510,280,70,50);num4OfHelpLabel.setBounds(xpos,ypos,xwidth,yheight);textnum4OfHelpLabel.setText("2");
		num4OfHelpLabel.setIcon(numberGIcon);textnum4OfHelpLabel.setBounds(xpos,ypos,xwidth,yheight);
		findtheposition(590,285,50,37);equal2OfHelpLabel.setBounds(xpos,ypos,xwidth,yheight);Thread.sleep(100);
		findtheposition(650,280,70,50);answer2OfHelpLabel.setIcon(numberWIcon);answer2OfHelpLabel.setBounds(xpos,ypos,xwidth,yheight);
		textanswer2OfHelpLabel.setBounds(xpos,ypos,xwidth,yheight);textanswer2OfHelpLabel.setText("");
		
		}	
		catch (Exception e){}
			
		}
	}
	
	class writeoperation implements Runnable

	{ 
	/**
	 * Sets up a new round: keypad row, answer panel, the "n ÷ 2 =" line with the answer field and
	 * the four instruction buttons, then releases wait and enables the keypad.
	 */
	public void run() 
		{clearhelp1();clearhelp2();
		
		// Keypad geometry: buttons 54 units wide every 59 units from x 350, so Enter at index 10
		// sits at 350+590 = 940 units, with the row drawn at y 590.
		int xb=(int) (350*xpixel),yb=(int) (605*ypixel),xw=(int) (54*xpixel),yh=(int) (40*ypixel),xss=(int) (59*xpixel);
      	try
         { 
		for(int i=0;i<11;++i) {button[i].setBounds(xb+i*xss,yb-(int) (15*ypixel),xw,yh);}
         buttonsnotenabled();findtheposition(338,580,670,60);answersPanelLabel.setBounds(xpos,ypos,xwidth,yheight);
         findtheposition(400,115,460,70);additionPanel.setBounds(xpos,ypos,xwidth,yheight);
         Thread.sleep(500);
         
         for (int i=1;i<6;++i) {fontSize=(int) (40*xpixel);divisiontextLabel[i].setFont(new Font("Serif",Font.BOLD,fontSize));
         divisiontextLabel[i].setForeground(Color.blue);divisiontextLabel[i].setHorizontalAlignment(SwingConstants.CENTER);
         divisiontextLabel[i].setVerticalAlignment(SwingConstants.CENTER);}
         
         String s=Integer.toString(numbertoHalf);
         divisiontextLabel[4].setText(s);
         findtheposition(450,125,60,50);divisiontextLabel[4].setBounds(xpos,ypos,xwidth,yheight);
         divisionLabel4.setBounds(xpos,ypos,xwidth,yheight);divisionLabel4.setIcon(numberGIcon);
         findtheposition(535,130,40,40);divLabel.setBounds(xpos,ypos,xwidth,yheight);
         findtheposition(600,125,60,50);divisionLabel3.setIcon(numberGIcon);
         divisiontextLabel[3].setText("2");
         divisiontextLabel[3].setBounds(xpos,ypos,xwidth,yheight);
         divisionLabel3.setBounds(xpos,ypos,xwidth,yheight);
         findtheposition(685,130,40,40);
         equalOfOpLabel.setBounds(xpos,ypos,xwidth,yheight);
         findtheposition(745,125,60,50);answerOfOpLabel.setIcon(numberGIcon);answerOfOpLabel.setBounds(xpos,ypos,xwidth,yheight);
         textanswerOfOpLabel.setBounds(xpos,ypos,xwidth,yheight);
  		findtheposition(140,480,50,40);instructions1b.setBounds(xpos,ypos,xwidth,yheight);
		findtheposition(280,480,50,40);instructions2b.setBounds(xpos,ypos,xwidth,yheight);
		findtheposition(1020,480,50,40);instructions3b.setBounds(xpos,ypos,xwidth,yheight);
		findtheposition(1170,480,50,40);instructions4b.setBounds(xpos,ypos,xwidth,yheight);
		 // The spoken prompt plays once per window and only with sound on; firsttime is cleared
		 // only when it plays, so a first round without sound keeps it for a later one.
		 if(withsound&firsttime) {Sound.play("Files/Sounds/writeanswerorbuttons.wav");Thread.sleep(3500);firsttime=false;}
		 buttonsenabled();teacher1b.setEnabled(true);teacher2b.setEnabled(true);towriteb.setEnabled(true);
		 instructions1b.setEnabled(true);
		instructions2b.setEnabled(true);
		instructions3b.setEnabled(true);instructions4b.setEnabled(true);		
		// Enter is on because imagesrun made the main answer the keypad target.
		wait=false;button[10].setEnabled(true);
		}
		catch (Exception e){}

		}	
 	} 
}
