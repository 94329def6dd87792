/**
 * This is the program the loader runs, with the -D options it is started with.
 */
public class Fdiero3 {
//starts the activity; NewFrame reads the loader parameters and shows itself
public static void main(String[] args)
	{new NewFrame();}
}
