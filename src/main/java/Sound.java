import java.io.File;

import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.LineEvent;

class Sound {
//starts the clip and returns at once; the callers sleep for its length. A missing file or no audio line gives silence.
public static void play(String path)
	{try (AudioInputStream in=AudioSystem.getAudioInputStream(new File(path)))
		{Clip clip=AudioSystem.getClip();
		// Closing on STOP frees the line once the clip ends, because play never waits for it.
		clip.addLineListener(e -> {if(e.getType()==LineEvent.Type.STOP) clip.close();});
		clip.open(in);clip.start();}
	catch (Exception e){}
	}
}
