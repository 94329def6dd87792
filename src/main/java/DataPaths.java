import java.io.File;

/**
 * getAbsoluteFile comes first so that a bare file name still has a parent folder to make.
 */
class DataPaths {
//the data files lie under the working folder, as the pictures do; missing folders are made so a new user's first write succeeds
public static File getDataFile(String path)
	{File theFile=new File(path).getAbsoluteFile();theFile.getParentFile().mkdirs();return theFile;}
}
