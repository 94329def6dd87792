import java.io.File;
import java.util.ArrayList;
import java.util.List;

class AppLauncher {
//hands control back: starts the loader in a new JVM with the six parameters and ends this program
public static void returnToEnLoaderAndExit(Class<?> app, int level, int case1, int page, int choice, int fromwhereLoader, int userId)
	{String loader=System.getProperty("loader","EnLoader.jar");
	List<String> command=new ArrayList<>(List.of(System.getProperty("java.home")+File.separator+"bin"+File.separator+"java",
		"-Dlvl="+level,"-Dcase="+case1,"-Dpage="+page,"-Dchoice="+choice,"-DfromwhereLoader="+fromwhereLoader,"-Dusr="+userId,"-Dapp="+app.getSimpleName()));
	// Only a .jar path takes -jar; any other loader path, such as a single source file, is handed
	// to java to run as it is.
	if(loader.endsWith(".jar")) command.add("-jar");
	command.add(loader);
	try {new ProcessBuilder(command).inheritIO().start();}
	catch (Exception e){System.err.println("The loader "+loader+" could not be started: "+e);}
	// This runs even when the loader failed to start, so the program always ends here.
	System.exit(0);
	}
}
