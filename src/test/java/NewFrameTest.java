/*
 * Tests for NewFrame that work its listeners and buttons directly and then check its fields,
 * labels and the history file it writes. Each test builds a frame through open or round for a user
 * number no earlier test used, so each test reads and writes its own history file. click, type and
 * answer act as the user would. await polls until a condition holds, and the assertions after it
 * report any step that did not happen. One test runs the whole program in a child JVM and checks
 * the parameters the loader gets back.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.IntPredicate;

import javax.swing.Icon;
import javax.swing.JLabel;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

//Drives the real NewFrame as a user would, with the sound off. The working folder is target/, so the history files stay there.
class NewFrameTest {
/**
 * Static because JUnit builds a new instance for each test, so the count carries on and the first
 * test gets user 9001.
 */
static int user=9000;
NewFrame f;
File file;

//builds the frame as Fdiero3 does, for a new user with the given history file (none when null), switches the sound off and ticks the cases
void open(String history,int... cases) throws Exception
	{String usr=Integer.toString(++user);
	// Set before the frame is built, because the frame reads these loader parameters when it is
	// constructed.
	System.setProperty("fromwhereLoader","4");System.setProperty("usr",usr);
	// Deleting any earlier file makes a null history mean no file at all.
	file=new File("Files/FData3/history"+usr+".txt");Files.deleteIfExists(file.toPath());
	if(history!=null) {file.getParentFile().mkdirs();Files.writeString(file.toPath(),history);}
	// Clicking circle2 leaves withsound false, as the sound test checks, so no clip plays and
	// slows the round.
	f=new NewFrame();click(f.circle2Label);
	for(int c:cases) click(f.sellectLabel[c]);}
//opens the frame, presses Play and waits until the round is ready for an answer
void round(String history,int... cases) throws Exception
	{open(history,cases);f.playb.doClick();await(() -> !f.wait);}
@AfterEach
void close()
	{if(f!=null) f.dispose();}

/**
 * Sends each listener a MOUSE_CLICKED event with one click, so its effect runs on the test thread
 * and not through the event queue.
 */
void click(JLabel l)
	{for(MouseListener m:l.getMouseListeners()) m.mouseClicked(new MouseEvent(l,MouseEvent.MOUSE_CLICKED,0,0,1,1,1,false));}
/**
 * Each digit picks the button of that index, so 35 presses button 3 and then button 5.
 */
void type(int v)
	{for(char c:Integer.toString(v).toCharArray()) f.button[c-'0'].doClick();}
void answer(int v)
	{type(v);f.button[10].doClick();}
//waits up to 20 seconds; the assertions that follow tell what did not happen
void await(BooleanSupplier c) throws Exception
	{for(int i=0;i<1000&&!c.getAsBoolean();++i) Thread.sleep(20);}
/**
 * A file that is absent or unreadable gives an empty list, so assertHistory keeps waiting instead
 * of failing at once.
 */
List<String> lines()
	{try {return Files.readAllLines(file.toPath());} catch (Exception e) {return List.of();}}
//the history file: eight lines "tries,successes" from 20 to 90, all 0,0 but the line of n
void assertHistory(int n,String line) throws Exception
	{List<String> want=new ArrayList<>(Collections.nCopies(8,"0,0"));if(n>0) want.set(n/10-2,line);
	await(() -> want.equals(lines()));assertEquals(want,lines());}
//the frame's own draw, repeated until it gives a number that p accepts
int draw(IntPredicate p)
	{do f.thenumberToHalf(); while(!p.test(f.numbertoHalf));
	return f.numbertoHalf;}
String row(int i)
	{return f.numsuccessLabel[i].getText().trim();}

@Test
void startsAndHandsBackToTheLoader() throws Exception
	{Process p=new ProcessBuilder(System.getProperty("java.home")+"/bin/java","-Dlvl=3","-Dcase=5","-Dpage=7","-Dchoice=2","-DfromwhereLoader=0","-Dusr=42",
		"-Dloader="+System.getProperty("basedir")+"/stubs/EnLoader.java","-cp",System.getProperty("java.class.path"),"Fdiero3").redirectErrorStream(true).start();
	//read to the end first: the loader it starts writes to the same pipe after it has ended
	String out=assertTimeoutPreemptively(Duration.ofSeconds(60),() -> new String(p.getInputStream().readAllBytes()));
	assertTrue(p.waitFor(10,TimeUnit.SECONDS));
	assertTrue(out.lines().anyMatch("EnLoader: back from Fdiero3 lvl=3 case=5 page=7 choice=2 fromwhereLoader=0 usr=42"::equals),out);}

@Test
void playNeedsATickedCaseAndTheCirclesSwitchTheSound() throws Exception
	{open(null);
	assertFalse(f.playb.isEnabled());
	click(f.sellectLabel[1]);assertTrue(f.playb.isEnabled());
	click(f.sellectLabel[1]);assertFalse(f.playb.isEnabled());
	click(f.sellectLabel[1]);click(f.sellectLabel[2]);click(f.sellectLabel[2]);assertTrue(f.playb.isEnabled());
	assertFalse(f.withsound);click(f.circle1Label);assertTrue(f.withsound);}

@Test
void aRightAnswerEndsTheRoundAndCountsAsTryAndSuccess() throws Exception
	{round(null,2);int n=f.numbertoHalf;
	// With only case 2 ticked the draws are the odd tens. Case 1 gives multiples of 20, as the
	// draw test asserts.
	assertTrue(List.of(30,50,70,90).contains(n),"drew "+n);
	answer(n/2);
	await(() -> f.playb.isEnabled());assertTrue(f.playb.isEnabled());
	assertHistory(n,"1,1");}

@Test
void aWrongAnswerTurnsRedAndCountsAsATryOnly() throws Exception
	{round(null,1);int n=f.numbertoHalf;
	// One more than the half is always wrong.
	answer(n/2+1);
	await(() -> f.answerOfOpLabel.getIcon()==f.numberRIcon);assertSame(f.numberRIcon,f.answerOfOpLabel.getIcon());
	assertHistory(n,"1,0");
	// Two clicks delete both digits of the wrong answer, since every half here has two digits, and
	// then the right answer is typed. The line becomes two tries and one success.
	click(f.answerOfOpLabel);click(f.answerOfOpLabel);answer(n/2);
	assertHistory(n,"2,1");}

@Test
void aRightAnswerAfterHelpIsNotRecorded() throws Exception
	{//the blank line at the end goes when the frame rewrites the file after the answer
	// assertHistory wants exactly eight lines, so it passes only after the frame has rewritten the
	// file, and that rewrite still counts nothing.
	round(String.join("\n",Collections.nCopies(8,"0,0"))+"\n\n",1);int n=f.numbertoHalf;
	f.teacher1b.doClick();await(() -> !f.wait);
	answer(n/2);
	assertHistory(0,null);}

@Test
void aClickOnTheAnswerDeletesItsLastDigit() throws Exception
	{round(null,2);
	// For case 2 the half lies between 15 and 45, so after one deletion only its first digit is
	// left.
	String s=Integer.toString(f.theHalf);type(f.theHalf);assertEquals(s,f.textanswerOfOpLabel.getText());
	click(f.answerOfOpLabel);assertEquals(s.substring(0,1),f.textanswerOfOpLabel.getText());}

@Test
void teacher1SplitsTheNumberIntoTensOrIntoTenAndTheRest() throws Exception
	{round(null,1,2);
	for(IntPredicate p:List.<IntPredicate>of(k -> k==20,k -> k%20==0&&k>20))
		{int n=draw(p);f.teacher1b.doClick();await(() -> !f.wait);
		// For n=40 the texts are "4 tens", "2" and "2 tens". For n=20 the last one is "1 ten".
		assertEquals(n/10+" tens",f.textnum1OfHelpLabel.getText());assertEquals("2",f.textnum2OfHelpLabel.getText());
		assertEquals(n/20+(n==20?" ten":" tens"),f.textanswer1OfHelpLabel.getText());}
	int n=draw(k -> k%20==10);
	f.teacher1b.doClick();await(() -> !f.wait);
	// For n=50 the help shows 40 and 10, and the answers are 20 and 5.
	assertEquals(Integer.toString(n-10),f.textnum1OfHelpLabel.getText());assertEquals("10",f.textnum3OfHelpLabel.getText());
	assertEquals(Integer.toString((n-10)/2),f.textanswer1OfHelpLabel.getText());assertEquals("5",f.textanswer2OfHelpLabel.getText());}

@Test
void teacher2MovesHalfTheTensToTheLowerRowAndSplitsAnOddTen() throws Exception
	{round(null,1,2);
	for(int m:new int[] {40,30})
		{int n=draw(k -> k==m);f.teacher2b.doClick();await(() -> !f.wait);
		int tens=n/10,shown=0,lower=0;
		// Labels at a negative x count as hidden. A shown label lower than decadesLabel[1] counts
		// as moved to the lower row.
		for(int i=1;i<10;++i) {if(f.decadesLabel[i].getX()>=0) {++shown;if(f.decadesLabel[i].getY()>f.decadesLabel[1].getY()) ++lower;}}
		// For 30 there are 3 tens: 2 are shown with 1 lower, and the odd ten becomes two pentades,
		// the second one lower.
		assertEquals(tens-tens%2,shown);assertEquals(tens/2,lower);
		boolean odd=tens%2==1;
		assertEquals(odd,f.pentadesLabel[1].getX()>=0);assertEquals(odd,f.pentadesLabel[2].getY()>f.pentadesLabel[1].getY());}}

//types a wrong value, then the right one, into a field of the write-it-yourself layout
void check(JLabel field,int right,Icon red)
	{click(field);type(right+1);assertSame(red,field.getIcon());
	// One click per digit of right clears the field. This needs right+1 to have the same number of
	// digits as right, as all the values here do.
	for(int i=0;i<Integer.toString(right).length();++i) click(field);
	type(right);assertNotSame(red,field.getIcon());}

@Test
void writeItYourselfChecksEachField() throws Exception
	{round(null,1);int n=f.numbertoHalf;
	f.towriteb.doClick();await(() -> f.textanswer1OfHelpLabel.getX()>0);
	check(f.num1OfHelpLabel,n/10,f.numdecadesRIcon);
	//an instruction leaves enter off while a helper field is chosen
	f.instructions3b.doClick();await(() -> !f.wait);assertFalse(f.button[10].isEnabled());
	f.dispose();
	// A new round with only case 2, so the ten-and-the-rest layout is checked.
	round(null,2);n=f.numbertoHalf;
	f.towriteb.doClick();await(() -> f.textanswer2OfHelpLabel.getX()>0);
	check(f.num1OfHelpLabel,n-10,f.numberRIcon);check(f.answer1OfHelpLabel,(n-10)/2,f.numberRIcon);
	check(f.num3OfHelpLabel,10,f.numberRIcon);check(f.answer2OfHelpLabel,5,f.numberRIcon);}

@Test
void anInstructionLocksTheButtonsWhileItPlays() throws Exception
	{round(null,1);
	f.instructions3b.doClick();await(() -> !f.towriteb.isEnabled());
	assertFalse(f.button[0].isEnabled());assertFalse(f.teacher1b.isEnabled());assertFalse(f.teacher2b.isEnabled());assertFalse(f.towriteb.isEnabled());
	await(() -> !f.wait);
	assertTrue(f.button[0].isEnabled());assertTrue(f.teacher1b.isEnabled());assertTrue(f.teacher2b.isEnabled());assertTrue(f.towriteb.isEnabled());}

@Test
void historyShowsSuccessesOverTriesWithARedBarForMisses() throws Exception
	{open("3,2\n0,0\n5,5\n0,0\n0,0\n0,0\n0,0\n1,0\n");
	f.historyb.doClick();
	assertEquals("20:2",f.textnumberLabel[2].getText());
	List<String> l=lines();
	for(int i=2;i<10;++i)
		{String[] ts=l.get(i-2).split(",");
		assertEquals(ts[1]+" / "+ts[0],row(i));
		// The bar is red only where the tries exceed the successes, as on the 3,2 and 1,0 lines.
		assertEquals(Integer.parseInt(ts[0])>Integer.parseInt(ts[1]),f.triesPanel[i].getBackground()==java.awt.Color.red);}}

@Test
void clearHistoryShowsZerosEverywhere() throws Exception
	{open("3,2\n4,1\n5,5\n1,0\n2,2\n6,3\n7,7\n1,0\n");
	// Shown after the clear, so the rows are read from the state that was just cleared.
	f.newhistoryb.doClick();f.historyb.doClick();
	for(int i=2;i<10;++i) assertEquals("0 / 0",row(i));}

@Test
void homeAfterARightAnswerShowsTheChoices() throws Exception
	{round(null,1);
	answer(f.theHalf);await(() -> f.homeb.isEnabled());
	f.homeb.doClick();
	assertTrue(f.sellectLabel[1].getX()>=0);assertTrue(f.sellectLabel[2].getX()>=0);}

@Test
void theDrawKeepsToTheCasesRefusesRepeatsOfBothAndFavoursPoorRecords() throws Exception
	{open(null,1);
	boolean repeat=false;int last=0;
	// With one case ticked, 100 draws must let at least one number repeat the one before it.
	for(int i=0;i<100;++i) {int n=draw(k -> true);assertEquals(0,n%20);repeat|=n==last;last=n;}
	assertTrue(repeat,"with one case a repeat is let through");
	click(f.sellectLabel[2]);
	// With both cases ticked, no draw may equal the one before it.
	for(int i=0;i<100;++i) {int n=draw(k -> true);assertNotEquals(last,n);last=n;}
	click(f.sellectLabel[2]);
	//20 has 10 tries and no success, 40 has 10 of 10
	Files.writeString(file.toPath(),"10,0\n0,0\n10,10\n0,0\n0,0\n0,0\n0,0\n0,0\n");
	int poor=0,perfect=0;
	for(int i=0;i<400;++i) {int n=draw(k -> true);if(n==20) ++poor;if(n==40) ++perfect;}
	assertTrue(poor>2*perfect,poor+" draws of 20, "+perfect+" of 40");}

@Test
void aMissingOrEmptyHistoryReadsAsZerosAndALineWithoutACommaUsesItsSlot() throws Exception
	{open("");
	for(int k=0;k<2;++k)
		{f.historyb.doClick();
		for(int i=2;i<10;++i) assertEquals("0 / 0",row(i));
		assertHistory(0,null);
		Files.delete(file.toPath());}
	// The line with no comma reads as 0 / 0 in its own slot, and the line after it keeps its
	// place.
	Files.writeString(file.toPath(),"3,2\nno comma\n5,4\n");
	f.historyb.doClick();
	assertEquals("2 / 3",row(2));assertEquals("0 / 0",row(3));assertEquals("4 / 5",row(4));}
}
