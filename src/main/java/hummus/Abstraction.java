/*
 * Gates the move: initialize asks Setter whether both list files exist and only then calls run,
 * which starts Mover.moveFiles, returning true; otherwise it prints which list is missing and
 * returns false.
 */
package hummus;

public class Abstraction {

	protected static void guiInitialize(){
		GraphicalEnd.mainFrame();
	}
	
	protected static boolean initialize(){
		
		if (!Setter.fromExists() || !Setter.toExists()){
			if (Setter.toExists()){
				System.out.println("There are no directories to search in. \n"
						+ "Use the argument adf followed by the directories' absolute \n pathname to add directories to search in.");
				return false;
			}
			else if (Setter.fromExists()){
				System.out.println("There are no directories to send files to \n" 
					+ "use the argument adt followed by the directories' absolute \n pathname to add directories to send files to");
				return false;
			}
			else{
				System.out.println("There are no directories to either search in or to send files to. \n"
						+ " Use the arguement adf to add directories to search in, and use \n"
						+ "adt to add directories to send files to.");
				// Only when both lists are missing is the window opened, so they can be entered
				// there.
				guiInitialize();
				return false;
			}
		}
		else{
			run();
			return true;
		}
	}
	
	
	protected static void run(){
		
		Mover.moveFiles();
	}
}
