package hummus;

import java.io.File;
import java.io.IOException;
import java.nio.file.FileAlreadyExistsException;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;
import java.util.List;

public class Mover {

	protected static void moveFiles(){
		
		 HashMap<File,
	 	 List<File>> to_move = Organize.composeMoves();
		 List<String> to_directories = Setter.getList(false);
		 
		 for (int n = 0; n < to_directories.size(); n++){
			 
			 File prereceiver = new File(to_directories.get(n));
			 if (to_move.containsKey(prereceiver)){
				 List<File> sender = to_move.get(prereceiver);
			
				 for(int i = 0; i < sender.size(); i++){
				
					 File reciever = new File(prereceiver, 
									 Organize.truncate(sender.get(i)));
				 
					 // A file matching several target names sits in each of their lists; the first
					 // target in To.txt that can take it does, and later moves end in NoSuchFileException.
					 try {
						// ATOMIC_MOVE would replace a file of the same name in the target, so that
						// case is refused. A failed move, e.g. across file stores, is reported and the
						// file stays where it is.
						if (sender.get(i).exists() && reciever.exists()){
							throw new FileAlreadyExistsException(reciever.toString());
						}
						Files.move(sender.get(i).toPath(),
							 reciever.toPath(),
							 StandardCopyOption.ATOMIC_MOVE);
				 	
					 } catch (NoSuchFileException nsf){
					
					 } catch (IOException e){
						 e.printStackTrace();
					 }
				 }	
			 }
		 }
	}
}
