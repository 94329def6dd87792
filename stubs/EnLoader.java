// A plain stand-in for the loader program (EnLoader) that starts this activity and takes control
// back when it ends. It only prints what it was handed and ends. Run as: java stubs/EnLoader.java
public class EnLoader {
public static void main(String[] args)
	{String s="EnLoader: back from "+System.getProperty("app");
	for (String p : new String[] {"lvl","case","page","choice","fromwhereLoader","usr"}) {s=s+" "+p+"="+System.getProperty(p);}
	System.out.println(s);}
}
