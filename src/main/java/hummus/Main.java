package hummus;

import java.util.ArrayList;
import java.util.List;

public class Main extends Abstraction{
	
	static final String gui = "gui";
	static final String addFrom = "adf";
	static final String addTo = "adt";
	static final String delFrom = "delf";
	static final String delTo = "delt";
	
	
	static List<String> changes;
	
	public static void main(String [] args){
	
		//without arguments only initialize() runs
		if(args.length > 0){
		
			switch(args[0]){
			
				case addFrom:
					Setter.createList(true, false, editList(args)); break;
					
				case addTo:
					Setter.createList(false, false, editList(args)); break;
					
				case delFrom:
					// Rereads the list, drops one equal entry per given path and rewrites the
					// file; editList keeps only existing directories, so a path that no longer
					// exists cannot be removed here.
					List<String> temp = Setter.getList(true);
		    		List<String> edit = editList(args);
		    		for (int n = 0; n < edit.size(); n++){
		    			temp.remove(edit.get(n));
		    		}
		    		Setter.createList(true, true, temp);break;
		    		
				case delTo:
					List<String> temp2 = Setter.getList(false);
		    		List<String> edit2 = editList(args);
		    		for (int n = 0; n < edit2.size(); n++){
		    			temp2.remove(edit2.get(n));
		    		}
		    		Setter.createList(false, true, temp2);break;	
		    		
				case gui:
					// With both lists missing, initialize() below opens the window itself.
					if (Setter.fromExists() || Setter.toExists()){
						guiInitialize();
					}
					break;
					
				default:
					break;
			}
		}
	
	// Runs once after every command (and alone for any other word), so a list change is followed
	// by a move once both lists exist.
	initialize();
	}
	/**
	 * Collects the arguments after the command that name existing directories.
	 */
	
	private static List<String> editList(String [] filepath){
		
		changes = new ArrayList<String>();
		// Starts at 1 to skip the command word.
		for (int n = 1; n < filepath.length; n++){
			if (Organize.isFileString(filepath[n])){
				changes.add(filepath[n]);
			}
		}
		
		return changes;
	}
	
}
